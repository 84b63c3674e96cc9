package unnamed;

/**
 * Stand-in for the UI toolkit's mutable holder of a gesture's or a session's outcome: result, or
 * one of two sides (left, right) with the sink and source of the session's handles.
 */
public final class ResultHolder {
    public Object result;
    public Object left;
    public Object right;
    public HandleSink sink;
    public HandleSource source;
}
