package unnamed;

/** Stand-in for the UI toolkit's composition. */
public interface ControlledComposition {
}
