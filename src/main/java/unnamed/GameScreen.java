/*
 * Builds a board's game screen inside a group keyed by the screen key, and remembers the mistake
 * and checked states, the solution search and the handlers there. A column holds the history row,
 * the board content with its status, the confirm panel while the dialog state is non-null, and the
 * Check button. The Check button runs the same kind of SwitchTask as crossing. solve fills
 * board.solution on the main thread once the background search ends.
 */
package unnamed;

import android.content.SharedPreferences;
import java.util.ArrayList;
import java.util.Set;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;

/**
 * The game screen of a board: the rules and the history buttons, the status and the board, the
 * Check and Reset buttons, and the confirm dialog (to empty the grid, or to leave it, which runs
 * onLeave). The unique solution is searched for off the main thread, for the mistakes check.
 */
public final class GameScreen {
    public static void content(PuzzleBoard board, RuleCounter rules, int stage, boolean checkRules, String key, MutableState dialog, Action onLeave, Composer composer) {
        SharedPreferences prefs = (SharedPreferences) composer.consume(AppLocals.PREFS);
        SoundPlayer sound = (SoundPlayer) composer.consume(AppLocals.SOUND);
        // Keying by key.hashCode() gives each board its own remembered values, so a different key
        // starts them afresh.
        composer.startReplaceGroup(key.hashCode());
        MutableState mistakes = (MutableState) Directions.remember(composer, () -> StateFactory.createState(null));
        MutableState checked = (MutableState) Directions.remember(composer, () -> StateFactory.createState(Boolean.FALSE));
        // The search starts once per group; its Deferred is kept only as the remembered value.
        Directions.remember(composer, () -> solve(board, composer));
        CellTapHandler onTap = (CellTapHandler) Directions.remember(composer, () -> (CellTapHandler) () -> {
            sound.playSound(sound.tapSoundId);
            return Unit.INSTANCE;
        });
        // Crossing builds a SwitchTask of kind 6 on each call, sharing the mistakes and checked
        // states with the Check button.
        CrossHandler onCross = (CrossHandler) Directions.remember(composer, () -> (CrossHandler) () -> new SwitchTask(board, mistakes, checked, (byte) 6).invoke());
        Function1 onSolved = (Function1) Directions.remember(composer, () -> (Function1) solvedBoard -> {
            sound.playSound(sound.confirmSoundId);
            return Unit.INSTANCE;
        });
        // The lambdas are remembered so the same instances reach the content on every pass.
        Action solvedMessage = (Action) Directions.remember(composer, () -> (Action) () -> "Every monster is found and every treasure reached.");
        ListController scroll = (ListController) Directions.remember(composer, () -> new ListController(0));
        Layouts.emit(composer, ColumnMeasure.measurePolicy(new SpacedArrangement(8f, false, null), LayoutDefaults.HORIZONTAL_ALIGNMENT, composer, 0),
                Icons.padding(Sizes.fillMax.then(new ScrollElement(scroll, true)), 12f, 12f), () -> {
                    Layouts.emit(composer, Rows.rowMeasurePolicy(new SpacedArrangement(8f, false, null), LayoutDefaults.centerVertically, composer, 0),
                            new SizeElement(Float.NaN, Float.NaN, 1f), () ->
                                    new UndoRedoButtons(prefs, rules, board, sound, key, mistakes).invoke(composer, 0));
                    new DungeonSolvedContent(board, stage, rules, mistakes, onTap, onCross, prefs, key, onSolved,
                            solvedMessage, "Mark every cell as wall or open.", checkRules, false)
                            .invoke(ContentScope.INSTANCE, composer, 0);
                    // Any non-null value shows the panel, whether LEAVE from the endless screen or
                    // the reset value from DialogStateAction.
                    if (dialog.getValue() != null) {
                        Layouts.emit(composer, ColumnMeasure.measurePolicy(new SpacedArrangement(8f, false, null), LayoutDefaults.HORIZONTAL_ALIGNMENT, composer, 0),
                                Icons.padding(Modifiers.background(ModifierCompanion.INSTANCE, new Brush(Colors.fromArgb(0xFF3A3846L))), 12f, 12f),
                                () -> new ConfirmClearAction(sound, onLeave, dialog, mistakes, board, prefs, Directions.LEAVE, key)
                                        .invoke(ContentScope.INSTANCE, composer, 0));
                    }
                    new ComposeScreen(new SwitchTask(board, mistakes, checked, (byte) 6), dialog, board, "Check").invoke(composer, 0);
                    return Unit.INSTANCE;
                });
        composer.end(false);
    }

    // Searches for the board's solution on a background dispatcher; the board keeps it once found.
    public static Deferred solve(PuzzleBoard board, Composer composer) {
        Deferred search = BuildersKt.async(composer.effectScope, Dispatchers.getDefault(), CoroutineStart.DEFAULT, (scope, continuation) -> {
            ArrayList solutions = new ArrayList();
            PuzzleSolver solver = new PuzzleSolver(board.puzzle);
            // The search starts from the solver's initial state, and the list passed in is read
            // afterwards as the solutions found.
            ComposeUtils.searchSolutions(solver, board.puzzle, solutions, new SearchCounter(), solver.initialState());
            // Only a unique solution is kept: with none or two found, the result is null, and null
            // is what gets posted.
            return solutions.size() == 1 ? solutions.get(0) : null;
        });
        search.invokeOnCompletion(cause -> {
            // Cancelled or failed searches post nothing; a success is posted to the main looper
            // before board.solution is written.
            if (cause == null) {
                new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> board.solution.setValue(search.getCompleted()));
            }
            return Unit.INSTANCE;
        });
        return search;
    }
}
