package unnamed;

/** Stand-in for the UI toolkit's clickable box: a node of the modifier that runs the action when clicked. */
public final class ClickableBox {
    public static void emit(Action onClick, Modifier modifier, ClickInteractionState state, ClickableBoxScope scope, Composer composer, int changed) {
        Layouts.emit(composer, Layouts.BOX, modifier.then(new ClickableElement(true, new Role(0), onClick)), null);
    }
}
