package unnamed;

/** Stand-in for the UI toolkit's tasks posted to a host view, picked by kind. */
public final class AttachTask implements Runnable {
    public final CompositionHost host;
    public final HostLifecycle lifecycle;
    public final byte kind;

    public AttachTask(CompositionHost host, HostLifecycle lifecycle, byte kind) {
        this.host = host;
        this.lifecycle = lifecycle;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 2:
                this.host.lifecycle = this.lifecycle;
                this.lifecycle.addObserver(this.host);
                return;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
