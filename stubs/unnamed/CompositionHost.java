package unnamed;

/** Stand-in for the UI toolkit's composition wrapper of a host view (see TaskContinuation's default case). */
public final class CompositionHost {
    public final HostComposition composition;
    public final ViewOwners owners;
    public boolean disposed;
    public boolean added;
    public ComposableBlock content;
    public HostLifecycle lifecycle;

    public CompositionHost(HostComposition composition, ViewOwners owners) {
        this.composition = composition;
        this.owners = owners;
    }

    // The first move to CREATED or later sends the stored content again through the default case.
    public final void onStateChanged(HostLifecycle source, LifecycleStage stage) {
        // DESTROYED only marks it disposed here; the toolkit's disposes the wrapped composition
        // too.
        if (stage == LifecycleStage.DESTROYED) {
            this.disposed = true;
            source.observers.remove(this);
        } else if (!this.added && this.content != null && stage.compareTo(LifecycleStage.CREATED) >= 0) {
            this.added = true;
            new TaskContinuation(this, this.content, (byte) 26).invoke(this.owners);
        }
    }
}
