package unnamed;

/** Stand-in for the UI toolkit's content provider: composes its content. */
public final class cc0 {
    public static void b(qe source, qw0 entry, u51 config, ComposableBlock content, Composer composer, int changed) {
        content.invoke(composer, Integer.valueOf(changed));
    }
}
