package unnamed;

/** Stand-in for the UI toolkit's effect disposal as a task: running it disposes. */
public interface Task extends Runnable, DisposableResult {
    @Override
    default void dispose() {
        run();
    }
}
