package unnamed;

import kotlin.Unit;
import android.content.SharedPreferences;

public final class ConfirmClearAction implements ThreeArgFunction {
    public final SoundPlayer scope;
    public final Action content;
    public final af0 valueState;
    public final af0 otherState;
    public final PuzzleBoard gridState;
    public final SharedPreferences preferences;
    public final String expected;
    public final String storageKey;

    public ConfirmClearAction(SoundPlayer scope, Action content, af0 valueState, af0 otherState, PuzzleBoard gridState, SharedPreferences preferences, String expected, String storageKey) {
        this.expected = expected;
        this.valueState = valueState;
        this.content = content;
        this.gridState = gridState;
        this.scope = scope;
        this.preferences = preferences;
        this.storageKey = storageKey;
        this.otherState = otherState;
    }

    @Override
    public final Object invoke(Object column, Object composerArg, Object changedArg) {
        qv composer = (qv) composerArg;
        int changed = (Integer) changedArg;
        // Content is emitted unless changed has bit 4 set and bit 0 clear; in that case Q() is
        // called instead.
        if (composer.N(changed & 1, (changed & 17) != 16)) {
            // The message depends on whether valueState equals expected.
            boolean matches = f10.f(valueState.getValue(), expected);
            String status = matches ? "Leave this grid? Its marks will be lost." : "Empty this grid? Undo brings the marks back.";

            y21.b(status, null, ma.b, 0L, null, null, null, 0L, new k21(3), 0L, 0, false, 0, 0, null, composer, 0, 0, 261114);

            // The same eight fields are passed on to ConfirmClearContent, so the content acts on
            // the same state and storage key.
            ob0.p(y3.x(-162154963, new ConfirmClearContent(scope, content, valueState, otherState, gridState, preferences, expected, storageKey), composer), composer, 6);
        } else {
            composer.Q();
        }

        return Unit.INSTANCE;
    }
}
