package unnamed;

/** Stand-in for the composer's change list writer: it holds the change list a pass records to. */
public final class ChangeListWriter {
    public ChangeList changeList = new ChangeList();
    public boolean e;
}
