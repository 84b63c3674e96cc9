package unnamed;

import kotlin.jvm.functions.Function0;

/** Kotlin-stdlib stand-in: the thread that kotlin.concurrent.thread makes to run its block. */
public final class WorkerThread extends Thread {
    public final Function0 block;

    /**
     * Unlike kotlin.concurrent.thread, constructing this never starts the thread.
     */
    public WorkerThread(Function0 block) {
        this.block = block;
    }

    @Override
    public void run() {
        this.block.invoke();
    }
}
