package unnamed;

/** AndroidX stand-in: takes its releasable out of the registry while the two are still linked. */
public final class ReleaseCallback implements Action {
    public final ResourceRegistry registry;
    public Object releasable;

    public ReleaseCallback(ResourceRegistry registry, Object releasable) {
        this.registry = registry;
        this.releasable = releasable;
    }

    @Override
    public Object invoke() {
        if (this.releasable != null) {
            this.registry.releasables.remove(this.releasable);
        }
        return kotlin.Unit.INSTANCE;
    }
}
