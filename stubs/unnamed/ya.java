package unnamed;

/** Stand-in for the UI toolkit's alignment node: its alignment and whether it is unbounded. */
public final class ya extends LayoutNode2 {
    public v9 s;
    public boolean t;
}
