package unnamed;

import java.util.Map;

/** Stand-in for the UI toolkit's map of composition locals. */
public interface PersistentLocalMap extends Map {
}
