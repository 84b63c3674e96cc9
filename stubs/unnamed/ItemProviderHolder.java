package unnamed;

/** Stand-in for the UI toolkit's lazy item provider. */
public final class ItemProviderHolder {
    public final Action provider;

    public ItemProviderHolder(Action provider) {
        this.provider = provider;
    }

    public final LazyListScope items() {
        return (LazyListScope) this.provider.invoke();
    }
}
