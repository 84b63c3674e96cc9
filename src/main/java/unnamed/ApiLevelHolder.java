/*
 * Chooses the platform helper once, at construction: Api34Helper.INSTANCE on SDK level 34 or
 * newer, otherwise SharedHelpers.LEGACY_HELPER.
 */
package unnamed;

import android.os.Build;

public final class ApiLevelHolder implements PlatformFeature {
    public final ApiHelper helper;

    public ApiLevelHolder() {
        ApiHelper selected = Build.VERSION.SDK_INT >= 34 ? Api34Helper.INSTANCE : SharedHelpers.LEGACY_HELPER;
        helper = selected;
        ListUtils.listOf(new Integer[]{1, 2, 4, 8, 16, 32, 64, 128});
    }
}
