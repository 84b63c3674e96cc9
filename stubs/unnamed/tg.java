package unnamed;

import java.util.List;

/** Stand-in for the UI toolkit's list result: the entries a and the source's end marker b. */
public final class tg {
    public final List a;
    public final Object b;

    public tg(List a, Object b) {
        this.a = a;
        this.b = b;
    }
}
