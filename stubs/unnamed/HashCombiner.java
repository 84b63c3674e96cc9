package unnamed;

/** Stand-in for the hash-combining helpers of the UI toolkit's value classes. */
public final class HashCombiner {
    public static int combineFloat(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    public static int combineBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }
}
