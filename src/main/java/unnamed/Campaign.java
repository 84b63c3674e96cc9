/*
 * Loads the bundled puzzle lists from assets on first use and keeps each in a static field, so
 * later calls reuse it whatever context is passed. read opens the asset, parses each line with
 * ComposeUtils.parseSpec and keeps, in file order, only lines that give a spec. A failure to open
 * or read the asset is rethrown unchecked, and then nothing is cached.
 */
package unnamed;

import android.content.Context;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

/** The bundled puzzles: the campaign's levels and the tutorial's, one per line of an asset. */
public final class Campaign {
    public static List<PuzzleSpec> levels;
    public static List<PuzzleSpec> tutorial;

    public static List<PuzzleSpec> levels(Context context) {
        if (levels == null) {
            levels = read(context, "levels.txt");
        }
        return levels;
    }

    public static List<PuzzleSpec> tutorial(Context context) {
        if (tutorial == null) {
            tutorial = read(context, "tutorial.txt");
        }
        return tutorial;
    }

    public static List<PuzzleSpec> read(Context context, String asset) {
        try {
            ArrayList<PuzzleSpec> specs = new ArrayList<>();
            for (Object line : ComposeUtils.readLines(new BufferedReader(new InputStreamReader(context.getAssets().open(asset))))) {
                PuzzleSpec spec = ComposeUtils.parseSpec((String) line);
                if (spec != null) {
                    specs.add(spec);
                }
            }
            return specs;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
