/*
 * Works on wall grids stored row by row in a boolean array, width cells per row. neighbors finds
 * the open cells next to a cell, findIsolatedCell finds a solid 3x3 block of walls, and
 * buildLayout turns a grid and its marks into a PuzzleSpec. It also names blend modes by index.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/** Grid helpers of the dungeon generator. Walls are true, open cells false. */
public final class ColorUtils {
    static final String[] BLEND_MODES = {"Clear", "Src", "Dst", "SrcOver", "DstOver", "SrcIn", "DstIn", "SrcOut", "DstOut", "SrcAtop",
            "DstAtop", "Xor", "Plus", "Modulate", "Screen", "Overlay", "Darken", "Lighten", "ColorDodge", "ColorBurn", "HardLight",
            "Softlight", "Difference", "Exclusion", "Multiply", "Hue", "Saturation", "Color", "Luminosity"};

    public static String blendModeName(int blendMode) {
        // Indexes outside the table, negative ones included, give "Unknown".
        return blendMode >= 0 && blendMode < BLEND_MODES.length ? BLEND_MODES[blendMode] : "Unknown";
    }

    // The open cells next to the cell, in the order of Directions.ALL.
    public static ArrayList neighbors(int n, int cell, boolean[] blocked) {
        ArrayList result = new ArrayList();
        // The grid's height is taken as blocked.length / n; with n = 4 and cell 5 the cell sits at
        // x 1, y 1, and each step is kept inside that grid.
        int x = cell % n;
        int y = cell / n;
        for (Object direction : Directions.ALL) {
            Pair step = (Pair) direction;
            int nx = x + ((Number) step.first).intValue();
            int ny = y + ((Number) step.second).intValue();
            if (nx >= 0 && nx < n && ny >= 0 && ny < blocked.length / n && !blocked[ny * n + nx]) {
                result.add(Integer.valueOf(ny * n + nx));
            }
        }
        return result;
    }

    // The top left corner of the first 3x3 block of walls, whose center wall has no open cell
    // around it; null when there is none.
    public static Integer findIsolatedCell(int width, int height, boolean[] blocked) {
        for (int top = 0; top + 3 <= height; top++) {
            blocks:
            for (int left = 0; left + 3 <= width; left++) {
                // All nine cells must be walls, and the first open one skips to the next left.
                // With width 5, top 1 and left 2, offset 4 checks index 13, and corner 7 is
                // returned.
                for (int offset = 0; offset < 9; offset++) {
                    if (!blocked[(top + offset / 3) * width + left + offset % 3]) {
                        continue blocks;
                    }
                }
                return Integer.valueOf(top * width + left);
            }
        }
        return null;
    }

    // The puzzle of a wall grid: the walls counted per row and column, a monster on every open
    // dead end, and treasure on the marks.
    public static PuzzleSpec buildLayout(int width, int height, boolean[] walls, Set marks) {
        int[] rows = new int[height];
        int[] columns = new int[width];
        LinkedHashSet monsters = new LinkedHashSet();
        for (int cell = 0; cell < width * height; cell++) {
            if (walls[cell]) {
                rows[cell / width]++;
                columns[cell % width]++;
            } else if (neighbors(width, cell, walls).size() == 1) {
                monsters.add(Integer.valueOf(cell));
            }
        }
        // Marks are copied into a new LinkedHashSet, keeping their order.
        return new PuzzleSpec(width, height, rows, columns, monsters, new LinkedHashSet(marks));
    }
}
