package unnamed;

import java.util.ArrayList;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for the UI toolkit's composer. Every composable body runs on each pass
 * (shouldExecute is true). Remembered values live in a tree of groups matched by key and
 * position, so a branch that opens another key gets fresh slots. Node groups build the tree of
 * layout nodes; the children of each node are collected anew on each pass.
 */
public final class Composer {
    public boolean inserting;
    public long compoundKeyHash;
    public final ChangeListWriter changeListWriter = new ChangeListWriter();
    public final Group root = new Group(0);
    public Group current = this.root;
    public final ArrayList<LayoutNode> nodes = new ArrayList<>();
    public final ArrayList<ProvidedValue> locals = new ArrayList<>();
    // what a pass reads groups from (G), its pending ints (o) and entries (v); B composes content
    public SlotReader G;
    public int[] o;
    public PendingEntryMap v;
    public Function2 content;
    // the scope of the composition's effects, on the main thread
    public final kotlinx.coroutines.CoroutineScope effectScope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(
            kotlinx.coroutines.Dispatchers.getMain().plus(kotlinx.coroutines.SupervisorKt.SupervisorJob(null)));

    /** One group: its key, its remembered values and its child groups, in call order. */
    public static final class Group {
        public final int key;
        public Group parent;
        public long parentKeyHash;
        public boolean isNew = true;
        public final ArrayList<Object> slots = new ArrayList<>();
        public final ArrayList<Group> children = new ArrayList<>();
        public int slotCursor;
        public int childCursor;
        public LayoutNode node;
        public ScopeUpdater scope;

        public Group(int key) {
            this.key = key;
        }
    }

    public Composer(LayoutNode rootNode) {
        this.nodes.add(rootNode);
    }

    // Starts a pass from the root group; the root node's children are collected again.
    public final void startPass() {
        this.current = this.root;
        this.root.slotCursor = 0;
        this.root.childCursor = 0;
        this.compoundKeyHash = 0L;
        this.inserting = this.root.isNew;
        this.nodes.subList(1, this.nodes.size()).clear();
        this.nodes.get(0).clearChildren();
    }

    // Ends a pass: groups not reached are forgotten, then the recorded side effects run.
    public final void endPass() {
        dropUnvisited(this.root);
        this.root.isNew = false;
        this.changeListWriter.changeList.operations.runSideEffects();
    }

    public final void startGroup(int key) {
        Group parent = this.current;
        // A different key at the cursor replaces that group and forgets it; the toolkit can
        // instead find a group with that key further on and move it, keeping its slots.
        Group group = parent.childCursor < parent.children.size() ? parent.children.get(parent.childCursor) : null;
        if (group == null || group.key != key) {
            Group created = new Group(key);
            created.parent = parent;
            if (group == null) {
                parent.children.add(created);
            } else {
                forget(group);
                parent.children.set(parent.childCursor, created);
            }
            group = created;
        }
        parent.childCursor++;
        group.slotCursor = 0;
        group.childCursor = 0;
        group.parentKeyHash = this.compoundKeyHash;
        this.compoundKeyHash = Long.rotateLeft(this.compoundKeyHash, 3) ^ key;
        this.current = group;
        this.inserting = group.isNew;
    }

    public final void end(boolean isNode) {
        Group group = this.current;
        dropUnvisited(group);
        if (isNode) {
            this.nodes.remove(this.nodes.size() - 1);
        }
        group.isNew = false;
        this.compoundKeyHash = group.parentKeyHash;
        this.current = group.parent;
        this.inserting = this.current.isNew;
    }

    private void dropUnvisited(Group group) {
        while (group.children.size() > group.childCursor) {
            forget(group.children.remove(group.children.size() - 1));
        }
    }

    // A group that leaves the composition releases what its slots hold.
    static void forget(Group group) {
        for (Group child : group.children) {
            forget(child);
        }
        for (Object slot : group.slots) {
            if (slot instanceof RememberObserver) {
                ((RememberObserver) slot).onForgotten();
            }
        }
    }

    public final boolean shouldExecute(int forced, boolean changed) {
        // The toolkit's can return false, so that a body whose arguments did not change is
        // skipped.
        return true;
    }

    public final void skipToGroupEnd() {
        this.current.slotCursor = this.current.slots.size();
        this.current.childCursor = this.current.children.size();
    }

    public final Composer startRestartGroup(int key) {
        startGroup(key);
        return this;
    }

    public final ScopeUpdater endRestartGroup() {
        // Always a scope here; the toolkit's returns null when the group's recompose scope was not
        // used.
        Group group = this.current;
        if (group.scope == null) {
            group.scope = new ScopeUpdater();
        }
        end(false);
        return group.scope;
    }

    public final void startReplaceGroup(int key) {
        startGroup(key);
    }

    public final void startDefaults() {
        startGroup(-127);
    }

    public final void endDefaults() {
        end(false);
    }

    public final boolean getDefaultsInvalid() {
        return false;
    }

    public final Object rememberedValue() {
        Group group = this.current;
        if (group.slotCursor < group.slots.size()) {
            return group.slots.get(group.slotCursor++);
        }
        group.slots.add(Composers.EMPTY);
        group.slotCursor++;
        return Composers.EMPTY;
    }

    public final void updateRememberedValue(Object value) {
        Group group = this.current;
        // The old value's onForgotten runs at once; the toolkit defers it until the changes are
        // applied and also calls onRemembered on new values, which this stub never does.
        Object previous = group.slots.set(group.slotCursor - 1, value);
        if (previous != value && previous instanceof RememberObserver) {
            ((RememberObserver) previous).onForgotten();
        }
    }

    public final boolean changed(Object value) {
        Object previous = rememberedValue();
        if (previous == Composers.EMPTY || !Util.equals(previous, value)) {
            updateRememberedValue(value);
            return true;
        }
        return false;
    }

    public final boolean changedInstance(Object value) {
        Object previous = rememberedValue();
        if (previous != value) {
            updateRememberedValue(value);
            return true;
        }
        return false;
    }

    public final boolean changedInt(int value) {
        return changed(Integer.valueOf(value));
    }

    public final boolean changedValue(float value) {
        return changed(Float.valueOf(value));
    }

    public final Object consume(LocalKey key) {
        for (int i = this.locals.size() - 1; i >= 0; i--) {
            ProvidedValue provided = this.locals.get(i);
            if (provided.key == key) {
                return provided.value;
            }
        }
        return key.defaultValue;
    }

    // A node group: createNode (while inserting) or useNode follows, then the setters.
    public final void startReusableNode() {
        startGroup(125);
    }

    public final void createNode(Action factory) {
        LayoutNode node = (LayoutNode) factory.invoke();
        this.current.node = node;
        attachNode(node);
    }

    public final void useNode() {
        attachNode(this.current.node);
    }

    private void attachNode(LayoutNode node) {
        this.nodes.get(this.nodes.size() - 1).addChild(node);
        node.clearChildren();
        this.nodes.add(node);
    }

    public final LayoutNode currentNode() {
        return this.nodes.get(this.nodes.size() - 1);
    }

    public final CompositionLocalMap currentCompositionLocalMap() {
        return new CompositionLocalMap(new ArrayList<>(this.locals));
    }

    // Composes the content once, as a pass of its own, into the change list of the moment.
    public final void B(Object invalidations, Object body) {
        startPass();
        this.content.invoke(this, Integer.valueOf(1));
        endPass();
    }
}
