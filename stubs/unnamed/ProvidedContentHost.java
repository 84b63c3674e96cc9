package unnamed;

/** Stand-in for the UI toolkit's content provider: composes its content. */
public final class ProvidedContentHost {
    public static void provideContent(ProvidedValueSource source, ProvidedContentEntry entry, ProvidedContentConfig config, ComposableBlock content, Composer composer, int changed) {
        content.invoke(composer, Integer.valueOf(changed));
    }
}
