package unnamed;

import kotlin.text.CharsKt;

/** Stand-in for the UI toolkit's saveable defaults. */
public final class CoreDefaults {
    // Keeps values as they are.
    public static final Saver AUTO_SAVER = new Saver() {
        @Override
        public Object save(Object value) {
            return value;
        }

        @Override
        public Object restore(Object saved) {
            return saved;
        }
    };

    public static int checkRadix(int radix) {
        return CharsKt.checkRadix(radix);
    }
}
