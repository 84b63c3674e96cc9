package unnamed;

import kotlin.jvm.functions.Function1;

/** Stand-in for the UI toolkit's typeface resolver: font lists, the font loader, the query loader and platform typefaces. */
public final class Resolver {
    public final Fallback fallback;
    public final ResourceFontLoader cache;
    public final Function1 loader;
    public final Typefaces typefaces;

    /** The platform typeface factory. */
    public static final class Typefaces {
        public final TypefaceFactory factory;

        public Typefaces(TypefaceFactory factory) {
            this.factory = factory;
        }
    }

    public Resolver(Fallback fallback, ResourceFontLoader cache, Function1 loader, TypefaceFactory factory) {
        this.fallback = fallback;
        this.cache = cache;
        this.loader = loader;
        this.typefaces = new Typefaces(factory);
    }
}
