/*
 * Holds pending requests in a NodeList that starts with room for 16 entries of a type chosen by
 * kind. Their continuations are settled either by cancelling them or by resuming them all.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;
import java.util.concurrent.CancellationException;

public final class RequestQueue {
    public final NodeList requests;

    public RequestQueue(byte kind) {
        switch (kind) {
            case 1:
                this.requests = new NodeList(new SecondaryQueueEntry[16]);
                return;
            default:
                this.requests = new NodeList(new BringIntoViewRequest[16]);
                return;
        }
    }

    public void cancelPending(CancellationException cancellationException) {
        NodeList requests = this.requests;
        int size = requests.count;
        // All continuations are copied out before any is cancelled; the check after expects those
        // cancellations to have emptied the list, otherwise illegalState is raised.
        CancellableContinuation[] continuations = new CancellableContinuation[size];
        for (int index = 0; index < size; index++) {
            continuations[index] = ((BringIntoViewRequest) requests.items[index]).continuation;
        }
        for (int index = 0; index < size; index++) {
            continuations[index].cancel(cancellationException);
        }
        if (!(requests.count == 0)) {
            PreconditionErrors.illegalState("uncancelled requests present");
        }
    }

    public void completeAll() {
        NodeList requests = this.requests;
        // Resumes each continuation with Unit in index order, then clears the list; with no
        // requests the range is empty and only the clear runs.
        IntRange range = IntRanges.until(0, requests.count);
        int i = range.first;
        int last = range.last;
        if (i <= last) {
            while (true) {
                ((BringIntoViewRequest) requests.items[i]).continuation.resumeWith(Unit.INSTANCE);
                if (i == last) {
                    break;
                } else {
                    i++;
                }
            }
        }
        requests.clear();
    }
}
