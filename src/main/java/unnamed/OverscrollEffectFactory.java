/*
 * Interface for creating an OverscrollEffect for a View, plus an isEnabled query.
 */
package unnamed;

import android.view.View;

public interface OverscrollEffectFactory {
   boolean isEnabled();

   OverscrollEffect createEffect(View view, long packedSize, float startX, float startY, boolean reversed, OverscrollStyle style, float density);
}
