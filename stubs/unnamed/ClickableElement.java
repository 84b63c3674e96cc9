/*
 * There is no interaction source, indication or key-press click here, all of which the toolkit's
 * clickable has.
 */
package unnamed;

/**
 * Stand-in for the UI toolkit's clickable modifier: its action runs when a touch that went down
 * on the node is released on it, while enabled; the semantics get the role, the click action and
 * the disabled flag.
 */
public final class ClickableElement extends NodeElement {
    public final boolean enabled;
    public final Role role;
    public final Action onClick;

    public ClickableElement(boolean enabled, Role role, Action onClick) {
        this.enabled = enabled;
        this.role = role;
        this.onClick = onClick;
    }

    @Override
    public ModifierNode createNode() {
        return new ClickNode(this);
    }

    @Override
    public void updateNode(ModifierNode node) {
        ((ClickNode) node).element = this;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ClickableElement && ((ClickableElement) other).enabled == this.enabled
                && Util.areEqual(((ClickableElement) other).role, this.role) && ((ClickableElement) other).onClick == this.onClick;
    }

    @Override
    public int hashCode() {
        return this.onClick.hashCode() * 31 + Boolean.hashCode(this.enabled);
    }

    /** The node: follows one touch, and clicks when it ends inside. */
    public static final class ClickNode extends ModifierNode implements PointerNode, SemanticsModifierNode {
        public ClickableElement element;
        public long pressedPointer = -1L;

        public ClickNode(ClickableElement element) {
            this.element = element;
        }

        @Override
        public boolean onTouch(int action, float x, float y, long pointerId) {
            boolean inside = x >= 0 && y >= 0 && x < this.coordinator.width && y < this.coordinator.height;
            if (action == android.view.MotionEvent.ACTION_DOWN) {
                this.pressedPointer = inside ? pointerId : -1L;
                return inside;
            }
            // Moves are ignored, so a touch that leaves the node and comes back still clicks when
            // released; the toolkit's tap detection gives up once the pointer leaves the bounds.
            if (this.pressedPointer != pointerId || action == android.view.MotionEvent.ACTION_MOVE) {
                return false;
            }
            this.pressedPointer = -1L;
            if (action == android.view.MotionEvent.ACTION_UP && inside && this.element.enabled) {
                this.element.onClick.invoke();
            }
            return true;
        }

        @Override
        public void applySemantics(SemanticsConfig config) {
            if (this.element.role != null) {
                config.set(SemanticsKeys.ROLE, this.element.role);
            }
            config.set(SemanticsActionKeys.ON_CLICK, new LabeledAction(null, this.element.onClick));
            if (!this.element.enabled) {
                config.set(SemanticsKeys.DISABLED, kotlin.Unit.INSTANCE);
            }
        }
    }
}
