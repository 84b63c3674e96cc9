/*
 * nextInt shifts the five words along, mixes the oldest with the newest, and adds the running
 * addend, which grows by 362437 per call and wraps on overflow. nextBits keeps only the top bits
 * of that result.
 */
package unnamed;

import kotlin.random.Random;

/**
 * The xorwow generator (Marsaglia): five words of state and a Weyl addend, seeded field by
 * field. The other draws (bounded ints, doubles, booleans) come from Kotlin's Random on top of
 * nextBits.
 */
public final class Rng extends Random {
    public int x;
    public int y;
    public int z;
    public int w;
    public int v;
    public int addend;

    @Override
    public int nextInt() {
        int t = this.x;
        t ^= t >>> 2;
        this.x = this.y;
        this.y = this.z;
        this.z = this.w;
        int v0 = this.v;
        this.w = v0;
        t = t ^ (t << 1) ^ v0 ^ (v0 << 4);
        this.v = t;
        this.addend += 362437;
        return t + this.addend;
    }

    // the upper bitCount bits of the next int
    @Override
    public int nextBits(int bitCount) {
        // The mask is all ones for bitCount 1 to 32 and zero for 0, so nextBits(0) returns 0 even
        // though a Java shift by 32 leaves the int unchanged.
        return (nextInt() >>> (32 - bitCount)) & (-bitCount >> 31);
    }
}
