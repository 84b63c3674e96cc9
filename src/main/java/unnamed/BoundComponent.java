package unnamed;

public abstract class BoundComponent {
    public MenuNavigator handler;

    public MenuNavigator getCallback() {
        return this.handler;
    }

    /**
     * Passes itself to the handler and does nothing while no handler is set.
     */
    public final void dispatchDetach() {
        MenuNavigator callback = getCallback();
        if (callback != null) {
            callback.invoke(this);
        }
    }

    public void setHandler(MenuNavigator handler) {
        this.handler = handler;
    }

    public abstract void render(DrawingScope scope);
}
