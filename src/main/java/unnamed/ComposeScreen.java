package unnamed;

import kotlin.Unit;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * Composable body picked by kind. The four Object fields are cast differently in each case, so the
 * constructor arguments must match the types that case reads.
 */
public final class ComposeScreen implements SuspendFunction {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public ComposeScreen(Object first, Object second, Object third, Object fourth, int mask, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public ComposeScreen(Object first, Object second, Object third, MistakeState mistakeState, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = mistakeState;
    }

    /**
     * Fixes kind at 3 and places the arguments where case 3 reads them: action in first, board in
     * second, label in third, mistakes in fourth.
     */
    public ComposeScreen(Action action, MistakeState mistakeState, PuzzleBoard puzzleBoard, String label) {
        this.kind = (byte) 3;
        this.second = puzzleBoard;
        this.third = label;
        this.fourth = mistakeState;
        this.first = action;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        q21 empty = bh.a;
        Unit unit = Unit.INSTANCE;
        Object first = this.first;
        Object second = this.second;
        Object third = this.third;
        Object fourth = this.fourth;
        // Kinds 0 to 3 have their own bodies. Every other value, including 4, falls to the default
        // case.
        switch (this.kind) {
            case 0: {
                Action action = (Action) first;
                zc0 modifier = (zc0) second;
                w50 state = (w50) third;
                r40 scope = (r40) fourth;
                qv composer = (qv) rawComposer;
                ((Integer) rawChanged).getClass();
                zy.a(action, modifier, state, scope, composer, wx.D(1));
                return unit;
            }
            case 1: {
                d51 screen = (d51) first;
                PuzzleBoard board = (PuzzleBoard) second;
                SharedPreferences preferences = (SharedPreferences) third;
                qk0 target = (qk0) fourth;
                qv composer = (qv) rawComposer;
                int changed = (Integer) rawChanged;
                // The second argument is false only when the low two bits equal 2. For example,
                // changed = 6 gives 6 & 3 = 2. When N returns false, Q runs and nothing is
                // emitted.
                if (composer.N(changed & 1, (changed & 3) != 2)) {
                    // Each branch opens a group with V and closes it with p(false), so every V has
                    // exactly one matching p(false).
                    if (screen.e) {
                        composer.V(-1750523656);
                        Directions.d(board, null, composer, 8, 2);
                    } else {
                        composer.V(-1750522823);
                        Directions.b(preferences, target, composer, 48);
                    }
                    composer.p(false);
                } else {
                    composer.Q();
                }
                return unit;
            }
            case 2: {
                SharedPreferences preferences = (SharedPreferences) first;
                Map savedValues = (Map) second;
                Context context = (Context) third;
                MistakeState mistakes = (MistakeState) fourth;
                qv composer = (qv) rawComposer;
                int changed = (Integer) rawChanged;
                if (composer.N(1 & changed, (changed & 3) != 2)) {
                    // Created only when the slot returns the empty marker. A later change of
                    // mistakes does not rebuild it, so it keeps the first MistakeState.
                    Object onKeep = composer.K();
                    if (onKeep == empty) {
                        onKeep = new l40(mistakes, (byte) 2);
                        composer.f0(onKeep);
                    }
                    mx0.c("Keep mine", null, false, null, null, null, null, (Action) onKeep, composer, 12582918, 126);
                    // Bitwise | rather than || so h runs on all three inputs every time.
                    // Short-circuiting would skip the calls after the first true.
                    boolean inputsChanged = composer.h(preferences) | composer.h(savedValues) | composer.h(context);
                    Object onLoad = composer.K();
                    // Rebuilt when any input changed or on first composition. Otherwise the stored
                    // x8 is reused.
                    if (inputsChanged || onLoad == empty) {
                        onLoad = new x8(preferences, savedValues, context, (byte) 5);
                        composer.f0(onLoad);
                    }
                    mx0.c("Load", null, false, null, null, null, null, (Action) onLoad, composer, 6, 126);
                } else {
                    composer.Q();
                }
                return unit;
            }
            case 3: {
                PuzzleBoard board = (PuzzleBoard) second;
                String label = (String) third;
                MistakeState mistakes = (MistakeState) fourth;
                Action action = (Action) first;
                qv composer = (qv) rawComposer;
                int changed = (Integer) rawChanged;
                if (composer.N(changed & 1, (changed & 3) != 2)) {
                    // layout node holding the buttons
                    js0 measurePolicy = is0.a(new s7(6.0F, true, new Logger((byte) 1)), j2.o, composer, 6);
                    int compoundKeyHash = Long.hashCode(composer.T);
                    xl0 localMap = composer.l();
                    zc0 modifier = f51.u(composer, wc0.a);
                    wg.c.getClass();
                    composer.Y();
                    if (composer.S) {
                        composer.k(m30.T);
                    } else {
                        composer.i0();
                    }
                    bx.K(j2.B, composer, measurePolicy);
                    bx.K(j2.A, composer, localMap);
                    bx.K(j2.C, composer, Integer.valueOf(compoundKeyHash));
                    bx.G(composer);
                    bx.K(j2.z, composer, modifier);
                    // When board.h() is true, an empty V/p group stands in for the buttons, so
                    // both branches open and close one group.
                    if (!board.isSolved()) {
                        composer.V(729256516);
                        if (label != null) {
                            composer.V(729389847);
                            ot0 style = mx0.k;
                            // board is checked with h and the others with f. All four run because
                            // | does not short-circuit.
                            boolean inputsChanged = composer.h(board) | composer.f(mistakes) | composer.f(label) | composer.f(action);
                            Object onClick = composer.K();
                            if (inputsChanged || onClick == empty) {
                                onClick = new k4(action, mistakes, board, label);
                                composer.f0(onClick);
                            }
                            // Emitted only for a non-null label, using style mx0.k. A null label
                            // still opens and closes an empty group.
                            mx0.c("", null, false, null, null, style, label, (Action) onClick, composer, 6, 30);
                            composer.p(false);
                        } else {
                            composer.V(729552256);
                            composer.p(false);
                        }
                        // reset is only enabled when some cell is non-zero
                        int[] cells = board.getCells();
                        // An empty cells array leaves this false, so reset stays disabled.
                        boolean hasEntries = false;
                        for (int cell : cells) {
                            if (cell != 0) {
                                hasEntries = true;
                                break;
                            }
                        }
                        ec0 tone = ec0.IRON;
                        ot0 resetStyle = mx0.j;
                        boolean mistakesChanged = composer.f(mistakes);
                        Object onReset = composer.K();
                        // Rebuilt whenever mistakes changes, unlike onKeep in case 2.
                        if (mistakesChanged || onReset == empty) {
                            onReset = new l40(mistakes, (byte) 5);
                            composer.f0(onReset);
                        }
                        mx0.c("", null, hasEntries, null, tone, resetStyle, "Reset", (Action) onReset, composer, 1597446, 10);
                        composer.p(false);
                    } else {
                        composer.V(729775456);
                        composer.p(false);
                    }
                    Directions.r(0, composer);
                    composer.p(true);
                } else {
                    composer.Q();
                }
                return unit;
            }
            // The bodies in this case and case 0 pass the same values every time, apart from the
            // differing wx.D argument.
            default: {
                qe source = (qe) first;
                qw0 entry = (qw0) second;
                u51 config = (u51) third;
                fg style = (fg) fourth;
                qv composer = (qv) rawComposer;
                ((Integer) rawChanged).getClass();
                cc0.b(source, entry, config, style, composer, wx.D(3073));
                return unit;
            }
        }
    }
}
