package unnamed;

import kotlin.jvm.functions.Function1;

/** Stand-in for the UI toolkit's item provider block: runs the list content into a scope. */
public final class ItemContentLambda implements Action {
    public final Function1 content;
    public final ListItemAlignment alignment;

    public ItemContentLambda(Function1 content, ListItemAlignment alignment) {
        this.content = content;
        this.alignment = alignment;
    }

    @Override
    public Object invoke() {
        LazyListScope scope = new LazyListScope();
        this.content.invoke(scope);
        return scope;
    }
}
