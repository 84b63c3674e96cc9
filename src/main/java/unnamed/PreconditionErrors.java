/*
 * None of these methods returns normally. Only illegalStateNothing has the Void type; the other
 * two are void and cannot stand as values.
 */
package unnamed;

/**
 * Helpers that always throw; the Void return lets a call stand where a value is expected.
 */
public abstract class PreconditionErrors {
    public static final void illegalArgument(String str) {
        throw new IllegalArgumentException(str);
    }

    public static final void illegalState(String str) {
        throw new IllegalStateException(str);
    }

    public static final Void illegalStateNothing(String str) {
        throw new IllegalStateException(str);
    }
}
