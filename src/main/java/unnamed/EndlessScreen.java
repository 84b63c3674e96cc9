/*
 * Builds the endless mode: three size cards, a "New dungeon" card, and either a waiting text or
 * the game screen of a generated dungeon. The chosen size and a seeded random source form a key.
 * When the key changes, the spec is cleared and a Generation starts an asynchronous generator that
 * posts its result back into the spec state. A board is made from each new spec, and GameScreen
 * runs it with newDungeon as its leave action.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;

/**
 * Endless dungeons: a size choice and "New dungeon" (which asks first when the grid has marks
 * not checked), a dungeon generated off the main thread for each size and seed, then its game.
 */
public final class EndlessScreen {
    public static final int[] SIZES = {6, 8, 10};

    public static void content(Composer composer) {
        SoundPlayer sound = (SoundPlayer) composer.consume(AppLocals.SOUND);
        // Size starts at 8, the middle entry of SIZES.
        MutableState size = (MutableState) Directions.remember(composer, () -> StateFactory.createState(8));
        // The source is seeded once from a random long and kept across passes.
        RandomSource source = (RandomSource) Directions.remember(composer, () -> new RandomSource(RandomDefaults.DEFAULT.getImpl().nextLong()));
        MutableState spec = (MutableState) Directions.remember(composer, () -> StateFactory.createState(null));
        MutableState dialog = (MutableState) Directions.remember(composer, () -> StateFactory.createState(null));
        RuleCounter rules = (RuleCounter) Directions.remember(composer, () -> new RuleCounter(Directions.RULES.length));
        // Example: size 10 with seed 42 gives "10:42". Generation restarts only when this string
        // differs from the remembered one.
        String key = size.getValue() + ":" + source.seed();
        Object generation = composer.rememberedValue();
        if (generation == Composers.EMPTY || !((Generation) generation).key.equals(key)) {
            // Clearing the spec first shows the waiting text until the new dungeon arrives. The
            // Generation being replaced cancels its older job in onForgotten.
            spec.setValue(null);
            composer.updateRememberedValue(new Generation(key, (Integer) size.getValue(), source, spec, composer));
        }
        PuzzleSpec current = (PuzzleSpec) spec.getValue();
        // Keying the group by the spec's id makes the remembered PuzzleBoard new for each dungeon.
        // Key 0 is used while no spec exists.
        composer.startReplaceGroup(current == null ? 0 : current.getId().hashCode());
        PuzzleBoard board = current == null ? null : (PuzzleBoard) Directions.remember(composer, () -> new PuzzleBoard(current, null, current.getId()));
        composer.end(false);
        // One SeedRunnable serves both the card and the confirm panel's leave action.
        Action newDungeon = new SeedRunnable(source, (byte) 0);
        Layouts.emit(composer, ColumnMeasure.measurePolicy(new SpacedArrangement(8f, false, null), LayoutDefaults.HORIZONTAL_ALIGNMENT, composer, 0),
                Sizes.fillMax, () -> {
                    Layouts.emit(composer, Rows.rowMeasurePolicy(new SpacedArrangement(8f, false, new ValueMapper((byte) 2)), LayoutDefaults.centerVertically, composer, 0),
                            Icons.padding(ModifierCompanion.INSTANCE, 12f, 4f), () -> {
                                for (int n : SIZES) {
                                    Directions.k(n, n, Util.areEqual(size.getValue(), n), n + " x " + n, () -> {
                                        sound.playSound(sound.tapSoundId);
                                        return Unit.INSTANCE;
                                    }, width -> {
                                        size.setValue(width);
                                        return Unit.INSTANCE;
                                    }, composer, 0);
                                }
                                // The card gets board != null as its flag because the click below
                                // calls board.hasPendingChanges().
                                SpiderComponents.SpiderCard("New dungeon", null, board != null, null, CardPalette.IRON, null, null, () -> {
                                    sound.playSound(sound.tapSoundId);
                                    if (board.hasPendingChanges()) {
                                        // LEAVE makes GameScreen show its confirm panel, whose
                                        // leave runs newDungeon.
                                        dialog.setValue(Directions.LEAVE);
                                    } else {
                                        newDungeon.invoke();
                                    }
                                    return Unit.INSTANCE;
                                }, composer, 0, 104);
                                return Unit.INSTANCE;
                            });
                    if (board == null) {
                        TextComposables.text("Digging a new dungeon...", null, BoardUi.MUTED_COLOR, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 0);
                    } else {
                        // All endless dungeons share the screen key "endless".
                        GameScreen.content(board, rules, 0, true, "endless", dialog, newDungeon, composer);
                    }
                    return Unit.INSTANCE;
                });
    }

    /** A dungeon being generated: its result goes to the state on the main thread; it is cancelled when forgotten. */
    public static final class Generation implements RememberObserver {
        public final String key;
        public final Deferred job;

        public Generation(String key, int size, RandomSource source, MutableState result, Composer composer) {
            this.key = key;
            // The generator runs on the default background dispatcher, within the composer's
            // effect scope.
            this.job = BuildersKt.async(composer.effectScope, Dispatchers.getDefault(), CoroutineStart.DEFAULT, new PuzzleGenerator(size, source, null));
            this.job.invokeOnCompletion(cause -> {
                // Only a normal completion writes the result; a cancelled or failed job leaves the
                // spec null.
                if (cause == null) {
                    // The write is posted to the main looper because the completion handler may
                    // run on the worker thread.
                    new Handler(Looper.getMainLooper()).post(() -> result.setValue(this.job.getCompleted()));
                }
                return Unit.INSTANCE;
            });
        }

        @Override
        public void onForgotten() {
            this.job.cancel(null);
        }
    }
}
