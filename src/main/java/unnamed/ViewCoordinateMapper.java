/*
 * Maps points from a view's local space into its window. The caller's matrix and location array
 * serve as scratch and are overwritten, so location needs at least two slots. The matrix is set to
 * the view's global transform and then shifted by the topmost View's window position minus its
 * screen position. It is then passed with the points to ListUtils.N.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

public final class ViewCoordinateMapper {

    public static final ViewCoordinateMapper INSTANCE = new ViewCoordinateMapper();

    public final void mapPointsToWindow(
            View view,
            float[] coordinates,
            Matrix matrix,
            int[] location
    ) {
        matrix.reset();

        view.transformMatrixToGlobal(matrix);

        View rootView = view;
        for (ViewParent parent = view.getParent(); parent instanceof View; parent = rootView.getParent()) {
            rootView = (View) parent;
        }

        // Shifts from screen coordinates to window coordinates
        rootView.getLocationOnScreen(location);
        int globalXScreen = location[0];
        int globalYScreen = location[1];

        rootView.getLocationInWindow(location);
        matrix.postTranslate(
                location[0] - globalXScreen,
                location[1] - globalYScreen
        );

        ListUtils.N(coordinates, matrix);
    }

}
