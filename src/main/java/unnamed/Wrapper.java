/*
 * run dispatches on the kind given at construction. Kind 5 clears the view's keep-screen-on flag;
 * any other kind throws IllegalStateException.
 */
package unnamed;

import android.view.View;

/** The program's effect disposals on a view, picked by kind. */
public final class Wrapper implements Task {
    public final View view;
    public final byte kind;

    public Wrapper(View view, byte kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 5:
                // The keep-screen-on effect ends: the screen may sleep again.
                this.view.setKeepScreenOn(false);
                return;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
