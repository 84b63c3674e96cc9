package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Paint;
import android.text.TextPaint;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

// Robolectric: paints, spans and platform colour filters need the Android runtime.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextGraphicsTest {
    static final long RED = Colors.fromArgb(0xFFFF0000L);
    static final long BLUE = Colors.fromArgb(0xFF0000FFL);
    static final Shape RECT = (size, direction, density) -> new IntRanges(Bounds.ZERO);
    static final Outsets NONE = new Outsets(0f, 0f, 0f, 0f);

    // colour, font size, weight and decoration given; the other bits of the mask take defaults
    static SpanStyle style(long color, long fontSize, int weight, TextDecoration decoration, long background) {
        int mask = 0x3fff & ~(color != 0 ? 1 : 0) & ~(fontSize != 0 ? 2 : 0) & ~(weight != 0 ? 4 : 0)
                & ~(decoration != null ? 0x1000 : 0) & ~(background != 0 ? 0x800 : 0);
        return new SpanStyle(color, fontSize, weight != 0 ? new FontWeightLevel(weight) : null, null, null, null, null, 0L, null,
                null, null, background, decoration, null, mask);
    }

    static GraphicsLayerElement layer(float alpha, int blendMode, BlendModeColorFilter filter) {
        return new GraphicsLayerElement(1f, 2f, alpha, 3f, 4f, 0f, 0f, 0f, 45f, 8f, 0x3f0000003f000000L, RECT, true,
                Colors.fromArgb(0xFF000000L), Colors.fromArgb(0xFF000000L), 0, blendMode, filter, NONE);
    }

    @Test
    public void spanStyleMergeTakesEachSetValueOfTheOverride() {
        SpanStyle base = style(RED, TextUnits.sp(14f), 400, null, 0);
        SpanStyle merged = base.merge(style(0, 0, 700, null, BLUE));
        assertEquals(style(RED, TextUnits.sp(14f), 700, null, BLUE), merged);
        assertEquals(RED, merged.colorStyle.getColor());
        assertEquals(BLUE, base.merge(style(BLUE, 0, 0, null, 0)).colorStyle.getColor());
        assertSame(base, base.merge(null));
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
        assertNotEquals(a, style(BLUE, TextUnits.sp(14f), 700, new TextDecoration(1), 0));
        String text = a.toString();
        assertTrue(text, text.startsWith("SpanStyle(color=Color(1.0, 0.0, 0.0, 1.0, sRGB IEC61966-2.1), brush=null, alpha=1.0, fontSize=14.0.sp"));
        assertTrue(text, text.contains("fontWeight=FontWeight(weight=700)") && text.contains("letterSpacing=Unspecified")
                && text.contains("background=Color.Unspecified, textDecoration=TextDecoration.Underline")
                && text.endsWith("platformStyle=null, drawStyle=null)"));
    }

    @Test
    public void spansChangeTheTextPaint() {
        TextPaint paint = new TextPaint();
        paint.setTextSkewX(-0.25f);
        new TextStyleSpan(0.5f, (byte) 1).updateDrawState(paint);
        assertEquals(0.25f, paint.getTextSkewX(), 1e-6f);
        new TextStyleSpan(0.5f, (byte) 1).updateMeasureState(paint);
        assertEquals(0.75f, paint.getTextSkewX(), 1e-6f);
        paint.setTextSize(40f);
        new TextStyleSpan(0.5f, (byte) 0).updateDrawState(paint);
        assertEquals((int) Math.ceil(paint.ascent() * 0.5f), paint.baselineShift);
        assertTrue(paint.baselineShift < 0);

        Paint.FontMetricsInt metrics = new Paint.FontMetricsInt();
        metrics.ascent = -8;
        metrics.descent = 2;
        new ScaledLineHeightSpan(20f).chooseHeight("a", 0, 1, 0, 0, metrics);
        assertEquals(4, metrics.descent);
        assertEquals(-16, metrics.ascent);
        metrics.ascent = metrics.descent = 0;
        new ScaledLineHeightSpan(20f).chooseHeight("a", 0, 1, 0, 0, metrics);
        assertEquals(0, metrics.ascent);

        assertEquals(new LocaleKey(Locale.forLanguageTag("en-US")), new LocaleKey(new Locale("en", "US")));
        assertEquals("en-US", new LocaleKey(Locale.US).toString());
    }

    @Test
    public void fontIconSpanIsAsWideAsItsGlyphScaledToTheLine() {
        // vtable (6 fields, the table 12 bytes), then one glyph table: width 30 and height 10
        ByteBuffer data = ByteBuffer.allocate(32).order(ByteOrder.LITTLE_ENDIAN);
        data.putShort(0, (short) 16).putShort(2, (short) 12).putShort(12, (short) 8).putShort(14, (short) 10);
        data.putInt(16, 16).putShort(24, (short) 30).putShort(26, (short) 10);
        FontIconSpan span = new FontIconSpan(new n51(new rc0(new char[] {'a', 'b'}, null, data, new int[] {16}), 0));
        TextPaint paint = new TextPaint();
        paint.setTextSize(40f);
        Paint.FontMetricsInt own = paint.getFontMetricsInt();
        Paint.FontMetricsInt given = new Paint.FontMetricsInt();
        int width = span.getSize(paint, "ab", 0, 2, given);
        assertEquals((short) (int) (30 * (Math.abs(own.descent - own.ascent) / 10f)), width);
        assertEquals(own.ascent, given.ascent);
        assertEquals(own.bottom, given.bottom);
    }

    @Test
    public void graphicsLayerElementCreatesUpdatesComparesAndPrints() {
        GraphicsLayerElement element = layer(0.5f, 3, null);
        GraphicsLayerNode node = (GraphicsLayerNode) element.create();
        assertEquals(0.5f, node.alpha, 0f);
        assertEquals(45f, node.rotationZ, 0f);
        assertSame(RECT, node.shape);
        BlendModeColorFilter filter = new BlendModeColorFilter(5, RED);
        layer(0.25f, 12, filter).update(node);
        assertEquals(0.25f, node.alpha, 0f);
        assertEquals(12, node.blendMode);
        assertSame(filter, node.colorFilter);

        assertEquals(element, layer(0.5f, 3, null));
        assertEquals(element.hashCode(), layer(0.5f, 3, null).hashCode());
        assertEquals(layer(1f, 3, filter), layer(1f, 3, new BlendModeColorFilter(5, RED)));
        assertNotEquals(element, layer(0.5f, 4, null));
        assertNotEquals(layer(-0.0f, 3, null), layer(0.0f, 3, null));
        String text = element.toString();
        assertTrue(text, text.startsWith("GraphicsLayerElement(scaleX=1.0, scaleY=2.0, alpha=0.5,"));
        assertTrue(text, text.contains("transformOrigin=TransformOrigin(packedValue=" + 0x3f0000003f000000L + "), shape=")
                && text.contains("renderEffect=null, ambientShadowColor=Color(0.0, 0.0, 0.0, 1.0, sRGB IEC61966-2.1)")
                && text.contains("compositingStrategy=CompositingStrategy(value=0), blendMode=SrcOver, colorFilter=null, outsets=Outsets("));
    }

    @Test
    public void blendModeColorFilterBuildsThePlatformFilter() {
        BlendModeColorFilter filter = new BlendModeColorFilter(5, RED);
        android.graphics.BlendModeColorFilter platform = (android.graphics.BlendModeColorFilter) filter.a;
        assertEquals(0xFFFF0000, platform.getColor());
        assertEquals(android.graphics.BlendMode.SRC_IN, platform.getMode());
        assertEquals(new BlendModeColorFilter(5, RED), filter);
        assertNotEquals(new BlendModeColorFilter(6, RED), filter);
        assertEquals(Integer.hashCode(5) + Long.hashCode(RED) * 31, filter.hashCode());
        assertEquals("BlendModeColorFilter(color=Color(1.0, 0.0, 0.0, 1.0, sRGB IEC61966-2.1), blendMode=SrcIn)", filter.toString());
    }

    @Test
    public void paintColoursDrawParamsAndViewingConditions() {
        Paint paint = new Paint();
        PaintUtils.INSTANCE.setColorLong(paint, Colors.fromArgb(0x80102030L));
        assertEquals(0x80102030, paint.getColor());
        assertEquals(Colors.fromArgb(0x80102030L), PaintUtils.INSTANCE.normalizeColor(paint));
        PaintUtils.INSTANCE.setBlendMode(paint, 24);
        assertEquals(android.graphics.BlendMode.MULTIPLY, paint.getBlendMode());
        assertEquals(102, Colors.toArgb(ColorHolder.DEFAULT_COLOR.translucentColor) >>> 24);

        DrawCanvas canvas = new DrawCanvas(null);
        DrawParams a = params(canvas, 10f, 20f);
        DrawParams b = params(canvas, 10f, 20f);
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        assertNotEquals(a, params(canvas, 20f, 10f));
        assertTrue(a.toString(), a.toString().endsWith("layoutDirection=Rtl, canvas=" + canvas + ", size=Size(10.0, 20.0))"));

        CamViewingParams conditions = CamViewingParams.DEFAULT;
        assertEquals(0.184f, conditions.n, 1e-3f);
        assertEquals(1.909f, conditions.z, 1e-3f);
        assertEquals(1.017f, conditions.nbb, 1e-3f);
        assertEquals(0.388f, conditions.fl, 1e-3f);
        assertEquals(conditions.nbb, conditions.ncb, 0f);
    }

    @Test
    public void boundComponentPassesItselfToItsHandler() {
        List<Object> seen = new ArrayList<>();
        BoundComponent component = new BoundComponent() {
            @Override
            public void render(DrawingScope scope) {
            }
        };
        component.dispatchDetach();
        component.setHandler(target -> seen.add(target));
        component.dispatchDetach();
        assertEquals(1, seen.size());
        assertSame(component, seen.get(0));
    }

    static DrawParams params(DrawCanvas canvas, float width, float height) {
        DrawParams params = new DrawParams();
        params.density = new DensityImpl(2f, 1f);
        params.layoutDirection = LayoutDirection.Rtl;
        params.canvas = canvas;
        params.size = ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xffffffffL);
        return params;
    }
}
