package unnamed;

/** Stand-in for the UI toolkit's item provider block: runs the list content into a scope. */
public final class ItemContentLambda implements Action {
    public final ListContent content;
    public final ButtonBinder alignment;

    public ItemContentLambda(ListContent content, ButtonBinder alignment) {
        this.content = content;
        this.alignment = alignment;
    }

    @Override
    public Object invoke() {
        ListScope scope = new ListScope();
        this.content.invoke(scope);
        return scope;
    }
}
