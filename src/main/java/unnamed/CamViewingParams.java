/*
 * Holds the viewing-condition constants of a colour appearance model, and a static initializer
 * computes one DEFAULT set from the white point, background luminance and XYZ-to-RGB matrix in
 * ColorScienceMath. The white point is first turned into three channel responses. The degree of
 * adaptation d then comes from the adapting luminance. From these follow the per-channel discount
 * factors rgbD, the luminance adaptation fl, the background terms n, nbb and z, and the achromatic
 * white response aw.
 */
package unnamed;

public final class CamViewingParams {
    public CamViewingParams(float n, float aw, float nbb, float ncb, float c, float nc, float[] rgbD, float fl, float fLRoot, float z) {
        this.n = n;
        this.aw = aw;
        this.nbb = nbb;
        this.ncb = ncb;
        this.c = c;
        this.nc = nc;
        this.rgbD = rgbD;
        this.fl = fl;
        this.fLRoot = fLRoot;
        this.z = z;
    }

    public static final CamViewingParams DEFAULT;

    static {
        float l;
        float d;
        float k;
        float l1;
        float n;
        float nbb;
        float z;
        float aw;

        float[] whitePoint = ColorScienceMath.WHITE_POINT;
        // The adapting luminance l is the background Y scaled by a fixed factor.
        l = (float) (ColorScienceMath.backgroundY() * 63.66197723675813 / 100.0);
        float[][] matrix = ColorScienceMath.XYZ_TO_RGB_MATRIX;
        // Multiplying the white point by the matrix gives the white's response on each of the
        // three channels.
        float rW = matrix[0][0] * whitePoint[0] + matrix[0][1] * whitePoint[1] + matrix[0][2] * whitePoint[2];
        float gW = matrix[1][0] * whitePoint[0] + matrix[1][1] * whitePoint[1] + matrix[1][2] * whitePoint[2];
        float bW = matrix[2][0] * whitePoint[0] + matrix[2][1] * whitePoint[1] + matrix[2][2] * whitePoint[2];

        // degree of adaptation, clamped to [0, 1]
        d = (1.0f - (float) Math.exp((-l - 42.0f) / 92.0f) * 0.2777778f) * 1.0f;
        if (d > 1.0) {
            d = 1.0f;
        } else if (d < 0.0) {
            d = 0.0f;
        }
        float[] rgbD, rgbAFactors, rgbA;

        // Each channel factor blends full adaptation (100 divided by that channel's white
        // response) with no adaptation (1) by weight d; d = 0 gives 1 on every channel.
        rgbD = new float[]{
                100.0f / rW * d + 1.0f - d,
                100.0f / gW * d + 1.0f - d,
                100.0f / bW * d + 1.0f - d
        };

        // k and its fourth power blend two regimes for fl; for large l, k4 is near 0 and fl is
        // about 0.1 * cbrt(5l).
        k = 1.0f / (5.0f * l + 1.0f);
        float k4 = k * k * k * k;
        float k4F = 1.0f - k4;
        l1 = 0.1f * k4F * k4F * (float) Math.cbrt(l * 5.0) + k4 * l;
        n = ColorScienceMath.backgroundY() / whitePoint[1];
        // n is the background luminance relative to white, and nbb and z follow from it; ncb is
        // later given the same value as nbb.
        nbb = 0.725f / (float) Math.pow(n, 0.2);
        z = 1.48f + (float) Math.sqrt(n);

        // The adapted white goes through the 0.42 power and then the 400x / (x + 27.13) response,
        // one channel at a time.
        rgbAFactors = new float[]{
                (float) Math.pow(rgbD[0] * l1 * rW / 100.0, 0.42),
                (float) Math.pow(rgbD[1] * l1 * gW / 100.0, 0.42),
                (float) Math.pow(rgbD[2] * l1 * bW / 100.0, 0.42)
        };

        rgbA = new float[]{
                (400.f * rgbAFactors[0]) / (rgbAFactors[0] + 27.13f),
                (400.f * rgbAFactors[1]) / (rgbAFactors[1] + 27.13f),
                (400.f * rgbAFactors[2]) / (rgbAFactors[2] + 27.13f)
        };

        // The achromatic white response weights red twice, green once and blue by 0.05, and is
        // then scaled by nbb.
        aw = (2 * rgbA[0] + rgbA[1] + 0.05f * rgbA[2]) * nbb;


        // c = 0.69 and nc = 1 are passed as fixed surround values, and fLRoot is the fourth root
        // of fl.
        DEFAULT = new CamViewingParams(
                n,
                aw,
                nbb,
                nbb,
                /* c= */ 0.69f,
                /* nc= */ 1f,
                rgbD,
                l1,
                (float) Math.pow(l1, 0.25),
                z);
    }

    public final float n;
    public final float aw;
    public final float nbb;
    public final float ncb;
    public final float c;
    public final float nc;
    public final float[] rgbD;
    public final float fl;
    public final float fLRoot;
    public final float z;

}
