package unnamed;

/** Composable content: a function of the composer and its change flags. */
public interface ComposableContent extends SuspendFunction {
}
