package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for the UI toolkit's font family; families are told apart by identity. Typefaces are
 * resolved through the program's resolver, one per context, normal style and no synthesis.
 */
public class FontFamily {
    public static final FontFamily DEFAULT_FAMILY = new FontGeneric();
    private static final Map<Context, Resolver> RESOLVERS = new WeakHashMap<>();

    public final Typeface typeface(Context context, FontWeightLevel weight) {
        Resolver resolver;
        synchronized (RESOLVERS) {
            resolver = RESOLVERS.get(context);
            if (resolver == null) {
                resolver = new Resolver(new Fallback(new FontEntryCache(new TypefaceFactory(0), new PrimaryCache(16), new SecondaryCache(16)), null),
                        ResourceFontLoader.fromResources(context), query -> Typeface.DEFAULT, new TypefaceFactory(0));
                RESOLVERS.put(context, resolver);
            }
        }
        // Style and synthesis are fixed at normal and none (0) here, while Compose's
        // FontFamily.Resolver.resolve takes both, with synthesis defaulting to All.
        Query query = new Query(this, weight != null ? weight : FontWeightLevel.NORMAL, 0, new FontSynthesis(0));
        Object result = new TaskContinuation(resolver, query, (byte) 7).invoke(null);
        return result instanceof ReadyResult && ((ReadyResult) result).value instanceof Typeface
                ? (Typeface) ((ReadyResult) result).value : Typeface.DEFAULT;
    }
}
