package unnamed;

/** AndroidX future stand-in: the helper that writes a wait node's fields. */
public final class WaitQueueAccess {
    public static final WaitQueueAccess helper = new WaitQueueAccess();

    public void putThread(WaitNode node, Thread thread) {
        node.thread = thread;
    }
}
