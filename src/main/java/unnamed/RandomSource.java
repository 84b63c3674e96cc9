/*
 * The seed is stored as a boxed Long in a MutableState; seed() unboxes it and reseed replaces the
 * value.
 */
package unnamed;

/** The seed of the endless dungeons; reseeding it asks for a new dungeon. */
public final class RandomSource {
    public final MutableState state;

    public RandomSource(long seed) {
        this.state = StateFactory.createState(Long.valueOf(seed));
    }

    public final long seed() {
        return ((Long) this.state.getValue()).longValue();
    }

    public final void reseed(long seed) {
        this.state.setValue(Long.valueOf(seed));
    }
}
