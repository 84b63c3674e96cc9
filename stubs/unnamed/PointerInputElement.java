package unnamed;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * Stand-in for the UI toolkit's pointer input modifier: while its node is in the tree, the block
 * runs as a coroutine in the scope, over and over, fed with the touches on the node; another key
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
    public LayoutNode2 createNode() {
        PointerInputNode node = new PointerInputNode(this);
        node.start();
        return node;
    }

    @Override
    public void updateNode(LayoutNode2 node) {
        PointerInputNode input = (PointerInputNode) node;
        boolean restart = !Util.areEqual(input.element.key, this.key);
        input.element = this;
        if (restart) {
            input.onForgotten();
            input.start();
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
    public static final class PointerInputNode extends LayoutNode2 implements PointerNode, RememberObserver {
        public PointerInputElement element;
        public PointerEventScope events;
        public Job job;
        public boolean stopped;

        public PointerInputNode(PointerInputElement element) {
            this.element = element;
        }

        public final void start() {
            this.stopped = false;
            this.events = new PointerEventScope(null);
            this.job = this.events.start(this.element.scope, this.element.block);
            this.job.invokeOnCompletion(cause -> {
                if (cause == null && !this.stopped) {
                    start();
                }
                return kotlin.Unit.INSTANCE;
            });
        }

        @Override
        public boolean onTouch(int action, float x, float y, long pointerId) {
            this.events.layout = this.coordinator;
            return this.events.onTouch(action, x, y, pointerId);
        }

        @Override
        public void onForgotten() {
            this.stopped = true;
            this.job.cancel(null);
        }
    }
}
