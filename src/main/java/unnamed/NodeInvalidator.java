/*
 * One Kotlin Function1 class serves several callbacks. The kind picks the branch in invoke, target
 * is the captured object, and the argument is the callback's parameter. Kind 4 only reads the
 * target node and copies eight transform and shape fields onto the layer it is given. Kind 6 reads
 * the target event's value as progress and draws on the given scope. Any other kind throws
 * IllegalStateException, so an unknown kind fails at the first invoke, not at construction.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Draw and update blocks, by kind: 4 gives a layer the properties of its graphics layer node, 6
 * draws the spider's thread down to the animated progress.
 */
public final class NodeInvalidator implements Function1<Object, Object> {
    public final Object target;
    public final byte kind;

    public NodeInvalidator(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.kind) {
            case 4: {
                GraphicsLayerNode node = (GraphicsLayerNode) this.target;
                GraphicsLayerNode layer = (GraphicsLayerNode) argument;
                layer.scaleX = node.scaleX;
                layer.scaleY = node.scaleY;
                layer.alpha = node.alpha;
                layer.translationX = node.translationX;
                layer.translationY = node.translationY;
                layer.rotationZ = node.rotationZ;
                layer.shape = node.shape;
                layer.clip = node.clip;
                return Unit.INSTANCE;
            }
            case 6: {
                // The thread hangs from the top centre; the spider (a dot) sits at its end and goes
                // down and up once per segment of the animation.
                DrawingScope scope = (DrawingScope) argument;
                float progress = ((Number) ((Event) this.target).getValue()).floatValue();
                float width = Offsets.x(scope.getSize());
                float height = Offsets.y(scope.getSize());
                // sin(pi * progress) is 0 at progress 0 and 1 and peaks at 0.5. With a height of
                // 500 px, progress 0.5 gives a drop of 400 px and progress 0.25 about 283 px.
                float drop = (float) Math.sin(Math.PI * progress) * height * 0.8f;
                long top = Offsets.pack(width / 2f, 0f);
                long end = Offsets.pack(width / 2f, drop);
                DrawingScope.drawLineDefault(scope, SpiderComponents.blueColor, top, end, scope.toPx(1f), 480);
                DrawingScope.drawCircleDefault(scope, SpiderComponents.darkColor, scope.toPx(4f), end, null, 120);
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
