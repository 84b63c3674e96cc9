/*
 * Checks the drawing and graphics-layer pieces against real pixels and plain values under
 * Robolectric's native graphics mode. Small factories (`solid`, the two `layer` overloads,
 * `params`) build fixed inputs, and each test feeds them to one piece and asserts on what comes
 * out. `pathDrawnWithBrushOverTheContent` and `gateDrawnInItsFittedBox` run `TaskContinuation`
 * kinds on a `DrawingScope` that wraps a `Canvas` over a `Bitmap`, then read single pixels back.
 * The gate test fills the static registries `ScreenLayout.PLACEMENTS` and `Decor.ICONS` and must
 * clear them in `finally`, since every other test shares them.
 */
package unnamed;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import static org.junit.Assert.assertNotEquals;

/** Graphics layers, colour filters, paint and draw parameters, and drawing on a real Canvas over a Bitmap. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GraphicsTest {
    /**
     * Opaque ARGB ints in the form `Bitmap.getPixel` returns, so pixel reads compare directly with
     * them.
     */
    static final int RED = 0xFFFF0000, GREEN = 0xFF00FF00, BLUE = 0xFF0000FF;

    /**
     * A 4 by 4 bitmap filled with one colour, which gives each sprite a uniform colour whose
     * pixels are easy to recognise.
     */
    static Bitmap solid(int color) {
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /**
     * Varies only the alpha, so a test can tell two elements apart by that one field after
     * `create` or `update`.
     */
    static GraphicsLayerElement layer(float alpha) {
        return new GraphicsLayerElement(1f, 1f, alpha, 0f, 0f, 0f, 0f, 0f, 0f, 8f, 0L, null, false, 0L, 0L, 0, 3, null, null);
    }

    // A matrix times its inverse is the identity; a singular or short matrix has none.
    @Test
    public void invertMatrixInvertsOrRefuses() {
        // The 16 values are stored column by column: element (row r, column k) sits at index k * 4
        // + r, matching the product loop below.
        float[] m = {2, 1, 0, 0, 0, 3, 1, 0, 1, 0, 4, 0, 5, -2, 1, 1};
        float[] inverse = new float[16];
        assertTrue(ComposeUtils.invertMatrix(m, inverse));
        float[] product = new float[16];
        for (int c = 0; c < 4; c++) {
            for (int r = 0; r < 4; r++) {
                for (int k = 0; k < 4; k++) {
                    // Column-major product: `product(r, c)` sums `m(r, k)` times `inverse(k, c)`,
                    // so the result must be the identity stored the same way.
                    product[c * 4 + r] += m[k * 4 + r] * inverse[c * 4 + k];
                }
            }
        }
        assertArrayEquals(new float[] {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1}, product, 1e-5f);
        float[] singular = m.clone();
        // Column 1 becomes 4, 2, 0, 0, which is twice column 0 (2, 1, 0, 0), so the matrix has
        // determinant zero and cannot be inverted.
        singular[4] = 4;
        singular[5] = 2;
        singular[6] = 0;
        assertFalse(ComposeUtils.invertMatrix(singular, inverse));
        // An array of nine values is too short for a 4 by 4 matrix and must be refused rather than
        // read past its end.
        assertFalse(ComposeUtils.invertMatrix(new float[9], inverse));
    }

    // Cases 3 and 4 draw the node's content, then fill the path with the brush on top.
    @Test
    public void pathDrawnWithBrushOverTheContent() {
        for (int kind = 3; kind <= 4; kind++) {
            Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            DrawingScope scope = new DrawingScope(canvas, Offsets.pack(20, 20), new DensityImpl(1f, 1f));
            scope.content = () -> {
                canvas.drawColor(BLUE);
                return kotlin.Unit.INSTANCE;
            };
            PathBuilder path = Paths.create();
            path.internalPath.addRect(0, 0, 10, 20, android.graphics.Path.Direction.CW);
            // Kind 3 takes the path itself and kind 4 takes it wrapped in a `PathOutline`; both
            // must give the same pixels.
            Object owner = kind == 3 ? path : new PathOutline(path);
            new TaskContinuation(owner, new Brush(Colors.fromArgb(0xFFFF0000L)), (byte) kind).invoke(scope);
            // The rectangle spans x 0 to 10 over the full height, so (5, 10) shows the red fill
            // painted over the blue content.
            assertEquals(RED, bitmap.getPixel(5, 10));
            // (15, 10) lies outside the path, so the blue content drawn first stays visible there.
            assertEquals(BLUE, bitmap.getPixel(15, 10));
        }
    }

    // Case 13 draws the gate: glows, outline, gradient fill, decorations and side icons by step.
    @Test
    public void gateDrawnInItsFittedBox() {
        List<SpriteImage> painters = asList(new SpriteImage(solid(GREEN)), new SpriteImage(solid(RED)));
        List<SpriteImage> frames = asList(new SpriteImage(solid(BLUE)), new SpriteImage(solid(RED)));
        // A fixed step of 2 picks which painter or frame each icon uses in the expected pixels
        // below.
        ObservableValue<Integer> step = () -> 2;
        // The placement keyed "k" sits at the box's relative centre (0.5, 0.5); `Decor.ICONS`
        // gives the frames for the same key.
        ScreenLayout.PLACEMENTS.add(new Placement("k", 0.5f, 0.5f, 0.2f));
        Decor.ICONS.put("k", new IconSpec(frames));
        try {
            // under one pixel high nothing is drawn (no canvas, no painters needed)
            assertSame(kotlin.Unit.INSTANCE, new TaskContinuation(step, new ArrayList<>(), (byte) 13)
                    .invoke(new DrawingScope(null, Offsets.pack(250, 0.5f), new DensityImpl(1f, 1f))));

            // 250 by 200 fits a 100 by 150 box at left 75, top 50; the dome base at y 100, unit 13
            Bitmap bitmap = Bitmap.createBitmap(250, 200, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // A copy of the painter list is passed so the shared `painters` list is never handed
            // to the drawing code.
            new TaskContinuation(step, new ArrayList<>(painters), (byte) 13)
                    .invoke(new DrawingScope(canvas, Offsets.pack(250, 200), new DensityImpl(1f, 1f)));
            // side icons: painter (step / 2 + i) % 2; the placement: frame (step + 0) % 2 at its centre
            assertEquals(RED, bitmap.getPixel(41, 110));
            // With step 2 the side icon i uses painter (1 + i) % 2, so the left icon at x 41 is
            // painter 1 (red) and the right one at x 208 is painter 0 (green).
            assertEquals(GREEN, bitmap.getPixel(208, 110));
            // The fitted box spans x 75 to 175 and y 50 to 200, so its centre is (125, 125); frame
            // (2 + 0) % 2 = 0 is the blue sprite.
            assertEquals(BLUE, bitmap.getPixel(125, 125));
            // These two pixels pin the exact colours drawn at two points of the gate's body, one
            // on the left side and one near the bottom edge.
            assertEquals(0xFF6E6A86, bitmap.getPixel(70, 150));
            assertEquals(0xFF12111A, bitmap.getPixel(125, 198));
            int glow = bitmap.getPixel(30, 60);
            // A pixel left of and above the box must carry some glow: a nonzero alpha and more red
            // than blue. The hex string is the failure message.
            assertTrue(Integer.toHexString(glow), glow >>> 24 > 0 && (glow >> 16 & 255) > (glow & 255));
            // Every transform the drawing applies must be undone by the end, leaving the canvas
            // matrix as it started.
            assertTrue(canvas.getMatrix().isIdentity());
        } finally {
            // The registries are static, so they are cleared even when an assertion fails.
            ScreenLayout.PLACEMENTS.clear();
            Decor.ICONS.clear();
        }
    }

    // Updating an attached layer node hands its invalidator to the layer it wraps, which then reads the new values.
    @Test
    public void layerUpdateReachesTheAttachedLayer() {
        // The node gets two coordinators on the same layout and is marked attached, which are the
        // conditions under which `update` reaches the wrapped layer.
        GraphicsLayerNode node = (GraphicsLayerNode) layer(0.5f).create();
        LayoutNode layout = new LayoutNode();
        node.coordinator = new Coordinator(layout);
        node.coordinator.wrapped = new Coordinator(layout);
        node.attached = true;
        layer(0.25f).update(node);
        // The update must set the node's invalidator as the wrapped coordinator's layer block, not
        // a copy of it.
        assertSame(node.invalidator, node.coordinator.wrapped.layerBlock);
        GraphicsLayerNode seen = new GraphicsLayerNode();
        // Running that block on a fresh node copies the node's current values into it, so alpha
        // must be 0.25 from the update and not 0.5 from `create`.
        node.coordinator.wrapped.layerBlock.invoke(seen);
        assertEquals(0.25f, seen.alpha, 0f);
    }

    // Colours in the platform's spaces past id 15 take the next id in the packed colour.
    @Test
    public void paintColourSpacesPastFifteenShiftByOne() {
        Paint paint = new Paint();
        paint.setColor(android.graphics.Color.pack(0.5f, 0.5f, 0.5f, 1f, android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.BT2020_PQ)));
        // The platform packs the colour space id in the low bits of the colour long, so adding 1
        // raises that id by one.
        assertEquals(paint.getColorLong() + 1, PaintUtils.INSTANCE.normalizeColor(paint));
    }

    /**
     * A shape that always returns zero bounds, whatever its size, direction or density; tests
     * check it by identity.
     */
    static final Shape RECT = (size, direction, density) -> new IntRanges(Bounds.ZERO);
    static final Outsets NONE = new Outsets(0f, 0f, 0f, 0f);

    static GraphicsLayerElement layer(float alpha, int blendMode, BlendModeColorFilter filter) {
        // Fixes every field except alpha, blend mode and filter, so equality and hash tests
        // isolate those three.
        return new GraphicsLayerElement(1f, 2f, alpha, 3f, 4f, 0f, 0f, 0f, 45f, 8f, 0x3f0000003f000000L, RECT, true,
                Colors.fromArgb(0xFF000000L), Colors.fromArgb(0xFF000000L), 0, blendMode, filter, NONE);
    }

    static DrawParams params(DrawCanvas canvas, float width, float height) {
        DrawParams params = new DrawParams();
        params.density = new DensityImpl(2f, 1f);
        params.layoutDirection = LayoutDirection.Rtl;
        params.canvas = canvas;
        // Packs the width's float bits in the high 32 bits and the height's in the low 32. The
        // mask keeps a negative height's sign bits out of the width, and 10 by 20 prints as
        // Size(10.0, 20.0).
        params.size = ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xffffffffL);
        return params;
    }

    @Test
    public void graphicsLayerElementCreatesUpdatesComparesAndPrints() {
        GraphicsLayerElement element = layer(0.5f, 3, null);
        GraphicsLayerNode node = (GraphicsLayerNode) element.create();
        assertEquals(0.5f, node.alpha, 0f);
        assertEquals(45f, node.rotationZ, 0f);
        assertSame(RECT, node.shape);
        BlendModeColorFilter filter = new BlendModeColorFilter(5, TextTest.RED);
        // `update` overwrites the fields of the existing node in place, so the same node now holds
        // alpha 0.25, mode 12 and the given filter.
        layer(0.25f, 12, filter).update(node);
        assertEquals(0.25f, node.alpha, 0f);
        assertEquals(12, node.blendMode);
        assertSame(filter, node.colorFilter);

        assertEquals(element, layer(0.5f, 3, null));
        assertEquals(element.hashCode(), layer(0.5f, 3, null).hashCode());
        // Filters are compared by value: two separately built filters with the same mode and
        // colour make the elements equal.
        assertEquals(layer(1f, 3, filter), layer(1f, 3, new BlendModeColorFilter(5, TextTest.RED)));
        assertNotEquals(element, layer(0.5f, 4, null));
        // Alpha -0.0 and 0.0 make the elements unequal, so float fields are compared by their bits
        // rather than with ==.
        assertNotEquals(layer(-0.0f, 3, null), layer(0.0f, 3, null));
        String text = element.toString();
        assertTrue(text, text.startsWith("GraphicsLayerElement(scaleX=1.0, scaleY=2.0, alpha=0.5,"));
        assertTrue(text, text.contains("transformOrigin=TransformOrigin(packedValue=" + 0x3f0000003f000000L + "), shape=")
                && text.contains("renderEffect=null, ambientShadowColor=Color(0.0, 0.0, 0.0, 1.0, sRGB IEC61966-2.1)")
                && text.contains("compositingStrategy=CompositingStrategy(value=0), blendMode=SrcOver, colorFilter=null, outsets=Outsets("));
    }

    @Test
    public void blendModeColorFilterBuildsThePlatformFilter() {
        BlendModeColorFilter filter = new BlendModeColorFilter(5, TextTest.RED);
        // The field `a` holds the platform filter built at construction. Mode 5 must become the
        // platform's SRC_IN with the same colour.
        android.graphics.BlendModeColorFilter platform = (android.graphics.BlendModeColorFilter) filter.a;
        assertEquals(0xFFFF0000, platform.getColor());
        assertEquals(android.graphics.BlendMode.SRC_IN, platform.getMode());
        assertEquals(new BlendModeColorFilter(5, TextTest.RED), filter);
        assertNotEquals(new BlendModeColorFilter(6, TextTest.RED), filter);
        // The hash adds the mode's hash to 31 times the colour's hash, so a change to either field
        // changes it.
        assertEquals(Integer.hashCode(5) + Long.hashCode(TextTest.RED) * 31, filter.hashCode());
        assertEquals("BlendModeColorFilter(color=Color(1.0, 0.0, 0.0, 1.0, sRGB IEC61966-2.1), blendMode=SrcIn)", filter.toString());
    }

    @Test
    public void paintColoursDrawParamsAndViewingConditions() {
        Paint paint = new Paint();
        PaintUtils.INSTANCE.setColorLong(paint, Colors.fromArgb(0x80102030L));
        // For an sRGB colour, the long written by `setColorLong` reads back as the same ARGB int.
        assertEquals(0x80102030, paint.getColor());
        // `normalizeColor` returns an sRGB colour unchanged; only spaces past id 15 shift.
        assertEquals(Colors.fromArgb(0x80102030L), PaintUtils.INSTANCE.normalizeColor(paint));
        PaintUtils.INSTANCE.setBlendMode(paint, 24);
        // Blend mode 24 maps to the platform's MULTIPLY.
        assertEquals(android.graphics.BlendMode.MULTIPLY, paint.getBlendMode());
        // The default translucent colour has alpha 102 out of 255.
        assertEquals(102, Colors.toArgb(ColorHolder.DEFAULT_COLOR.translucentColor) >>> 24);

        DrawCanvas canvas = new DrawCanvas(null);
        DrawParams a = params(canvas, 10f, 20f);
        DrawParams b = params(canvas, 10f, 20f);
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        // Swapping width and height changes the packed size, so the params must differ.
        assertNotEquals(a, params(canvas, 20f, 10f));
        // The string shows the size unpacked into its two floats, and the canvas through its own
        // `toString`.
        assertTrue(a.toString(), a.toString().endsWith("layoutDirection=Rtl, canvas=" + canvas + ", size=Size(10.0, 20.0))"));

        CamViewingParams conditions = CamViewingParams.DEFAULT;
        assertEquals(0.184f, conditions.n, 1e-3f);
        assertEquals(1.909f, conditions.z, 1e-3f);
        assertEquals(1.017f, conditions.nbb, 1e-3f);
        assertEquals(0.388f, conditions.fl, 1e-3f);
        // Under the default conditions the `ncb` factor takes the same value as `nbb`.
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
        // Detaching before any handler is set must do nothing and must not throw.
        component.dispatchDetach();
        component.setHandler(target -> seen.add(target));
        component.dispatchDetach();
        // Only the second detach reaches the handler, which receives the component itself.
        assertEquals(1, seen.size());
        assertSame(component, seen.get(0));
    }
}
