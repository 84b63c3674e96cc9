package unnamed;

/** The campaign screen's state: whether a level is open (e) rather than the list of levels. */
public final class d51 {
    public boolean e;

    public d51(boolean levelOpen) {
        this.e = levelOpen;
    }
}
