package unnamed;

import java.util.Iterator;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** Kotlin-stdlib sequence of the values a source gives until null, which can be iterated once. */
public final class OnceSequence implements Iterable {
    public final Sequence sequence;

    public OnceSequence(Action source) {
        this.sequence = SequencesKt.constrainOnce(SequencesKt.generateSequence(source));
    }

    @Override
    public Iterator iterator() {
        return this.sequence.iterator();
    }
}
