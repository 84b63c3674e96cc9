package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the UI toolkit's text composable. Unspecified values (null, 0) take the defaults:
 * black, 14 sp, normal weight, start aligned, no line limit. The change and default masks are
 * not needed, as every pass composes everything.
 */
public final class TextComposables {
    public static void text(String text, Modifier modifier, long color, long fontSize, FontStyle fontStyle, FontWeightLevel fontWeight,
            FontFamily fontFamily, long letterSpacing, DecorationValue textAlign, long lineHeight, int overflow, boolean softWrap,
            int maxLines, int minLines, Function1 onTextLayout, Composer composer, int changed, int changed1, int defaults) {
        Typeface typeface = fontFamily != null ? fontFamily.typeface((Context) composer.consume(UiLocals.LOCAL_CONTEXT), fontWeight) : null;
        // Letter spacing, line height, overflow, soft wrap, min lines and onTextLayout are ignored
        // here, unlike Compose's Text, which applies each.
        TextElement element = new TextElement(text, color, fontSize, fontStyle != null && fontStyle.value == 1, fontWeight, typeface,
                textAlign != null ? textAlign.value : 0, maxLines);
        Layouts.emit(composer, Layouts.LEAF, (modifier != null ? modifier : ModifierCompanion.INSTANCE).then(element), null);
    }
}
