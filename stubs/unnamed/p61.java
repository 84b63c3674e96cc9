package unnamed;

/** Stand-in for the UI toolkit's holder of a composition local's value, as stored in an AttributeMap. */
public class p61 {
    public final Object value;

    public p61(Object value) {
        this.value = value;
    }
}
