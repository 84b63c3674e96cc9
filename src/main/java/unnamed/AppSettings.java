package unnamed;

/** Settings the screens read as state: the board's digits in the system font. */
public final class AppSettings {
    public static final MutableState useSystemFont = StateFactory.createState(Boolean.FALSE);
}
