package unnamed;

import kotlin.jvm.functions.Function1;

/** A function of one argument (Kotlin's Function1). */
public interface MenuNavigator extends Function1<Object, Object> {
}
