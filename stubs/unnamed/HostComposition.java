package unnamed;

/** Stand-in for the UI toolkit's composition of a host view: it takes the content to compose. */
public interface HostComposition {
    void setContent(ComposableBlock content);
}
