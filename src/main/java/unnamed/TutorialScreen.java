/*
 * Remembers three states across recompositions: the puzzle index, the rule counter and a dialog
 * slot. It then composes the current puzzle's board and the game view in a column. Cards above the
 * game either raise the rule count or move to the next puzzle. On the last puzzle the card runs a
 * SwitchTask instead, given the step, the rule count state and the screen state.
 */
package unnamed;

import android.content.Context;
import java.util.List;
import kotlin.Unit;

/**
 * The tutorial: small puzzles with the rules shown one at a time ("Next rule"); a solved puzzle
 * leads to the next, and the last one to the campaign.
 */
public final class TutorialScreen {
    public static void content(MutableState screen, Composer composer) {
        Context context = (Context) composer.consume(UiLocals.LOCAL_CONTEXT);
        List<PuzzleSpec> puzzles = Campaign.tutorial(context);
        MutableState step = (MutableState) Directions.remember(composer, () -> StateFactory.createState(0));
        RuleCounter rules = (RuleCounter) Directions.remember(composer, () -> new RuleCounter(1));
        MutableState dialog = (MutableState) Directions.remember(composer, () -> StateFactory.createState(null));
        int index = (Integer) step.getValue();
        // The replace group, keyed by the index, ties the remembered board to that puzzle. Moving
        // to index 1 therefore creates a new PuzzleBoard instead of reusing the solved one.
        composer.startReplaceGroup(index);
        PuzzleSpec spec = puzzles.get(index);
        PuzzleBoard board = (PuzzleBoard) Directions.remember(composer, () -> new PuzzleBoard(spec, null, "tutorial" + index));
        composer.end(false);
        Layouts.emit(composer, ColumnMeasure.measurePolicy(new SpacedArrangement(8f, false, null), LayoutDefaults.HORIZONTAL_ALIGNMENT, composer, 0),
                Sizes.fillMax, () -> {
                    if (rules.getCount() < Directions.RULES.length) {
                        SpiderComponents.SpiderCard("Next rule", null, true, null, CardPalette.IRON, null, null, () -> {
                            rules.setCount(rules.getCount() + 1);
                            return Unit.INSTANCE;
                        }, composer, 0, 104);
                    }
                    if (board.isSolved()) {
                        // With two puzzles, index 0 shows "Next puzzle" and index 1 shows "To the
                        // campaign".
                        boolean last = index + 1 >= puzzles.size();
                        SpiderComponents.SpiderCard(last ? "To the campaign" : "Next puzzle", null, true, null, CardPalette.WOOD, null, null,
                                last ? new SwitchTask(step, rules.count, screen, (byte) 7) : () -> {
                                    step.setValue(index + 1);
                                    return Unit.INSTANCE;
                                }, composer, 0, 104);
                    }
                    GameScreen.content(board, rules, index, false, "tutorial" + index, dialog, () -> Unit.INSTANCE, composer);
                    return Unit.INSTANCE;
                });
    }
}
