/*
 * Solves a grid puzzle by constraint propagation, where each cell is 0 (unknown), 1 or 2. The
 * constructor precomputes lines with their clues, cell neighbours, 2x2 blocks and candidate 3x3
 * regions around group cells, plus per-cell indices into them. propagate runs the check methods,
 * and these call assign to fix cells. assign queues each newly set cell, so only the rules
 * touching that cell run again. A flood fill then sets every cell cut off from the state-2 cells
 * to 1. deduce tries both values for each unknown cell. All checks share the state array, the
 * queue and the contradiction flag.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PuzzleSolver {
   /**
    * Number of entries written at the front of queue during the current propagate; assign appends
    * at this position.
    */
   public int queueSize;
   /**
    * Set by any check or by assign when a rule cannot hold; propagate returns its negation.
    */
   public boolean contradiction;
   /**
    * Set whenever assign changes a cell; propagate uses it to decide whether the connectivity
    * flood fill must run again.
    */
   public boolean changed;
   public final PuzzleSpec puzzle;
   public final int WIDTH;
   public final int HEIGHT;
   /**
    * Cells are indexed row-major as y * WIDTH + x.
    */
   public final int CELL_COUNT;
   public final boolean[] fixedCells;
   /**
    * Indices 0 to HEIGHT-1 are rows and HEIGHT to HEIGHT+WIDTH-1 are columns, each listing its
    * cell indices in order.
    */
   public final ArrayList<int[]> lines;
   /**
    * Required number of state-1 cells for each line, matched to lines by index.
    */
   public final int[] clues;
   /**
    * Orthogonal neighbours of each cell in left, right, up, down order; neighbours off the grid
    * are left out.
    */
   public final int[][] neighbors;
   public final ArrayList<int[]> quads;
   /**
    * One list per group cell, holding the 3x3 regions that may be placed over it, in the iteration
    * order of puzzle.groupCells.
    */
   public final ArrayList<List<Region>> groups;
   public final int[][] quadsByCell;
   public final int[][] groupsByCell;
   /**
    * Per-cell scratch counter, used only inside one checkGroup call.
    */
   public final int[] counts;
   public final boolean[] visited;
   /**
    * Twice CELL_COUNT long. The front holds seeds and each newly assigned cell; propagate reuses
    * the back end as the flood fill stack.
    */
   public final int[] queue;
   /**
    * Replaced by the array passed to propagate, which is then changed in place.
    */
   public int[] state;

   public PuzzleSolver(PuzzleSpec puzzle) {
      this.puzzle = puzzle;
      this.WIDTH = puzzle.columns;
      this.HEIGHT = puzzle.height;
      this.CELL_COUNT = this.WIDTH * this.HEIGHT;
      boolean[] fixed = new boolean[this.CELL_COUNT];

      for (int i = 0; i < this.CELL_COUNT; i++) {
         fixed[i] = this.puzzle.fixedCells.contains(i);
      }

      this.fixedCells = fixed;

      ArrayList<int[]> rows = new ArrayList<>(this.HEIGHT);

      for (int y = 0; y < this.HEIGHT; y++) {
         int[] row = new int[this.WIDTH];

         for (int x = 0; x < this.WIDTH; x++) {
            row[x] = this.WIDTH * y + x;
         }

         rows.add(row);
      }

      ArrayList<int[]> columns = new ArrayList<>(this.WIDTH);

      for (int x = 0; x < this.WIDTH; x++) {
         int[] column = new int[this.HEIGHT];

         for (int y = 0; y < this.HEIGHT; y++) {
            column[y] = this.WIDTH * y + x;
         }

         columns.add(column);
      }

      // rows first, then columns; clues use the same order
      this.lines = CollectionsExt.plus(rows, columns);

      int[] rowClues = this.puzzle.rowClues;
      int[] columnClues = this.puzzle.columnClues;
      int rowCount = rowClues.length;
      int columnCount = columnClues.length;
      // The index match between clues and lines holds only when rowClues has HEIGHT entries and
      // columnClues has WIDTH entries.
      int[] allClues = Arrays.copyOf(rowClues, rowCount + columnCount);
      System.arraycopy(columnClues, 0, allClues, rowCount, columnCount);
      this.clues = allClues;

      int[][] neighborCells = new int[this.CELL_COUNT][];

      for (int i = 0; i < this.CELL_COUNT; i++) {
         Integer left = i - 1;
         // Example with WIDTH 4 and HEIGHT 4: cell 0 gets [1, 4] and cell 5 gets [4, 6, 1, 9].
         if (i % this.WIDTH <= 0) {
            left = null;
         }

         Integer right = i + 1;
         if (i % this.WIDTH >= this.WIDTH - 1) {
            right = null;
         }

         Integer up = i - this.WIDTH;
         if (i < this.WIDTH) {
            up = null;
         }

         Integer down = i + this.WIDTH;
         if (i + this.WIDTH >= this.CELL_COUNT) {
            down = null;
         }

         Integer[] candidates = new Integer[]{left, right, up, down};
         ArrayList<Integer> present = new ArrayList<>();

         for (int k = 0; k < 4; k++) {
            Integer candidate = candidates[k];
            if (candidate != null) {
               present.add(candidate);
            }
         }

         neighborCells[i] = CollectionsExt.toIntArray(present);
      }

      this.neighbors = neighborCells;

      Iterable<?> groupCells = (Iterable<?>) this.puzzle.groupCells;

      // top-left corners of 2x2 blocks that are not next to a group cell
      ArrayList<Integer> quadCorners = new ArrayList<>();

      corners:
      for (int cell = 0; cell < this.CELL_COUNT; cell++) {
         // Only cells with a right and a lower neighbour can be a corner. A corner is skipped when
         // both its x and y lie from two less to one more than some group cell's, which drops
         // every block inside the 5x5 square centred on that cell. For a group cell at (3,3),
         // corners with x and y from 1 to 4 are dropped.
         if (cell % this.WIDTH < this.WIDTH - 1 && cell / this.WIDTH < this.HEIGHT - 1) {
            for (Object element : groupCells) {
               int groupCell = ((Number) element).intValue();
               int dx = cell % this.WIDTH - groupCell % this.WIDTH;
               if (-2 <= dx && dx < 2) {
                  int dy = cell / this.WIDTH - groupCell / this.WIDTH;
                  if (-2 <= dy && dy < 2) {
                     continue corners;
                  }
               }
            }

            quadCorners.add(cell);
         }
      }

      ArrayList<int[]> quadList = new ArrayList<>(quadCorners.size());

      for (int corner : quadCorners) {
         int below = this.WIDTH + corner;
         quadList.add(new int[]{corner, corner + 1, below, below + 1});
      }

      this.quads = quadList;

      ArrayList<List<Region>> groupList = new ArrayList<>(SetUtils.sizeOrDefault(groupCells));

      for (Object element : groupCells) {
         int groupCell = ((Number) element).intValue();

         // top-left corners of every 3x3 placement that covers the group cell
         ArrayList<Integer> origins = new ArrayList<>(9);

         for (int k = 0; k < 9; k++) {
            // Origin k sits k%3 columns left of and k/3 rows above the group cell. When the x
            // would be negative, the index wraps into the last columns of the previous row.
            int rowOffset = (groupCell / this.WIDTH - k / 3) * this.WIDTH;
            origins.add(groupCell % this.WIDTH + rowOffset - k % 3);
         }

         ArrayList<Integer> validOrigins = new ArrayList<>();

         placements:
         for (int origin : origins) {
            int x = origin % this.WIDTH;
            int y = origin / this.WIDTH;
            // The x <= group-cell x test rejects wrapped origins, and the next test keeps the
            // whole block on the grid. For a group cell at (1,1) in a 5x5 grid, this leaves
            // origins with x and y in {0, 1}: four placements.
            if (origin >= 0 && x <= groupCell % this.WIDTH) {
               if (x + 3 <= this.WIDTH && y + 3 <= this.HEIGHT) {
                  for (int k = 0; k < 9; k++) {
                     int cell = k % 3 + (k / 3 * this.WIDTH + origin);
                     // A placement is dropped if any of its other eight cells is a group cell or a
                     // fixed cell.
                     if (cell != groupCell && (this.puzzle.groupCells.contains(cell) || this.fixedCells[cell])) {
                        continue placements;
                     }
                  }

                  validOrigins.add(origin);
               }
            }
         }

         ArrayList<Region> regions = new ArrayList<>(validOrigins.size());

         for (int origin : validOrigins) {
            int x = origin % this.WIDTH;
            int y = origin / this.WIDTH;
            ArrayList<Pair> borderPoints = new ArrayList<>();

            // Collects the twelve cells orthogonally next to the block, three per side, then drops
            // those off the grid; a block in the top-left corner of a larger grid keeps six.
            for (int k = 0; k < 3; k++) {
               Pair[] points = new Pair[4];
               points[0] = new Pair(x + k, y - 1);
               points[1] = new Pair(x + k, y + 3);
               points[2] = new Pair(x - 1, y + k);
               points[3] = new Pair(x + 3, y + k);
               MutableCollectionsExt.addAll(borderPoints, ListUtils.listOf(points));
            }

            ArrayList<Pair> insidePoints = new ArrayList<>();

            for (Pair point : borderPoints) {
               int px = ((Number) point.first).intValue();
               int py = ((Number) point.second).intValue();
               if (px >= 0 && px < this.WIDTH && py >= 0 && py < this.HEIGHT) {
                  insidePoints.add(point);
               }
            }

            ArrayList<Integer> border = new ArrayList<>(insidePoints.size());

            for (Pair point : insidePoints) {
               int px = ((Number) point.first).intValue();
               border.add(((Number) point.second).intValue() * this.WIDTH + px);
            }

            // The nine block cells are listed row by row from the origin.
            int[] cells = new int[9];

            for (int k = 0; k < 9; k++) {
               cells[k] = k % 3 + (k / 3 * this.WIDTH + origin);
            }

            regions.add(new Region(cells, CollectionsExt.toIntArray(border)));
         }

         groupList.add(regions);
      }

      this.groups = groupList;

      int[][] quadIndices = new int[this.CELL_COUNT][];

      for (int cell = 0; cell < this.CELL_COUNT; cell++) {
         ArrayList<Integer> indices = new ArrayList<>();

         for (int q = 0; q < this.quads.size(); q++) {
            if (ArrayUtils.indexOf(this.quads.get(q), cell) >= 0) {
               indices.add(q);
            }
         }

         quadIndices[cell] = CollectionsExt.toIntArray(indices);
      }

      this.quadsByCell = quadIndices;

      int[][] groupIndices = new int[this.CELL_COUNT][];

      for (int cell = 0; cell < this.CELL_COUNT; cell++) {
         ArrayList<Integer> indices = new ArrayList<>();

         for (int g = 0; g < this.groups.size(); g++) {
            for (Region region : this.groups.get(g)) {
               // A group is listed for a cell when the cell is inside, or on the border of, any of
               // its regions; break keeps each group index once per cell.
               if (ArrayUtils.indexOf(region.cells, cell) >= 0 || ArrayUtils.indexOf(region.border, cell) >= 0) {
                  indices.add(g);
                  break;
               }
            }
         }

         groupIndices[cell] = CollectionsExt.toIntArray(indices);
      }

      this.groupsByCell = groupIndices;
      this.counts = new int[this.CELL_COUNT];
      this.visited = new boolean[this.CELL_COUNT];
      this.queue = new int[this.CELL_COUNT * 2];
      this.state = new int[0];
   }

   /**
    * Forbids a 2x2 block made only of state-2 cells. If no cell is 1, four cells at 2 is a
    * contradiction and a single unknown is forced to 1. Example: [2, 2, 2, 0] sets the last cell
    * to 1.
    */
   public final void checkQuad(int q) {
      int[] quad = this.quads.get(q);
      int totalCount = quad.length;

      int i;
      for (i = 0; i < totalCount; i++) {
         int cell = quad[i];
         if (this.state[cell] == 1) {
            return;
         }
      }

      int zeroCount = 0;
      totalCount = quad.length;

      for (i = 0; i < totalCount; i++) {
         int cell = quad[i];
         if (this.state[cell] == 0) {
            zeroCount++;
         }
      }

      if (zeroCount == 0) {
         if (!this.contradiction) {
            this.contradiction = true;
         }

      } else {
         if (zeroCount == 1) {
            this.assignUnknown(quad, 1);
         }

      }
   }

   /**
    * Applies the neighbour rule to a cell that is not 1. A non-fixed cell needs at least two
    * neighbours that are 2 or unknown. A fixed cell needs exactly one neighbour at 2.
    */
   public final void checkCell(int cell) {
      if (this.state[cell] == 1) {
         return;
      }

      int[] arr = this.neighbors[cell];
      int twoCount = 0;
      int totalCount = arr.length;

      int j;
      for (j = 0; j < totalCount; j++) {
         int i = arr[j];
         if (this.state[i] == 2) {
            twoCount++;
         }
      }

      int zeroCount = 0;
      totalCount = arr.length;

      for (j = 0; j < totalCount; j++) {
         int i = arr[j];
         if (this.state[i] == 0) {
            zeroCount++;
         }
      }

      if (!this.fixedCells[cell]) {
         // Example: neighbours [1, 1, 0] give 0 + 1 < 2, so the cell becomes 1; this is a
         // contradiction if the cell is already 2.
         if (twoCount + zeroCount < 2) {
            this.assign(cell, 1);
            return;
         }

         // A state-2 cell with exactly two possible neighbours needs both of them, so neighbours
         // [2, 0, 1, 1] turn the unknown into 2.
         if (this.state[cell] == 2 && zeroCount > 0 && twoCount + zeroCount == 2) {
            this.assignUnknown(arr, 2);
            return;
         }
      } else {
         // a fixed cell has exactly one neighbour in state 2
         if (twoCount <= 1 && twoCount + zeroCount != 0) {
            // With one neighbour at 2, the remaining unknowns become 1; with none at 2 and one
            // unknown, that unknown becomes 2. Two or more neighbours at 2, or no neighbour that
            // could be 2, is a contradiction.
            if (zeroCount > 0 && twoCount == 1) {
               this.assignUnknown(arr, 1);
               return;
            }

            if (twoCount == 0 && zeroCount == 1) {
               this.assignUnknown(arr, 2);
               return;
            }
         } else {
            this.contradiction = true;
         }
      }
   }

   /**
    * Runs the rules to a fixed point over newState, writing into it in place. With null seeds
    * every line, cell, quad and group is checked once; otherwise only the seeded cells start the
    * queue. Returns false once a contradiction appears, and true when the queue is drained and a
    * flood fill assigns nothing new.
    */
   public final boolean propagate(int[] newState, int[] seeds) {
      this.state = newState;
      this.contradiction = false;
      // Starting true makes the flood fill run at least once, unless a contradiction comes first.
      this.changed = true;
      this.queueSize = 0;
      int cc = this.CELL_COUNT;
      int[] queueRef = this.queue;
      if (seeds == null) {
         int lineCount = this.lines.size();

         for (int i = 0; i < lineCount; i++) {
            this.checkLine(i);
         }

         for (int i = 0; i < cc; i++) {
            this.checkCell(i);
         }

         int quadCount = this.quads.size();

         for (int i = 0; i < quadCount; i++) {
            this.checkQuad(i);
         }

         int groupCount = this.groups.size();

         for (int i = 0; i < groupCount; i++) {
            this.checkGroup(i);
         }
      } else {
         for (int si : seeds) {
            queueRef[this.queueSize++] = si;
         }
      }

      int head = 0;

      while (true) {
         boolean failed = this.contradiction;
         if (!failed) {
            while (head < this.queueSize && !this.contradiction) {
               int cell = queueRef[head];
               head++;
               // Rechecks everything a change to this cell can affect: its row, its column at line
               // index HEIGHT + x, the cell itself, its neighbours, and its quads and groups. Any
               // assign these make appends to the queue being drained.
               this.checkLine(cell / this.WIDTH);
               this.checkLine(cell % this.WIDTH + this.HEIGHT);
               this.checkCell(cell);

               for (int neighbor : this.neighbors[cell]) {
                  this.checkCell(neighbor);
               }

               for (int q : this.quadsByCell[cell]) {
                  this.checkQuad(q);
               }

               for (int g : this.groupsByCell[cell]) {
                  this.checkGroup(g);
               }
            }

            failed = this.contradiction;
            if (!failed && this.changed) {
               this.changed = false;
               // If no cell is 2 there is nothing to connect; changed is already false, so the
               // next pass ends the loop.
               int start = ArrayUtils.indexOf(this.state, 2);
               if (start < 0) {
                  continue;
               }

               // flood fill from the first state-2 cell using the back of the queue as a stack;
               // every unreached cell that is not 1 must become 1
               boolean[] arr = this.visited;
               Arrays.fill(arr, 0, arr.length, false);
               arr[start] = true;
               int top = queueRef.length - 1;
               queueRef[top] = start;

               int next;
               // Each pop moves top up by one and each push moves it down, so the loop stops when
               // the stack is empty; the fill spreads through every cell not in state 1.
               for (; top < queueRef.length; top = next) {
                  next = top + 1;

                  for (int neighbor : this.neighbors[queueRef[top]]) {
                     if (this.state[neighbor] != 1 && !arr[neighbor]) {
                        arr[neighbor] = true;
                        next--;
                        queueRef[next] = neighbor;
                     }
                  }
               }

               for (int j = 0; j < cc; j++) {
                  if (!arr[j] && this.state[j] != 1) {
                     // These assigns queue cells and set changed, so the outer loop drains the
                     // queue again and then repeats the fill.
                     this.assign(j, 1);
                  }
               }

               continue;
            }
         }

         return !failed;
      }
   }

   /**
    * Assigns val only to cells still at 0, so decided cells are left unchanged and cause no
    * contradiction here.
    */
   public final void assignUnknown(int[] cells, int val) {
      int totalCount = cells.length;

      for (int k = 0; k < totalCount; k++) {
         int c = cells[k];
         if (this.state[c] == 0) {
            this.assign(c, val);
         }
      }
   }

   /**
    * Fixed cells and group cells start at 2; every other cell starts at 0.
    */
   public final int[] initialState() {
      int[] cells = new int[this.CELL_COUNT];

      for (int i = 0; i < this.CELL_COUNT; i++) {
         cells[i] = !this.puzzle.fixedCells.contains(Integer.valueOf(i)) && !this.puzzle.groupCells.contains(Integer.valueOf(i)) ? 0 : 2;
      }

      return cells;
   }

   /**
    * Compares the number of state-1 cells in line i with its clue. Too many, or too few even if
    * every unknown became 1, is a contradiction. When the clue is met, the unknowns become 2; when
    * only the unknowns can reach it, they become 1. Example: clue 3 with [1, 1, 0, 2, 0] forces
    * nothing.
    */
   public final void checkLine(int i) {
      int[] arr = this.lines.get(i);
      int equalCount = 0;
      int totalCount = arr.length;

      int k;
      for (k = 0; k < totalCount; k++) {
         int cell = arr[k];
         if (this.state[cell] == 1) {
            equalCount++;
         }
      }

      int zeroCount = 0;
      totalCount = arr.length;

      int j;
      for (j = 0; j < totalCount; j++) {
         k = arr[j];
         if (this.state[k] == 0) {
            zeroCount++;
         }
      }

      k = this.clues[i];
      if ((equalCount > k || equalCount + zeroCount < k) && !this.contradiction) {
         this.contradiction = true;
      } else if (zeroCount > 0 && equalCount == k) {
         this.assignUnknown(arr, 2);
      } else {
         if (zeroCount > 0 && equalCount + zeroCount == k) {
            this.assignUnknown(arr, 1);
         }
      }
   }

   /**
    * Probes each unknown cell of arr, updating arr in place, and repeats full sweeps until a sweep
    * forces nothing. Returns false when both values of some cell fail, or when propagating the
    * forced cells fails. A true result does not mean every cell is decided.
    */
   public final boolean deduce(int[] arr) {
      boolean progress = true;

      while (progress) {
         progress = false;

         for (int i = 0; i < this.CELL_COUNT; i++) {
            if (arr[i] == 0) {
               // try both values for the cell and keep what both outcomes agree on
               int[] seeds = new int[]{i};
               int[] asOne = Arrays.copyOf(arr, arr.length);
               asOne[i] = 1;
               int[] asTwo = Arrays.copyOf(arr, arr.length);
               asTwo[i] = 2;
               // Each branch runs propagate on its own copy, seeded with cell i; each call
               // overwrites the solver's shared fields.
               boolean oneValid = this.propagate(asOne, seeds);
               boolean twoValid = this.propagate(asTwo, seeds);
               if (!oneValid && !twoValid) {
                  return false;
               }

               ArrayList<Integer> forcedCells = new ArrayList<>();

               for (int cell = 0; cell < this.CELL_COUNT; cell++) {
                  int forced;
                  // If only one branch survived, all its values are taken, cell i included; if
                  // both survived, only cells where they agree are kept. Example: if 1 fails at
                  // cell i, then cell i = 2 and everything the 2-branch set are copied into arr.
                  if (!oneValid) {
                     forced = asTwo[cell];
                  } else if (!twoValid) {
                     forced = asOne[cell];
                  } else {
                     forced = asOne[cell];
                     if (forced != asTwo[cell]) {
                        forced = 0;
                     }
                  }

                  if (arr[cell] == 0 && forced != 0) {
                     arr[cell] = forced;
                     forcedCells.add(cell);
                  }
               }

               if (!forcedCells.isEmpty()) {
                  // The forced cells seed a propagate on arr itself, so their consequences are
                  // written back before the sweep continues.
                  if (!this.propagate(arr, CollectionsExt.toIntArray(forcedCells))) {
                     return false;
                  }

                  progress = true;
               }
            }
         }
      }

      return true;
   }

   /**
    * For group g, a candidate region has no cell at 1, at most one border cell at 2, and at least
    * one border cell that is 2 or unknown. Having no candidate is a contradiction, and cells in
    * every candidate become 2.
    */
   public final void checkGroup(int g) {
      List<Region> group = this.groups.get(g);

      // Clears counts for every cell covered by the group's regions before counting.
      for (Region region : group) {
         int[] cells = region.cells;

         for (int i = 0; i < 9; i++) {
            this.counts[cells[i]] = 0;
         }
      }

      Region bestPiece = null;
      int candidates = 0;

      pieces:
      for (Region piece : group) {
         int[] border = piece.border;
         int[] cells = piece.cells;
         int twoCount = 0;

         for (int cell : border) {
            if (this.state[cell] == 2) {
               twoCount++;
            }
         }

         for (int i = 0; i < 9; i++) {
            if (this.state[cells[i]] == 1) {
               continue pieces;
            }
         }

         if (twoCount <= 1) {
            int zeroCount = 0;

            for (int cell : border) {
               if (this.state[cell] == 0) {
                  zeroCount++;
               }
            }

            if (twoCount + zeroCount == 0) {
               continue;
            }

            candidates++;

            for (int i = 0; i < 9; i++) {
               this.counts[cells[i]]++;
            }

            // The last candidate is kept. Any cell shared by all candidates lies among its nine
            // cells, so scanning those alone finds every shared cell.
            bestPiece = piece;
         }
      }

      if (bestPiece == null) {
         this.contradiction = true;
         return;
      }

      int[] border = bestPiece.border;
      int[] cells = bestPiece.cells;

      // cells shared by every possible placement are set to 2
      for (int i = 0; i < 9; i++) {
         int cell = cells[i];
         if (this.counts[cell] == candidates) {
            this.assign(cell, 2);
         }
      }

      // With a single candidate, its border is held to exactly one cell at 2. One 2 turns the
      // remaining unknowns to 1, and no 2 with a single unknown turns that unknown to 2.
      if (candidates == 1) {
         int twoCount = 0;

         for (int cell : border) {
            if (this.state[cell] == 2) {
               twoCount++;
            }
         }

         int zeroCount = 0;

         for (int cell : border) {
            if (this.state[cell] == 0) {
               zeroCount++;
            }
         }

         if (zeroCount > 0 && twoCount == 1) {
            this.assignUnknown(border, 1);
            return;
         }

         if (twoCount == 0 && zeroCount == 1) {
            this.assignUnknown(border, 2);
         }
      }
   }

   /**
    * Sets a cell only from 0. The same value is ignored, and a different nonzero value sets
    * contradiction and leaves the cell as it is. A new value is queued for rechecking and sets
    * changed. Example: assign(c, 1) on a cell at 2 sets contradiction.
    */
   public final void assign(int cell, int val) {
      int[] cells = this.state;
      int current = cells[cell];
      if (current != val) {
         if (current != 0) {
            this.contradiction = true;
         } else {
            cells[cell] = val;
            int position = this.queueSize++;
            this.queue[position] = cell;
            this.changed = true;
         }
      }
   }
}
