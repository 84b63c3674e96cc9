package unnamed;

/** Stand-in for the UI toolkit's int-valued setting that Elevation3 extends. */
public class IntSetting {
    public final int value;

    public IntSetting(int value) {
        this.value = value;
    }
}
