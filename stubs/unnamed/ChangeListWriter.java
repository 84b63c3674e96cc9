package unnamed;

/** Stand-in for the composer's change list writer: it holds the change list of a pass. */
public final class ChangeListWriter {
    public final ChangeList changeList = new ChangeList();
}
