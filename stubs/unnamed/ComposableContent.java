package unnamed;

import kotlin.jvm.functions.Function2;

/** Composable content: a function of the composer and its change flags. */
public interface ComposableContent extends Function2<Object, Object, Object> {
}
