package unnamed;

import kotlin.jvm.functions.Function2;

/** A function of two arguments (Kotlin's Function2), as composable lambdas take them. */
public interface SuspendFunction extends Function2<Object, Object, Object> {
}
