package unnamed;

import kotlin.random.Random;

/** Kotlin-stdlib default random source. */
public final class RandomDefaults {
    public static final RandomDefaults DEFAULT = new RandomDefaults();

    public Random getImpl() {
        return Random.Default;
    }
}
