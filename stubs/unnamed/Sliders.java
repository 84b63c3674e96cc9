package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the UI toolkit's slider: a full-width, 48 dp high track with a thumb at the value
 * (0 to 1); touching or dragging moves it, and releasing calls onValueChangeFinished. Its
 * semantics come from DispatchFunction (kind 2). Only the two palettes are used of the options.
 */
public final class Sliders {
    public static void slider(float value, Function1 onValueChange, Modifier modifier, boolean reversed, Action onValueChangeFinished,
            Object valueRange, Object steps, Palette active, Palette inactive, Object interactionSource, Composer composer, int changed) {
        composer.startReplaceGroup(-202707651);
        Object remembered = composer.rememberedValue();
        if (remembered == Composers.EMPTY) {
            remembered = new ProgressModel(value, onValueChange);
            composer.updateRememberedValue(remembered);
        }
        ProgressModel model = (ProgressModel) remembered;
        model.onValueChange = onValueChange;
        if (model.progress.getFloatValue() != value) {
            model.progress.setFloatValue(value);
        }
        Modifier semantics = Semantics.semantics(modifier.then(new SizeElement(Float.NaN, 48f, 1f)), false, new DispatchFunction(true, model));
        Layouts.emit(composer, Layouts.LEAF, semantics.then(new SliderElement(model, onValueChangeFinished, active, inactive)), null);
        composer.end(false);
    }

    /** The slider's node: draws the track and thumb, and follows touches. */
    public static final class SliderElement extends NodeElement {
        public final ProgressModel model;
        public final Action onFinished;
        public final Palette active;
        public final Palette inactive;

        public SliderElement(ProgressModel model, Action onFinished, Palette active, Palette inactive) {
            this.model = model;
            this.onFinished = onFinished;
            this.active = active;
            this.inactive = inactive;
        }

        @Override
        public ModifierNode createNode() {
            return new SliderNode(this);
        }

        @Override
        public void updateNode(ModifierNode node) {
            ((SliderNode) node).element = this;
        }
    }

    public static final class SliderNode extends ModifierNode implements DrawNode, PointerNode {
        public SliderElement element;

        public SliderNode(SliderElement element) {
            this.element = element;
        }

        @Override
        public void draw(DrawingScope scope) {
            float width = Offsets.x(scope.getSize());
            float middle = Offsets.y(scope.getSize()) / 2f;
            float radius = scope.toPx(10f);
            float thumb = radius + (width - 2f * radius) * this.element.model.progress.getFloatValue();
            DrawingScope.drawLineDefault(scope, this.element.inactive.trackColor, Offsets.pack(radius, middle), Offsets.pack(width - radius, middle), scope.toPx(4f), 480);
            DrawingScope.drawLineDefault(scope, this.element.active.activeColor, Offsets.pack(radius, middle), Offsets.pack(thumb, middle), scope.toPx(4f), 480);
            DrawingScope.drawCircleDefault(scope, this.element.active.activeColor, radius, Offsets.pack(thumb, middle), null, 120);
            scope.drawContent();
        }

        @Override
        public boolean onTouch(int action, float x, float y, long pointerId) {
            float radius = this.coordinator.layoutNode.density().toPx(10f);
            // Progress comes from x alone, so under right-to-left layout the thumb is not mirrored
            // as it is in the toolkit's slider.
            float progress = Math.max(0f, Math.min(1f, (x - radius) / Math.max(1f, this.coordinator.width - 2f * radius)));
            this.element.model.progress.setFloatValue(progress);
            this.element.model.onValueChange.invoke(progress);
            if (action == android.view.MotionEvent.ACTION_UP && this.element.onFinished != null) {
                this.element.onFinished.invoke();
            }
            return true;
        }
    }
}
