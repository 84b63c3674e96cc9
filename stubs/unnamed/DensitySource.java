package unnamed;

/** Stand-in for the UI toolkit's draw-cache parameters: the density in effect now. */
public interface DensitySource {
    Density current();
}
