/*
 * A composable body that draws a directions block and then Undo and Redo cards for a PuzzleBoard.
 * Each card is enabled only while the matching undo or redo stack is non-empty. Its click is a
 * ButtonAction built around a remembered reference to the board's undo or redo method, together
 * with the sound player, preferences, tag and state. When the composer declines to execute, the
 * whole group is skipped.
 */
package unnamed;

import kotlin.Unit;
import android.content.SharedPreferences;
import kotlin.jvm.functions.Function2;

public final class UndoRedoButtons implements Function2<Object, Object, Object> {
    public UndoRedoButtons(SharedPreferences prefs, RuleCounter scope, PuzzleBoard history, SoundPlayer labels, String tag, MutableState state) {
        super();
        this.preferences = prefs;
        this.scope = scope;
        this.history = history;
        this.labels = labels;
        this.tag = tag;
        this.state = state;
    }

    @Override
    public final Object invoke(Object object0, Object object1) {
        Composer composer = (Composer)object0;
        int changedFlags = (Integer)object1;
        // shouldExecute receives bit 0 of changedFlags and whether the low two bits differ from 2;
        // when it returns false, skipToGroupEnd skips this group.
        if(composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
            SharedPreferences e = this.preferences;
            Directions.render(e, this.scope, composer, 48);
            boolean undoHistory = !this.history.undoStack.isEmpty();
            CardPalette accent = CardPalette.IRON;
            TextStyle titleStyle = SpiderComponents.titleStyle;
            // The undo reference is rebuilt only when history has changed or no value has been
            // remembered yet, so recompositions for the same board reuse the same object.
            boolean undoChanged = composer.changed(this.history);
            Object value = composer.rememberedValue();
            if(undoChanged || value == Composers.EMPTY) {
                PuzzleBoard history = this.history;
                FunctionRef undoReference = new FunctionRef(0, history, PuzzleBoard.class, "undo", "undo()V", 0, ((byte)6));
                composer.updateRememberedValue(undoReference);
                value = undoReference;
            }
            PuzzleBoard history1 = this.history;
            SoundPlayer labels = this.labels;
            String tag = this.tag;
            MutableState stateFlow = this.state;
            ButtonAction undoAction = new ButtonAction(((Action)value), labels, e, tag, history1, stateFlow, ((byte)0));
            SpiderComponents.SpiderCard("", null, undoHistory, null, accent, titleStyle, "Undo", undoAction, composer, 1597446, 10);
            boolean undoHistory1 = !this.history.redoStack.isEmpty();
            TextStyle labelStyle = SpiderComponents.labelStyle;
            boolean redoChanged = composer.changed(this.history);
            // rememberedValue reads slots in call order, so the redo lookup must stay after the
            // undo one to get its own slot back on each recomposition.
            Object value1 = composer.rememberedValue();
            // Same remember pattern as undo, keyed again on history but bound to redo.
            if(redoChanged || value1 == Composers.EMPTY) {
                PuzzleBoard history2 = this.history;
                FunctionRef redoReference = new FunctionRef(0, history2, PuzzleBoard.class, "redo", "redo()V", 0, ((byte)7));
                composer.updateRememberedValue(redoReference);
                value1 = redoReference;
            }
            PuzzleBoard history3 = this.history;
            SoundPlayer labels1 = this.labels;
            String tag1 = this.tag;
            MutableState stateFlow1 = this.state;
            ButtonAction redoAction = new ButtonAction(((Action)value1), labels1, e, tag1, history3, stateFlow1, ((byte)0));
            SpiderComponents.SpiderCard("", null, undoHistory1, null, accent, labelStyle, "Redo", redoAction, composer, 1597446, 10);
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final SharedPreferences preferences;
    public final RuleCounter scope;
    public final PuzzleBoard history;
    public final SoundPlayer labels;
    public final String tag;
    public final MutableState state;
}
