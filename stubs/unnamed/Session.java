package unnamed;

/** AndroidX stand-in: a session with its callback, its resource registry, its handle and an active flag. */
public final class Session {
    public final Action callback;
    public final ResourceRegistry registry;
    public final Object handle;
    public boolean active = true;

    public Session(Action callback, ResourceRegistry registry, Object handle) {
        this.callback = callback;
        this.registry = registry;
        this.handle = handle;
    }

    public final void a(boolean active) {
        this.active = active;
    }
}
