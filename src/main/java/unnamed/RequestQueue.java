package unnamed;

import kotlin.Unit;
import java.util.concurrent.CancellationException;

public final class RequestQueue {
    public final NodeList requests;

    public RequestQueue(byte kind) {
        switch (kind) {
            case 1:
                this.requests = new NodeList(new f50[16]);
                return;
            default:
                this.requests = new NodeList(new ji[16]);
                return;
        }
    }

    public void cancelPending(CancellationException cancellationException) {
        NodeList requests = this.requests;
        int size = requests.g;
        // Continuations are copied out before any is resumed, because the check below expects the
        // list to be empty after cancelling. The list can therefore change during these calls.
        qc[] continuations = new qc[size];
        for (int index = 0; index < size; index++) {
            continuations[index] = ((ji) requests.e[index]).b;
        }
        for (int index = 0; index < size; index++) {
            continuations[index].l(cancellationException);
        }
        if (!(requests.g == 0)) {
            // Any request left after cancelling is reported rather than dropped.
            oz.c("uncancelled requests present");
        }
    }

    public void completeAll() {
        NodeList requests = this.requests;
        // The range is walked inclusively from e to f. An empty range, where e > f, skips the
        // loop, and g() is still called.
        k00 range = bx.N(0, requests.g);
        int i = range.e;
        int last = range.f;
        if (i <= last) {
            while (true) {
                ((ji) requests.e[i]).b.h(Unit.INSTANCE);
                if (i == last) {
                    break;
                } else {
                    i++;
                }
            }
        }
        requests.g();
    }
}
