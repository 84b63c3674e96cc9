package unnamed;

/** Stand-in for the UI toolkit's text unit types. */
public enum TextUnitKind {
    Unspecified,
    Sp,
    Em
}
