/*
 * Builds the whole UI each time it is invoked. It provides the context, display density,
 * preferences and sound player as locals, runs an effect for the keepScreenOn setting, then shows
 * the screen held in the screen state. The navigator writes that state and retunes the music, and
 * every menu card and the back handler go through it. Screen content is composed inside a group
 * keyed by the current value, and the locals list is cleared once the screen is done.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The root composable: the program's locals, keep-screen-on, and the screen: the menu (0) or a
 * MenuScreen, switched by ScreenModeAction. Back returns from a screen to the menu.
 */
public final class AppRoot implements Function2<Object, Object, Object> {
    public final Context context;
    public final SharedPreferences prefs;
    public final SoundPlayer sound;
    public final View view;
    /**
     * 0 stands for the menu; the matched values are MenuScreen constants, and any unmatched value
     * falls back to the menu.
     */
    public final MutableState screen = StateFactory.createState(0);
    public final Function1 navigator;

    public AppRoot(Context context, SharedPreferences prefs, SoundPlayer sound, View view) {
        this.context = context;
        this.prefs = prefs;
        this.sound = sound;
        this.view = view;
        // Sets the screen, then puts the player in menu mode unless the target is campaign,
        // endless or tutorial, before updateMusic(true) acts on that.
        this.navigator = target -> {
            this.screen.setValue(target);
            this.sound.menuMode = !MenuScreen.CAMPAIGN.equals(target) && !MenuScreen.ENDLESS.equals(target) && !MenuScreen.TUTORIAL.equals(target);
            this.sound.updateMusic(true);
            return Unit.INSTANCE;
        };
    }

    // The campaign level chosen last, from "last" ("C:level:scroll"), or -1.
    public static int lastLevel(SharedPreferences prefs) {
        String last = prefs.getString("last", null);
        // For "C:12:3" the split gives ["C", "12", "3"] and the result is 12; a missing value or
        // any other prefix gives -1.
        return last != null && last.startsWith("C:") ? Integer.parseInt(last.split(":")[1]) : -1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        composer.locals.add(UiLocals.LOCAL_CONTEXT.provides(this.context));
        composer.locals.add(UiLocals.LOCAL_DENSITY.provides(new DensityImpl(this.context.getResources().getDisplayMetrics().density,
                this.context.getResources().getConfiguration().fontScale)));
        composer.locals.add(AppLocals.PREFS.provides(this.prefs));
        composer.locals.add(AppLocals.SOUND.provides(this.sound));
        Effects.disposableEffect(this.prefs.getBoolean("keepScreenOn", true), new TaskContinuation(this.view, this.prefs, (byte) 15), composer);
        Object current = this.screen.getValue();
        // The back controller is remembered once and navigates with ScreenModeAction kind 0; the
        // effect below is given current != 0, which ties back to being off the menu.
        ToggleController back = (ToggleController) Directions.remember(composer, () -> new ToggleController(new ScreenModeAction(this.navigator, (byte) 0)));
        Effects.disposableEffect(current, new DispatchFunction(back, !Util.areEqual(current, 0), (byte) 0), composer);
        // Keying the group by the screen value keeps each screen's remembered state apart from the
        // others'.
        composer.startReplaceGroup(current.hashCode());
        if (MenuScreen.TUTORIAL.equals(current)) {
            TutorialScreen.content(this.screen, composer);
        } else if (MenuScreen.CAMPAIGN.equals(current)) {
            campaign(composer);
        } else if (MenuScreen.ENDLESS.equals(current)) {
            EndlessScreen.content(composer);
        } else if (MenuScreen.OPTIONS.equals(current)) {
            OptionsScreen.content(this.sound, composer);
        } else {
            menu(composer);
        }
        composer.end(false);
        composer.locals.clear();
        return Unit.INSTANCE;
    }

    public final void menu(Composer composer) {
        // Label i and style i pair up by index, and card i navigates with kind i + 1, so Tutorial
        // is 1, Campaign 2, Endless 3 and Options 4.
        Layouts.emit(composer, ColumnMeasure.measurePolicy(new SpacedArrangement(12f, false, null), LayoutDefaults.HORIZONTAL_ALIGNMENT, composer, 0),
                Icons.padding(Sizes.fillMax, 24f, 24f), () -> {
                    String[] labels = {"Tutorial", "Campaign", "Endless", "Options"};
                    TextStyle[] icons = {SpiderComponents.headlineStyle, SpiderComponents.bodyStyle, SpiderComponents.subtitleStyle, SpiderComponents.captionStyle};
                    for (int i = 0; i < labels.length; i++) {
                        SpiderComponents.SpiderCard(labels[i], null, true, null, CardPalette.WOOD, icons[i], null, new ScreenModeAction(this.navigator, (byte) (i + 1)),
                                composer, 0, 72);
                    }
                    return Unit.INSTANCE;
                });
    }

    // The campaign: the list of levels, or the level chosen (ComposeScreen kind 1).
    public final void campaign(Composer composer) {
        // null means the level list is shown; an Integer is the index of the open level in
        // Campaign.levels.
        MutableState level = (MutableState) Directions.remember(composer, () -> StateFactory.createState(null));
        Integer index = (Integer) level.getValue();
        PuzzleBoard board = null;
        if (index != null) {
            // The board is remembered inside a group keyed by the level index, so each level gets
            // its own PuzzleBoard, restored from the string saved under the spec's id, or null
            // when nothing is saved.
            composer.startReplaceGroup(index);
            PuzzleSpec spec = Campaign.levels(this.context).get(index);
            board = (PuzzleBoard) Directions.remember(composer, () -> new PuzzleBoard(spec, this.prefs.getString(spec.getId(), null), spec.getId()));
            composer.end(false);
        }
        // This back handler only closes the level and returns to the list; its effect gets index
        // != null, so it applies while a level is open.
        ToggleController back = (ToggleController) Directions.remember(composer, () -> new ToggleController(() -> {
            level.setValue(null);
            return Unit.INSTANCE;
        }));
        Effects.disposableEffect(index, new DispatchFunction(back, index != null, (byte) 0), composer);
        new ComposeScreen(new CampaignScreenState(index != null), board, this.prefs, level, 0, (byte) 1).invoke(composer, 0);
    }
}
