/*
 * Runs the app's `MainActivity` to a settled state, prints the root view's semantics tree and
 * writes its drawn bitmap as a PNG.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command's launcher: builds MainActivity in Robolectric, prints the screen's semantics
 * tree and saves a PNG of it (target/screen.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Pending main-looper work runs before reading, so the tree and the bitmap reflect the
        // settled screen.
        shadowOf(Looper.getMainLooper()).idle();
        RootView view = activity.view;
        System.out.println(view.semanticsTree());
        Bitmap bitmap = view.drawToBitmap();
        // The PNG goes to a relative path, so the target directory must already exist in the
        // working directory.
        try (FileOutputStream out = new FileOutputStream(new File("target/screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
