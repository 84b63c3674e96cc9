package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowInsets;
import java.util.ArrayList;

/**
 * Stand-in for the UI toolkit's host view: it lays out and draws the layout tree of its
 * composition, inset by the system bars, hands touches to the pointer nodes under them (the
 * innermost first; one that takes a move cancels the others), and reads the tree's semantics.
 */
public final class RootView extends View implements OwnerView {
    public final LayoutNode root = new LayoutNode();
    public final Composition composition = new Composition(this.root, this::requestTreeLayout);
    public final PlacementContext placementScope = new PlacementContext(null);
    public final ArrayList<ModifierNode> touched = new ArrayList<>();
    public InsetValues insets = InsetValues.NONE;
    public long backgroundColor = Colors.fromArgb(0xFF24170CL);

    public RootView(Context context) {
        super(context);
        this.root.owner = this;
        this.root.rootDensity = new DensityImpl(context.getResources().getDisplayMetrics().density, context.getResources().getConfiguration().fontScale);
        this.root.setMeasurePolicy(Layouts.BOX);
    }

    @Override
    public PlacementContext getPlacementScope() {
        return this.placementScope;
    }

    public final void requestTreeLayout() {
        requestLayout();
        invalidate();
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets platformInsets) {
        InsetValues bars = WindowInsetsCompat.toWindowInsetsCompat(platformInsets, this).impl.getInsets(1 | 2 | 128);
        if (!bars.equals(this.insets)) {
            this.insets = bars;
            requestTreeLayout();
        }
        return platformInsets;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The toolkit's host view gives its content the whole view and leaves insets to the
        // content; here the root is shrunk and shifted by them.
        int width = Math.max(0, right - left - this.insets.left - this.insets.right);
        int height = Math.max(0, bottom - top - this.insets.top - this.insets.bottom);
        this.root.layout.measureDelegate.measure(ConstraintsFactory.create(width, width, height, height));
        this.root.layout.measureDelegate.placeAt(Offsets.ints(this.insets.left, this.insets.top), 0f, null);
        this.root.needsLayout = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The toolkit's host view paints no background colour of its own; this one fills the
        // canvas first.
        canvas.drawColor(Colors.toArgb(this.backgroundColor));
        if (this.root.needsLayout) {
            onLayout(true, 0, 0, getWidth(), getHeight());
        }
        this.root.outer().draw(canvas);
    }

    public final Bitmap drawToBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }

    // The pointer nodes whose layer holds the point, the innermost layout nodes first.
    private void collect(LayoutNode node, float x, float y, ArrayList<ModifierNode> found) {
        for (int i = node.children.size() - 1; i >= 0; i--) {
            collect(node.children.get(i), x, y, found);
        }
        for (ModifierNode pointer : node.chainOf(LayoutNode.POINTER)) {
            Bounds bounds = pointer.coordinator.boundsInRoot();
            if (x >= bounds.left && x < bounds.right && y >= bounds.top && y < bounds.bottom) {
                found.add(pointer);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        float x = event.getX();
        float y = event.getY();
        if (action == MotionEvent.ACTION_DOWN) {
            if (this.root.needsLayout) {
                onLayout(true, 0, 0, getWidth(), getHeight());
            }
            this.touched.clear();
            collect(this.root, x, y, this.touched);
        }
        // The toolkit hands every pointer to all hit nodes in Initial, Main and Final passes, each
        // seeing what others consumed; here each node gets pointer 0 once, and a taken move
        // cancels the rest.
        for (ModifierNode node : new ArrayList<>(this.touched)) {
            long corner = node.coordinator.positionInRoot();
            if (((PointerNode) node).onTouch(action, x - Offsets.x(corner), y - Offsets.y(corner), event.getPointerId(0)) && action == MotionEvent.ACTION_MOVE) {
                for (ModifierNode other : this.touched) {
                    if (other != node) {
                        long otherCorner = other.coordinator.positionInRoot();
                        ((PointerNode) other).onTouch(MotionEvent.ACTION_CANCEL, x - Offsets.x(otherCorner), y - Offsets.y(otherCorner), event.getPointerId(0));
                    }
                }
                this.touched.clear();
                this.touched.add(node);
                break;
            }
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            this.touched.clear();
        }
        return true;
    }

    // The semantics of a node: what its chain sets, with the texts of merged descendants.
    public static SemanticsConfig semanticsOf(LayoutNode node) {
        SemanticsConfig config = new SemanticsConfig();
        for (ModifierNode semantics : node.chainOf(LayoutNode.SEMANTICS)) {
            // a clearing node keeps what the nodes inside it would add
            if (!config.clearSemantics) {
                ((SemanticsModifierNode) semantics).applySemantics(config);
            }
        }
        if (config.mergeDescendants) {
            // Merged texts become one space-joined string, where the toolkit keeps a list, and
            // content descriptions are not merged as the toolkit merges them.
            StringBuilder texts = new StringBuilder(config.get(SemanticsKeys.TEXT) != null ? (String) config.get(SemanticsKeys.TEXT) : "");
            for (LayoutNode child : node.children) {
                mergeTexts(child, texts);
            }
            if (texts.length() > 0) {
                config.set(SemanticsKeys.TEXT, texts.toString());
            }
        }
        return config;
    }

    private static void mergeTexts(LayoutNode node, StringBuilder texts) {
        SemanticsConfig config = semanticsOf(node);
        Object text = config.clearSemantics ? null : config.get(SemanticsKeys.TEXT);
        if (text != null) {
            texts.append(texts.length() > 0 ? " " : "").append(text);
        }
        if (!config.mergeDescendants && !config.clearSemantics) {
            for (LayoutNode child : node.children) {
                mergeTexts(child, texts);
            }
        }
    }

    // One line per node with semantics: its properties, indented by depth.
    public final String semanticsTree() {
        StringBuilder out = new StringBuilder();
        print(this.root, 0, out);
        return out.toString();
    }

    private static void print(LayoutNode node, int depth, StringBuilder out) {
        SemanticsConfig config = semanticsOf(node);
        int next = depth;
        if (!config.properties.isEmpty()) {
            StringBuilder line = new StringBuilder();
            for (int i = 0; i < depth; i++) {
                line.append("  ");
            }
            for (java.util.Map.Entry<PropertyKey, Object> entry : config.properties.entrySet()) {
                Object value = entry.getValue() instanceof LabeledAction ? "action" : entry.getValue() instanceof java.util.List ? describe((java.util.List) entry.getValue()) : entry.getValue();
                line.append(entry.getKey().name).append('=').append(value).append("; ");
            }
            out.append(line).append('\n');
            next = depth + 1;
        }
        if (!config.mergeDescendants && !config.clearSemantics) {
            for (LayoutNode child : node.children) {
                print(child, next, out);
            }
        }
    }

    private static String describe(java.util.List actions) {
        StringBuilder labels = new StringBuilder("[");
        for (Object action : actions) {
            labels.append(labels.length() > 1 ? ", " : "").append(((CustomAccessibilityAction) action).label);
        }
        return labels.append(']').toString();
    }

    // The first node whose text or description is the label.
    public final LayoutNode find(String label) {
        return find(this.root, label);
    }

    private static LayoutNode find(LayoutNode node, String label) {
        SemanticsConfig config = semanticsOf(node);
        if (label.equals(config.get(SemanticsKeys.TEXT)) || label.equals(config.get(SemanticsKeys.CONTENT_DESCRIPTION))) {
            return node;
        }
        for (LayoutNode child : node.children) {
            LayoutNode found = find(child, label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
