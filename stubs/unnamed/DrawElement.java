package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the UI toolkit's draw modifiers, by kind: 0 draws a block behind the content, 1 a
 * background in a shape, 2 clips the content to a shape, 3 a border of a width in dp, 4 a block
 * that draws the content itself (by a()) and what goes over it.
 */
public class DrawElement extends NodeElement {
    public final int kind;
    public final Function1 block;
    public final Brush brush;
    public final Shape shape;
    public final float width;

    public DrawElement(int kind, Function1 block, Brush brush, Shape shape, float width) {
        this.kind = kind;
        this.block = block;
        this.brush = brush;
        this.shape = shape;
        this.width = width;
    }

    @Override
    public ModifierNode createNode() {
        return new DrawElementNode(this);
    }

    @Override
    public void updateNode(ModifierNode node) {
        ((DrawElementNode) node).element = this;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof DrawElement)) {
            return false;
        }
        DrawElement that = (DrawElement) other;
        return that.kind == this.kind && that.block == this.block && that.brush == this.brush && that.shape == this.shape && that.width == this.width;
    }

    @Override
    public int hashCode() {
        return this.kind * 31 + (this.block != null ? this.block.hashCode() : 0);
    }

    /** The node: draws its element, then the content. */
    public static final class DrawElementNode extends ModifierNode implements DrawNode {
        public DrawElement element;

        public DrawElementNode(DrawElement element) {
            this.element = element;
        }

        @Override
        public void draw(DrawingScope scope) {
            DrawElement e = this.element;
            Canvas canvas = scope.getDrawContext().getCanvas();
            long size = scope.getSize();
            if (e.kind == 0 || e.kind == 4) {
                e.block.invoke(scope);
                if (e.kind == 0) {
                    scope.drawContent();
                }
                return;
            }
            IntRanges outline = e.shape.createOutline(size, LayoutDirection.Ltr, scope);
            if (e.kind == 2) {
                canvas.save();
                canvas.clipPath(outline.toPath());
                scope.drawContent();
                canvas.restore();
                return;
            }
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            e.brush.applyTo(paint, size);
            if (e.kind == 3) {
                float stroke = scope.toPx(e.width);
                // Twice the width, clipped to the shape, leaves the whole width inside it.
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(stroke * 2f);
                canvas.save();
                canvas.clipPath(outline.toPath());
                canvas.drawPath(outline.toPath(), paint);
                canvas.restore();
                scope.drawContent();
                return;
            }
            canvas.drawPath(outline.toPath(), paint);
            scope.drawContent();
        }
    }
}
