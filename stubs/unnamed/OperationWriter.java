package unnamed;

/** Stand-in for the composer's operation writer: sets an argument of the newest operation. */
public final class OperationWriter {
    public static void setObject(OperationStack stack, int index, Object value) {
        stack.arguments.get(stack.arguments.size() - 1)[index] = value;
    }
}
