package unnamed;

/** Stand-in for the UI toolkit's lazy item provider. */
public final class ItemProviderHolder {
    public final Action provider;

    public ItemProviderHolder(Action provider) {
        this.provider = provider;
    }

    public final h40 items() {
        return (h40) this.provider.invoke();
    }
}
