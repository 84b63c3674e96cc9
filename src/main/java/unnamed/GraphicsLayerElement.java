/*
 * Carries one immutable snapshot of layer drawing parameters and moves it onto a
 * GraphicsLayerNode. The parameters cover scale, alpha, translation, rotations, camera distance,
 * transform origin, shape and clip, shadow elevation and colors, compositing, blend mode, color
 * filter and outsets. create builds a fresh node holding copies of all nineteen values plus its
 * own NodeInvalidator. update overwrites those values on an existing node and, when that node is
 * attached and has a wrapped coordinator, passes the node's invalidator to updateLayer. equals and
 * hashCode both cover every one of the nineteen fields, and toString renders them with a fixed
 * renderEffect=null entry added.
 */
package unnamed;

/**
 * All fields are public final and set only in the constructor, so an instance never changes; node
 * state changes go through create or update instead.
 */
final class GraphicsLayerElement extends AbstractModifierElement {
    public final float scaleX;
    public final float scaleY;
    public final float alpha;
    public final float translationX;
    public final float translationY;
    public final float shadowElevation;
    public final float rotationX;
    public final float rotationY;
    public final float rotationZ;
    public final float cameraDistance;
    /**
     * Packed into a single long; equals compares it with == and toString prints the raw number
     * inside TransformOrigin(packedValue=...).
     */
    public final long transformOrigin;
    public final Shape shape;
    public final boolean clip;
    /**
     * Both shadow colors are packed longs, compared through Packed.areEqual and printed through
     * Color.describe.
     */
    public final long ambientShadowColor;
    public final long spotShadowColor;
    /**
     * Plain int codes compared with ==; toString wraps compositingStrategy in
     * CompositingStrategy(value=...) and names blendMode through ColorUtils.blendModeName.
     */
    public final int compositingStrategy;
    public final int blendMode;
    /**
     * hashCode maps a null colorFilter to 0, while it calls hashCode on shape and outsets
     * directly.
     */
    public final BlendModeColorFilter colorFilter;
    public final Outsets outsets;

    public GraphicsLayerElement(float scaleX, float scaleY, float alpha, float translationX, float translationY,
                                float shadowElevation, float rotationX, float rotationY, float rotationZ,
                                float cameraDistance, long transformOrigin, Shape shape, boolean clip,
                                long ambientShadowColor, long spotShadowColor, int compositingStrategy, int blendMode,
                                BlendModeColorFilter colorFilter, Outsets outsets) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.alpha = alpha;
        this.translationX = translationX;
        this.translationY = translationY;
        this.shadowElevation = shadowElevation;
        this.rotationX = rotationX;
        this.rotationY = rotationY;
        this.rotationZ = rotationZ;
        this.cameraDistance = cameraDistance;
        this.transformOrigin = transformOrigin;
        this.shape = shape;
        this.clip = clip;
        this.ambientShadowColor = ambientShadowColor;
        this.spotShadowColor = spotShadowColor;
        this.compositingStrategy = compositingStrategy;
        this.blendMode = blendMode;
        this.colorFilter = colorFilter;
        this.outsets = outsets;
    }

    @Override
    public final ModifierNode create() {
        // Each call yields a new node; it shares with earlier nodes only the shape, filter and
        // outsets objects it references.
        GraphicsLayerNode graphicsLayerNode = new GraphicsLayerNode();
        graphicsLayerNode.scaleX = this.scaleX;
        graphicsLayerNode.scaleY = this.scaleY;
        graphicsLayerNode.alpha = this.alpha;
        graphicsLayerNode.translationX = this.translationX;
        graphicsLayerNode.translationY = this.translationY;
        graphicsLayerNode.shadowElevation = this.shadowElevation;
        graphicsLayerNode.rotationX = this.rotationX;
        graphicsLayerNode.rotationY = this.rotationY;
        graphicsLayerNode.rotationZ = this.rotationZ;
        graphicsLayerNode.cameraDistance = this.cameraDistance;
        graphicsLayerNode.transformOrigin = this.transformOrigin;
        graphicsLayerNode.shape = this.shape;
        graphicsLayerNode.clip = this.clip;
        graphicsLayerNode.ambientShadowColor = this.ambientShadowColor;
        graphicsLayerNode.spotShadowColor = this.spotShadowColor;
        graphicsLayerNode.compositingStrategy = this.compositingStrategy;
        graphicsLayerNode.blendMode = this.blendMode;
        graphicsLayerNode.colorFilter = this.colorFilter;
        graphicsLayerNode.outsets = this.outsets;
        // The invalidator holds this node and is the object update later hands to updateLayer, so
        // it is built once here and not in update.
        graphicsLayerNode.invalidator = new NodeInvalidator(graphicsLayerNode, (byte) 4);
        return graphicsLayerNode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GraphicsLayerElement)) {
            return false;
        }
        GraphicsLayerElement graphicsLayerElement = (GraphicsLayerElement) obj;
        // Float.compare is used instead of ==, so NaN matches NaN while 0.0 does not match -0.0;
        // for example a scaleX of 0.0 against -0.0 makes the whole comparison false.
        if (Float.compare(this.scaleX, graphicsLayerElement.scaleX) == 0
                && Float.compare(this.scaleY, graphicsLayerElement.scaleY) == 0
                && Float.compare(this.alpha, graphicsLayerElement.alpha) == 0
                && Float.compare(this.translationX, graphicsLayerElement.translationX) == 0
                && Float.compare(this.translationY, graphicsLayerElement.translationY) == 0
                && Float.compare(this.shadowElevation, graphicsLayerElement.shadowElevation) == 0
                && Float.compare(this.rotationX, graphicsLayerElement.rotationX) == 0
                && Float.compare(this.rotationY, graphicsLayerElement.rotationY) == 0
                && Float.compare(this.rotationZ, graphicsLayerElement.rotationZ) == 0
                && Float.compare(this.cameraDistance, graphicsLayerElement.cameraDistance) == 0) {
            // transformOrigin is compared as a raw long and clip as a boolean, while shape goes
            // through Util.areEqual rather than an identity check.
            if (this.transformOrigin == graphicsLayerElement.transformOrigin
                    && Util.areEqual(this.shape, graphicsLayerElement.shape)
                    && this.clip == graphicsLayerElement.clip) {
                // Any single mismatch in this last group, including the nullable colorFilter,
                // falls through to the final false.
                if (Packed.areEqual(this.ambientShadowColor, graphicsLayerElement.ambientShadowColor)
                        && Packed.areEqual(this.spotShadowColor, graphicsLayerElement.spotShadowColor)
                        && this.compositingStrategy == graphicsLayerElement.compositingStrategy
                        && this.blendMode == graphicsLayerElement.blendMode
                        && Util.areEqual(this.colorFilter, graphicsLayerElement.colorFilter)
                        && Util.areEqual(this.outsets, graphicsLayerElement.outsets)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final void update(ModifierNode layoutNode2) {
        // The cast expects a node made by create; any other ModifierNode throws ClassCastException
        // before a field is written.
        GraphicsLayerNode graphicsLayerNode = (GraphicsLayerNode) layoutNode2;
        // Every field is copied unconditionally, so the node ends up matching this element whether
        // or not a given value differed.
        graphicsLayerNode.scaleX = this.scaleX;
        graphicsLayerNode.scaleY = this.scaleY;
        graphicsLayerNode.alpha = this.alpha;
        graphicsLayerNode.translationX = this.translationX;
        graphicsLayerNode.translationY = this.translationY;
        graphicsLayerNode.shadowElevation = this.shadowElevation;
        graphicsLayerNode.rotationX = this.rotationX;
        graphicsLayerNode.rotationY = this.rotationY;
        graphicsLayerNode.rotationZ = this.rotationZ;
        graphicsLayerNode.cameraDistance = this.cameraDistance;
        graphicsLayerNode.transformOrigin = this.transformOrigin;
        graphicsLayerNode.shape = this.shape;
        graphicsLayerNode.clip = this.clip;
        graphicsLayerNode.ambientShadowColor = this.ambientShadowColor;
        graphicsLayerNode.spotShadowColor = this.spotShadowColor;
        graphicsLayerNode.compositingStrategy = this.compositingStrategy;
        graphicsLayerNode.blendMode = this.blendMode;
        graphicsLayerNode.colorFilter = this.colorFilter;
        graphicsLayerNode.outsets = this.outsets;
        // Read before the attachment check; the same invalidator built in create is reused for
        // every refresh.
        NodeInvalidator nodeInvalidator = graphicsLayerNode.invalidator;
        // Only an attached node has a coordinator whose layer can be refreshed.
        if (graphicsLayerNode.node.attached) {
            // The refresh goes to the coordinator wrapped by the one requireCoordinator returns;
            // when that is null, the new values stay on the node and no refresh is requested here.
            Coordinator nodeCoordinator = NodeUtils.requireCoordinator(graphicsLayerNode, 2).wrapped;
            if (nodeCoordinator != null) {
                nodeCoordinator.updateLayer(nodeInvalidator, true);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order equals checks them, seeded with scaleX's hash times
        // 31, so elements that are equal always hash alike.
        int scaleXHash = Float.hashCode(this.scaleX) * 31;
        int scaleYHash = Hashing.combineFloat(this.scaleY, scaleXHash, 31);
        int alphaHash = Hashing.combineFloat(this.alpha, scaleYHash, 31);
        int translationXHash = Hashing.combineFloat(this.translationX, alphaHash, 31);
        int translationYHash = Hashing.combineFloat(this.translationY, translationXHash, 31);
        int shadowHash = Hashing.combineFloat(this.shadowElevation, translationYHash, 31);
        int rotationXHash = Hashing.combineFloat(this.rotationX, shadowHash, 31);
        int rotationYHash = Hashing.combineFloat(this.rotationY, rotationXHash, 31);
        int rotationZHash = Hashing.combineFloat(this.rotationZ, rotationYHash, 31);
        int cameraHash = Hashing.combineFloat(this.cameraDistance, rotationZHash, 31);
        int originHash = Hashing.combineLong(cameraHash, 31, this.transformOrigin);
        // The extra factor of 31 stands for the render effect, which is always null.
        int clipHash = Hashing.combineBoolean((this.shape.hashCode() + originHash) * 31, 961, this.clip);
        int colorsHash = Hashing.combineLong(Hashing.combineLong(clipHash, 31, this.ambientShadowColor), 31,
                this.spotShadowColor);
        int strategyHash = Hashing.combineInt(this.compositingStrategy, colorsHash, 31);
        int blendHash = Hashing.combineInt(this.blendMode, strategyHash, 31);
        BlendModeColorFilter blendModeColorFilterHolder = this.colorFilter;
        // A null colorFilter contributes 0, so an element without a filter and one whose filter
        // hashes to 0 collide, yet equals still tells them apart.
        int filterHash = (blendHash + (blendModeColorFilterHolder == null ? 0 : blendModeColorFilterHolder.hashCode())) * 31;
        // outsets is added last without a further multiply by 31, which ends the chain.
        return this.outsets.hashCode() + filterHash;
    }

    @Override
    public final String toString() {
        // Packed values are turned into text first; floats and booleans are appended with
        // StringBuilder's default formatting.
        String transformOriginText = "TransformOrigin(packedValue=" + this.transformOrigin + ")";
        String ambientShadowText = Color.describe(this.ambientShadowColor);
        String spotShadowText = Color.describe(this.spotShadowColor);
        String compositingText = Hashing.concat("CompositingStrategy(value=", this.compositingStrategy, ")");
        String blendModeText = ColorUtils.blendModeName(this.blendMode);
        StringBuilder builder = new StringBuilder("GraphicsLayerElement(scaleX=");
        builder.append(this.scaleX);
        builder.append(", scaleY=");
        builder.append(this.scaleY);
        builder.append(", alpha=");
        builder.append(this.alpha);
        builder.append(", translationX=");
        builder.append(this.translationX);
        builder.append(", translationY=");
        builder.append(this.translationY);
        builder.append(", shadowElevation=");
        builder.append(this.shadowElevation);
        builder.append(", rotationX=");
        builder.append(this.rotationX);
        builder.append(", rotationY=");
        builder.append(this.rotationY);
        builder.append(", rotationZ=");
        builder.append(this.rotationZ);
        builder.append(", cameraDistance=");
        builder.append(this.cameraDistance);
        builder.append(", transformOrigin=");
        builder.append(transformOriginText);
        builder.append(", shape=");
        builder.append(this.shape);
        builder.append(", clip=");
        builder.append(this.clip);
        // With no render effect field, the literal text renderEffect=null is emitted between clip
        // and ambientShadowColor.
        builder.append(", renderEffect=null, ambientShadowColor=");
        builder.append(ambientShadowText);
        builder.append(", spotShadowColor=");
        builder.append(spotShadowText);
        builder.append(", compositingStrategy=");
        builder.append(compositingText);
        builder.append(", blendMode=");
        builder.append(blendModeText);
        builder.append(", colorFilter=");
        builder.append(this.colorFilter);
        builder.append(", outsets=");
        builder.append(this.outsets);
        builder.append(')');
        return builder.toString();
    }
}
