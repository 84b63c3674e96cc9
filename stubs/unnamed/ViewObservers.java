package unnamed;

import android.view.View;
import java.util.ArrayList;
import java.util.WeakHashMap;

/** Stand-in for the UI toolkit's observers kept per view. */
public final class ViewObservers {
    private static final WeakHashMap<View, ViewObservers> HOLDERS = new WeakHashMap<>();
    public final ArrayList<ViewObserver> observers = new ArrayList<>();

    public static ViewObservers of(View view) {
        return HOLDERS.computeIfAbsent(view, key -> new ViewObservers());
    }
}
