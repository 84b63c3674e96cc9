/*
 * Composable lambda that emits one of five screen fragments, chosen by a kind byte fixed at
 * construction. invoke casts the four stored slots to the types the chosen case needs, so callers
 * must pair each kind with matching arguments. Kinds 1 to 3 test the changed flags and either
 * compose their group or skip it. Kind 0 and the default case forward to another composable with
 * fixed flags. Click actions are kept in remembered slots and are rebuilt only when their inputs
 * change.
 */
package unnamed;

import kotlin.Unit;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import kotlin.jvm.functions.Function2;

/**
 * The slots are untyped, so a slot holding the wrong type for its kind fails with
 * ClassCastException only when invoke runs.
 */
public final class ComposeScreen implements Function2<Object, Object, Object> {
    /**
     * Picks the body in invoke: 0, 1, 2 and 3 have their own cases, and any other value falls to
     * the default case.
     */
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Stores the four values in order, and kind alone decides how invoke reads them.
     */
    public ComposeScreen(Object first, Object second, Object third, Object fourth, int mask, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Same layout as the first constructor, with the fourth slot typed as MutableState. Kinds 1
     * and 2 read that slot as a MutableState.
     */
    public ComposeScreen(Object first, Object second, Object third, MutableState mistakeState, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = mistakeState;
    }

    /**
     * Fixes kind at 3 and places each argument where case 3 reads it: action first, puzzleBoard
     * second, label third, mistakeState fourth.
     */
    public ComposeScreen(Action action, MutableState mistakeState, PuzzleBoard puzzleBoard, String label) {
        this.kind = (byte) 3;
        this.second = puzzleBoard;
        this.third = label;
        this.fourth = mistakeState;
        this.first = action;
    }

    /**
     * Receives the Composer and a boxed changed-flags Integer. Every case returns Unit.
     */
    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        // Marker that rememberedValue returns for a slot that holds nothing yet. It is compared by
        // identity below to detect first composition.
        EmptyMarker empty = Composers.EMPTY;
        Unit unit = Unit.INSTANCE;
        Object first = this.first;
        Object second = this.second;
        Object third = this.third;
        Object fourth = this.fourth;
        switch (this.kind) {
            case 0: {
                Action action = (Action) first;
                Modifier modifier = (Modifier) second;
                ClickInteractionState state = (ClickInteractionState) third;
                ClickableBoxScope scope = (ClickableBoxScope) fourth;
                Composer composer = (Composer) rawComposer;
                ((Integer) rawChanged).getClass();
                // rawChanged is only unboxed, which throws NullPointerException on null. The flags
                // passed on are always updateChangedFlags(1), whatever rawChanged held.
                ClickableBox.emit(action, modifier, state, scope, composer, ComposerHelpers.updateChangedFlags(1));
                return unit;
            }
            case 1: {
                CampaignScreenState screen = (CampaignScreenState) first;
                PuzzleBoard board = (PuzzleBoard) second;
                SharedPreferences preferences = (SharedPreferences) third;
                MutableState target = (MutableState) fourth;
                Composer composer = (Composer) rawComposer;
                int changed = (Integer) rawChanged;
                // The second argument is false only when the low two bits equal 2. For example,
                // changed = 6 gives 6 & 3 = 2. When shouldExecute returns false, skipToGroupEnd runs and
                // nothing is emitted.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Each branch opens a group with startReplaceGroup and closes it with end(false), so
                    // every group opened is closed once.
                    if (screen.e) {
                        // The two branches use distinct keys, so the board view and the
                        // preferences view keep separate groups when screen.e flips.
                        composer.startReplaceGroup(-1750523656);
                        Directions.d(board, null, composer, 8, 2);
                    } else {
                        composer.startReplaceGroup(-1750522823);
                        Directions.b(preferences, target, composer, 48);
                    }
                    composer.end(false);
                } else {
                    // skipToGroupEnd leaves this group's previous output in place instead of
                    // recomposing it.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                SharedPreferences preferences = (SharedPreferences) first;
                Map savedValues = (Map) second;
                Context context = (Context) third;
                MutableState mistakes = (MutableState) fourth;
                Composer composer = (Composer) rawComposer;
                int changed = (Integer) rawChanged;
                // Uses the same skip test as case 1, so changed = 2 makes the second argument
                // false.
                if (composer.shouldExecute(1 & changed, (changed & 3) != 2)) {
                    // Created only when the slot returns the empty marker. A later change of
                    // mistakes does not rebuild it, so it keeps the first MutableState.
                    Object onKeep = composer.rememberedValue();
                    // Remembered slots are read by position: onKeep first, then onLoad. Adding or
                    // removing a rememberedValue call between them shifts which stored object each
                    // later read gets.
                    if (onKeep == empty) {
                        onKeep = new DialogStateAction(mistakes, (byte) 2);
                        composer.updateRememberedValue(onKeep);
                    }
                    SpiderComponents.SpiderCard("Keep mine", null, false, null, null, null, null, (Action) onKeep, composer, 12582918, 126);
                    // Bitwise | rather than || so changedInstance runs on all three inputs every time.
                    // Short-circuiting would skip the calls after the first true.
                    boolean inputsChanged = composer.changedInstance(preferences) | composer.changedInstance(savedValues) | composer.changedInstance(context);
                    Object onLoad = composer.rememberedValue();
                    // Rebuilt when any input changed or on first composition. Otherwise the stored
                    // SwitchTask is reused.
                    if (inputsChanged || onLoad == empty) {
                        // SwitchTask with kind 5 captures all three inputs. Rebuilding it whenever
                        // one of them changes keeps the Load action from holding stale
                        // preferences, map or context.
                        onLoad = new SwitchTask(preferences, savedValues, context, (byte) 5);
                        composer.updateRememberedValue(onLoad);
                    }
                    // Emitted after the Keep mine card, so the two cards appear in that order
                    // within the caller's layout.
                    SpiderComponents.SpiderCard("Load", null, false, null, null, null, null, (Action) onLoad, composer, 6, 126);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                PuzzleBoard board = (PuzzleBoard) second;
                String label = (String) third;
                MutableState mistakes = (MutableState) fourth;
                Action action = (Action) first;
                Composer composer = (Composer) rawComposer;
                int changed = (Integer) rawChanged;
                // Uses the same skip test as cases 1 and 2.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // layout node holding the buttons
                    MeasurePolicy measurePolicy = Rows.rowMeasurePolicy(new SpacedArrangement(6.0F, true, new ValueMapper((byte) 1)), LayoutDefaults.centerVertically, composer, 6);
                    // Long.hashCode folds the 64-bit key into an int, and that int is boxed below
                    // for the key-hash setter.
                    int compoundKeyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap localMap = composer.currentCompositionLocalMap();
                    Modifier modifier = LayoutUtils.materialize(composer, ModifierCompanion.INSTANCE);
                    ComposeUiNodes.COMPANION.getClass();
                    // Opens the node group that end(true) closes at the bottom. createNode builds
                    // a new layout node while inserting, and useNode takes the existing one on
                    // recomposition.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(LayoutNode.CONSTRUCTOR);
                    } else {
                        composer.useNode();
                    }
                    // The measure policy, local map and key hash are set before applyNode, and the
                    // modifier is set after it.
                    IntRanges.update(LayoutDefaults.SET_MEASURE_POLICY, composer, measurePolicy);
                    IntRanges.update(LayoutDefaults.SET_LOCAL_MAP, composer, localMap);
                    IntRanges.update(LayoutDefaults.SET_COMPOSITE_KEY_HASH, composer, Integer.valueOf(compoundKeyHash));
                    IntRanges.applyNode(composer);
                    IntRanges.update(LayoutDefaults.SET_MODIFIER, composer, modifier);
                    // When board.isSolved() is true, an empty group stands in for the buttons, so
                    // both branches open and close one group.
                    if (!board.isSolved()) {
                        // The unsolved and solved branches use distinct keys, so solving the board
                        // replaces the button group rather than reusing its slots.
                        composer.startReplaceGroup(729256516);
                        if (label != null) {
                            composer.startReplaceGroup(729389847);
                            TextStyle style = SpiderComponents.subtitleStyle;
                            // board is checked with changedInstance and the others with changed. All four run because
                            // | does not short-circuit.
                            boolean inputsChanged = composer.changedInstance(board) | composer.changed(mistakes) | composer.changed(label) | composer.changed(action);
                            // onClick is read inside the label group, so a null label never reads
                            // or creates this slot.
                            Object onClick = composer.rememberedValue();
                            if (inputsChanged || onClick == empty) {
                                // CheckButtonClick captures all four inputs, so each of them is
                                // part of the change test above.
                                onClick = new CheckButtonClick(action, mistakes, board, label);
                                composer.updateRememberedValue(onClick);
                            }
                            // Emitted only for a non-null label, using style SpiderComponents.subtitleStyle. A null label
                            // still opens and closes an empty group.
                            SpiderComponents.SpiderCard("", null, false, null, null, style, label, (Action) onClick, composer, 6, 30);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(729552256);
                            composer.end(false);
                        }
                        // reset is only enabled when some cell is non-zero
                        int[] cells = board.getCells();
                        // For cells {0, 0, 4}, the loop sets hasEntries at the third cell and
                        // stops. An empty or all-zero array leaves it false.
                        boolean hasEntries = false;
                        for (int cell : cells) {
                            if (cell != 0) {
                                hasEntries = true;
                                break;
                            }
                        }
                        CardPalette tone = CardPalette.IRON;
                        TextStyle resetStyle = SpiderComponents.captionStyle;
                        // onReset depends only on mistakes, so it is rebuilt only when mistakes
                        // changes or on first composition.
                        boolean mistakesChanged = composer.changed(mistakes);
                        Object onReset = composer.rememberedValue();
                        if (mistakesChanged || onReset == empty) {
                            onReset = new DialogStateAction(mistakes, (byte) 5);
                            composer.updateRememberedValue(onReset);
                        }
                        SpiderComponents.SpiderCard("", null, hasEntries, null, tone, resetStyle, "Reset", (Action) onReset, composer, 1597446, 10);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(729775456);
                        composer.end(false);
                    }
                    // Runs in both the solved and unsolved states, after the branch group and
                    // inside the row node.
                    SpiderComponents.SpiderThread(0, composer);
                    // true closes the node group opened by startReusableNode, and it must pair
                    // with that call.
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // The bodies in this case and case 0 pass the same values every time, apart from the
            // differing ComposerHelpers.updateChangedFlags argument.
            default: {
                ProvidedValueSource source = (ProvidedValueSource) first;
                ProvidedContentEntry entry = (ProvidedContentEntry) second;
                ProvidedContentConfig config = (ProvidedContentConfig) third;
                ComposableBlock style = (ComposableBlock) fourth;
                Composer composer = (Composer) rawComposer;
                ((Integer) rawChanged).getClass();
                // As in case 0, rawChanged is only unboxed. The flags passed on are always
                // updateChangedFlags(3073).
                ProvidedContentHost.provideContent(source, entry, config, style, composer, ComposerHelpers.updateChangedFlags(3073));
                return unit;
            }
        }
    }
}
