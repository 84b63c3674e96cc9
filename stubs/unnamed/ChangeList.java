package unnamed;

/** Stand-in for the composer's change list: the operations recorded during a pass. */
public final class ChangeList {
    public final OperationStack operations = new OperationStack();
}
