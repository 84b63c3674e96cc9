package unnamed;

/** AndroidX insets-animation stand-in: the implementation behind an x81 animation. */
public interface w81 {
}
