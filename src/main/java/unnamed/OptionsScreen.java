/*
 * Builds the options column inside a composition and reads the preferences and the context from
 * composition locals. Each control writes its change both to the preferences and to the state that
 * drives it. The sliders write the SoundPlayer's volume states while they move, and when let go
 * they save both volumes and play a tap. The two cards flip a boolean preference and its state.
 * The offered progress is read once into remembered state, so the Keep/Load choice appears only
 * when SavedProgress.offered was set before this screen first composed.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import kotlin.Unit;

/**
 * Options: the sound and music volumes (saved when let go; music applied at once), keep the
 * screen on, the board's digits in the system font, and, when another saved progress is offered,
 * "Keep mine" or "Load" it.
 */
public final class OptionsScreen {
    public static void content(SoundPlayer sound, Composer composer) {
        SharedPreferences prefs = (SharedPreferences) composer.consume(AppLocals.PREFS);
        Context context = (Context) composer.consume(UiLocals.LOCAL_CONTEXT);
        // Read from the preference once and then remembered; a missing key counts as on.
        MutableState keepScreenOn = (MutableState) Directions.remember(composer, () -> StateFactory.createState(prefs.getBoolean("keepScreenOn", true)));
        MutableState offer = (MutableState) Directions.remember(composer, () -> StateFactory.createState(SavedProgress.offered));
        // Both sliders use this as their release callback, so each release saves both volumes, not
        // only the one that was moved.
        Action save = () -> {
            sound.saveVolumes();
            sound.playSound(sound.tapSoundId);
            return Unit.INSTANCE;
        };
        Layouts.emit(composer, ColumnMeasure.measurePolicy(new SpacedArrangement(12f, false, null), LayoutDefaults.HORIZONTAL_ALIGNMENT, composer, 0),
                Icons.padding(Sizes.fillMax, 24f, 24f), () -> {
                    TextComposables.text("Sound volume", null, BoardUi.TEXT_COLOR, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 0);
                    SpiderComponents.ChipLabel("Sound volume", sound.soundVolume.getFloatValue(), value -> {
                        sound.soundVolume.setFloatValue((Float) value);
                        return Unit.INSTANCE;
                    }, save, composer, 0, 0);
                    TextComposables.text("Music volume", null, BoardUi.TEXT_COLOR, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 0);
                    SpiderComponents.ChipLabel("Music volume", sound.musicVolume.getFloatValue(), value -> {
                        sound.musicVolume.setFloatValue((Float) value);
                        // Music volume goes to the player on every change; the sound slider above
                        // only stores its value.
                        sound.updateMusic(false);
                        return Unit.INSTANCE;
                    }, save, composer, 0, 0);
                    SpiderComponents.SpiderCard("Keep screen on", null, true, (Boolean) keepScreenOn.getValue(), CardPalette.WOOD, null, null, () -> {
                        // The new value is derived from the state, written with apply
                        // (asynchronous), and then set, so the card redraws in its new checked
                        // state.
                        boolean on = !(Boolean) keepScreenOn.getValue();
                        prefs.edit().putBoolean("keepScreenOn", on).apply();
                        keepScreenOn.setValue(on);
                        return Unit.INSTANCE;
                    }, composer, 0, 96);
                    SpiderComponents.SpiderCard("System digits", null, true, (Boolean) AppSettings.useSystemFont.getValue(), CardPalette.WOOD, null, null, () -> {
                        boolean on = !(Boolean) AppSettings.useSystemFont.getValue();
                        prefs.edit().putBoolean("systemFont", on).apply();
                        AppSettings.useSystemFont.setValue(on);
                        return Unit.INSTANCE;
                    }, composer, 0, 96);
                    if (offer.getValue() != null) {
                        TextComposables.text("Another saved progress was found.", null, BoardUi.TEXT_COLOR, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 0);
                        new ComposeScreen(prefs, offer.getValue(), context, offer, (byte) 2).invoke(composer, 0);
                    }
                    return Unit.INSTANCE;
                });
    }
}
