package unnamed;

import java.util.ArrayList;

/** AndroidX stand-in: collects the handles attached to it. */
public final class HandleSink {
    public final ArrayList<Object> attached = new ArrayList<>();

    public static void attach(HandleSink sink, Object handle) {
        sink.attached.add(handle);
    }
}
