package unnamed;

/** Stand-in for the UI toolkit's item provider block: runs the list content into a scope. */
public final class ItemContentLambda implements Action {
    public final MenuNavigator content;
    public final ButtonBinder alignment;

    public ItemContentLambda(MenuNavigator content, ButtonBinder alignment) {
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
