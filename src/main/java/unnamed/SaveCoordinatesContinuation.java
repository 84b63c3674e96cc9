/*
 * Coroutine body that stores a cell position in preferences under the key "last", as a string
 * built from "C:", cellX, ":" and cellY. It never suspends. invoke makes a fresh copy bound to the
 * given continuation and runs its body at once.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import android.content.SharedPreferences;

public final class SaveCoordinatesContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SharedPreferences preferences;
    public final int cellX;
    public final int cellY;

    public SaveCoordinatesContinuation(
            SharedPreferences preferences,
            int cellX,
            int cellY,
            Continuation continuation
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
        CoroutineScope scope = (CoroutineScope) obj;
        // create copies the captured preferences and coordinates, so each invocation runs on its
        // own instance.
        SaveCoordinatesContinuation continuation = (SaveCoordinatesContinuation) create(scope, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(
            Object obj,
            Continuation continuation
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
        Preconditions.throwOnFailure(obj);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the body does not wait on storage.
        preferences.edit().putString("last", StringsExt.concat("C:", cellX, ":", cellY)).apply();
        return Unit.INSTANCE;
    }
}
