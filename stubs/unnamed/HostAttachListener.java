package unnamed;

import android.view.View;

/** Stand-in for the UI toolkit's attach-state listener of a host view. */
public interface HostAttachListener extends View.OnAttachStateChangeListener {
}
