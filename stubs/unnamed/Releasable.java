package unnamed;

/** Something released once it is no longer needed: release unlinks it from its callback, which would otherwise take it out of its registry. */
public class Releasable {
    public final ResourceRegistry registry;
    public final ReleaseCallback callback;

    public Releasable(ResourceRegistry registry, ReleaseCallback callback) {
        this.registry = registry;
        this.callback = callback;
        if (callback != null) {
            callback.releasable = this;
        }
    }

    public void release() {
        // The session's teardown walks and then clears the list, so release leaves it in place.
        this.callback.releasable = null;
    }
}
