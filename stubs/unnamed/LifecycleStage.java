package unnamed;

/** AndroidX lifecycle state stand-in, in order. */
public enum LifecycleStage {
    DESTROYED,
    INITIALIZED,
    CREATED,
    STARTED,
    RESUMED
}
