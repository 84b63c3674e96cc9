package unnamed;

import android.content.Context;
import android.view.View;

/** Stand-in for the UI toolkit's host view. */
public class ComposeHostView extends View {
    public ComposeHostView(Context context) {
        super(context);
    }
}
