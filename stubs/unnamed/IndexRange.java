package unnamed;

/** Kotlin-stdlib progression of ints: first to last by step. */
public class IndexRange implements Iterable<Integer> {
    public final int first;
    public final int last;
    public final int step;

    /**
     * Step Int.MIN_VALUE passes here; Kotlin's IntProgression throws.
     */
    public IndexRange(int first, int last, int step) {
        this.first = first;
        this.last = kotlin.internal.ProgressionUtilKt.getProgressionLastElement(first, last, step);
        this.step = step;
    }

    @Override
    public IntIterator iterator() {
        return new IntIterator(this.first, this.last, this.step);
    }
}
