/*
 * Exposes one shared instance through a volatile static field.
 */
package unnamed;

public final class SingletonHolder extends ComposerHelpers {
    public static volatile SingletonHolder INSTANCE;
}
