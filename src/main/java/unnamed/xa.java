package unnamed;

final class xa extends dd0 {
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Any two xa instances compare equal, because j2.j is tested against itself; the constant
        // hashCode matches this.
        if ((o instanceof xa ? (xa) o : null) != null) {
            v9 alignment = j2.j;
            if (alignment.equals(alignment)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int partial = q2.a(0.0F, Float.hashCode(0.0F) * 31, 31);
        return Boolean.hashCode(true) + partial;
    }

    @Override
    public final void f(LayoutNode2 node) {
        ya target = (ya) node;
        // Writes the same fixed values to every node, whatever state the node had before.
        target.s = j2.j;
        target.t = true;
    }

    public xa() {}
}
