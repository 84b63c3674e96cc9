package unnamed;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;

/**
 * Stand-in for the UI toolkit's composition of a host view: it composes its content into the
 * root layout node, and composes it again, once, on the main looper after any state changes.
 * Disposing it forgets what its groups remember.
 */
public final class Composition implements HostComposition {
    public static final ArrayList<Composition> ACTIVE = new ArrayList<>();
    // while a pass runs, the state it writes is read by the rest of the same pass
    public static boolean composing;

    public final LayoutNode root;
    public final Composer composer;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable pass = this::recompose;
    public final Runnable onComposed;
    public ComposableBlock content;
    public boolean scheduled;

    public Composition(LayoutNode root, Runnable onComposed) {
        this.root = root;
        this.composer = new Composer(root);
        this.onComposed = onComposed;
    }

    @Override
    public void setContent(ComposableBlock content) {
        this.content = content;
        if (!ACTIVE.contains(this)) {
            ACTIVE.add(this);
        }
        recompose();
    }

    public final void recompose() {
        this.scheduled = false;
        if (this.content == null) {
            return;
        }
        this.composer.content = this.content;
        composing = true;
        try {
            this.composer.B(null, null);
        } finally {
            composing = false;
        }
        this.onComposed.run();
    }

    public final void dispose() {
        ACTIVE.remove(this);
        this.handler.removeCallbacks(this.pass);
        Composer.forget(this.composer.root);
        kotlinx.coroutines.CoroutineScopeKt.cancel(this.composer.effectScope, null);
    }

    // A state changed: every active composition composes again on its next turn of the looper
    // (a change made by a pass itself is read by the rest of that pass).
    public static void invalidateAll() {
        // Every active composition recomposes whole on a looper post; the toolkit recomposes only
        // the scopes that read the changed state, on the next frame.
        if (composing) {
            return;
        }
        for (Composition composition : ACTIVE) {
            if (!composition.scheduled) {
                composition.scheduled = true;
                composition.handler.post(composition.pass);
            }
        }
    }
}
