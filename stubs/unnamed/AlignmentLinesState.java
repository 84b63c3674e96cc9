package unnamed;

/** Stand-in for the UI toolkit's alignment lines use of a layout pass. */
public final class AlignmentLinesState {
    public boolean used;
    public boolean previousUsed;
}
