package unnamed;

/** Stand-in for the UI toolkit's state: a value that can be read. */
public interface ObservableValue<T> {
    T getValue();
}
