package unnamed;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlin.coroutines.EmptyCoroutineContext;

/** Stand-in for the UI toolkit's background modifier and launched effect. */
public final class Modifiers {
    public static Modifier background(Modifier modifier, Brush brush) {
        return modifier.then(new DrawElement(1, null, brush, Shapes.RECTANGLE, 0f));
    }

    // Runs the block in the composition's coroutine scope once the pass is over, again (after
    // cancelling the last run) when the key changes, and cancels it when it leaves.
    public static void launchedEffect(Function2 block, Composer composer, Object key) {
        composer.startReplaceGroup(1036442245);
        boolean keyChanged = composer.changed(key);
        Object remembered = composer.rememberedValue();
        if (keyChanged || remembered == Composers.EMPTY) {
            LaunchedJob job = new LaunchedJob(composer, block);
            composer.updateRememberedValue(job);
            OperationStack operations = composer.changeListWriter.changeList.operations;
            operations.push(Operations.SIDE_EFFECT);
            OperationWriter.setObject(operations, 0, job);
        }
        composer.end(false);
    }

    /** A launched effect's coroutine. */
    public static final class LaunchedJob implements Action, RememberObserver {
        public final Composer composer;
        public final Function2 block;
        public Job job;

        public LaunchedJob(Composer composer, Function2 block) {
            this.composer = composer;
            this.block = block;
        }

        /**
         * The coroutine starts from a recorded side effect rather than from onRemembered, where
         * the toolkit's launched effect also cancels any earlier job first.
         */
        @Override
        public Object invoke() {
            this.job = BuildersKt.launch(this.composer.effectScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, this.block);
            return kotlin.Unit.INSTANCE;
        }

        @Override
        public void onForgotten() {
            if (this.job != null) {
                this.job.cancel(null);
            }
        }
    }
}
