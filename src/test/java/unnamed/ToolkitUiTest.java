/*
 * Runs the toolkit end to end through a RootView that show composes, measures and lays out at 300
 * by 400 px with density 1, so dp and px are equal. Tests then recompose, send touch events, read
 * bounds in root coordinates or draw the view into a bitmap. State changes take effect once the
 * main looper is idled.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import java.util.ArrayList;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The UI toolkit stand-in: composition, state, layout, input and drawing, as the composables use them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolkitUiTest {
    // A root view of 300 x 400 px (density 1) composing the content.
    static RootView show(Function2 content) {
        RootView view = new RootView(RuntimeEnvironment.getApplication());
        // Density has to be set before setContent, because the first composition and the measuring
        // that follows read it.
        view.root.rootDensity = new DensityImpl(1f, 1f);
        view.composition.setContent(new ComposableBlock(1, true, content));
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 300, 400);
        return view;
    }

    @Test
    public void rememberedValuesLastAcrossPassesAndABranchSwitchGetsItsOwnSlots() {
        MutableState branch = StateFactory.createState(1);
        ArrayList<Object> seen = new ArrayList<>();
        RootView view = show((composerArg, changed) -> {
            Composer composer = (Composer) composerArg;
            // The group key comes from the state, so switching the branch from 1 to 2 opens a
            // group with different slots.
            composer.startReplaceGroup((Integer) branch.getValue());
            seen.add(Directions.remember(composer, Object::new));
            composer.end(false);
            return Unit.INSTANCE;
        });
        // A recompose under the same key finds the same remembered object.
        view.composition.recompose();
        assertSame(seen.get(0), seen.get(1));
        branch.setValue(2);
        // Idling runs the recomposition scheduled by the state change.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(seen.get(1), seen.get(2));
        // Three entries: the state change and the explicit recompose each ran the content exactly
        // once more.
        assertEquals(3, seen.size());
    }

    @Test
    public void aClickRunsOnReleaseInsideTheNode() {
        int[] clicks = {0};
        RootView view = show((composer, changed) -> {
            // A 50 by 50 clickable leaf placed at the top left.
            Layouts.emit((Composer) composer, Layouts.LEAF, Sizes.size(50f).then(new ClickableElement(true, new Role(0), () -> ++clicks[0])), null);
            return Unit.INSTANCE;
        });
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 20, 0));
        // The release at (80, 80) falls outside the 50 px node, so no click is counted.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 5, MotionEvent.ACTION_UP, 80, 80, 0));
        assertEquals(0, clicks[0]);
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_DOWN, 20, 20, 0));
        // Both the press and the release fall inside the node, so exactly one click is counted.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 15, MotionEvent.ACTION_UP, 30, 30, 0));
        assertEquals(1, clicks[0]);
    }

    @Test
    public void columnAndRowPlaceChildrenWithSpacingAndPadding() {
        RootView view = show((composerArg, changed) -> {
            Composer composer = (Composer) composerArg;
            // A column with 10 px spacing and horizontal alignment 0f, which here centres its
            // children, inside padding of 20 horizontally and 5 vertically across the full 300 px
            // width.
            Layouts.emit(composer, ColumnMeasure.measurePolicy(new SpacedArrangement(10f, false, null), new HorizontalAlignment(0f), composer, 0),
                    Icons.padding(Sizes.fillMax, 20f, 5f), () -> {
                        Layouts.emit(composer, Layouts.LEAF, Sizes.size(40f), null);
                        Layouts.emit(composer, Rows.rowMeasurePolicy(new SpacedArrangement(4f, false, null), LayoutDefaults.centerVertically, composer, 0),
                                ModifierCompanion.INSTANCE, () -> {
                                    Layouts.emit(composer, Layouts.LEAF, Sizes.size(30f), null);
                                    Layouts.emit(composer, Layouts.LEAF, Sizes.size(60f), null);
                                    return Unit.INSTANCE;
                                });
                        return Unit.INSTANCE;
                    });
            return Unit.INSTANCE;
        });
        LayoutNode column = view.root.children.get(0);
        // The 40 px child is centred at (300 - 40) / 2 = 130 and sits at the 5 px top padding.
        assertEquals(new Bounds(130f, 5f, 170f, 45f), column.children.get(0).outer().boundsInRoot());
        LayoutNode row = column.children.get(1);
        // The row is 30 + 4 + 60 = 94 wide and 60 tall, placed at x (300 - 94) / 2 = 103 and y 5 +
        // 40 + 10 = 55.
        assertEquals(new Bounds(103f, 55f, 197f, 115f), row.outer().boundsInRoot());
        // The 30 px child is centred vertically in the 60 px row: 55 + 15 = 70.
        assertEquals(new Bounds(103f, 70f, 133f, 100f), row.children.get(0).outer().boundsInRoot());
        // The second child starts at 103 + 30 + 4 = 137.
        assertEquals(new Bounds(137f, 55f, 197f, 115f), row.children.get(1).outer().boundsInRoot());
    }

    @Test
    public void aCardIsDrawnInItsBorderColour() {
        RootView view = show((composer, changed) -> {
            SpiderComponents.SpiderCard("Card", null, true, null, CardPalette.IRON, null, null, () -> Unit.INSTANCE, (Composer) composer, 0, 104);
            return Unit.INSTANCE;
        });
        Bounds card = view.root.children.get(0).outer().boundsInRoot();
        Bitmap bitmap = view.drawToBitmap();
        // The pixel at the card's horizontal middle, one pixel below its top edge, has to be the
        // palette's border colour.
        assertEquals(Colors.toArgb(CardPalette.IRON.borderColor), bitmap.getPixel((int) (card.left + card.right) / 2, (int) card.top + 1));
    }
}
