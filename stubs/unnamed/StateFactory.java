package unnamed;

/** Stand-in for the UI toolkit's state factory (mutableStateOf). */
public final class StateFactory {
    public static MistakeState createState(Object value) {
        return new MistakeState(value);
    }
}
