/*
 * An action that reseeds its RandomSource with a fresh long from the default random generator each
 * time it runs. Kind 0 and every other kind take the same steps.
 */
package unnamed;

import kotlin.Unit;

public final class SeedRunnable implements Action {
    public SeedRunnable(RandomSource rand, byte kind) {
        super();
        this.kind = kind;
        this.sink = rand;
    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0: {
                RandomSource rand = this.sink;
                rand.reseed(RandomDefaults.DEFAULT.getImpl().nextLong());
                return Unit.INSTANCE;
            }
        }
        RandomSource rand1 = this.sink;
        rand1.reseed(RandomDefaults.DEFAULT.getImpl().nextLong());
        return Unit.INSTANCE;
    }

    public final byte kind;
    public final RandomSource sink;
}
