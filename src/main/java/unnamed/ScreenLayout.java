/*
 * Holds only static members; fitSize depends on nothing but its two arguments.
 */
package unnamed;

import java.util.ArrayList;

/** The gate's box in a screen, and its decorations' places. */
public final class ScreenLayout {
    public static final ArrayList<Placement> PLACEMENTS = new ArrayList<>();

    // The largest 2:3 box within 40% of the width and 75% of the height, packed (width high).
    public static long fitSize(float width, float height) {
        // For a 1000 by 1200 screen, min(400, 600) gives a 400 by 600 box.
        float fittedWidth = Math.min(width * 0.4f, height * 0.75f * 2f / 3f);
        return Offsets.pack(fittedWidth, fittedWidth * 1.5f);
    }
}
