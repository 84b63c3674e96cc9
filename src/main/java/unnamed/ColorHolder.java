package unnamed;

public abstract class ColorHolder {
    public static final i31 DEFAULT_COLOR;

    static {
        // The second value is derived from this one with alpha 0.4.
        long color = e10.d(4282550004L);
        float alpha = 0.4f;
        DEFAULT_COLOR = new i31(color, me.b(color, alpha));
    }
}
