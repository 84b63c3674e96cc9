/*
 * Runs one of three deferred tasks chosen by the mode byte. Mode 0 finishes a session from a
 * ResultHolder, mode 1 forwards an Event to a dispatcher's listener, and any other mode passes the
 * argument to a presenter's consumer. In mode 0 a set left value invokes the session callback,
 * while a set right value closes every registered resource and then releases every Releasable,
 * clearing both lists. Any throwable, checked ones included, is rethrown unwrapped through
 * sneakyThrow.
 */
package unnamed;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public final class ResourceCloser implements Task {
    public final byte mode;
    public final Object target;
    public final Object argument;

    public ResourceCloser(Object target, Object argument, byte mode) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        try {

            byte mode = this.mode;
            Object argument = this.argument;
            Object target = this.target;

            switch (mode) {

                case 0: {

                    ResultHolder resultHolder = (ResultHolder) target;
                    Session session = (Session) argument;

                    // Left is checked first, so when both are set only the callback runs.
                    if (resultHolder.left != null) {
                        session.callback.invoke();
                    } else if (resultHolder.right != null) {

                        ResourceRegistry resourceRegistry = session.registry;
                        ArrayList releasables = resourceRegistry.releasables;

                        CopyOnWriteArrayList closeables = resourceRegistry.closeables;

                        // Types are tested in this order, so a resource that is both AutoCloseable
                        // and an ExecutorService is only closed; an unlisted type throws
                        // IllegalArgumentException and stops the loop.
                        for (Iterator<Object> iterator = closeables.iterator(); iterator.hasNext();) {

                            Object resource = iterator.next();

                            if (resource instanceof AutoCloseable) {
                                ((AutoCloseable)resource).close();
                            } else if (resource instanceof ExecutorService) {
                                ExecutorService executor = (ExecutorService) resource;

                                // The common ForkJoinPool is never shut down.
                                if (executor != ForkJoinPool.commonPool()) {

                                    boolean terminated = executor.isTerminated();

                                    if (!terminated) {

                                        executor.shutdown();
                                        boolean interrupted = false;

                                        // Waits until termination in one-day waits; the first
                                        // interrupt switches to shutdownNow, and later interrupts
                                        // just keep waiting.
                                        while (!terminated) {
                                            try {
                                                terminated = executor.awaitTermination(1L, TimeUnit.DAYS);
                                            } catch (InterruptedException e) {
                                                if (!interrupted) {
                                                    executor.shutdownNow();
                                                    interrupted = true;
                                                }
                                            }
                                        }

                                        if (interrupted) {
                                            // The interrupt is restored once waiting ends, so
                                            // callers still see it.
                                            Thread.currentThread().interrupt();
                                        }

                                    }

                                }

                            } else if (resource instanceof TypedArray) {
                                ((TypedArray) resource).recycle();
                            } else if (resource instanceof MediaMetadataRetriever) {
                                ((MediaMetadataRetriever) resource).release();
                            } else if (resource instanceof MediaDrm) {
                                ((MediaDrm) resource).release();
                            } else {
                                throw new IllegalArgumentException();
                            }

                        }

                        // Both lists are cleared only after every resource was handled; a thrown
                        // exception leaves them uncleared.
                        closeables.clear();

                        int count = releasables.size();
                        for (int index = 0; index < count; index++) {
                            ((Releasable) releasables.get(index)).release();
                        }

                        releasables.clear();

                    } else {
                        Logger.illegalState("Unreachable");
                    }

                    return;
                }

                case 1: {
                    ((Dispatcher) target).listener.onEvent(((Event) argument));
                    return;
                }

                default: {
                    ((Presenter) target).consumer.accept(argument);
                }

            }

        } catch (Throwable thrown) {
            // sneakyThrow has a RuntimeException return type only so this line can use throw; it
            // never returns.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from close() without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates without
        // wrapping.
        throw (T) thrown;
    }
}
