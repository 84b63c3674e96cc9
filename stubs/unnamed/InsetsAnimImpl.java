package unnamed;

/** AndroidX insets-animation stand-in: the implementation behind an InsetsAnimationCompat animation. */
public interface InsetsAnimImpl {
}
