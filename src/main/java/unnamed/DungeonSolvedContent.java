/*
 * Composable content lambda that lays out a column of status text and then the puzzle board. When
 * the board is solved, the column shows a title and the text returned by solvedMessage. Otherwise
 * it turns the mistakes state into a count message, or shows defaultStatus when that state is
 * null, and can add a rule warning below it. After the column it remembers a tap action and a save
 * action, each keyed on its own inputs, and passes them to BoardUi.board with the wrong cells and
 * the rule count. Every value it uses is captured in the constructor and read again on each
 * invocation.
 */
package unnamed;

import kotlin.Unit;
import android.content.SharedPreferences;

import java.util.Set;
import kotlin.collections.EmptySet;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * The three generic arguments arrive as the content scope, the composer and the change bitmask, in
 * that order.
 */
public final class DungeonSolvedContent implements Function3<Object, Object, Object, Object> {

    public final PuzzleBoard puzzle;
    public final int stage;
    public final RuleCounter ruleCounter;
    public final MutableState mistakes;
    public final CellTapHandler onCellTap;
    public final CrossHandler onCross;
    public final SharedPreferences prefs;
    public final String prefsKey;
    public final Function1 modifier;
    public final Action solvedMessage;
    public final String defaultStatus;
    public final boolean checkRules;
    public final boolean autoSave;

    public DungeonSolvedContent(
        PuzzleBoard puzzle, int stage, RuleCounter ruleCounter, MutableState mistakes,
        CellTapHandler onCellTap, CrossHandler onCross, SharedPreferences prefs, String prefsKey,
        Function1 modifier, Action solvedMessage, String defaultStatus, boolean checkRules, boolean autoSave
    ) {
        this.puzzle = puzzle;
        this.stage = stage;
        this.ruleCounter = ruleCounter;
        this.mistakes = mistakes;
        this.onCellTap = onCellTap;
        this.onCross = onCross;
        this.prefs = prefs;
        this.prefsKey = prefsKey;
        this.modifier = modifier;
        this.solvedMessage = solvedMessage;
        this.defaultStatus = defaultStatus;
        this.checkRules = checkRules;
        this.autoSave = autoSave;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ContentScope it = (ContentScope) obj;
        Composer me = (Composer) obj2;
        int changed = (Integer) obj3;
        // Calling getClass throws NullPointerException when the scope is null.
        it.getClass();
        // Bit 0 forces execution; otherwise skip when the inputs are unchanged
        if (me.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            // The semantics block is created only on the first composition, when the slot still
            // holds the EMPTY marker, and is reused after that.
            Object remembered = me.rememberedValue();
            EmptyMarker empty = Composers.EMPTY;
            if (remembered == empty) {
                remembered = new IndexedLambda((byte) 22);
                me.updateRememberedValue(remembered);
            }
            Function1 semanticsBlock = (Function1) remembered;
            Modifier columnModifier = Semantics.semantics(ModifierCompanion.INSTANCE, true, semanticsBlock);
            HorizontalAlignment alignment = LayoutDefaults.HORIZONTAL_ALIGNMENT;
            MeasurePolicy measurePolicy = ColumnMeasure.measurePolicy(LayoutUtils.VERTICAL_ARRANGEMENT, alignment, me, 48);
            int keyHash = Long.hashCode(me.compoundKeyHash);
            CompositionLocalMap localMap = me.currentCompositionLocalMap();
            Modifier materialized = LayoutUtils.materialize(me, columnModifier);
            ComposeUiNodes.COMPANION.getClass();
            // An existing layout node is reused unless the composer is inserting, in which case a
            // new one is created. The measure policy, local map, key hash and modifier are then
            // written into it; end(true) further down closes this node.
            me.startReusableNode();
            if (me.inserting) {
                me.createNode(LayoutNode.CONSTRUCTOR);
            } else {
                me.useNode();
            }
            IntRanges.update(LayoutDefaults.SET_MEASURE_POLICY, me, measurePolicy);
            IntRanges.update(LayoutDefaults.SET_LOCAL_MAP, me, localMap);
            Integer keyHashValue = keyHash;
            IntRanges.update(LayoutDefaults.SET_COMPOSITE_KEY_HASH, me, keyHashValue);
            IntRanges.applyNode(me);
            IntRanges.update(LayoutDefaults.SET_MODIFIER, me, materialized);
            PuzzleBoard board = puzzle;
            boolean solved = board.isSolved();
            MutableState mistakes = this.mistakes;
            if (solved) {
                me.startReplaceGroup(-865957355);
                TextComposables.text("Dungeon solved!", null, BoardUi.TITLE_COLOR, TextUnits.sp(24), null, FontWeights.TITLE_WEIGHT, null, 0L, null, 0L, 0, false, 0, 0, null,
                        me, 1597446, 0, 262058);
                TextComposables.text((String) solvedMessage.invoke(), null, BoardUi.TEXT_COLOR, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, me, 0, 0,
                        262138);
                me.end(false);
            } else {
                me.startReplaceGroup(-865770363);
                // Example: a set of three cells gives "3 mistakes, crossed out." and an empty set
                // gives "No mistake so far." A null state leaves status null, which selects the
                // default branch below.
                Set set = (Set) mistakes.getValue();
                String status;
                if (set != null) {
                    if (set.isEmpty()) {
                        status = "No mistake so far.";
                    } else if (set.size() == 1) {
                        status = "1 mistake, crossed out.";
                    } else {
                        status = set.size() + " mistakes, crossed out.";
                    }
                } else {
                    status = null;
                }
                FontStyle fontStyle;
                DecorationValue decoration;
                int defaults;
                long color;
                // Each branch opens its own group, and the single end after the text closes
                // whichever one was opened.
                if (status != null) {
                    // Count messages use the regular text color with their own font style and
                    // decoration. The fallback shows defaultStatus in the muted color with
                    // neither.
                    me.startReplaceGroup(1357554874);
                    color = BoardUi.TEXT_COLOR;
                    fontStyle = new FontStyle(1);
                    decoration = new DecorationValue(3);
                    defaults = 261082;
                } else {
                    me.startReplaceGroup(1357557695);
                    color = BoardUi.MUTED_COLOR;
                    defaults = 262138;
                    status = defaultStatus;
                    fontStyle = null;
                    decoration = null;
                }
                TextComposables.text(status, null, color, 0L, fontStyle, null, null, 0L, decoration, 0L, 0, false, 0, 0, null, me, 0, 0, defaults);
                me.end(false);
                // The warning is shown only when checkRules is true and the board's isValid state
                // reads true. The empty group in the else branch keeps the group structure the
                // same on both paths.
                if (checkRules && (Boolean) board.isValid.getValue()) {
                    me.startReplaceGroup(-865302790);
                    TextComposables.text("Every count is met, yet a rule is broken.", null, BoardUi.TEXT_COLOR, 0L, new FontStyle(1), null, null, 0L,
                            new DecorationValue(3), 0L, 0, false, 0, 0, null, me, 6, 0, 261082);
                    me.end(false);
                } else {
                    me.startReplaceGroup(-865147108);
                    me.end(false);
                }
                // Closes the replace group opened for the unsolved branch.
                me.end(false);
            }
            // Closes the layout node started by startReusableNode.
            me.end(true);
            boolean isRulesValid = board.isSolved();
            boolean isRulesSatisfied = board.isSolved();
            Set value = (Set) mistakes.getValue();
            // A null mistakes state becomes an empty set, so the board always receives a
            // collection.
            Set wrongCells = value == null ? EmptySet.INSTANCE : value;
            int count = ruleCounter.getCount();
            // The tap action is rebuilt only when the mistakes state, the tap handler or the cross
            // handler changes, or on the first composition. Otherwise the remembered instance is
            // passed again.
            boolean changedMistakes = me.changed(mistakes);
            CellTapHandler cellTapAction = onCellTap;
            boolean changedTap = changedMistakes | me.changedInstance(cellTapAction);
            CrossHandler crossAction = onCross;
            boolean changedCross = changedTap | me.changedInstance(crossAction);
            Object tapRemembered = me.rememberedValue();
            boolean autoSave = this.autoSave;
            if (changedCross || tapRemembered == empty) {
                tapRemembered = new CellTapAction(cellTapAction, autoSave, crossAction, mistakes);
                me.updateRememberedValue(tapRemembered);
            }
            Action onTap = (Action) tapRemembered;
            SharedPreferences sharedPreferences = prefs;
            boolean changedPrefs = me.changedInstance(sharedPreferences);
            String str = prefsKey;
            // The save action is keyed on the preferences, the key string, the board, both
            // handlers and the modifier function. A change in any of them creates a new
            // SaveAction.
            boolean changedSave = changedPrefs | me.changed(str) | me.changedInstance(board) | me.changedInstance(cellTapAction) | me.changedInstance(crossAction);
            Function1 modifierAction = modifier;
            boolean changedAll = changedSave | me.changed(modifierAction);
            Object saveRemembered = me.rememberedValue();
            if (changedAll || saveRemembered == empty) {
                SaveAction saveAction = new SaveAction(sharedPreferences, str, board, cellTapAction, autoSave, crossAction, modifierAction);
                me.updateRememberedValue(saveAction);
                saveRemembered = saveAction;
            }
            Function1 onSave = (Function1) saveRemembered;
            BoardUi.board(board, isRulesValid, isRulesSatisfied, stage, null, null, wrongCells, count, onTap, onSave, me, 8, 48);
        } else {
            // When execution is skipped, the previously composed output is kept unchanged.
            me.skipToGroupEnd();
        }
        // Function3 must return a value, so Unit is returned.
        return Unit.INSTANCE;
    }
}
