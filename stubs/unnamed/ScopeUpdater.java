package unnamed;

import kotlin.jvm.functions.Function2;

/** Stand-in for the UI toolkit's restart scope: it keeps the block that recomposes its group. */
public final class ScopeUpdater {
    public Function2 block;
}
