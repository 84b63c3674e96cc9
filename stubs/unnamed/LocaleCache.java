package unnamed;

/** Stand-in for the UI toolkit's cache of the platform locale list and its converted form. */
public final class LocaleCache {
    public final Object lock = new LockObject();
    public Object cached;
    public Object lastList;
}
