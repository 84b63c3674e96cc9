package unnamed;

/** Stand-in for the UI toolkit's hash steps: each adds a value's hash, then multiplies by the prime. */
public final class Hashing {
    public static int combineFloat(float value, int hash, int prime) {
        return (hash + Float.hashCode(value)) * prime;
    }

    public static int combineLong(int hash, int prime, long value) {
        return (hash + Long.hashCode(value)) * prime;
    }

    public static int combineBoolean(int hash, int prime, boolean value) {
        return (hash + Boolean.hashCode(value)) * prime;
    }

    public static int combineInt(int value, int hash, int prime) {
        return (hash + Integer.hashCode(value)) * prime;
    }

    public static String concat(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }
}
