/*
 * Composes the two buttons of the board's confirm dialog. Whether the second button leaves or
 * empties is decided from the dialog state at composition, and its click handler captures that
 * choice. Both clicks play the tap sound and close the dialog before doing anything else.
 */
package unnamed;

import android.content.SharedPreferences;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The confirm dialog's buttons: "Cancel" closes it; the other confirms. When the dialog state is
 * the expected value the screen is left (content runs); otherwise the grid is emptied, with the
 * crossed-out marks cleared and the board saved. Both play the tap sound.
 */
public final class ConfirmClearContent implements Function3<Object, Object, Object, Object> {
    public final SoundPlayer sound;
    public final Action content;
    public final MutableState dialog;
    public final MutableState mistakes;
    public final PuzzleBoard board;
    public final SharedPreferences prefs;
    public final String expected;
    public final String storageKey;

    public ConfirmClearContent(SoundPlayer sound, Action content, MutableState dialog, MutableState mistakes, PuzzleBoard board, SharedPreferences prefs,
            String expected, String storageKey) {
        this.sound = sound;
        this.content = content;
        this.dialog = dialog;
        this.mistakes = mistakes;
        this.board = board;
        this.prefs = prefs;
        this.expected = expected;
        this.storageKey = storageKey;
    }

    @Override
    public final Object invoke(Object rowScope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // When the dialog holds the expected value, the button reads Leave and runs content;
        // otherwise it reads Empty.
        boolean leaving = Util.areEqual(this.dialog.getValue(), this.expected);
        SpiderComponents.SpiderCard("Cancel", null, true, null, CardPalette.IRON, null, null, () -> {
            this.sound.playSound(this.sound.tapSoundId);
            this.dialog.setValue(null);
            return Unit.INSTANCE;
        }, composer, 0, 104);
        SpiderComponents.SpiderCard(leaving ? "Leave" : "Empty", null, true, null, CardPalette.WOOD, null, null, () -> {
            this.sound.playSound(this.sound.tapSoundId);
            this.dialog.setValue(null);
            if (leaving) {
                this.content.invoke();
            } else {
                // Every index from 0 to cellCount - 1 is set to 0, the unknown mark, in one
                // fillCells call. Then mistakes is cleared and the board is saved under
                // storageKey, so the emptied grid is what a later read of that key gets.
                ArrayList<Integer> all = new ArrayList<>();
                for (int i = 0; i < this.board.cellCount; i++) {
                    all.add(i);
                }
                this.board.fillCells(0, all);
                this.mistakes.setValue(null);
                this.prefs.edit().putString(this.storageKey, this.board.serialize()).apply();
            }
            return Unit.INSTANCE;
        }, composer, 0, 104);
        return Unit.INSTANCE;
    }
}
