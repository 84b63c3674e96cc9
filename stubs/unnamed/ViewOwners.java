package unnamed;

import android.view.View;

/** Stand-in for the UI toolkit's view tree owners: the root view and its lifecycle owner. */
public final class ViewOwners {
    public final View view;
    public final LifecycleSource owner;

    public ViewOwners(View view, LifecycleSource owner) {
        this.view = view;
        this.owner = owner;
    }

    public final LifecycleSource lifecycleOwner() {
        return this.owner;
    }
}
