package com.google.android.material;

/**
 * Same id layout as the string class but written in decimal: 2131886088 is 0x7F120008, package
 * 0x7f, type 0x12, entry 8.
 */
public final class R$xml {

        public static final int standalone_badge = 2131886088;

        /**
         * The gravity of a badge attached to a bottom end corner
         */
        public static final int standalone_badge_gravity_bottom_end = 2131886089;

        /**
         * The gravity of a badge attached to a bottom start corner
         */
        public static final int standalone_badge_gravity_bottom_start = 2131886090;

        /**
         * The gravity of a badge attached to a top start corner
         */
        public static final int standalone_badge_gravity_top_start = 2131886091;

        public static final int standalone_badge_offset = 2131886092;
    }
