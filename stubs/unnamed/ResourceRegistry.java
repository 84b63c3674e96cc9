package unnamed;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

/** AndroidX stand-in: the resources a session closes, and the releasables it runs after them. */
public final class ResourceRegistry {
    public final ArrayList<Object> releasables = new ArrayList<>();
    public final CopyOnWriteArrayList<Object> closeables = new CopyOnWriteArrayList<>();
}
