package unnamed;

/** Stand-in for the UI toolkit's locals of the platform. */
public final class UiLocals {
    /**
     * When nothing is provided, density is 1 and context null here, unlike Compose, whose
     * LocalDensity and LocalContext throw.
     */
    public static final LocalKey LOCAL_DENSITY = new LocalKey(new DensityImpl(1f, 1f));
    public static final LocalKey LOCAL_CONTEXT = new LocalKey(null);
}
