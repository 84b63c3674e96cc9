/*
 * Holds frames that Decor.drawIcon picks modulo their count, so the list must not be empty.
 */
package unnamed;

import java.util.List;

/** An animated decoration: its frames, shown in turn. */
public final class IconSpec {
    public final List<SpriteImage> frames;

    public IconSpec(List<SpriteImage> frames) {
        this.frames = frames;
    }
}
