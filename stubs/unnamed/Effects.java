package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Stand-in for the UI toolkit's effect composables. */
public final class Effects {
    // The effect runs once the pass is over, and again (after disposing the last run) when the
    // key changes; it is disposed when its group leaves the composition.
    public static void disposableEffect(Object key, Function1 effect, Composer composer) {
        composer.startReplaceGroup(-1371986847);
        boolean keyChanged = composer.changed(key);
        Object remembered = composer.rememberedValue();
        if (keyChanged || remembered == Composers.EMPTY) {
            DisposableEffectHolder holder = new DisposableEffectHolder(effect);
            composer.updateRememberedValue(holder);
            OperationStack operations = composer.changeListWriter.changeList.operations;
            operations.push(Operations.SIDE_EFFECT);
            OperationWriter.setObject(operations, 0, holder);
        }
        composer.end(false);
    }

    public static void provideLocal(ProvidedValue value, Function2 content, Composer composer, int changed) {
        composer.locals.add(value);
        content.invoke(composer, Integer.valueOf(changed));
        composer.locals.remove(composer.locals.size() - 1);
    }

    /** A running disposable effect: started after the pass, disposed when forgotten. */
    public static final class DisposableEffectHolder implements RememberObserver, Action, Signal {
        public final Function1 effect;
        public DisposableResult result;

        public DisposableEffectHolder(Function1 effect) {
            this.effect = effect;
        }

        @Override
        public Object invoke() {
            this.result = (DisposableResult) this.effect.invoke(this);
            return kotlin.Unit.INSTANCE;
        }

        @Override
        public void onForgotten() {
            if (this.result != null) {
                this.result.dispose();
                this.result = null;
            }
        }
    }
}
