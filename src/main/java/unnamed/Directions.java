/*
 * Holds the composable entry points for the rules panel, the level list, a campaign board's game
 * screen and a size card, plus a helper that keeps values across composition passes. Each
 * composable opens a group with a fixed key and closes it before returning. Each reads or makes
 * its remembered values through remember or the same rememberedValue check. As an instance, it
 * splits itemCount items into lines of columns items for rowAt.
 */
package unnamed;

import android.content.SharedPreferences;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The program's screens and panels: the rules panel (render), the campaign's list of levels (b),
 * the game screen of a board (d) and a choice card (k). As an instance, the lines of a grid of
 * items, columns to a line.
 */
public final class Directions {
    // left, right, up, down, as (dx, dy)
    public static final List ALL = ListUtils.listOf(new Pair[]{new Pair(-1, 0), new Pair(1, 0), new Pair(0, -1), new Pair(0, 1)});
    // Thumbnails of levels not begun are drawn dimmed through this filter (5 is the blend mode modulate).
    public static final BlendModeColorFilter DISABLED_TINT = new BlendModeColorFilter(5, Colors.fromArgb(0xFF8A8178L));
    /**
     * The rules panel shows as many of these as the RuleCounter's count says. Screens build their
     * counters with RULES.length as the limit.
     */
    public static final String[] RULES = {
            "Each number tells how many walls its row or column holds.",
            "Every dead end holds a monster, and every monster sits in a dead end.",
            "Each treasure lies in a 3 by 3 room with a single door.",
            "No 2 by 2 square is open outside a treasure room.",
            "All open cells are connected."};
    /**
     * The endless screen puts this value into its dialog state to ask before leaving a grid with
     * unchecked marks. GameScreen also hands it to ConfirmClearAction.
     */
    public static final String LEAVE = "leave";

    public final int itemCount;
    public final int columns;

    public Directions(int itemCount, int columns) {
        this.itemCount = itemCount;
        this.columns = columns;
    }

    // The items of a line: its first index, and each item's share of the line.
    public final RowSpan rowAt(Integer line) {
        int first = line * this.columns;
        ArrayList<Weight> items = new ArrayList<>();
        for (int index = first; index < Math.min(this.itemCount, first + this.columns); index++) {
            items.add(new Weight(1f));
        }
        return new RowSpan(first, items);
    }

    // The rules panel: the first rules, as many as the counter says.
    public static void render(SharedPreferences prefs, RuleCounter counter, Composer composer, int changed) {
        composer.startReplaceGroup(-1260467412);
        Layouts.emit(composer, ColumnMeasure.measurePolicy(new SpacedArrangement(2f, false, null), new HorizontalAlignment(-1f), composer, 0),
                new SizeElement(Float.NaN, Float.NaN, 0.6f).then(Semantics.semantics(ModifierCompanion.INSTANCE, true, new IndexedLambda((byte) 22))), () -> {
                    // Capping at RULES.length keeps a counter above 5 from indexing past the
                    // array.
                    for (int i = 0; i < Math.min(counter.getCount(), RULES.length); i++) {
                        TextComposables.text(RULES[i], null, BoardUi.TEXT_COLOR, TextUnits.sp(12), null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 0);
                    }
                    return Unit.INSTANCE;
                });
        composer.end(false);
    }

    // The campaign's levels, one card each; choosing one opens it, and the choice is kept under
    // "last" with the list's scroll offset (restored with the list).
    public static void b(SharedPreferences prefs, MutableState target, Composer composer, int changed) {
        composer.startReplaceGroup(-1260467413);
        // The list controller is made once, starting at the scroll offset saved under
        // "lastScroll", so the list reopens at that offset.
        Object remembered = composer.rememberedValue();
        if (remembered == Composers.EMPTY) {
            remembered = new ListController(prefs.getInt("lastScroll", 0));
            composer.updateRememberedValue(remembered);
        }
        ListController list = (ListController) remembered;
        Function1 open = index -> {
            // The offset is stored at once through apply, then passed again with the index to
            // SaveCoordinatesContinuation on the composer's effect scope. Only after both does
            // target switch to the chosen index.
            prefs.edit().putInt("lastScroll", list.getScrollOffset()).apply();
            BuildersKt.launch(composer.effectScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new SaveCoordinatesContinuation(prefs, (Integer) index, list.getScrollOffset(), null));
            target.setValue(index);
            return Unit.INSTANCE;
        };
        // The last level chosen, read from preferences, goes with prefs and open to the item
        // dispatcher.
        int last = AppRoot.lastLevel(prefs);
        ComposeUtils.renderComposable(new ActionDispatcher((byte) 1, last, prefs, open), Sizes.fillMax, list, new ContentPadding(), new ListItemSpacing(0),
                new ListItemAlignment(1), null, true, null, null, composer, 1);
        composer.end(false);
    }

    // The game screen of a campaign board.
    public static void d(PuzzleBoard board, Modifier modifier, Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(-1260467414);
        // The rule counter and the dialog state are made once and reused on later passes. The
        // dialog starts null, so no confirm panel shows.
        RuleCounter rules = (RuleCounter) remember(composer, () -> new RuleCounter(RULES.length));
        MutableState dialog = (MutableState) remember(composer, () -> StateFactory.createState(null));
        GameScreen.content(board, rules, 0, true, board.puzzle.getId(), dialog, () -> Unit.INSTANCE, composer);
        composer.end(false);
    }

    // A choice card: its label, checked while selected; choosing runs onChoose with the width,
    // then onClick.
    public static void k(int widthDp, int heightDp, boolean selected, String label, Action onClick, Function1 onChoose, Composer composer, int changed) {
        // onChoose receives widthDp. EndlessScreen passes each size as both width and height and
        // stores the width as the chosen size.
        composer.startRestartGroup(-1260467415);
        SpiderComponents.SpiderCard(label, null, true, selected, CardPalette.WOOD, null, null, () -> {
            onChoose.invoke(widthDp);
            onClick.invoke();
            return Unit.INSTANCE;
        }, composer, 0, 96);
        ScopeUpdater scope = composer.endRestartGroup();
        scope.block = new ToggleContent(widthDp, heightDp, selected, label, onClick, onChoose, changed);
    }

    // A value kept across passes: made by the factory on the first.
    public static Object remember(Composer composer, Action factory) {
        // Each call takes the composer's next remembered slot, so calls must come in the same
        // order on every pass. Composers.EMPTY marks a slot not yet filled, and the factory runs
        // only then.
        Object remembered = composer.rememberedValue();
        if (remembered == Composers.EMPTY) {
            remembered = factory.invoke();
            composer.updateRememberedValue(remembered);
        }
        return remembered;
    }
}
