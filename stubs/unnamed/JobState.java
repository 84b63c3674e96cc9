package unnamed;

/** Kotlinx-coroutines job side that holds the completion still to run. */
public final class JobState {
    public Chain completion;

    public JobState(Chain completion) {
        this.completion = completion;
    }
}
