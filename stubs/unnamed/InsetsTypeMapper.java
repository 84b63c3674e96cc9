package unnamed;

import android.os.Build;
import android.view.WindowInsets;

/** AndroidX insets-compat stand-in: compat type bits to the platform's WindowInsets.Type mask (API 30+). */
public final class InsetsTypeMapper {
    public static int toPlatformType(int types) {
        int platform = 0;
        for (int i = 1; i <= 512; i <<= 1) {
            if ((types & i) == 0) continue;
            switch (i) {
                case 1: platform |= WindowInsets.Type.statusBars(); break;
                case 2: platform |= WindowInsets.Type.navigationBars(); break;
                case 4: platform |= WindowInsets.Type.captionBar(); break;
                case 8: platform |= WindowInsets.Type.ime(); break;
                case 16: platform |= WindowInsets.Type.systemGestures(); break;
                case 32: platform |= WindowInsets.Type.mandatorySystemGestures(); break;
                case 64: platform |= WindowInsets.Type.tappableElement(); break;
                case 128: platform |= WindowInsets.Type.displayCutout(); break;
                case 512: if (Build.VERSION.SDK_INT >= 34) platform |= WindowInsets.Type.systemOverlays(); break;
                default: break; // 256 has no public platform type
            }
        }
        return platform;
    }
}
