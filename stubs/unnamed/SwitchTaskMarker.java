package unnamed;

/** Stand-in for the marker that picks SwitchTask's composer constructor. */
public final class SwitchTaskMarker {
}
