/*
 * Keeps only the Session; release calls its a(false), and the registration argument is not stored.
 */
package unnamed;

public final class ControllerHolder {

    public final Session controller;

    public ControllerHolder(
            ControllerRegistration registered,
            Session controller
    ) {
        this.controller = controller;
    }

    public final void release() {
        controller.a(false);
    }
}
