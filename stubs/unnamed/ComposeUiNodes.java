package unnamed;

/** Stand-in for the UI toolkit's layout node factory companion. */
public final class ComposeUiNodes {
    public static final ComposeUiNodes COMPANION = new ComposeUiNodes();
}
