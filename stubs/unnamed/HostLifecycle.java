package unnamed;

import java.util.ArrayList;

/** AndroidX lifecycle stand-in: its state, and the hosts told of each move (and of the state when added). */
public final class HostLifecycle {
    public LifecycleStage state = LifecycleStage.INITIALIZED;
    public final ArrayList<CompositionHost> observers = new ArrayList<>();

    public final void addObserver(CompositionHost observer) {
        this.observers.add(observer);
        observer.onStateChanged(this, this.state);
    }

    public final void moveTo(LifecycleStage stage) {
        // This jumps straight to stage, while AndroidX's LifecycleRegistry steps through each
        // state in between, one event per step.
        this.state = stage;
        for (CompositionHost observer : new ArrayList<>(this.observers)) {
            observer.onStateChanged(this, stage);
        }
    }
}
