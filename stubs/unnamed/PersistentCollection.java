package unnamed;

import java.util.Collection;
import kotlin.collections.AbstractList;
import kotlin.jvm.functions.Function1;

/** Stand-in for the UI toolkit's persistent list: every change returns a new list and leaves this one as it was. */
public abstract class PersistentCollection extends AbstractList {
    public abstract PersistentCollection insert(int index, Object element);

    public abstract PersistentCollection append(Object element);

    public abstract PersistentCollection appendAll(Collection elements);

    public abstract PersistentVectorBuilder builder();

    // drops the elements for which the predicate gives true
    public abstract PersistentCollection filter(Function1 predicate);

    public abstract PersistentCollection removeAt(int index);

    @Override
    public abstract PersistentCollection set(int index, Object element);
}
