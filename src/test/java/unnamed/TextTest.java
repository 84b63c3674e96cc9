/*
 * Checks text drawing and font choice under Robolectric with native graphics, so bitmap
 * comparisons measure real rasterised pixels. FontIconSpan is drawn onto a bitmap and compared
 * with one drawn by hand. Other tests check that the current locale group is cached until the
 * platform default list changes, and drive font resolution through a Resolver backed by
 * FontEntryCache and a counting loader. The two-argument font helpers build a Query and run
 * TaskContinuation kind 7, then unwrap the ReadyResult. The rest checks SpanStyle merging,
 * equality and text, and what each span writes into a TextPaint.
 */
package unnamed;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.LocaleList;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import static org.junit.Assert.assertNotEquals;
import java.util.List;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

/** Span styles and text spans (drawn on a real Canvas over a Bitmap), locales and font choice. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextTest {
    // The glyph's two chars drawn in the font data's typeface over a box as wide as the glyph, in the colours of the other spans.
    @Test
    public void fontIconSpanDrawsItsGlyph() {
        // vtable (6 fields, the table 12 bytes), then the glyph table: width 30 and height 10
        ByteBuffer data = ByteBuffer.allocate(32).order(ByteOrder.LITTLE_ENDIAN);
        data.putShort(0, (short) 16).putShort(2, (short) 12).putShort(12, (short) 8).putShort(14, (short) 10);
        data.putInt(16, 16).putShort(24, (short) 30).putShort(26, (short) 10);
        // The expected drawing below shows "MW", so index 1 given to EmojiRasterizer selects the
        // second pair of chars, drawn in this MONOSPACE typeface.
        EmojiMetadataRepo font = new EmojiMetadataRepo(new char[] {'a', 'b', 'M', 'W'}, Typeface.MONOSPACE, data, new int[] {16, 16});
        FontIconSpan span = new FontIconSpan(new EmojiRasterizer(font, 1));
        TextPaint paint = new TextPaint();
        paint.setTextSize(40f);
        paint.setTypeface(Typeface.SERIF);
        // The advance is measured before drawing so the expected background box can use the same
        // width. A null metrics object means nothing is written back.
        int advance = span.getSize(paint, "xx", 0, 2, null);
        SpannableString text = new SpannableString("xx");
        text.setSpan(span, 0, 2, 0);
        text.setSpan(new ForegroundColorSpan(Color.BLUE), 0, 2, 0);
        text.setSpan(new BackgroundColorSpan(Color.RED), 0, 2, 0);
        Bitmap bitmap = Bitmap.createBitmap(200, 60, Bitmap.Config.ARGB_8888);
        // The span is drawn at x 10, with top 0, baseline 45 and bottom 60. The colour spans on
        // the same range supply the blue text and the red background.
        span.draw(new Canvas(bitmap), text, 0, 2, 10f, 0, 45, 60, paint);

        // The expected bitmap repeats the span's steps in the same order: first the red box from x
        // 10 to 10 + advance across the full 60 px height, then "MW" in blue at baseline 45.
        Bitmap expected = Bitmap.createBitmap(200, 60, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(expected);
        // The copy keeps the 40 px text size while colour and typeface are changed, and it leaves
        // the caller's paint untouched.
        TextPaint glyph = new TextPaint(paint);
        glyph.setColor(Color.RED);
        canvas.drawRect(10f, 0f, 10f + advance, 60f, glyph);
        glyph.setColor(Color.BLUE);
        glyph.setTypeface(Typeface.MONOSPACE);
        canvas.drawText("MW", 10f, 45f, glyph);
        // sameAs needs every pixel to match, so a different font, a box width off by one, or text
        // drawn before the box all fail here.
        assertTrue(expected.sameAs(bitmap));
        // After drawing, the caller's paint must have its colour and typeface back, because later
        // text on the line reuses it.
        assertEquals(Color.BLACK, paint.getColor());
        assertSame(Typeface.SERIF, paint.getTypeface());

        // without other spans the paint itself draws: its background colour, then its own colour and style back
        paint.bgColor = Color.GREEN;
        // STROKE is set so the second draw can show that the span restores the paint's style as
        // well.
        paint.setStyle(Paint.Style.STROKE);
        bitmap.eraseColor(0);
        // A plain String carries no spans, so the box colour comes from paint.bgColor and the text
        // colour from the paint itself.
        span.draw(new Canvas(bitmap), "xx", 0, 2, 10f, 0, 45, 60, paint);
        // Pixel (11, 1) lies just inside the box's left edge, while 11 + advance is one pixel past
        // its right edge and stays at the erased value 0.
        assertEquals(Color.GREEN, bitmap.getPixel(11, 1));
        assertEquals(0, bitmap.getPixel(11 + advance, 1));
        assertEquals(Color.BLACK, paint.getColor());
        assertEquals(Paint.Style.STROKE, paint.getStyle());
    }

    // The current locales are converted once per platform list, as keys equal by language tag.
    @Test
    public void currentLocalesFollowThePlatformList() {
        // With the platform list unchanged, a second call must return the same group instance
        // rather than convert the locales again.
        LocaleGroup first = ComposeUtils.getCurrentLocales();
        assertSame(first, ComposeUtils.getCurrentLocales());
        LocaleList.setDefault(new LocaleList(Locale.forLanguageTag("fr-FR"), Locale.forLanguageTag("en-US")));
        LocaleGroup group = ComposeUtils.getCurrentLocales();
        // The expected keys are built from language and country instead of a tag, so the
        // assertions below hold only if equality and hash go by language tag ("fr-FR", "en-US").
        LocaleGroup expected = new LocaleGroup(asList(new LocaleKey(new Locale("fr", "FR")), new LocaleKey(Locale.US)));
        assertEquals(expected, group);
        assertEquals(expected.hashCode(), group.hashCode());
    }

    /**
     * The cast assumes kind 7 always returns a ReadyResult. Any other result type fails here with
     * a ClassCastException.
     */
    static Object font(Resolver resolver, FontFamily family, int weight, int style) {
        Query query = new Query(family, new FontWeightLevel(weight), style, new FontSynthesis(0));
        return ((ReadyResult) new TaskContinuation(resolver, query, (byte) 7).invoke(null)).value;
    }

    // A loaded font and a failed load are both remembered; a weight in another style serves when none has the style.
    @Test
    public void fontLoadsAreCachedAndStyleYieldsToWeight() {
        // A one-element array lets the lambda count calls, since captured locals must be
        // effectively final.
        int[] loads = {0};
        ResourceFontLoader loader = entry -> {
            loads[0]++;
            // A null return stands for a failed load, for weight 700. Any other entry is returned
            // as the loaded font itself.
            return entry.weight.value == 700 ? null : entry;
        };
        FontEntryCache lookup = new FontEntryCache(new TypefaceFactory(0), new PrimaryCache(16), new SecondaryCache(16));
        // Every fallback query gives "fallback", so a failed load shows up as that string.
        Resolver resolver = new Resolver(new Fallback(lookup, null), loader, query -> "fallback", new TypefaceFactory(0));
        FontEntry w300 = new FontEntry(1, new FontWeightLevel(300), 0), w700 = new FontEntry(2, new FontWeightLevel(700), 0);
        IconSet family = new IconSet(asList(w300, w700));
        assertSame(w300, font(resolver, family, 300, 0));
        assertSame(w300, font(resolver, family, 300, 0));
        // Both 700 requests give "fallback", yet only two loads happen in total: one for 300 and
        // one for 700. The failure is cached just like the success.
        assertEquals("fallback", font(resolver, family, 700, 0));
        assertEquals("fallback", font(resolver, family, 700, 0));
        assertEquals(2, loads[0]);
        // Style 1 is asked for but neither entry has it, so the entry of the matching weight,
        // w300, is used.
        assertSame(w300, font(resolver, family, 300, 1));

        // the system sans-serif families keep the asked weight and style
        for (int weight : new int[] {100, 500, 900}) {
            // SansFamily resolves to a platform Typeface, which has to carry the exact weight and
            // italic flag that were asked for.
            Typeface typeface = (Typeface) font(resolver, new SansFamily(), weight, 1);
            assertEquals(weight, typeface.getWeight());
            assertTrue(typeface.isItalic());
        }
    }

    /**
     * Both colours are fully opaque, so they compare exactly after the round trip through
     * SpanStyle.
     */
    static final long RED = Colors.fromArgb(0xFFFF0000L);
    static final long BLUE = Colors.fromArgb(0xFF0000FFL);

    // colour, font size, weight and decoration given; the other bits of the mask take defaults
    static SpanStyle style(long color, long fontSize, int weight, TextDecoration decoration, long background) {
        // Every given field clears its own bit of the 14-bit mask. For example, style(RED, sp(14),
        // 400, null, 0) gives 0x3fff & ~1 & ~2 & ~4 = 0x3ff8.
        int mask = 0x3fff & ~(color != 0 ? 1 : 0) & ~(fontSize != 0 ? 2 : 0) & ~(weight != 0 ? 4 : 0)
                & ~(decoration != null ? 0x1000 : 0) & ~(background != 0 ? 0x800 : 0);
        // A weight of 0 means no FontWeightLevel at all, not a weight of zero.
        return new SpanStyle(color, fontSize, weight != 0 ? new FontWeightLevel(weight) : null, null, null, null, null, 0L, null,
                null, null, background, decoration, null, mask);
    }

    @Test
    public void spanStyleMergeTakesEachSetValueOfTheOverride() {
        SpanStyle base = style(RED, TextUnits.sp(14f), 400, null, 0);
        // The override sets only weight and background, so the merge keeps the base's red colour
        // and 14 sp size and takes 700 and blue.
        SpanStyle merged = base.merge(style(0, 0, 700, null, BLUE));
        assertEquals(style(RED, TextUnits.sp(14f), 700, null, BLUE), merged);
        assertEquals(RED, merged.colorStyle.getColor());
        // When the override has a colour, it replaces the base's colour.
        assertEquals(BLUE, base.merge(style(BLUE, 0, 0, null, 0)).colorStyle.getColor());
        // Merging with null returns the base instance itself, not a copy.
        assertSame(base, base.merge(null));
        // With no colour given, colorStyle is the shared UNSPECIFIED instance.
        assertSame(ColorSpecs.UNSPECIFIED, style(0, 0, 700, null, 0).colorStyle);
    }

    @Test
    public void spanStyleEqualityHashAndText() {
        SpanStyle a = style(RED, TextUnits.sp(14f), 700, new TextDecoration(1), 0);
        SpanStyle b = style(RED, TextUnits.sp(14f), 700, new TextDecoration(1), 0);
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        // the font group and the decoration group each tell styles apart
        assertNotEquals(a, style(RED, TextUnits.sp(16f), 700, new TextDecoration(1), 0));
        assertNotEquals(a, style(RED, TextUnits.sp(14f), 700, new TextDecoration(2), 0));
        // A different colour alone is enough to make two styles unequal.
        assertNotEquals(a, style(BLUE, TextUnits.sp(14f), 700, new TextDecoration(1), 0));
        String text = a.toString();
        // The text shows the colour as float components followed by its colour-space name, and the
        // font size as "14.0.sp".
        assertTrue(text, text.startsWith("SpanStyle(color=Color(1.0, 0.0, 0.0, 1.0, sRGB IEC61966-2.1), brush=null, alpha=1.0, fontSize=14.0.sp"));
        assertTrue(text, text.contains("fontWeight=FontWeight(weight=700)") && text.contains("letterSpacing=Unspecified")
                && text.contains("background=Color.Unspecified, textDecoration=TextDecoration.Underline")
                && text.endsWith("platformStyle=null, drawStyle=null)"));
    }

    @Test
    public void spansChangeTheTextPaint() {
        TextPaint paint = new TextPaint();
        paint.setTextSkewX(-0.25f);
        // For kind 1, both updateDrawState and updateMeasureState add 0.5 to the current skew:
        // -0.25 becomes 0.25, then 0.25 becomes 0.75.
        new TextStyleSpan(0.5f, (byte) 1).updateDrawState(paint);
        assertEquals(0.25f, paint.getTextSkewX(), 1e-6f);
        new TextStyleSpan(0.5f, (byte) 1).updateMeasureState(paint);
        assertEquals(0.75f, paint.getTextSkewX(), 1e-6f);
        paint.setTextSize(40f);
        // Kind 0 shifts the baseline by ceil(ascent * 0.5). The ascent is negative, so the shift
        // is negative and the text moves up.
        new TextStyleSpan(0.5f, (byte) 0).updateDrawState(paint);
        assertEquals((int) Math.ceil(paint.ascent() * 0.5f), paint.baselineShift);
        assertTrue(paint.baselineShift < 0);

        Paint.FontMetricsInt metrics = new Paint.FontMetricsInt();
        metrics.ascent = -8;
        metrics.descent = 2;
        // Ascent -8 and descent 2 give a height of 10. A line height of 20 scales both by 2, to
        // -16 and 4, keeping their ratio.
        new ScaledLineHeightSpan(20f).chooseHeight("a", 0, 1, 0, 0, metrics);
        assertEquals(4, metrics.descent);
        assertEquals(-16, metrics.ascent);
        metrics.ascent = metrics.descent = 0;
        // A zero-height metric is left at 0 instead of being scaled.
        new ScaledLineHeightSpan(20f).chooseHeight("a", 0, 1, 0, 0, metrics);
        assertEquals(0, metrics.ascent);

        // Keys built from a parsed tag and from language plus country are equal, and toString
        // gives the language tag back.
        assertEquals(new LocaleKey(Locale.forLanguageTag("en-US")), new LocaleKey(new Locale("en", "US")));
        assertEquals("en-US", new LocaleKey(Locale.US).toString());
    }

    @Test
    public void fontIconSpanIsAsWideAsItsGlyphScaledToTheLine() {
        // vtable (6 fields, the table 12 bytes), then one glyph table: width 30 and height 10
        ByteBuffer data = ByteBuffer.allocate(32).order(ByteOrder.LITTLE_ENDIAN);
        data.putShort(0, (short) 16).putShort(2, (short) 12).putShort(12, (short) 8).putShort(14, (short) 10);
        data.putInt(16, 16).putShort(24, (short) 30).putShort(26, (short) 10);
        // This repo has no typeface and one glyph, chosen with index 0, so only the span's size is
        // tested here.
        FontIconSpan span = new FontIconSpan(new EmojiRasterizer(new EmojiMetadataRepo(new char[] {'a', 'b'}, null, data, new int[] {16}), 0));
        TextPaint paint = new TextPaint();
        paint.setTextSize(40f);
        // The paint's own metrics are read first so they can be compared with what getSize writes
        // into the separate object.
        Paint.FontMetricsInt own = paint.getFontMetricsInt();
        Paint.FontMetricsInt given = new Paint.FontMetricsInt();
        int width = span.getSize(paint, "ab", 0, 2, given);
        // The glyph's width of 30 is scaled by line height divided by the glyph's height of 10,
        // then truncated. For example, a line height of 50 gives 30 * 5 = 150.
        assertEquals((short) (int) (30 * (Math.abs(own.descent - own.ascent) / 10f)), width);
        // getSize copies the paint's metrics into the object it is given, so the icon does not
        // change the line's height.
        assertEquals(own.ascent, given.ascent);
        assertEquals(own.bottom, given.bottom);
    }

    /**
     * The id weight + style keeps each weight and style pair distinct.
     */
    private static FontEntry entry(int weight, int style) {
        return new FontEntry(weight + style, new FontWeightLevel(weight), style);
    }

    /**
     * A fresh cache and resolver on every call, so no case below sees another case's cached font.
     */
    private static Object font(FontFamily family, int weight, int style, ResourceFontLoader loader) {
        FontEntryCache lookup = new FontEntryCache(new TypefaceFactory(0), new PrimaryCache(16), new SecondaryCache(16));
        Resolver resolver = new Resolver(new Fallback(lookup, null), loader, query -> "fallback", new TypefaceFactory(0));
        return font(resolver, family, weight, style);
    }

    private static Object font(List entries, int weight, int style) {
        // This loader returns the entry unchanged, so the result is the very FontEntry that was
        // chosen.
        return font(new IconSet(entries), weight, style, e -> e);
    }

    // The font of a family chosen by weight and style, and the platform families.
    @Test
    public void fontChoiceByWeightAndStyle() {
        FontEntry w100 = entry(100, 0), w200 = entry(200, 0), w300 = entry(300, 0), w400 = entry(400, 0);
        FontEntry w500 = entry(500, 0), w700 = entry(700, 0), w900 = entry(900, 0), italic300 = entry(300, 1);
        // An exact weight wins outright.
        assertSame(w500, font(asList(w400, w500), 500, 0));
        // Asking for 300 picks the nearest lighter weight first: 200 beats 500.
        assertSame(w200, font(asList(w100, w200, w500), 300, 0));
        // When nothing lighter than 300 exists, the nearest heavier weight, 500, is used.
        assertSame(w500, font(asList(w500, w700), 300, 0));
        // Asking for 600 prefers heavier weights: 700 beats 400.
        assertSame(w700, font(asList(w400, w700, w900), 600, 0));
        // Asking for 400 picks 500 over the equally distant 300.
        assertSame(w500, font(asList(w300, w500, w700), 400, 0));
        assertSame(w700, font(asList(w700, w900), 400, 0));
        // A matching style beats an exact weight: italic 300 is chosen over upright 400 when
        // italic is asked for.
        assertSame(italic300, font(asList(w400, italic300), 400, 1));
        // A loader that throws is treated as a failed load, and the fallback result is returned.
        assertEquals("fallback", font(new IconSet(asList(w400)), 400, 0, e -> {
            throw new Exception("unreadable");
        }));
        // The platform families give a Typeface even with no loader.
        assertNotNull((Typeface) font(new SansFamily(), 300, 0, null));
        assertNotNull((Typeface) font(new FontGeneric(), 700, 1, null));
        try {
            // A family of no fonts can't be resolved and fails with an IllegalStateException
            // carrying this message.
            font(new FontFamily(), 400, 0, null);
            fail();
        } catch (IllegalStateException expected) {
            assertEquals("Could not load font", expected.getMessage());
        }
    }
}
