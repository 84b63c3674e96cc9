package unnamed;

/** Something released once it is no longer needed: a session's releasable leaves its registry through its callback. */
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
        this.callback.invoke();
    }
}
