package unnamed;

/** Draws a card's icon in the card's content colour. */
public final class IconDrawLambda implements MenuNavigator {
    public final SuspendFunction icon;
    public final long color;

    public IconDrawLambda(SuspendFunction icon, long color) {
        this.icon = icon;
        this.color = color;
    }

    @Override
    public final Object invoke(Object drawScope) {
        return this.icon.invoke(drawScope, this.color);
    }
}
