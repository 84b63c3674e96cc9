package unnamed;

/** Stand-in for the UI toolkit's colour-science constants: D65 white, the CAM16 matrix, mid-grey. */
public final class ColorScienceMath {
    // D65 white point, XYZ with Y = 100
    public static final float[] WHITE_POINT = {95.047f, 100.0f, 108.883f};
    // XYZ to the CAM16 cone space
    public static final float[][] XYZ_TO_RGB_MATRIX = {
            {0.401288f, 0.650173f, -0.051461f}, {-0.250268f, 1.204414f, 0.045854f}, {-0.002079f, 0.048952f, 0.953127f}};

    // Y of the mid-grey background, L* = 50 (about 18.42)
    public static float backgroundY() {
        double f = (50.0 + 16.0) / 116.0;
        return (float) (100.0 * f * f * f);
    }
}
