package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Stand-in for the restart block of ComposeUtils.renderComposable. */
public final class RenderRestart implements Function2<Object, Object, Object> {
    public final Function1 content;
    public final Modifier modifier;
    public final ListController controller;
    public final ContentPadding padding;
    public final ListItemSpacing arrangement;
    public final ListItemAlignment alignment;
    public final FlingHandler fling;
    public final boolean scrollEnabled;
    public final OverscrollHandler overscroll;
    public final Function1 onEvent;
    public final int changed;

    public RenderRestart(Function1 content, Modifier modifier, ListController controller, ContentPadding padding, ListItemSpacing arrangement,
            ListItemAlignment alignment, FlingHandler fling, boolean scrollEnabled, OverscrollHandler overscroll, Function1 onEvent, int changed) {
        this.content = content;
        this.modifier = modifier;
        this.controller = controller;
        this.padding = padding;
        this.arrangement = arrangement;
        this.alignment = alignment;
        this.fling = fling;
        this.scrollEnabled = scrollEnabled;
        this.overscroll = overscroll;
        this.onEvent = onEvent;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changedFlags) {
        ComposeUtils.renderComposable(this.content, this.modifier, this.controller, this.padding, this.arrangement, this.alignment, this.fling,
                this.scrollEnabled, this.overscroll, this.onEvent, (Composer) composer, this.changed | 1);
        return kotlin.Unit.INSTANCE;
    }
}
