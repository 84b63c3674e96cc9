package unnamed;

/** Stand-in for the UI toolkit's bring-into-view requester: the container it asks to scroll. */
public final class BringIntoViewRequester {
    public BringIntoViewContainer container;

    // The provider's bounds moved to where the coordinates lie in the root; null when it has none.
    public static Bounds providerBoundsInRoot(BringIntoViewRequester requester, Coordinator coordinates, BoundsProvider provider) {
        Bounds local = (Bounds) provider.getBounds();
        if (local == null) {
            return null;
        }
        Bounds origin = coordinates.boundsInRoot();
        return local.translate(Offsets.pack(origin.left, origin.top));
    }
}
