/*
 * Base for drawable components that hold an optional callback. dispatchDetach passes the component
 * itself to that callback, and subclasses supply render and may override getCallback.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class BoundComponent {
    public Function1 handler;

    public Function1 getCallback() {
        return this.handler;
    }

    public final void dispatchDetach() {
        Function1 callback = getCallback();
        if (callback != null) {
            callback.invoke(this);
        }
    }

    public void setHandler(Function1 handler) {
        this.handler = handler;
    }

    public abstract void render(DrawingScope scope);
}
