package unnamed;

/** Stand-in for the UI toolkit's alignment constants (and the type of an argument's provider). */
public class j2 {
    public static final v9 j = new v9(0f, 0f);
}
