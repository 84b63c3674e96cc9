package unnamed;

/** Stand-in for the UI toolkit's overscroll style that an OverscrollEffectFactory is given. */
public interface OverscrollStyle {
}
