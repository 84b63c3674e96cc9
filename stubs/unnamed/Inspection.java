package unnamed;

/** Stand-in for the UI toolkit's inspection mode (a layout preview); the program runs outside it. */
public final class Inspection {
    public static boolean active;

    public static Boolean isActive() {
        return active;
    }
}
