/*
 * Two keys, each built with a null argument, which AppRoot binds to its preferences and
 * SoundPlayer.
 */
package unnamed;

/** The program's composition locals: its preferences and its sound player. */
public final class AppLocals {
    public static final LocalKey PREFS = new LocalKey(null);
    public static final LocalKey SOUND = new LocalKey(null);
}
