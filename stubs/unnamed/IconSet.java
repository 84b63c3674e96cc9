package unnamed;

import java.util.List;

/** Stand-in for the UI toolkit's font family made of resource fonts. */
public final class IconSet extends FontFamily {
    /**
     * This family keeps identity equality, unlike Compose's font-list family, which counts two
     * families with equal font lists as equal.
     */
    public final List fonts;

    public IconSet(List fonts) {
        this.fonts = fonts;
    }
}
