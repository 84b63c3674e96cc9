package unnamed;

/** Stand-in for a toolkit view state that can be checked and enabled. */
public interface Switchable {
    void setChecked(boolean value);

    void setEnabled(boolean value);
}
