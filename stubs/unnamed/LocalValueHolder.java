package unnamed;

/** Stand-in for the UI toolkit's holder of a composition local's value, as stored in an AttributeMap. */
public class LocalValueHolder {
    public final Object value;

    public LocalValueHolder(Object value) {
        this.value = value;
    }
}
