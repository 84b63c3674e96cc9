package unnamed;

/** Stand-in for the UI toolkit's int-valued setting that Elevation3 extends. */
public class pl0 {
    public final int value;

    public pl0(int value) {
        this.value = value;
    }
}
