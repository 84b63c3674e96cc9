package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Kotlin-stdlib list helpers. */
public final class ListUtils {
    public static IntRange indices(java.util.Collection collection) {
        return new IntRange(0, collection.size() - 1);
    }

    // kotlinx-coroutines launch with the default context (mask 1) and start
    public static kotlinx.coroutines.Job launch(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.CoroutineContext context, kotlin.jvm.functions.Function2 block, int mask) {
        return kotlinx.coroutines.BuildersKt.launch(scope, context == null ? kotlin.coroutines.EmptyCoroutineContext.INSTANCE : context, kotlinx.coroutines.CoroutineStart.DEFAULT, block);
    }

    // the toolkit's font synthesis, see TypefaceStyles
    public static Object synthesize(FontSynthesis synthesis, Object typeface, FontEntry entry, FontWeightLevel weight, int style) {
        return TypefaceStyles.synthesize(synthesis, typeface, entry, weight, style);
    }

    public static List listOf(Object[] elements) {
        return Arrays.asList(elements);
    }

    public static List singletonList(Object element) {
        return Collections.singletonList(element);
    }

    /** Maps the x, y pairs of points through the matrix, in place. */
    public static void N(float[] points, android.graphics.Matrix matrix) {
        matrix.mapPoints(points);
    }

    public static void throwCountOverflow() {
        throw new ArithmeticException("Count overflow has happened.");
    }

    // the animation played a number of times
    public static RepeatSpec repeat(TweenSpec segment, int iterations) {
        return new RepeatSpec(segment, iterations);
    }
}
