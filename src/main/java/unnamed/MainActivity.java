/*
 * Sets up the activity's shared state in onCreate and drives a HostLifecycle through the activity
 * callbacks. The same preferences, sound player and root view go to AppRoot, and the composition
 * content is handed over in the attach listener. Resume and pause switch the sound player's audio
 * flag and music together with the lifecycle stage, and onDestroy disposes the composition.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

/**
 * The start: the preferences, the sound player, and the root view whose content (AppRoot) is set
 * through the host view's path (TaskContinuation's default case) once it is attached. Pausing
 * and resuming stop and restart the music; back goes to the active back handler first.
 */
public final class MainActivity extends Activity implements LifecycleSource {
    public final HostLifecycle hostLifecycle = new HostLifecycle();
    public SharedPreferences prefs;
    public SoundPlayer sound;
    public RootView view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This preferences file is the one passed to the sound player and AppRoot.
        this.prefs = getSharedPreferences("progress", MODE_PRIVATE);
        // The font setting is read before the root is built.
        AppSettings.useSystemFont.setValue(this.prefs.getBoolean("systemFont", false));
        this.sound = new SoundPlayer(this, this.prefs);
        this.view = new RootView(this);
        AppRoot root = new AppRoot(this, this.prefs, this.sound, this.view);
        ViewOwners owners = new ViewOwners(this.view, this);
        CompositionHost host = new CompositionHost(this.view.composition, owners);
        this.view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View attached) {
                // The content is set on each attach; a detach does nothing.
                new TaskContinuation(host, new ComposableBlock(-1, true, root), (byte) 26).invoke(owners);
            }

            @Override
            public void onViewDetachedFromWindow(View detached) {
            }
        });
        setContentView(this.view);
        // CREATED is reached only after the content view is set.
        this.hostLifecycle.moveTo(LifecycleStage.CREATED);
    }

    @Override
    public HostLifecycle lifecycle() {
        return this.hostLifecycle;
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.hostLifecycle.moveTo(LifecycleStage.RESUMED);
        // Audio is enabled after the lifecycle reaches RESUMED, and the music restarts with it.
        this.sound.audioEnabled = true;
        this.sound.updateMusic(true);
    }

    @Override
    protected void onPause() {
        // The reverse order: audio stops before the stage drops to STARTED and before
        // super.onPause.
        this.sound.audioEnabled = false;
        this.sound.updateMusic(false);
        this.hostLifecycle.moveTo(LifecycleStage.STARTED);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        this.hostLifecycle.moveTo(LifecycleStage.DESTROYED);
        // The composition is disposed after the lifecycle reaches DESTROYED and before
        // super.onDestroy.
        this.view.composition.dispose();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (!ToggleController.dispatchBack()) {
            super.onBackPressed();
        }
    }
}
