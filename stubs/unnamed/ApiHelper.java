package unnamed;

/** Stand-in for the UI toolkit's per-API-level helper. */
public interface ApiHelper {
}
