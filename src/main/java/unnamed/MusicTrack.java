/*
 * The constants a SoundPlayer's mode takes; pausing the activity sets NONE, as AppTest checks.
 */
package unnamed;

/** The music a SoundPlayer plays: none, the menu track or the game loop. */
public enum MusicTrack {
    NONE,
    MENU,
    LOOP
}
