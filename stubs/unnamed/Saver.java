package unnamed;

/** Stand-in for the UI toolkit's saver: turns a value into a savable one and back. */
public interface Saver {
    Object save(Object value);

    Object restore(Object saved);
}
