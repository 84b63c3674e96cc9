package unnamed;

/** Stand-in for the UI toolkit's font family; families are told apart by identity. */
public class FontFamily {
}
