package unnamed;

/** Stand-in for the UI toolkit's decay animation spec. */
public final class DecaySpec {
    public final DecayCalculator calculator;

    public DecaySpec(DecayCalculator calculator) {
        this.calculator = calculator;
    }
}
