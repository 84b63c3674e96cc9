package unnamed;

/** Stand-in for the UI toolkit's lazy list content: a block that adds items to a ListScope. */
public interface ListContent extends MenuNavigator {
}
