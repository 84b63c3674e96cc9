package unnamed;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * Stand-in for the UI toolkit's pointer input modifier: from the first touch on its node while in
 * the tree, the block runs as a coroutine in the scope, fed with the touches; another key
 * restarts it.
 */
public final class PointerInputElement extends NodeElement {
    public final CoroutineScope scope;
    public final Object key;
    public final Function2 block;

    public PointerInputElement(CoroutineScope scope, Object key, Function2 block) {
        this.scope = scope;
        this.key = key;
        this.block = block;
    }

    @Override
    public ModifierNode createNode() {
        return new PointerInputNode(this);
    }

    @Override
    public void updateNode(ModifierNode node) {
        PointerInputNode input = (PointerInputNode) node;
        boolean restart = !Util.areEqual(input.element.key, this.key);
        input.element = this;
        if (restart) {
            input.onForgotten();
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PointerInputElement && Util.areEqual(((PointerInputElement) other).key, this.key);
    }

    @Override
    public int hashCode() {
        return this.key == null ? 0 : this.key.hashCode();
    }

    /** The node: hands its touches to the block's pointer scope. */
    public static final class PointerInputNode extends ModifierNode implements PointerNode, RememberObserver {
        public PointerInputElement element;
        public PointerEventScope events;
        public Job job;

        public PointerInputNode(PointerInputElement element) {
            this.element = element;
        }

        @Override
        public boolean onTouch(int action, float x, float y, long pointerId) {
            if (this.events == null) {
                this.events = new PointerEventScope(this.coordinator);
                this.job = this.events.start(this.element.scope, this.element.block);
            }
            this.events.layout = this.coordinator;
            return this.events.onTouch(action, x, y, pointerId);
        }

        @Override
        public void onForgotten() {
            if (this.job != null) {
                this.job.cancel(null);
            }
            this.events = null;
        }
    }
}
