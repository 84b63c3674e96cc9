/*
 * Checks how the code wraps the platform's `WindowInsets`: it reads insets by type mask, keeps
 * bounding rects and a stable-inset override, filters inset animations by type, and maps view
 * points into window coordinates. Each test builds platform insets or views directly and asserts
 * on the wrapped results.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.graphics.Insets;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The root view's insets, their animations and its coordinate mapping (Robolectric, SDK 35). */
@RunWith(RobolectricTestRunner.class)
public class InsetsTest {
    @Test
    public void rootViewReadsInsetsAndConsumesSystemBars() {
        WindowInsets platform = new WindowInsets.Builder()
                .setInsets(WindowInsets.Type.statusBars(), Insets.of(0, 50, 0, 0))
                .setInsets(WindowInsets.Type.navigationBars(), Insets.of(0, 0, 0, 30))
                .setBoundingRects(WindowInsets.Type.statusBars(), Collections.singletonList(new Rect(0, 0, 100, 50))).build();
        // The mask 1 | 2 covers both bars, so it reads as top 50 from the status bar plus bottom
        // 30 from the navigation bar.
        WindowInsetsCompat insets = WindowInsetsCompat.toWindowInsetsCompat(platform, null);
        assertEquals(InsetValues.of(0, 50, 0, 30), insets.impl.getInsets(1 | 2));
        InsetsBuilder consumer = new InsetsBuilder(insets);
        // The builder keeps bounding rects per type, and the status bars' only rect sits in slot
        // [0][0].
        assertEquals(new Rect(0, 0, 100, 50), consumer.boundingRects[0][0]);
        // Setting the insets for both bar types to none clears them in the holder the builder
        // produces.
        consumer.setInsetsForTypes(1 | 2, InsetValues.NONE);
        assertEquals(InsetValues.NONE, consumer.getInsetsHolder().impl.getInsets(1 | 2));
    }

    @Test
    public void stableInsetsAreCachedUntilCleared() {
        WindowInsets platform = new WindowInsets.Builder().setStableInsets(Insets.of(1, 2, 3, 4)).build();
        DisplayCutoutInsets impl = new DisplayCutoutInsets(new WindowInsetsCompat(), platform);
        // An explicit stable value overrides the one read from the platform insets.
        impl.setStableInsets(InsetValues.of(5, 5, 5, 5));
        assertEquals(InsetValues.of(5, 5, 5, 5), impl.getStableInsets());
        // Passing null clears the override, so the getter falls back to the platform's stable
        // insets 1, 2, 3, 4.
        impl.setStableInsets(null);
        assertEquals(InsetValues.of(1, 2, 3, 4), impl.getStableInsets());
        // With the override cleared, a fresh wrapper of the same platform insets compares equal.
        assertEquals(new DisplayCutoutInsets(new WindowInsetsCompat(), platform), impl);
        // The platform insets carry no display cutout, so none is returned.
        assertNull(impl.getDisplayCutout());
    }

    @Test
    public void insetsAnimationOfListenedTypesReachesListener() {
        View view = new View(RuntimeEnvironment.getApplication());
        List<String> calls = new ArrayList<>();
        // The listener asks for type 8. The status bar animation's prepare is filtered out, which
        // leaves a single "prepare" in the result.
        InsetsAnimationCompat.a(view, new InsetsListener(8) {
            @Override
            public void onPrepare(InsetsAnimationCompat animation) {
                calls.add("prepare");
            }

            @Override
            public InsetsAnimationBounds onEnd(InsetsAnimationCompat animation, InsetsAnimationBounds bounds) {
                // Records the upper bottom of the bounds it receives, expected to be 300 from the
                // start call.
                calls.add("bounds " + bounds.upper.bottom);
                return bounds;
            }

            @Override
            public WindowInsetsCompat onProgress(WindowInsetsCompat insets, List animations) {
                // Of the two running animations, only the IME inset of 120 is read, through mask
                // 8.
                calls.add("progress " + insets.impl.getInsets(8).bottom);
                return insets;
            }

            @Override
            public void onStart(InsetsAnimationCompat animation) {
                // Records "done", expected as the last entry once the animation has ended.
                calls.add("done");
            }
        });
        WindowInsetsAnimation bars = new WindowInsetsAnimation(WindowInsets.Type.statusBars(), null, 100);
        view.dispatchWindowInsetsAnimationPrepare(bars);
        WindowInsetsAnimation ime = new WindowInsetsAnimation(WindowInsets.Type.ime(), null, 100);
        view.dispatchWindowInsetsAnimationPrepare(ime);
        view.dispatchWindowInsetsAnimationStart(ime, new WindowInsetsAnimation.Bounds(Insets.NONE, Insets.of(0, 0, 0, 300)));
        view.dispatchWindowInsetsAnimationProgress(new WindowInsets.Builder()
                .setInsets(WindowInsets.Type.ime(), Insets.of(0, 0, 0, 120)).build(), Arrays.asList(bars, ime));
        view.dispatchWindowInsetsAnimationEnd(ime);
        // The expected order is prepare, the start bounds, progress, then end. An entry in the
        // wrong place or a leaked status bar event breaks the equality.
        assertEquals(Arrays.asList("prepare", "bounds 300", "progress 120", "done"), calls);
    }

    @Test
    public void viewPointsMapToWindow() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout root = new FrameLayout(context);
        View child = new View(context);
        root.addView(child);
        root.layout(0, 0, 200, 200);
        child.layout(10, 20, 60, 70);
        child.setScaleX(2f);
        float[] points = {0f, 2f};
        ViewCoordinateMapper.INSTANCE.mapPointsToWindow(child, points, new Matrix(), new int[2]);
        // scaleX 2 pivots on the child's centre x of 25, so x 0 maps to 25 + (0 - 25) * 2 = -25,
        // then -15 after the left of 10. y 2 plus the top of 20 gives 22.
        assertArrayEquals(new float[]{-15f, 22f}, points, 0.001f);
    }
}
