package unnamed;

import android.content.Context;
import android.view.View;

/** Stand-in for the UI toolkit's host view. */
public class p extends View {
    public p(Context context) {
        super(context);
    }
}
