/*
 * One function object whose behaviour is chosen by kind. Kind 0 sets a ToggleController active and
 * wraps it with the argument in a ToggledItem. Kind 1 writes a state description. Any other kind,
 * including the 2 set by the two-argument constructor, fills in progress semantics.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DispatchFunction implements Function1<Object, Object> {
    public DispatchFunction(boolean flag, ProgressModel obj) {
        super();
        this.kind = (byte)2;
        this.flag = flag;
        this.target = obj;
    }

    public DispatchFunction(Object target, boolean flag, byte kind) {
        super();
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object ob1) {
        Unit result = Unit.INSTANCE;
        switch(this.kind) {
            case 0: {
                ToggleController controller = (ToggleController)this.target;
                Signal scope = (Signal)ob1;
                controller.setActive(this.flag);
                return new ToggledItem(scope, controller);
            }
            case 1: {
                String solution = (String)this.target;
                SemanticsConfig semantics = (SemanticsConfig)ob1;
                // A non-null solution always gives "solved"; otherwise flag picks "begun" over
                // "not started".
                String status = solution != null ? "solved" : this.flag ? "begun" : "not started";
                semantics.set(SemanticsKeys.STATE_DESCRIPTION, status);
                return result;
            }
        }

        ProgressModel obj = (ProgressModel)this.target;
        SemanticsConfig semantics1 = (SemanticsConfig)ob1;
        // A false flag marks the node disabled, but the progress description and the set-progress
        // action are still added.
        if(!this.flag) {
            semantics1.set(SemanticsKeys.DISABLED, result);
        }

        // Progress is shown rounded to two decimals: 0.456 becomes roundToInt(45.6) = 46, then 46
        // / 100 = 0.46.
        semantics1.set(SemanticsKeys.STATE_DESCRIPTION, String.valueOf(MathHelpers.roundToInt(obj.progress.getFloatValue() * 100.f) / 100.f));
        semantics1.set(SemanticsActionKeys.SET_PROGRESS, new LabeledAction(null, new ProgressCallbacks(obj, (byte)2)));
        return result;
    }

    public final byte kind;
    public final Object target;
    public final boolean flag;
}
