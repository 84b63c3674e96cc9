package unnamed;

/** Stand-in for the UI toolkit's state factory (mutableStateOf). */
public final class StateFactory {
    public static MutableState createState(Object value) {
        return new MutableState(value);
    }
}
