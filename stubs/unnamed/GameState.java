package unnamed;

/** Stand-in for the UI toolkit's marker objects. */
public class GameState {
    public static final GameState DEFAULT = new GameState();

    // A brush from the first colour at startY to the last at endY; mask bit 2 stretches it to
    // the bottom of the area drawn.
    public static Brush verticalGradient(java.util.List colors, float startY, float endY, int mask) {
        int[] argb = Brush.argb(colors);
        return new Brush(Colors.UNSPECIFIED) {
            @Override
            public void applyTo(android.graphics.Paint paint, long size) {
                float end = (mask & 4) != 0 ? Offsets.y(size) : endY;
                paint.setShader(new android.graphics.LinearGradient(0f, startY, 0f, end, argb, null, android.graphics.Shader.TileMode.CLAMP));
            }
        };
    }
}
