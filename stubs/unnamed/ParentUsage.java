package unnamed;

/** Stand-in for the UI toolkit's record of how a parent used a child's measurement. */
public enum ParentUsage {
    InMeasureBlock,
    InLayoutBlock,
    NotUsed
}
