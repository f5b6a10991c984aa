/*
 * Holds, as static fields, seven arrays of integer values and a set of int positions for looking
 * up results by index. Nothing ties an index constant to a particular array, and several constants
 * share a value, so the code that reads them keeps the pairing. Everything is assigned once in the
 * static initializer, which runs when the class is first initialized.
 */
package com.zalvarel.library;

/**
 * Styleable attribute arrays and the indices into them.
 */
public final class StyleableAttrs {
    /**
     * These are blank finals set in the static block, so they are not compile-time constants:
     * callers read them at run time rather than inlining them, and they cannot serve as case
     * labels in a switch.
     */
    public static final int ATTR_SIZE;
    public static final int ATTR_CPV_PROGRESS_START_COLOR;
    public static final int ATTR_CPV_LINE_WIDTH;
    public static final int ATTR_CPV_LINE_COLOR;
    public static final int ATTR_LENGTH_X;
    public static final int ATTR_LENGTH_Y;
    public static final int ATTR_S_COLOR;
    public static final int ATTR_SPIN_CIRCLE_COLOR;
    public static final int ATTR_SPIN_CIRCLE_WIDTH;
    public static final int ATTR_SPIN_CIRCLE_INCOMPLETE_LENGTH;
    public static final int ATTR_SPIN_RADIUS;
    public static final int ATTR_SPIN_TRANSITIONAL_ANGLE;
    public static final int ATTR_BAR_INDEX_0;
    public static final int ATTR_BAR_INDEX_1;
    public static final int ATTR_BAR_INDEX_2;
    public static final int ATTR_BAR_INDEX_3;
    public static final int ATTR_SPIN_CIRCLE_REST_LENGTH;
    public static final int ATTR_DURATION;
    public static final int ATTR_END_ANGLE_RANGE;
    public static final int ATTR_END_ANGLE_OFFSET;
    public static final int ATTR_BAR_HEIGHT;
    public static final int ATTR_DOWN_LENGTH;
    public static final int ATTR_ANIMATOR_DURATION;
    public static final int ATTR_ANIMATION;
    public static final int ATTR_BACKGROUND_COLOR;
    public static final int ATTR_BAR_INDEX_13;
    public static final int ATTR_BAR_INDEX_14;
    public static final int ATTR_BAR_INDEX_15;
    public static final int ATTR_BAR_INDEX_16;
    public static final int ATTR_BAR_INDEX_17;
    public static final int ATTR_BAR_INDEX_18;
    public static final int ATTR_ANIMATION2;
    public static final int ATTR_CTV_BACKGROUND_COLOR;
    public static final int ATTR_ANIMATION_INDEX_2;
    public static final int ATTR_DURATION2;
    public static final int ATTR_LENGTH;
    public static final int ATTR_CIRCLE_RADIUS;
    public static final int ATTR_RING_COLOR;
    public static final int ATTR_HIGHLIGHT_COLOR;
    public static final int ATTR_C_COUNT;
    public static final int ATTR_C_STEP;
    public static final int ATTR_C_TIME;
    public static final int ATTR_PIECE_COUNT;
    public static final int ATTR_HOLLOW_OUTSIDE;
    public static final int ATTR_THRESHOLD;
    public static final int ATTR_START_ANGLE;
    public static final int ATTR_ARC_SWEEP_ANGLE;
    public static final int ATTR_ARC_WIDTH;
    public static final int ATTR_ROTATE_ANGLE;
    public static final int ATTR_PROGRESS_WIDTH;
    public static final int ATTR_PROGRESS_COLOR;
    public static final int ATTR_BACKGROUND_WIDTH;
    public static final int ATTR_PROGRESS_BACKGROUND_COLOR;
    public static final int ATTR_ANIMATION_DURATION;
    public static final int ATTR_PROGRESS_INDEX_6;
    public static final int ATTR_PROGRESS_INDEX_7;
    public static final int ATTR_PROGRESS_INDEX_8;
    public static final int ATTR_PROGRESS_INDEX_9;
    /**
     * Array lengths: CIRCLE_ATTRS 14, PROGRESS_ATTRS 13, LINE_ATTRS 3, COLOR_ATTRS 7, SPIN_ATTRS
     * 4, BAR_ATTRS 19, ANIMATION_ATTRS 4; an index used with an array must stay below its length.
     */
    public static final int[] CIRCLE_ATTRS;
    public static final int[] PROGRESS_ATTRS;
    public static final int[] LINE_ATTRS;
    public static final int[] COLOR_ATTRS;
    public static final int[] SPIN_ATTRS;
    public static final int[] BAR_ATTRS;
    public static final int[] ANIMATION_ATTRS;

    static {
        // Indices 10 to 12 fit only arrays with at least 13 entries, that is CIRCLE_ATTRS,
        // PROGRESS_ATTRS or BAR_ATTRS; with any shorter array they point past the end.
        ATTR_SIZE = 10;
        ATTR_CPV_PROGRESS_START_COLOR = 11;
        ATTR_CPV_LINE_WIDTH = 12;

        ATTR_CPV_LINE_COLOR = 0;
        ATTR_LENGTH_X = 1;
        ATTR_LENGTH_Y = 2;
        ATTR_S_COLOR = 3;
        // 6 interrupts the run 0 to 3 around it and needs an array of at least 7 entries, which
        // COLOR_ATTRS just meets.
        ATTR_SPIN_CIRCLE_COLOR = 6;
        // The values from here to ATTR_BAR_INDEX_18 restart at 0 twice and climb to 18, the last
        // slot of the 19-entry BAR_ATTRS and past the end of every other array.
        ATTR_SPIN_CIRCLE_WIDTH = 0;
        ATTR_SPIN_CIRCLE_INCOMPLETE_LENGTH = 1;
        ATTR_SPIN_RADIUS = 2;
        ATTR_SPIN_TRANSITIONAL_ANGLE = 3;
        ATTR_BAR_INDEX_0 = 0;
        ATTR_BAR_INDEX_1 = 1;
        ATTR_BAR_INDEX_2 = 2;
        ATTR_BAR_INDEX_3 = 3;
        ATTR_SPIN_CIRCLE_REST_LENGTH = 4;
        ATTR_DURATION = 5;
        ATTR_END_ANGLE_RANGE = 6;
        ATTR_END_ANGLE_OFFSET = 7;
        ATTR_BAR_HEIGHT = 8;
        ATTR_DOWN_LENGTH = 9;
        ATTR_ANIMATOR_DURATION = 10;
        ATTR_ANIMATION = 11;
        ATTR_BACKGROUND_COLOR = 12;
        ATTR_BAR_INDEX_13 = 13;
        ATTR_BAR_INDEX_14 = 14;
        ATTR_BAR_INDEX_15 = 15;
        ATTR_BAR_INDEX_16 = 16;
        ATTR_BAR_INDEX_17 = 17;
        ATTR_BAR_INDEX_18 = 18;
        // 0 to 2 stay in range for every array, since the shortest, LINE_ATTRS, has 3 entries.
        ATTR_ANIMATION2 = 0;
        ATTR_CTV_BACKGROUND_COLOR = 1;
        ATTR_ANIMATION_INDEX_2 = 2;

        // This run climbs to 13, the last slot of the 14-entry CIRCLE_ATTRS; 13 is one past the
        // end of PROGRESS_ATTRS.
        ATTR_DURATION2 = 0;
        ATTR_LENGTH = 1;
        ATTR_CIRCLE_RADIUS = 2;
        ATTR_RING_COLOR = 3;
        ATTR_HIGHLIGHT_COLOR = 4;
        ATTR_C_COUNT = 5;
        ATTR_C_STEP = 6;
        ATTR_C_TIME = 7;
        ATTR_PIECE_COUNT = 8;
        ATTR_HOLLOW_OUTSIDE = 9;
        ATTR_THRESHOLD = 10;
        ATTR_START_ANGLE = 11;
        ATTR_ARC_SWEEP_ANGLE = 12;
        ATTR_ARC_WIDTH = 13;
        ATTR_ROTATE_ANGLE = 0;
        ATTR_PROGRESS_WIDTH = 1;
        ATTR_PROGRESS_COLOR = 2;
        ATTR_BACKGROUND_WIDTH = 3;
        ATTR_PROGRESS_BACKGROUND_COLOR = 4;
        ATTR_ANIMATION_DURATION = 5;
        ATTR_PROGRESS_INDEX_6 = 6;
        ATTR_PROGRESS_INDEX_7 = 7;
        ATTR_PROGRESS_INDEX_8 = 8;
        ATTR_PROGRESS_INDEX_9 = 9;

        // Each array lists its values in ascending order, and the index constants point at
        // positions, so inserting or reordering an entry shifts every later index.
        CIRCLE_ATTRS = new int[]{2130903091, 2130903157, 2130903201, 2130903203, 2130903204, 2130903205, 2130903206,
                2130903207, 2130903214, 2130903271, 2130903346, 2130903431, 2130903435, 2130903436};
        PROGRESS_ATTRS = new int[]{2130903277, 2130903278, 2130903279, 2130903280, 2130903339, 2130903340,
                2130903341, 2130903342, 2130903357, 2130903430, 2130903432, 2130903433, 2130903434};
        LINE_ATTRS = new int[]{2130903156, 2130903292, 2130903293};
        COLOR_ATTRS = new int[]{2130903109, 2130903110, 2130903298, 2130903301, 2130903440, 2130903441, 2130903447};
        SPIN_ATTRS = new int[]{2130903080, 2130903169, 2130903371, 2130903372};
        // BAR_ATTRS starts with eight-digit values and ends with two ten-digit ones; the whole
        // array still rises monotonically.
        BAR_ATTRS = new int[]{16842879, 16842965, 16842966, 16842967, 16842968, 16842969, 16842976, 16842987,
                16843003, 16843004, 16843006, 16843009, 16843049, 16843050, 16843051, 16843302, 16843685,
                2130903189, 2130903210};
        ANIMATION_ATTRS = new int[]{2130903084, 2130903085, 2130903211, 2130903213};
    }
}
