/*
 * Wraps platform WindowInsets for the display-cutout case. It exposes the cutout as a
 * DisplayCutoutCompat and returns a consumed copy through the platform call.
 */
package unnamed;

import android.view.DisplayCutout;
import android.view.WindowInsets;

import java.util.Objects;

public class DisplayCutoutInsets extends WindowInsetsHelper
{
    public DisplayCutoutInsets(WindowInsetsCompat host, WindowInsets platformInsets) {
        super(host, platformInsets);
    }

    @Override
    public WindowInsetsCompat consumeDisplayCutout() {
        // Returns a new compat wrapper around the platform's consumed copy and leaves this
        // instance unchanged.
        return WindowInsetsCompat.toWindowInsetsCompat(platformInsets.consumeDisplayCutout(), null);
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) return true;

        if (!(o instanceof DisplayCutoutInsets)) {
            return false;
        } else {

            DisplayCutoutInsets other = (DisplayCutoutInsets)o;

            // Equality also compares rootVisibleInsets and insetsState, but hashCode uses only
            // platformInsets; equal objects still hash alike because equal platformInsets are
            // required here.
            return Objects.equals(this.platformInsets, other.platformInsets) && Objects.equals(this.rootVisibleInsets, other.rootVisibleInsets) && InsetsCompat.statesEqual(this.insetsState, other.insetsState);

        }

    }

    @Override
    public DisplayCutoutCompat getDisplayCutout() {

        DisplayCutout displayCutout = platformInsets.getDisplayCutout();

        // A null platform cutout stays null instead of being wrapped.
        return displayCutout == null ? null : new DisplayCutoutCompat(displayCutout);

    }

    @Override
    public int hashCode() {
        return platformInsets.hashCode();
    }

}
