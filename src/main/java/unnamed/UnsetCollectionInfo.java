/*
 * Placeholder collection info with row and column counts of -1. All instances are equal and share
 * one fixed hash, matching the fixed toString.
 */
package unnamed;

public final class UnsetCollectionInfo {
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UnsetCollectionInfo)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        return (Integer.hashCode(-1) * 31) + Integer.hashCode(-1);
    }

    @Override
    public final String toString() {
        return "CollectionInfo(rowCount=-1, columnCount=-1)";
    }
}
