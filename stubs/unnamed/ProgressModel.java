package unnamed;

/** Stand-in for the UI toolkit's slider state: its progress from 0 to 1 and who hears changes. */
public final class ProgressModel {
    public final FloatState progress;
    public MenuNavigator onValueChange;

    public ProgressModel(float progress, MenuNavigator onValueChange) {
        this.progress = new FloatState(progress);
        this.onValueChange = onValueChange;
    }
}
