/*
 * Wraps the count in a MutableState as a boxed Integer; TutorialScreen starts it at 1 and raises
 * it by one for each "Next rule".
 */
package unnamed;

/** How many of the rules the panel shows; the tutorial reveals them one at a time. */
public final class RuleCounter {
    public final MutableState count;

    public RuleCounter(int count) {
        this.count = StateFactory.createState(Integer.valueOf(count));
    }

    public final int getCount() {
        return ((Integer) this.count.getValue()).intValue();
    }

    public final void setCount(int count) {
        this.count.setValue(Integer.valueOf(count));
    }
}
