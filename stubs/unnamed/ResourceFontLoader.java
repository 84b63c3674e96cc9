package unnamed;

import android.content.Context;

/** Stand-in for the UI toolkit's font loader: loads a resource font as a typeface. */
public interface ResourceFontLoader {
    Object load(FontEntry entry) throws Exception;

    static ResourceFontLoader fromResources(Context context) {
        return entry -> context.getResources().getFont(entry.resId);
    }
}
