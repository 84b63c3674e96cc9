package unnamed;

/**
 * Stand-in for the UI toolkit's remembered saveable value: while in the composition, its
 * registry can ask it for the value to save under its key.
 */
public final class SaveableHolder implements RememberObserver {
    public Saver saver;
    public SaveableRegistry registry;
    public String key;
    public Object value;
    public Object[] inputs;
    public Releasable entry;

    public SaveableHolder(Saver saver, SaveableRegistry registry, String key, Object value, Object[] inputs) {
        this.saver = saver;
        this.registry = registry;
        this.key = key;
        this.value = value;
        this.inputs = inputs;
    }

    public final void update(Saver saver, SaveableRegistry registry, String key, Object value, Object[] inputs) {
        boolean registryChanged = this.registry != registry || !this.key.equals(key);
        // a value whose saved form the registry can't hold is refused at once
        Object saved = registry == null ? null : saver.save(value);
        if (saved != null && !registry.canBeSaved(saved)) {
            throw new IllegalArgumentException(ComposeUtils.describeUnsaveable(saved));
        }
        this.saver = saver;
        this.value = value;
        this.inputs = inputs;
        if (registryChanged || this.entry == null) {
            onForgotten();
            this.registry = registry;
            this.key = key;
            if (registry != null) {
                this.entry = registry.registerProvider(key, () -> this.saver.save(this.value));
            }
        }
    }

    @Override
    public void onForgotten() {
        if (this.entry != null) {
            this.entry.release();
            this.entry = null;
        }
    }
}
