package unnamed;

import kotlin.jvm.functions.Function1;

/** Stand-in for the UI toolkit's placeable: a measured size, placed at an offset of packed ints. */
public abstract class MeasuredLayout {
    public int width;
    public int height;
    public long position;

    public abstract void placeAt(long position, float zIndex, Function1 layerBlock);
}
