package unnamed;

import java.util.List;

/** An animated decoration: its frames, shown in turn. */
public final class IconSpec {
    public final List<IconPainter> frames;

    public IconSpec(List<IconPainter> frames) {
        this.frames = frames;
    }
}
