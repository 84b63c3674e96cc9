package unnamed;

/** Stand-in for the UI toolkit's scope of a clickable box's content. */
public final class ClickableBoxScope {
}
