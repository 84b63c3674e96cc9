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

/** Job 15: text spans drawn on a real Canvas over a Bitmap, locales and font choice. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextTest {
    // Job 15: the glyph's two chars drawn in the font data's typeface over a box as wide as the glyph, in the colours of the other spans.
    @Test
    public void fontIconSpanDrawsItsGlyph() {
        // vtable (6 fields, the table 12 bytes), then the glyph table: width 30 and height 10
        ByteBuffer data = ByteBuffer.allocate(32).order(ByteOrder.LITTLE_ENDIAN);
        data.putShort(0, (short) 16).putShort(2, (short) 12).putShort(12, (short) 8).putShort(14, (short) 10);
        data.putInt(16, 16).putShort(24, (short) 30).putShort(26, (short) 10);
        rc0 font = new rc0(new char[] {'a', 'b', 'M', 'W'}, Typeface.MONOSPACE, data, new int[] {16, 16});
        FontIconSpan span = new FontIconSpan(new n51(font, 1));
        TextPaint paint = new TextPaint();
        paint.setTextSize(40f);
        paint.setTypeface(Typeface.SERIF);
        int advance = span.getSize(paint, "xx", 0, 2, null);
        SpannableString text = new SpannableString("xx");
        text.setSpan(span, 0, 2, 0);
        text.setSpan(new ForegroundColorSpan(Color.BLUE), 0, 2, 0);
        text.setSpan(new BackgroundColorSpan(Color.RED), 0, 2, 0);
        Bitmap bitmap = Bitmap.createBitmap(200, 60, Bitmap.Config.ARGB_8888);
        span.draw(new Canvas(bitmap), text, 0, 2, 10f, 0, 45, 60, paint);

        Bitmap expected = Bitmap.createBitmap(200, 60, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(expected);
        TextPaint glyph = new TextPaint(paint);
        glyph.setColor(Color.RED);
        canvas.drawRect(10f, 0f, 10f + advance, 60f, glyph);
        glyph.setColor(Color.BLUE);
        glyph.setTypeface(Typeface.MONOSPACE);
        canvas.drawText("MW", 10f, 45f, glyph);
        assertTrue(expected.sameAs(bitmap));
        assertEquals(Color.BLACK, paint.getColor());
        assertSame(Typeface.SERIF, paint.getTypeface());

        // without other spans the paint itself draws: its background colour, then its own colour and style back
        paint.bgColor = Color.GREEN;
        paint.setStyle(Paint.Style.STROKE);
        bitmap.eraseColor(0);
        span.draw(new Canvas(bitmap), "xx", 0, 2, 10f, 0, 45, 60, paint);
        assertEquals(Color.GREEN, bitmap.getPixel(11, 1));
        assertEquals(0, bitmap.getPixel(11 + advance, 1));
        assertEquals(Color.BLACK, paint.getColor());
        assertEquals(Paint.Style.STROKE, paint.getStyle());
    }

    // Job 15: the current locales are converted once per platform list, as keys equal by language tag.
    @Test
    public void currentLocalesFollowThePlatformList() {
        LocaleGroup first = ComposeUtils.getCurrentLocales();
        assertSame(first, ComposeUtils.getCurrentLocales());
        LocaleList.setDefault(new LocaleList(Locale.forLanguageTag("fr-FR"), Locale.forLanguageTag("en-US")));
        LocaleGroup group = ComposeUtils.getCurrentLocales();
        LocaleGroup expected = new LocaleGroup(asList(new LocaleKey(new Locale("fr", "FR")), new LocaleKey(Locale.US)));
        assertEquals(expected, group);
        assertEquals(expected.hashCode(), group.hashCode());
    }

    static Object font(Resolver resolver, FontFamily family, int weight, int style) {
        Query query = new Query(family, new FontWeightLevel(weight), style, new FontSynthesis(0));
        return ((ReadyResult) new TaskContinuation(resolver, query, (byte) 7).invoke(null)).value;
    }

    // Job 15 (case 7): a loaded font and a failed load are both remembered; a weight in another style serves when none has the style.
    @Test
    public void fontLoadsAreCachedAndStyleYieldsToWeight() {
        int[] loads = {0};
        Cache cache = entry -> {
            loads[0]++;
            return entry.weight.value == 700 ? null : entry;
        };
        Lookup lookup = new Lookup(new TypefaceFactory(0), new PrimaryCache(16), new SecondaryCache(16));
        Resolver resolver = new Resolver(new Fallback(lookup, null), cache, query -> "fallback", new TypefaceFactory(0));
        FontEntry w300 = new FontEntry(1, new FontWeightLevel(300), 0), w700 = new FontEntry(2, new FontWeightLevel(700), 0);
        IconSet family = new IconSet(asList(w300, w700));
        assertSame(w300, font(resolver, family, 300, 0));
        assertSame(w300, font(resolver, family, 300, 0));
        assertEquals("fallback", font(resolver, family, 700, 0));
        assertEquals("fallback", font(resolver, family, 700, 0));
        assertEquals(2, loads[0]);
        assertSame(w300, font(resolver, family, 300, 1));

        // the system sans-serif families keep the asked weight and style
        for (int weight : new int[] {100, 500, 900}) {
            Typeface typeface = (Typeface) font(resolver, new SansFamily(), weight, 1);
            assertEquals(weight, typeface.getWeight());
            assertTrue(typeface.isItalic());
        }
    }
}
