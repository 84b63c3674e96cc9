package unnamed;

/** Stand-ins for Kotlin's result check and the UI toolkit's lazy column. */
public final class Preconditions {
    // A failed result passed to a resumed coroutine is thrown.
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    // The lazy column: each item of the provider is composed in a group of its own key.
    public static void lazyList(Modifier modifier, ListController controller, ItemProviderHolder provider, GestureDetector padding, FlingHandler fling,
            boolean scrollEnabled, OverscrollHandler overscroll, ViewRegister arrangement, ButtonBinder alignment, MenuNavigator onEvent,
            Composer composer, int changed, int changed1) {
        ListScope scope = provider.items();
        for (int i = 0; i < scope.keys.size(); i++) {
            Object key = scope.keys.get(i);
            composer.startReplaceGroup(key == null ? i : key.hashCode());
            scope.contents.get(i).invoke(composer, Integer.valueOf(0));
            composer.end(false);
        }
    }
}
