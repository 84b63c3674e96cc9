/*
 * Captures every argument of one SpiderCard call, including its click action and defaults mask,
 * and repeats that call on invoke with the composer it is given. The changed flags are passed with
 * 1 ORed in and the defaults mask unchanged; the flags argument of invoke is never read. The
 * action and modifier are stored, not rebuilt, so a restart reuses the same objects the first call
 * had.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recomposes SpiderComponents.SpiderCard. */
public final class SpiderCardScope implements Function2<Object, Object, Object> {
    public final String text;
    public final Modifier modifier;
    public final boolean enabled;
    public final Boolean checked;
    public final CardPalette palette;
    public final Function2 icon;
    public final String subtitle;
    public final Action onClick;
    public final int changed;
    public final int defaults;

    public SpiderCardScope(String text, Modifier modifier, boolean enabled, Boolean checked, CardPalette palette, Function2 icon, String subtitle,
            Action onClick, int changed, int defaults) {
        this.text = text;
        this.modifier = modifier;
        this.enabled = enabled;
        this.checked = checked;
        this.palette = palette;
        this.icon = icon;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        SpiderComponents.SpiderCard(this.text, this.modifier, this.enabled, this.checked, this.palette, this.icon, this.subtitle, this.onClick,
                (Composer) composer, this.changed | 1, this.defaults);
        return Unit.INSTANCE;
    }
}
