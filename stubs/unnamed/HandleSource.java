package unnamed;

/** AndroidX stand-in: gives the sink that handles go to. */
public interface HandleSource {
    HandleSink target();
}
