/*
 * Passes one fixed destination to a navigation function, chosen by the mode byte, and returns
 * Unit. Mode 0 passes the integer 0, modes 1 to 3 the tutorial, campaign and endless screens, and
 * any other mode the options screen.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScreenModeAction implements Action {
    public final byte mode;
    public final Function1 menuNavigator;

    public ScreenModeAction(Function1 menuNavigator, byte mode) {
        this.mode = mode; this.menuNavigator = menuNavigator;
    }

    @Override
    public final Object invoke() {
        byte mode = this.mode;
        Unit unit = Unit.INSTANCE;
        Function1 menuNavigator = this.menuNavigator;
        switch (mode) {
            case 0:
                // Passes a boxed Integer 0 rather than a MenuScreen value.
                menuNavigator.invoke(0); break;
            case 1:
                menuNavigator.invoke(MenuScreen.TUTORIAL); break;
            case 2:
                menuNavigator.invoke(MenuScreen.CAMPAIGN); break;
            case 3:
                menuNavigator.invoke(MenuScreen.ENDLESS); break;
            default:
                menuNavigator.invoke(MenuScreen.OPTIONS); break;
        }
        return unit;
    }
}
