package unnamed;

/** AndroidX lifecycle owner stand-in. */
public interface LifecycleSource {
    HostLifecycle lifecycle();
}
