package unnamed;

/** Stand-in for the UI toolkit's float state. */
public final class FloatState extends MutableState<Float> {
    public FloatState(float value) {
        super(value);
    }

    public float getFloatValue() {
        return getValue();
    }

    public void setFloatValue(float value) {
        setValue(value);
    }
}
