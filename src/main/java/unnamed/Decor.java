/*
 * Holds a shared line brush and a key-to-icon map, and draws one frame of an icon by cycling
 * through its frames.
 */
package unnamed;

import java.util.HashMap;

/** The gate's decorations: the line brush of its rays and rungs, and its animated icons by key. */
public final class Decor {
    public static final Brush LINE_BRUSH = new Brush(Colors.fromArgb(4285426310L));
    public static final HashMap<Object, IconSpec> ICONS = new HashMap<>();

    // Frame (step + index) of the icon, drawn at the origin in a square of the given size.
    public static void drawIcon(DrawingScope scope, IconSpec icon, int step, int index, float size, int tint, int mask) {
        // Frames cycle modulo their count: with 4 frames, step 6 and index 1 give frame 3. An
        // empty list throws on the division.
        SpriteImage frame = icon.frames.get((step + index) % icon.frames.size());
        SpriteImage.drawDefault(frame, scope, Offsets.pack(size, size), null, 6);
    }
}
