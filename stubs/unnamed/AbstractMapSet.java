package unnamed;

import java.util.AbstractSet;

/** Kotlin-stdlib base of a mutable set whose size comes from getSize(). */
public abstract class AbstractMapSet extends AbstractSet {
    public abstract int getSize();

    @Override
    public final int size() {
        return getSize();
    }
}
