package unnamed;

/** Stand-in for the UI toolkit's remembered composable lambda: one per group, with the newest block. */
public final class ComposableLambdas {
    public static ComposableBlock rememberLambda(int key, Object block, Composer composer) {
        Object remembered = composer.rememberedValue();
        // A new block gives a new object; the toolkit's updates the remembered one.
        if (remembered == Composers.EMPTY || ((ComposableBlock) remembered).block != block) {
            remembered = new ComposableBlock(key, true, block);
            composer.updateRememberedValue(remembered);
        }
        return (ComposableBlock) remembered;
    }
}
