package unnamed;

/** Stand-in for the back handler's effect result: disposing it unregisters the callback. */
public final class ToggledItem implements DisposableResult {
    public final Signal scope;
    public final ToggleController controller;

    public ToggledItem(Signal scope, ToggleController controller) {
        this.scope = scope;
        this.controller = controller;
    }

    @Override
    public void dispose() {
        this.controller.setActive(false);
    }
}
