package unnamed;

/** Stand-in for the lazy list state's saver: it keeps the scroll offset. */
public final class ControllerSaver implements Saver {
    @Override
    public Object save(Object value) {
        // The toolkit's saver keeps the first visible item's index too.
        return Integer.valueOf(((ListController) value).getScrollOffset());
    }

    @Override
    public Object restore(Object saved) {
        return new ListController(((Integer) saved).intValue());
    }
}
