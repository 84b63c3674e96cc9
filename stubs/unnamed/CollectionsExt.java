package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** Kotlin-stdlib collection helpers. */
public final class CollectionsExt {
    public static Object first(List list) {
        return CollectionsKt.first(list);
    }

    public static List dropFirst(List list) {
        return CollectionsKt.drop(list, 1);
    }

    public static Object getOrNull(int index, List list) {
        return CollectionsKt.getOrNull(list, index);
    }

    public static Object lastOrNull(List list) {
        return CollectionsKt.lastOrNull(list);
    }

    public static Set toSet(Iterable items) {
        return CollectionsKt.toSet(items);
    }

    public static ArrayList plus(Collection first, Iterable second) {
        ArrayList result = new ArrayList(first);
        CollectionsKt.addAll(result, second);
        return result;
    }

    public static int[] toIntArray(Collection numbers) {
        return CollectionsKt.toIntArray(numbers);
    }

    // mask bits 1, 2 and 4 leave the prefix, postfix and transform at their defaults
    public static String joinToString(Iterable items, String separator, String prefix, String postfix, Function1 transform, int mask) {
        // Kotlin's joinToString defaults the separator to a comma and a space and can limit and
        // truncate the items; here the separator is always the one passed, whatever the mask, and
        // there is no limit.
        StringBuilder builder = new StringBuilder((mask & 2) != 0 || prefix == null ? "" : prefix);
        int count = 0;
        for (Object item : items) {
            if (++count > 1) {
                builder.append(separator);
            }
            try {
                ComposeUtils.appendValue(builder, item, (mask & 32) != 0 ? null : transform);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return builder.append((mask & 4) != 0 || postfix == null ? "" : postfix).toString();
    }

    public static Object random(Collection items, kotlin.random.Random random) {
        return CollectionsKt.random(items, random);
    }

    public static Object elementOrNull(List list) {
        return CollectionsKt.firstOrNull(list);
    }
}
