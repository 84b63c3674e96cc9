/*
 * Adapts a two-argument drawing function to a one-argument one by supplying the colour fixed at
 * construction, boxed as a Long.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Draws a card's icon in the card's content colour. */
public final class IconDrawLambda implements Function1<Object, Object> {
    public final Function2 icon;
    public final long color;

    public IconDrawLambda(Function2 icon, long color) {
        this.icon = icon;
        this.color = color;
    }

    @Override
    public final Object invoke(Object drawScope) {
        return this.icon.invoke(drawScope, this.color);
    }
}
