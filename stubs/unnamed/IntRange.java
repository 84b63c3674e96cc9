package unnamed;

/** Kotlin-stdlib range of ints from first to last inclusive. */
public class IntRange extends IndexRange {
    public IntRange(int first, int last) {
        super(first, last, 1);
    }
}
