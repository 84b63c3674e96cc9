package unnamed;

import kotlin.Unit;
import android.content.SharedPreferences;

/**
 * Writes the last selected cell to preferences. Each invoke builds a fresh instance and runs its
 * body straight away.
 */
public final class SaveCoordinatesContinuation extends h11 implements av {

    public final SharedPreferences preferences;
    public final int cellX;
    public final int cellY;

    public SaveCoordinatesContinuation(
            SharedPreferences preferences,
            int cellX,
            int cellY,
            ri continuation
    ) {
        super(2, continuation);
        this.preferences = preferences;
        this.cellX = cellX;
        this.cellY = cellY;
    }

    @Override
    public final Object invoke(
            Object obj,
            Object obj2
    ) {
        gj scope = (gj) obj;
        // The copy carries the same preferences and coordinates and is bound to the supplied
        // continuation.
        SaveCoordinatesContinuation continuation = (SaveCoordinatesContinuation) create((ri) obj2, scope);
        d61 unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final ri create(
            ri continuation,
            Object obj
    ) {
        return new SaveCoordinatesContinuation(
                preferences,
                cellX,
                cellY,
                continuation
        );
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        bx.M(obj);
        // apply() writes asynchronously and reports no failure to the caller.
        preferences.edit().putString("last", q2.i("C:", cellX, ":", cellY)).apply();
        return Unit.INSTANCE;
    }
}
