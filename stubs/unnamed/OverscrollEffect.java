package unnamed;

/** Stand-in for the UI toolkit's overscroll effect that an OverscrollEffectFactory makes. */
public interface OverscrollEffect {
}
