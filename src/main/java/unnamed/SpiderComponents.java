/*
 * Holds shared visual constants (two icon sets, four packed colors, six text styles) and a set of
 * composable functions. These are an icon canvas, a labelled slider, a clickable card row, a fixed
 * canvas and an animated full-size canvas, plus helpers for card styling, a remembered counter and
 * a stroked path. Each composable opens a restart group and merges the caller's changed bits with
 * composer.changed checks into a dirty mask. It then runs its body or skips to the group end, and
 * stores a scope object carrying its arguments so it can be called again. Drawing lambdas are
 * cached with rememberedValue/updateRememberedValue and rebuilt only when a relevant input reads
 * changed or the slot is still EMPTY.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Only static members; being abstract, it is never instantiated directly.
 */
public abstract class SpiderComponents {
    public static final IconSet iconsSmall;
    public static final IconSet iconsLarge;
    public static final long yellowColor;
    public static final long darkColor;
    public static final long greenColor;
    public static final long blueColor;
    public static final TextStyle bodyStyle;
    public static final TextStyle titleStyle;
    public static final TextStyle labelStyle;
    public static final TextStyle captionStyle;
    public static final TextStyle subtitleStyle;
    public static final TextStyle headlineStyle;

    static {
        // iconsSmall gets one entry and iconsLarge three, the second of them with a bold weight.
        FontEntry[] iconEntryArr = {Icons.entry(2131034115, null, 14)};
        iconsSmall = new IconSet(Objects.requireNonNull(Arrays.asList(iconEntryArr)));
        FontEntry[] iconEntryArr2 = {Icons.entry(2131034114, null, 14), Icons.entry(2131034112, FontWeightLevel.BOLD, 12), Icons.entry(2131034113, null, 10)};
        iconsLarge = new IconSet(Objects.requireNonNull(Arrays.asList(iconEntryArr2)));
        // Each color is the packed long that Colors.fromArgb returns for its literal.
        yellowColor = Colors.fromArgb(4294961576L);
        darkColor = Colors.fromArgb(4280555276L);
        greenColor = Colors.fromArgb(4282005574L);
        blueColor = Colors.fromArgb(4287532202L);
        bodyStyle = TextStyle.body;
        titleStyle = TextStyle.title;
        labelStyle = TextStyle.label;
        captionStyle = TextStyle.caption;
        subtitleStyle = TextStyle.subtitle;
        headlineStyle = TextStyle.headline;
    }

    public static final void ShowIcon(boolean active, Composer composer, int changed) {
        composer.startRestartGroup(1380874012);
        int dirty;
        // When the caller's bits for active (mask 6) are zero, the composer is asked: 4 means
        // changed, 2 means unchanged. With changed 0 and the same active as last time, dirty is 2,
        // so (dirty & 3) != 2 is false and the body may be skipped; a new active gives 4 and
        // forces execution.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(active) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            Modifier modifier = Sizes.size(26.0F);
            // The cached DrawModifier captures active, so it is rebuilt exactly when active's bits
            // read 4; otherwise the previous lambda is reused.
            boolean activeChanged = (dirty & 0xe) == 4;
            Object remembered = composer.rememberedValue();
            if (activeChanged || remembered == Composers.EMPTY) {
                remembered = new DrawModifier((byte) 1, active);
                composer.updateRememberedValue(remembered);
            }
            Icons.canvas(modifier, (Function1) remembered, composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdater scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart scope keeps the original changed value, not dirty, together with active.
            scope.block = new ShowIconScope(changed, active);
        }
    }

    public static final void ChipLabel(String label, float value, Function1 onValueChange, Action onValueChangeFinished,
            Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-617374621);
        // label gets no bits here because its change is checked separately below; value records 32
        // or 16, and onValueChange 256 or 128, for changed or unchanged.
        int dirty = changed | (composer.changed(value) ? 32 : 16) | (composer.changedInstance(onValueChange) ? 256 : 128);
        int finishedDefault = defaults & 8;
        int dirtyAll;
        Action finished;
        // Bit 8 of defaults means onValueChangeFinished was not supplied; its bits are then forced
        // to 0xc00, and the value is replaced by null only once the body runs.
        if (finishedDefault != 0) {
            dirtyAll = dirty | 0xc00;
            finished = onValueChangeFinished;
        } else {
            finished = onValueChangeFinished;
            dirtyAll = dirty | (composer.changedInstance(onValueChangeFinished) ? 2048 : 1024);
        }
        // 0x493 keeps bit 1 plus the lower bit of each parameter's group; the masked value equals
        // 1170 only when all four groups read unchanged (2, 16, 128, 1024) and bit 1 is clear,
        // which is the one case where the second argument is false.
        if (composer.shouldExecute(dirtyAll & 1, (dirtyAll & 0x493) != 1170)) {
            if (finishedDefault != 0) {
                finished = null;
            }
            Modifier base = Util.baseModifier();
            boolean labelChanged = composer.changed(label);
            Object remembered = composer.rememberedValue();
            // The semantics lambda captures label and is rebuilt when composer.changed(label)
            // reports a change or the slot is empty.
            if (labelChanged || remembered == Composers.EMPTY) {
                remembered = new LabelSemanticsLambda(label, (byte) 1);
                composer.updateRememberedValue(remembered);
            }
            Modifier labelled = Semantics.semantics(base, false, (Function1) remembered);
            Palette primary = Colors.primaryPalette;
            Palette secondary = Colors.secondaryPalette;
            // Bits are moved to where slider expects them: value's 16/32 shift down to 2/4 inside
            // 0xe, onValueChange's 128/256 to 16/32 inside 0x70, and finished's 1024/2048 shift up
            // to 8192/16384 inside 0xe000.
            int shifted = dirtyAll >> 3;
            Sliders.slider(value, onValueChange, labelled, false, finished, null, null, primary, secondary, null, composer,
                    shifted & 0x70 | (shifted & 0xe | 0x36000000) | dirtyAll << 3 & 0xe000);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdater scope = composer.endRestartGroup();
        if (scope != null) {
            // finished is null here if the default was applied during execution; otherwise it is
            // the argument as given.
            scope.block = new ChipLabelScope(label, value, onValueChange, finished, changed, defaults);
        }
    }

    public static final void SpiderCard(String text, Modifier modifier, boolean enabled, Boolean checked,
            CardPalette palette, Function2 icon, String subtitle, Action onClick, Composer composer, int changed,
            int defaults) {
        composer.startRestartGroup(-1608046184);
        int textDirty;
        // Each parameter owns a group of bits whose two values mean changed or unchanged: text
        // 4/2, modifier 0x20/0x10, enabled 0x100/0x80, checked 0x800/0x400, palette 0x4000/0x2000,
        // icon 0x20000/0x10000, subtitle 0x100000/0x80000, onClick 0x800000/0x400000. A parameter
        // is compared only when the caller left its group zero.
        if ((changed & 6) == 0) {
            textDirty = (composer.changed(text) ? 4 : 2) | changed;
        } else {
            textDirty = changed;
        }
        // modifier's group is set to 0x30 without any check, so modifier never marks the card as
        // changed.
        int dirty = textDirty | 0x30;
        int enabledDefault = defaults & 4;
        if (enabledDefault != 0) {
            // A defaulted enabled fills both of its bits (0x180) alongside modifier's 0x30, giving
            // 0x1b0.
            dirty = textDirty | 0x1b0;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.changed(enabled) ? 256 : 128;
        }
        int checkedDefault = defaults & 8;
        Boolean checkedValue;
        if (checkedDefault != 0) {
            dirty |= 0xc00;
            checkedValue = checked;
        } else if ((changed & 0xc00) == 0) {
            checkedValue = checked;
            dirty |= composer.changed(checked) ? 2048 : 1024;
        } else {
            checkedValue = checked;
        }
        int paletteDefault = defaults & 0x10;
        if (paletteDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            // palette is compared by ordinal, with -1 standing for null, so the composer tracks an
            // int and not the enum object.
            dirty |= composer.changed(palette == null ? -1 : palette.ordinal()) ? 16384 : 8192;
        }
        int iconDefault = defaults & 0x20;
        Function2 iconValue;
        if (iconDefault != 0) {
            dirty |= 0x30000;
            iconValue = icon;
        } else if ((0x30000 & changed) == 0) {
            iconValue = icon;
            dirty |= composer.changedInstance(icon) ? 131072 : 65536;
        } else {
            iconValue = icon;
        }
        int subtitleDefault = defaults & 0x40;
        String subtitleValue;
        if (subtitleDefault != 0) {
            dirty |= 0x180000;
            subtitleValue = subtitle;
        } else {
            subtitleValue = subtitle;
            if ((changed & 0x180000) == 0) {
                dirty |= composer.changed(subtitle) ? 1048576 : 524288;
            }
        }
        // onClick has no default bit and is compared whenever the caller left its group empty.
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.changedInstance(onClick) ? 8388608 : 4194304;
        }
        String resolvedSubtitle;
        CardPalette resolvedPalette;
        Modifier resolvedModifier;
        // 0x492493 keeps bit 1 and the lower bit of all eight groups; a result of 0x492492 means
        // every group reads unchanged and bit 1 is clear, the only case where the second argument
        // is false.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x492493) != 4793490)) {
            // Defaults are resolved only when the body runs: enabled becomes true, checked and
            // icon null, palette WOOD and subtitle null.
            if (enabledDefault != 0) {
                enabled = true;
            }
            resolvedSubtitle = null;
            if (checkedDefault != 0) {
                checkedValue = null;
            }
            if (paletteDefault != 0) {
                resolvedPalette = CardPalette.WOOD;
            } else {
                resolvedPalette = palette;
            }
            if (iconDefault != 0) {
                iconValue = null;
            }
            if (subtitleDefault == 0) {
                resolvedSubtitle = subtitleValue;
            }
            long contentColor;
            // A disabled card draws its icon and text with CardColors.disabled instead of the
            // palette's content color.
            if (enabled) {
                contentColor = resolvedPalette.contentColor;
            } else {
                contentColor = CardColors.disabled;
            }
            boolean hasSubtitle = resolvedSubtitle != null;
            // Both null and FALSE count as unchecked.
            boolean isChecked = Util.areEqual(checkedValue, Boolean.TRUE);
            ModifierCompanion empty = ModifierCompanion.INSTANCE;
            Modifier card = applyCardModifier(empty, enabled, isChecked, 7.0F, resolvedPalette);
            // The semantics lambda reads checked and subtitle, so it is rebuilt when either group
            // reads changed (2048 or 1048576); the non-short-circuit | evaluates both tests.
            boolean semanticsChanged = (dirty & 0x1c00) == 2048 | (0x380000 & dirty) == 1048576;
            Object remembered = composer.rememberedValue();
            GameState emptyValue = Composers.EMPTY;
            if (semanticsChanged || remembered == emptyValue) {
                remembered = new TaskContinuation(checkedValue, resolvedSubtitle, (byte) 23);
                composer.updateRememberedValue(remembered);
            }
            // Height is 48 with a subtitle and 72 without; the first padding value is 16 only when
            // there is neither a subtitle nor an icon, otherwise 12, and the second is always 8.
            Modifier content = Icons.padding(
                    Sizes.height(Icons.clickable(Semantics.semantics(card, false, (Function1) remembered), enabled,
                            new Role(0), onClick, 10), hasSubtitle ? 48.0F : 72.0F),
                    !hasSubtitle && iconValue == null ? 16.0F : 12.0F, 8.0F);
            // Children are laid out in a row spaced by 6 and centered vertically.
            MeasurePolicy measurePolicy = Rows.rowMeasurePolicy(new SpacedArrangement(6.0F, true, new ValueMapper((byte) 2)),
                    LayoutDefaults.centerVertically, composer, 54);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentCompositionLocalMap();
            Modifier materialized = LayoutUtils.materialize(composer, content);
            // The node is created on first insertion and reused afterwards; the setters then run
            // in a fixed order: measure policy, locals and key hash, then applyNode, then the
            // modifier.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNode.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            IntRanges.update(LayoutDefaults.SET_MEASURE_POLICY, composer, measurePolicy);
            IntRanges.update(LayoutDefaults.SET_LOCAL_MAP, composer, locals);
            Integer keyHash = hashCode;
            IntRanges.update(LayoutDefaults.SET_COMPOSITE_KEY_HASH, composer, keyHash);
            IntRanges.applyNode(composer);
            IntRanges.update(LayoutDefaults.SET_MODIFIER, composer, materialized);
            // Two replace groups with different keys keep the icon and no-icon branches apart in
            // the composition.
            if (iconValue != null) {
                composer.startReplaceGroup(-46067042);
                // An icon alone is drawn at 22, and one beside text at 16.
                Modifier iconModifier = Sizes.size(text.length() == 0 ? 22.0F : 16.0F);
                // Rebuilt when icon's group reads changed (0x20000) or the content color changed,
                // for example after enabled flips.
                boolean iconChanged = (dirty & 0x70000) == 131072 | composer.changed(contentColor);
                Object iconRemembered = composer.rememberedValue();
                if (iconChanged || iconRemembered == emptyValue) {
                    iconRemembered = new IconDrawLambda(iconValue, contentColor);
                    composer.updateRememberedValue(iconRemembered);
                }
                Icons.canvas(iconModifier, (Function1) iconRemembered, composer, 0);
            } else {
                composer.startReplaceGroup(-1428007186);
            }
            composer.end(false);
            // Text is emitted only when non-empty; an empty string still opens and closes its own
            // group.
            if (text.length() > 0) {
                composer.startReplaceGroup(-1427954517);
                Modifier textModifier;
                // With a subtitle, the text gets a ModifierNodeElement wrapping a lambda
                // remembered once; without one, it gets the bare empty modifier.
                if (hasSubtitle) {
                    composer.startReplaceGroup(-46061717);
                    Object lambda = composer.rememberedValue();
                    if (lambda == emptyValue) {
                        lambda = new ConstantLambda((byte) 24);
                        composer.updateRememberedValue(lambda);
                    }
                    Function1 block = (Function1) lambda;
                    textModifier = new ModifierNodeElement(block);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(-46060804);
                    composer.end(false);
                    textModifier = empty;
                }
                FontWeightLevel weight = FontWeightLevel.BOLD;
                long fontSize = TextUnits.sp(17);
                long lineHeight = TextUnits.sp(19);
                // Bold text at 17 sp with a 19 sp line height in the content color; dirty & 0xe
                // forwards text's own change bits.
                TextComposables.text(text, textModifier, contentColor, fontSize, null, weight, null, 0L, new DecorationValue(3), lineHeight, 0,
                        false, 0, 0, null, composer, dirty & 0xe | 0x186000, 48, 258984);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1427726450);
                composer.end(false);
            }
            // end(true) closes the reusable node opened before the children.
            composer.end(true);
            resolvedModifier = empty;
        } else {
            // On skip no defaults are resolved, so the restart scope receives palette, subtitle
            // and modifier exactly as passed.
            composer.skipToGroupEnd();
            resolvedPalette = palette;
            resolvedSubtitle = subtitleValue;
            resolvedModifier = modifier;
        }
        ScopeUpdater scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new SpiderCardScope(text, resolvedModifier, enabled, checkedValue, resolvedPalette, iconValue,
                    resolvedSubtitle, onClick, changed, defaults);
        }
    }

    public static final void SpacerIcon(float size, Composer composer, int changed) {
        composer.startRestartGroup(1761214277);
        // size is never checked with composer.changed, so skipping depends only on the caller's
        // bits; the draw lambda takes no inputs and is created once.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            Modifier modifier = Sizes.size(size);
            Object remembered = composer.rememberedValue();
            if (remembered == Composers.EMPTY) {
                remembered = new ConstantLambda((byte) 23);
                composer.updateRememberedValue(remembered);
            }
            Icons.canvas(modifier, (Function1) remembered, composer, 48);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdater scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new SpacerIconScope(size, changed);
        }
    }

    public static final void SpiderThread(int changed, Composer composer) {
        composer.startRestartGroup(-1710958439);
        ScopeUpdater scope;
        SpiderThreadScope restart;
        if (composer.shouldExecute(changed & 1, changed != 0)) {
            // No animation is set up while inspecting.
            if (Inspection.isActive()) {
                scope = composer.endRestartGroup();
                if (scope != null) {
                    restart = new SpiderThreadScope(changed, (byte) 21);
                    scope.block = restart;
                    return;
                }
                return;
            }
            Dispatcher transition = ComposeUtils.rememberDispatcher("spider", composer);
            ValueMapper linear = Logger.linear;
            Event progress = ComposeUtils.rememberTransitionState(transition, ListUtils.repeat(new TweenSpec(26000, linear), 6), "thread",
                    composer);
            FillModifier fill = Sizes.fillMax;
            // The full-size canvas lambda captures progress and is rebuilt whenever
            // composer.changed reports a different progress object.
            boolean progressChanged = composer.changed(progress);
            Object remembered = composer.rememberedValue();
            if (progressChanged || remembered == Composers.EMPTY) {
                remembered = new NodeInvalidator(progress, (byte) 6);
                composer.updateRememberedValue(remembered);
            }
            Icons.canvas(fill, (Function1) remembered, composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        restart = new SpiderThreadScope(changed, (byte) 19);
        scope.block = restart;
    }

    /**
     * Clips to a rounded(6) shape, applies a vertical gradient background, adds a 3.0 border with
     * the same shape, and has GridLinesDrawer draw behind the whole chain. Enabled cards use the
     * palette's gradient and disabled ones a fixed two-color gradient; selection swaps only the
     * border color.
     */
    public static final Modifier applyCardModifier(Modifier modifier, boolean enabled, boolean selected, float gridStep, CardPalette cardPalette) {
        Shape shape = Shapes.rounded(6.0f);
        List<Color> colors = enabled ? cardPalette.gradientColors : ListUtils.listOf(new Color[]{new Color(Colors.fromArgb(4282727478L)), new Color(Colors.fromArgb(4281543720L))});
        Modifier background = Modifiers.background(Icons.clip(modifier, shape), GameState.verticalGradient(colors, 0.0f, 0.0f, 14));
        long borderColor = selected ? CardColors.selected : cardPalette.borderColor;
        return DrawModifiers.drawBehind(background.then(new BorderElement(3.0f, new SolidColorPainter(borderColor), shape)), new GridLinesDrawer(gridStep, enabled, selected));
    }

    /**
     * On first composition, creates a SuspendBlock task, a state holding 0 and a CounterEffect
     * tying the two, then launches that effect through Modifiers.launchedEffect with the
     * inspection flag. The three cached values are read in the same order on every call, so each
     * cast receives the object stored for it; the effect is rebuilt when the task instance
     * changes.
     */
    public static final MutableState rememberCounter(Composer composer) {
        Integer initial = 0;
        Boolean inspecting = Inspection.isActive();
        Object remembered = composer.rememberedValue();
        GameState empty = Composers.EMPTY;
        if (remembered == empty) {
            remembered = new SuspendBlock(2, null, (byte) 1);
            composer.updateRememberedValue(remembered);
        }
        Function2 task = (Function2) remembered;
        Object stateRemembered = composer.rememberedValue();
        if (stateRemembered == empty) {
            stateRemembered = StateFactory.createState(initial);
            composer.updateRememberedValue(stateRemembered);
        }
        MutableState counter = (MutableState) stateRemembered;
        boolean taskChanged = composer.changedInstance(task);
        Object effect = composer.rememberedValue();
        if (taskChanged || effect == empty) {
            effect = new CounterEffect(task, counter, null, (byte) 10);
            composer.updateRememberedValue(effect);
        }
        Modifiers.launchedEffect((Function2) effect, composer, inspecting);
        return counter;
    }

    /**
     * Builds one path from all point lists, each list starting a new subpath at its first point,
     * lets function adjust the path given the width, then strokes it in color at 12% of the canvas
     * width. On a 100-wide canvas, a point (0.5, 0.25) lands at (50, 25) and the stroke is 12
     * wide. Empty lists add nothing, yet function and drawPath still run.
     */
    public static final void drawSparkline(DrawingScope drawScope, long color, List[] listArr, Function2 function) {
        // Width is the float held in the high 32 bits of the packed size.
        float width = Float.intBitsToFloat((int) (drawScope.getSize() >> 32));
        PathBuilder p = Paths.create();
        // Each point packs x in the high and y in the low 32 bits; both are scaled by the width.
        for (List list : listArr) {
            Iterator iterator = list.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                int nextIndex = index + 1;
                long packed = ((PointHolder) iterator.next()).packed;
                if (index == 0) {
                    float x = Float.intBitsToFloat((int) (packed >> 32)) * width;
                    float y = Float.intBitsToFloat((int) (packed & 4294967295L)) * width;
                    p.internalPath.moveTo(x, y);
                } else {
                    p.lineTo(Float.intBitsToFloat((int) (packed >> 32)) * width, Float.intBitsToFloat((int) (packed & 4294967295L)) * width);
                }
                index = nextIndex;
            }
        }
        function.invoke(p, Float.valueOf(width));
        DrawingScope.drawPath(drawScope, p, color, new StrokeStyle(width * 0.12f, 0.0f, 1, 1, 18), 52);
    }
}
