package unnamed;

/** Stand-in for the UI toolkit's side effect that brings a saveable holder up to date, by kind. */
public final class RegistryLambda implements Action {
    public final SaveableHolder holder;
    public final Saver saver;
    public final SaveableRegistry registry;
    public final String key;
    public final Object value;
    public final Object[] inputs;
    public final byte kind;

    public RegistryLambda(SaveableHolder holder, Saver saver, SaveableRegistry registry, String key, Object value, Object[] inputs, byte kind) {
        this.holder = holder;
        this.saver = saver;
        this.registry = registry;
        this.key = key;
        this.value = value;
        this.inputs = inputs;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 1:
                this.holder.update(this.saver, this.registry, this.key, this.value, this.inputs);
                return kotlin.Unit.INSTANCE;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
