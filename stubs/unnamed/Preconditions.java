package unnamed;

import kotlin.jvm.functions.Function1;

/** Stand-ins for Kotlin's result check and the UI toolkit's lazy column. */
public final class Preconditions {
    // A failed result passed to a resumed coroutine is thrown.
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    // The lazy column: a column of every item (in keyed groups), scrolled by the controller's
    // offset, which a vertical drag changes when scrolling is enabled.
    public static void lazyList(Modifier modifier, ListController controller, ItemProviderHolder provider, ContentPadding padding, FlingHandler fling,
            boolean scrollEnabled, OverscrollHandler overscroll, ListItemSpacing arrangement, ListItemAlignment alignment, Function1 onEvent,
            Composer composer, int changed, int changed1) {
        LazyListScope scope = provider.items();
        // Every item is composed at once, unlike the toolkit's lazy list, which composes only
        // those in view; padding, fling, overscroll, arrangement and onEvent are ignored.
        Layouts.emit(composer, ColumnMeasure.measurePolicy(LayoutUtils.VERTICAL_ARRANGEMENT, new HorizontalAlignment(alignment.alignment - 1f), composer, 0),
                modifier.then(new ScrollElement(controller, scrollEnabled)), () -> {
            NodeList intervals = scope.intervals.intervals;
            for (int n = 0; n < intervals.count; n++) {
                LazyItemInterval interval = (LazyItemInterval) intervals.items[n];
                int end = n + 1 < intervals.count ? ((LazyItemInterval) intervals.items[n + 1]).startIndex : scope.intervals.a;
                for (int index = interval.startIndex; index < end; index++) {
                    composer.startReplaceGroup(interval.value.key.invoke(index).hashCode());
                    interval.value.item.invoke(ContentScope.INSTANCE, index, composer, 0);
                    composer.end(false);
                }
            }
            return kotlin.Unit.INSTANCE;
        });
    }
}
