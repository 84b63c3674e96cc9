/*
 * Packs four different callbacks into one Function1, and kind chooses which one runs. Kind 0
 * paints a grid of coloured squares. Kind 1 appends a block of list items. Kind 2 drops outdated
 * entries from a recompose scope's tracked instances. Any other kind places a measured child,
 * offset by a clamped scroll amount. Each branch reads payload, target and limit differently and
 * casts them to its own types, so a mismatched combination throws ClassCastException.
 */
package unnamed;

import kotlin.Unit;
import android.content.SharedPreferences;
import kotlin.jvm.functions.Function1;

public final class ActionDispatcher implements Function1<Object, Object> {
    /**
     * Selects the branch in invoke; the first constructor always sets 0.
     */
    public final byte kind;
    public final Object payload;
    /**
     * Cells per row for kind 0, passed on to LevelCardItem for kind 1, the current token for kind
     * 2 and the largest scroll offset otherwise.
     */
    public final int limit;
    public final Object target;

    /**
     * Builds the kind 0 painter: markedKey is the cell string, handler draws the fallback when it
     * is null, limitCells is the row length.
     */
    public ActionDispatcher(String markedKey, SpriteImage handler, int limitCells) {
        this.kind = 0;
        this.payload = markedKey;
        this.target = handler;
        this.limit = limitCells;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = 0;
        switch (this.kind) {
            case 0:
                DrawingScope drawScope = (DrawingScope) obj;
                drawScope.getClass();
                String str = (String) this.payload;
                if (str == null) {
                    SpriteImage.drawDefault((SpriteImage) this.target, drawScope, drawScope.getSize(), Directions.DISABLED_TINT, 2);
                } else {
                    // Cell size is the float held in the high 32 bits of the packed size, divided
                    // by cells per row; 200 with limit 10 gives 20.
                    float cellSize = Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) / this.limit;
                    int length = str.length();
                    int index = 0;
                    while (index < length) {
                        char cell = str.charAt(index);
                        // '#', 'C' and 'M' each have their own colour. Any other character uses
                        // GameColors.FLOOR_COLOR.
                        long color = cell != '#' ? cell != 'C' ? cell != 'M' ? GameColors.FLOOR_COLOR : GameColors.MONSTER_COLOR : GameColors.TREASURE_COLOR : Colors.fromArgb(4288847546L);
                        // Cells run row by row: with limit 5, index 7 is column 2 of row 1, so x =
                        // 2 * cellSize and y = cellSize.
                        float x = index % this.limit * cellSize;
                        float y = index / this.limit * cellSize;
                        // Puts x in the high 32 bits and y in the low 32 bits.
                        long topLeft = ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 4294967295L);
                        // Each square is one unit wider and taller than a cell, so neighbours
                        // overlap by one unit.
                        float side = 1.0f + cellSize;
                        DrawingScope.drawRectDefault(drawScope, color, topLeft, ((long) Float.floatToRawIntBits(side) << 32) | (Float.floatToRawIntBits(side) & 4294967295L), null, 120);
                        index++;
                    }
                }
                return unit;
            case 1:
                SharedPreferences sharedPreferences = (SharedPreferences) this.payload;
                Function1 menuNavigator = (Function1) this.target;
                LazyListScope listScope = (LazyListScope) obj;
                listScope.getClass();
                LevelCardItem content = new LevelCardItem(this.limit, menuNavigator, sharedPreferences);
                ComposableBlock composable = new ComposableBlock(1913349013, true, content);
                Function1 span = LazyItemTypes.NO_TYPE;
                MutableIntervalList items = listScope.intervals;
                LazyIntervalContent item = new LazyIntervalContent(LazyListScope.DEFAULT_KEY, span, composable);
                items.getClass();
                LazyItemInterval interval = new LazyItemInterval(items.a, item);
                // The interval is built from the running total in items.a, which then grows by 50,
                // so each call adds a block of 50 items after those already present.
                items.a += 50;
                items.intervals.add(interval);
                return unit;
            case 2:
                RecomposeScope scope = (RecomposeScope) this.payload;
                MutableObjectIntMap tokens = (MutableObjectIntMap) this.target;
                ControlledComposition composer = (ControlledComposition) obj;
                // This case acts only when scope.currentToken equals limit, tokens is scope.trackedInstances and the
                // composer is a CompositionImpl.
                if (scope.currentToken != this.limit || !Util.areEqual(tokens, scope.trackedInstances) || !(composer instanceof CompositionImpl)) {
                    return unit;
                }
                // tokens.a holds control bytes eight to a long; groups are walked from 0 up to
                // metadata.length - 2.
                long[] metadata = tokens.a;
                int lastGroup = metadata.length - 2;
                if (lastGroup >= 0) {
                    int group = 0;
                    while (true) {
                        long word = metadata[group];
                        // Each metadata byte below 128 marks an occupied slot
                        if ((((~word) << 7) & word & (-9187201950435737472L)) != -9187201950435737472L) {
                            // Groups before the last scan 8 slots; when group equals lastGroup the
                            // shift yields 1, so only 7 are scanned and the loop ends after that
                            // group.
                            int slots = 8 - ((~(group - lastGroup)) >>> 31);
                            for (int slot = 0; slot < slots; slot++) {
                                if ((255 & word) < 128) {
                                    int slotIndex = (group << 3) + slot;
                                    Object instance = tokens.b[slotIndex];
                                    // An entry is stale when its stored int differs from limit.
                                    // Its observation by this scope is removed. For a
                                    // DerivedState, it also leaves scope.trackedDependencies, and
                                    // it leaves derivedStateScopes when observations.c returns
                                    // false.
                                    boolean stale = tokens.c[slotIndex] != this.limit;
                                    if (stale) {
                                        CompositionImpl composition = (CompositionImpl) composer;
                                        MutableScatterMap observations = composition.observations;
                                        ScopeMapUtils.removeScope(observations, instance, scope);
                                        if (instance instanceof DerivedState) {
                                            DerivedState derived = (DerivedState) instance;
                                            if (!observations.c(derived)) {
                                                ScopeMapUtils.removeKey(composition.derivedStateScopes, derived);
                                            }
                                            MutableScatterMap scopeSet = scope.trackedDependencies;
                                            if (scopeSet != null) {
                                                scopeSet.j(instance);
                                            }
                                        }
                                    }
                                    if (stale) {
                                        tokens.g(slotIndex);
                                    }
                                }
                                word >>= 8;
                            }
                            if (slots != 8) {
                                break;
                            }
                        }
                        if (group == lastGroup) {
                            break;
                        }
                        group++;
                    }
                }
                return unit;
            default:
                ScrollNode scrollNode = (ScrollNode) this.payload;
                MeasuredLayout placeable = (MeasuredLayout) this.target;
                PlacementContext placementScope = (PlacementContext) obj;
                // Clamps the offset into 0..limit: -5 gives 0, and 30 with limit 20 gives 20.
                int offset = scrollNode.s.a.h();
                if (offset >= 0) {
                    i = offset;
                }
                if (i > this.limit) {
                    i = this.limit;
                }
                // The child moves against the scroll: along y when scrollNode.t is true, otherwise
                // along x.
                int shift = -i;
                boolean vertical = scrollNode.t;
                int x = vertical ? 0 : shift;
                int y = vertical ? shift : 0;
                // placementScope.e is true only while this child is placed and is reset to false
                // right after.
                placementScope.e = true;
                PlacementContext.placeRelative(placementScope, placeable, x, y);
                placementScope.e = false;
                return unit;
        }
    }

    public ActionDispatcher(byte kind, int limit, Object payload, Object target) {
        this.kind = kind;
        this.payload = payload;
        this.limit = limit;
        this.target = target;
    }
}
