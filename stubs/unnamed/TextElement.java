package unnamed;

import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * Stand-in for the UI toolkit's text node: it measures its text with a TextPaint (wrapping to
 * the width allowed), draws it, and gives the text to the semantics.
 */
public final class TextElement extends NodeElement {
    public final String text;
    public final long color;
    public final long fontSize;
    public final boolean italic;
    public final FontWeightLevel weight;
    public final Typeface family;
    public final int align;
    public final int maxLines;

    public TextElement(String text, long color, long fontSize, boolean italic, FontWeightLevel weight, Typeface family, int align, int maxLines) {
        this.text = text;
        this.color = color;
        this.fontSize = fontSize;
        this.italic = italic;
        this.weight = weight;
        this.family = family;
        this.align = align;
        this.maxLines = maxLines;
    }

    @Override
    public ModifierNode createNode() {
        return new TextNode(this);
    }

    @Override
    public void updateNode(ModifierNode node) {
        ((TextNode) node).element = this;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof TextElement)) {
            return false;
        }
        TextElement that = (TextElement) other;
        return that.text.equals(this.text) && that.color == this.color && that.fontSize == this.fontSize && that.italic == this.italic
                && that.weight == this.weight && that.family == this.family && that.align == this.align && that.maxLines == this.maxLines;
    }

    @Override
    public int hashCode() {
        return this.text.hashCode() * 31 + Long.hashCode(this.color);
    }

    /** The node: a layout node that lays the text out, and draws it. */
    public static final class TextNode extends ModifierNode implements LayoutModifierNode, DrawNode, SemanticsModifierNode {
        public TextElement element;
        public StaticLayout layout;

        public TextNode(TextElement element) {
            this.element = element;
        }

        public final TextPaint paint(Density density) {
            TextElement e = this.element;
            TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
            paint.setColor(e.color == Colors.UNSPECIFIED || e.color == 0L ? 0xFF000000 : Colors.toArgb(e.color));
            float sp = TextUnits.kind(e.fontSize) == TextUnitKind.Sp ? TextUnits.value(e.fontSize) : 14f;
            paint.setTextSize(sp * density.getDensity() * density.getFontScale());
            // Weights are only normal or bold (600 and up) here, unlike Compose, which asks the
            // platform for the exact weight.
            int style = (e.weight != null && e.weight.value >= 600 ? Typeface.BOLD : 0) | (e.italic ? Typeface.ITALIC : 0);
            paint.setTypeface(Typeface.create(e.family != null ? e.family : Typeface.DEFAULT, style));
            return paint;
        }

        public final StaticLayout layout(TextPaint paint, int width) {
            // Justify (4) lays out as start-aligned here, unlike Compose's TextAlign.Justify,
            // which justifies the lines.
            Layout.Alignment alignment = this.element.align == 3 ? Layout.Alignment.ALIGN_CENTER
                    : this.element.align == 2 || this.element.align == 6 ? Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_NORMAL;
            StaticLayout.Builder builder = StaticLayout.Builder.obtain(this.element.text, 0, this.element.text.length(), paint, Math.max(0, width))
                    .setAlignment(alignment);
            if (this.element.maxLines > 0) {
                builder.setMaxLines(this.element.maxLines);
            }
            return builder.build();
        }

        @Override
        public MeasureResult measure(MeasureScope scope, LayoutMeasurable measurable, long constraints) {
            TextPaint paint = paint(scope);
            int maxWidth = PackedConstraints.maxWidth(constraints);
            int desired = (int) Math.ceil(Layout.getDesiredWidth(this.element.text, paint));
            int width = PackedConstraints.constrainWidth(constraints, Math.min(desired, maxWidth));
            this.layout = layout(paint, width);
            int height = PackedConstraints.constrainHeight(constraints, this.layout.getHeight());
            MeasuredLayout placeable = measurable.measure(ConstraintsFactory.create(width, width, height, height));
            return scope.layout(width, height, EmptyMap.INSTANCE, new PlaceAtOriginBlock(placeable, (byte) 1));
        }

        @Override
        public void draw(DrawingScope scope) {
            if (this.layout != null) {
                this.layout.draw(scope.getDrawContext().getCanvas());
            }
            scope.drawContent();
        }

        @Override
        public void applySemantics(SemanticsConfig config) {
            config.set(SemanticsKeys.TEXT, this.element.text);
        }

        @Override
        public int minIntrinsicWidth(PlaceableBase scope, LayoutMeasurable measurable, int height) {
            // The minimum here is the whole text on one line, the same as the maximum, unlike
            // Compose, whose min intrinsic width is that of the widest word.
            return (int) Math.ceil(Layout.getDesiredWidth(this.element.text, paint(scope)));
        }

        @Override
        public int maxIntrinsicWidth(PlaceableBase scope, LayoutMeasurable measurable, int height) {
            return minIntrinsicWidth(scope, measurable, height);
        }

        @Override
        public int minIntrinsicHeight(PlaceableBase scope, LayoutMeasurable measurable, int width) {
            return layout(paint(scope), width).getHeight();
        }

        @Override
        public int maxIntrinsicHeight(PlaceableBase scope, LayoutMeasurable measurable, int width) {
            return minIntrinsicHeight(scope, measurable, width);
        }
    }
}
