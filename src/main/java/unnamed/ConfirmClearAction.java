/*
 * Renders the body of a confirmation prompt as a three-argument composable function that takes the
 * Composer and the changed flags as its second and third arguments. It picks a warning by
 * comparing valueState's current value with expected and shows that warning as text. It then emits
 * a SpacedRow whose content is a ConfirmClearContent built from all eight captured fields.
 */
package unnamed;

import kotlin.Unit;
import android.content.SharedPreferences;
import kotlin.jvm.functions.Function3;

public final class ConfirmClearAction implements Function3<Object, Object, Object, Object> {
    public final SoundPlayer scope;
    public final Action content;
    public final MutableState valueState;
    public final MutableState otherState;
    public final PuzzleBoard gridState;
    public final SharedPreferences preferences;
    public final String expected;
    public final String storageKey;

    public ConfirmClearAction(SoundPlayer scope, Action content, MutableState valueState, MutableState otherState, PuzzleBoard gridState, SharedPreferences preferences, String expected, String storageKey) {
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
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Content is emitted unless changed has bit 4 set and bit 0 clear; in that case
        // skipToGroupEnd() is called instead.
        if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
            // A match with expected selects the message about leaving the grid; any other value
            // selects the message that says undo brings the marks back.
            boolean matches = Util.areEqual(valueState.getValue(), expected);
            String status = matches ? "Leave this grid? Its marks will be lost." : "Empty this grid? Undo brings the marks back.";

            TextComposables.text(status, null, GameColors.TEXT_COLOR, 0L, null, null, null, 0L, new DecorationValue(3), 0L, 0, false, 0, 0, null, composer, 0, 0, 261114);

            // The row content goes through ComposableLambdas.rememberLambda with the composer, and
            // ConfirmClearContent receives the same eight values that this class was constructed
            // with.
            SpacedRow.emit(ComposableLambdas.rememberLambda(-162154963, new ConfirmClearContent(scope, content, valueState, otherState, gridState, preferences, expected, storageKey), composer), composer, 6);
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
