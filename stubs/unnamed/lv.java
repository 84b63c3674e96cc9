package unnamed;

/** Stand-in for the UI toolkit's anchor: the entry a buffer is read up to. */
public final class lv {
    public final vg a;

    public lv(vg a) {
        this.a = a;
    }
}
