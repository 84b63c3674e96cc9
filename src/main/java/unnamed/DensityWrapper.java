/*
 * Reports density and font scale from what densitySource currently supplies, so densitySource must
 * be set before either is read. attachDrawer wraps a callback in a new TransformHandle and keeps
 * it as drawer.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class DensityWrapper implements Density {
    public final TransformHandle attachDrawer(Function1 block) {
        TransformHandle rectangle = new TransformHandle(((byte)7), false);
        rectangle.callback = block;
        this.drawer = rectangle;
        return rectangle;
    }

    @Override
    public final float getDensity() {
        return this.densitySource.current().getDensity();
    }

    @Override
    public final float getFontScale() {
        return this.densitySource.current().getFontScale();
    }

    public DensitySource densitySource;
    public TransformHandle drawer;
}
