package unnamed;

import java.util.List;

/** Stand-in for the UI toolkit's font family made of resource fonts. */
public final class FontSpecList extends FontFamily {
    public final List fonts;

    public FontSpecList(List fonts) {
        this.fonts = fonts;
    }
}
