package unnamed;

import java.util.ArrayList;

/**
 * Stand-in for the UI toolkit's layout node: a node of the UI tree with its children, its
 * measure policy, and its modifier as a chain of modifier nodes (head to tail) over layers of
 * coordinators (outer to inner). The root's owner is the view that shows the tree.
 */
public class LayoutNode {
    public static final Action CONSTRUCTOR = LayoutNode::new;
    public static final int LAYOUT = 2;
    public static final int DRAW = 4;
    public static final int SEMANTICS = 8;
    public static final int POINTER = 16;

    public LayoutNode parent;
    public final ArrayList<LayoutNode> children = new ArrayList<>();
    public final NodeChain nodes = new NodeChain();
    public final NodeLayout layout = new NodeLayout(this);
    public MeasurePolicy measurePolicy;
    public Modifier modifier = ModifierCompanion.INSTANCE;
    public Object localMap;
    public int compositeKeyHash;
    public OwnerView owner;
    public Density rootDensity;
    public boolean needsLayout = true;
    public boolean zOrderDirty;

    public LayoutNode() {
        Coordinator inner = new Coordinator(this);
        this.nodes.inner = inner;
        this.nodes.outer = inner;
        this.nodes.tail.coordinator = inner;
        this.nodes.tail.attached = true;
    }

    public final LayoutNode getParentNode() {
        return this.parent;
    }

    public final Coordinator outer() {
        return this.nodes.outer;
    }

    public final Density density() {
        for (LayoutNode node = this; node != null; node = node.parent) {
            if (node.rootDensity != null) {
                return node.rootDensity;
            }
        }
        return (Density) UiLocals.LOCAL_DENSITY.defaultValue;
    }

    // This node and its ancestors are laid out again on the next layout pass.
    public final void invalidateLayout() {
        for (LayoutNode node = this; node != null; node = node.parent) {
            node.needsLayout = true;
        }
    }

    // The layer's outline changed: the node is laid out and drawn again.
    public final void onOutlineChanged() {
        invalidateLayout();
    }

    public final void invalidateParent() {
        if (this.parent != null) {
            this.parent.invalidateLayout();
        }
    }

    public final void invalidateOrder() {
        this.zOrderDirty = true;
    }

    public final int placeOrder() {
        return this.layout.measureDelegate.order;
    }

    public final NodeList children() {
        NodeList list = new NodeList(new Object[Math.max(16, this.children.size())]);
        for (LayoutNode child : this.children) {
            list.add(child);
        }
        return list;
    }

    // The children in drawing order; the stand-in draws them in the order they were added.
    public final NodeChildren sortedChildren() {
        this.zOrderDirty = false;
        return new NodeChildren(children());
    }

    public final void clearChildren() {
        for (LayoutNode child : this.children) {
            child.parent = null;
        }
        this.children.clear();
    }

    /**
     * The child's owner is left unset here; the toolkit attaches an inserted child to its parent's
     * owner when the parent has one.
     */
    public final void addChild(LayoutNode child) {
        child.parent = this;
        child.nodes.outer.parent = this.nodes.inner;
        this.children.add(child);
        invalidateLayout();
    }

    public final void setMeasurePolicy(MeasurePolicy policy) {
        this.measurePolicy = policy;
        invalidateLayout();
    }

    // Rebuilds the chain for a new modifier. A node is kept, and updated by its element, when an
    // element of the same class stands at its place.
    public final void setModifier(Modifier modifier) {
        if (modifier.equals(this.modifier) && this.nodes.head != this.nodes.tail) {
            return;
        }
        ArrayList<NodeElement> elements = new ArrayList<>();
        modifier.foldIn((acc, element) -> {
            if (element instanceof NodeElement) {
                elements.add((NodeElement) element);
            }
            return acc;
        }, null);
        ArrayList<ModifierNode> old = new ArrayList<>();
        for (ModifierNode node = this.nodes.head; node != this.nodes.tail; node = node.child) {
            old.add(node);
        }
        ArrayList<NodeElement> oldElements = this.elements;
        ArrayList<ModifierNode> fresh = new ArrayList<>();
        for (int i = 0; i < elements.size(); i++) {
            NodeElement element = elements.get(i);
            ModifierNode node;
            // Matching here is by position only, so after an inserted element every later node is
            // created anew, and updateNode runs on every same-class match; the toolkit diffs the
            // two lists and updates a kept node only when its element differs from the old one.
            if (i < old.size() && oldElements.get(i).getClass() == element.getClass()) {
                node = old.get(i);
                element.updateNode(node);
            } else {
                node = element.createNode();
            }
            fresh.add(node);
        }
        for (ModifierNode node : old) {
            if (!fresh.contains(node)) {
                node.attached = false;
                if (node instanceof RememberObserver) {
                    ((RememberObserver) node).onForgotten();
                }
            }
        }
        this.modifier = modifier;
        this.elements = elements;
        link(fresh);
        invalidateLayout();
    }

    public ArrayList<NodeElement> elements = new ArrayList<>();

    private void link(ArrayList<ModifierNode> fresh) {
        Coordinator current = this.nodes.inner;
        current.drawNodes.clear();
        current.wrappedBy = null;
        ModifierNode next = this.nodes.tail;
        int aggregate = this.nodes.tail.kindSet;
        for (int i = fresh.size() - 1; i >= 0; i--) {
            ModifierNode node = fresh.get(i);
            // Only these five kinds are recorded here; the toolkit's kind mask has more, such as
            // parent data and focus.
            node.kindSet = (node instanceof LayoutModifierNode ? LAYOUT : 0) | (node instanceof DrawNode ? DRAW : 0)
                    | (node instanceof SemanticsModifierNode ? SEMANTICS : 0) | (node instanceof PointerNode ? POINTER : 0)
                    | (node instanceof KeyedNode ? ModifierNode.TRAVERSABLE : 0);
            aggregate |= node.kindSet;
            node.aggregateChildKindSet = aggregate;
            node.child = next;
            next.parent = node;
            node.parent = null;
            next = node;
            if (node instanceof LayoutModifierNode) {
                // Each rebuild makes a new coordinator for every layout node, even a kept one,
                // where the toolkit reuses the coordinator the node already has.
                Coordinator layer = new Coordinator(this, (LayoutModifierNode) node);
                layer.wrapped = current;
                current.wrappedBy = layer;
                current.parent = layer;
                current = layer;
            }
            if (node instanceof DrawNode) {
                current.drawNodes.add(0, node);
            }
            node.coordinator = current;
            node.attached = true;
        }
        this.nodes.head = next;
        this.nodes.outer = current;
        current.parent = this.parent != null ? this.parent.nodes.inner : null;
    }

    // The nodes of the chain, head first, of a kind.
    public final ArrayList<ModifierNode> chainOf(int kind) {
        ArrayList<ModifierNode> found = new ArrayList<>();
        for (ModifierNode node = this.nodes.head; node != this.nodes.tail; node = node.child) {
            if ((node.kindSet & kind) != 0) {
                found.add(node);
            }
        }
        return found;
    }
}
