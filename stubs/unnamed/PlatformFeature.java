package unnamed;

/** Stand-in for the UI toolkit's marker of a platform-dependent feature. */
public interface PlatformFeature {
}
