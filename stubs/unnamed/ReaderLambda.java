package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.UncheckedIOException;

/** Kotlin-stdlib line source of a reader, by kind: kind 0 gives the next line, null at the end. */
public final class ReaderLambda implements Action {
    public final BufferedReader reader;
    public final byte kind;

    public ReaderLambda(BufferedReader reader, byte kind) {
        this.reader = reader;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                try {
                    return this.reader.readLine();
                } catch (IOException e) {
                    // An IOException leaves wrapped here; Kotlin's own line reading throws it
                    // unwrapped.
                    throw new UncheckedIOException(e);
                }
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
