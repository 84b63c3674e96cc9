package unnamed;

/**
 * Node in a wait queue. next and thread are volatile so that writes made on one thread are seen by
 * others.
 */
public final class WaitNode {

    public static final WaitNode SENTINEL;

    public volatile WaitNode next;
    public volatile Thread thread;

    static {
        // The sentinel uses the marker constructor, so it records no thread.
        SENTINEL = new WaitNode(0);
    }

    // construct queue node and mark waiting
    public WaitNode() {
        WaitQueueAccess.helper.putThread(this, Thread.currentThread());
    }

    // creates a node without recording a thread
    public WaitNode(int marker) {
    }

}
