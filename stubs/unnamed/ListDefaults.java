package unnamed;

/** Stand-in for the UI toolkit's lazy list defaults. */
public final class ListDefaults {
    public static final ListDefaultValues INSTANCE = new ListDefaultValues();
}
