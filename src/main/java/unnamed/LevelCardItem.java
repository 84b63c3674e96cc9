/*
 * Builds one lazy-list card per campaign level index. It reads the level's spec and its saved
 * string from preferences, rebuilds the remembered board when that string changes, and draws a
 * thumbnail from the board's pattern. The card is checked when the index equals last, and a click
 * calls open with the index.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/**
 * A campaign level's card (a lazy item): its number, a thumbnail of its saved board (or a
 * placeholder before it is begun) and its state; the last level chosen is checked, and choosing
 * one calls open with its index.
 */
public final class LevelCardItem implements Function4<Object, Object, Object, Object, Object> {
    public final int last;
    public final Function1 open;
    public final SharedPreferences prefs;

    public LevelCardItem(int last, Function1 open, SharedPreferences prefs) {
        this.last = last;
        this.open = open;
        this.prefs = prefs;
    }

    @Override
    public final Object invoke(Object itemScope, Object indexArg, Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        int index = (Integer) indexArg;
        Context context = (Context) composer.consume(UiLocals.LOCAL_CONTEXT);
        // The index must lie within the campaign's level list, or get throws.
        PuzzleSpec spec = Campaign.levels(context).get(index);
        String saved = this.prefs.getString(spec.getId(), null);
        boolean savedChanged = composer.changed(saved);
        Object remembered = composer.rememberedValue();
        // Rebuilding when the saved string changes keeps the thumbnail and the solved state in
        // step with the stored progress.
        if (savedChanged || remembered == Composers.EMPTY) {
            remembered = new PuzzleBoard(spec, saved, spec.getId());
            composer.updateRememberedValue(remembered);
        }
        PuzzleBoard board = (PuzzleBoard) remembered;
        // A level never saved gives a null pattern, which the thumbnail receives along with the
        // placeholder sprite.
        String pattern = saved != null ? board.toPatternString() : null;
        SpriteImage placeholder = BoardUi.sprites(context).get(3);
        ActionDispatcher thumbnail = new ActionDispatcher(pattern, placeholder, spec.columns);
        Modifier state = Semantics.semantics(ModifierCompanion.INSTANCE, false, new DispatchFunction(board.isSolved() ? "solved" : null, saved != null, (byte) 1));
        Layouts.emit(composer, Layouts.BOX, state, () -> {
            // Numbers start at 1: index 0 shows "Level 1" and, for a six-by-six spec, is described
            // as "Level 1, 6 by 6".
            SpiderComponents.SpiderCard("Level " + (index + 1), null, true, index == this.last, CardPalette.WOOD, (drawScope, color) -> thumbnail.invoke(drawScope),
                    "Level " + (index + 1) + ", " + spec.columns + " by " + spec.height, () -> this.open.invoke(index), composer, 0, 0);
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
