package com.google.android.material;

/**
 * Holds Android resource ids for strings, each packed as 0xPPTTEEEE: package 0x7f, type 0x0f and a
 * 16-bit entry index, so 0x7f0f0002 is entry 2. Every field here shares the 0x7f0f prefix, and an
 * id outside it would name a different resource type.
 */
public final class R$string {

        /**
         * Fields given a literal value are compile-time constants, so Java copies the number into
         * every class that reads them. Changing one means recompiling those readers, or they keep
         * the old id.
         */
        public static final int abc_action_bar_home_description = 0x7f0f0002;

        public static final int abc_action_bar_up_description = 0x7f0f0003;

        public static final int abc_action_menu_overflow_description = 0x7f0f0004;

        public static final int abc_action_mode_done = 0x7f0f0005;

        public static final int abc_activity_chooser_view_see_all = 0x7f0f0006;

        public static final int abc_activitychooserview_choose_application = 0x7f0f0007;

        public static final int abc_capital_off = 0x7f0f0008;

        public static final int abc_capital_on = 0x7f0f0009;

        public static final int abc_menu_alt_shortcut_label = 0x7f0f000a;

        public static final int abc_menu_ctrl_shortcut_label = 0x7f0f000b;

        public static final int abc_menu_delete_shortcut_label = 0x7f0f000c;

        public static final int abc_menu_enter_shortcut_label = 0x7f0f000d;

        public static final int abc_menu_function_shortcut_label = 0x7f0f000e;

        public static final int abc_menu_meta_shortcut_label = 0x7f0f000f;

        public static final int abc_menu_shift_shortcut_label = 0x7f0f0010;

        public static final int abc_menu_space_shortcut_label = 0x7f0f0011;

        public static final int abc_menu_sym_shortcut_label = 0x7f0f0012;

        public static final int abc_prepend_shortcut_label = 0x7f0f0013;

        public static final int abc_search_hint = 0x7f0f0014;

        public static final int abc_searchview_description_clear = 0x7f0f0015;

        public static final int abc_searchview_description_query = 0x7f0f0016;

        public static final int abc_searchview_description_search = 0x7f0f0017;

        public static final int abc_searchview_description_submit = 0x7f0f0018;

        public static final int abc_searchview_description_voice = 0x7f0f0019;

        /**
         * String for share action button.
         */
        public static final int abc_shareactionprovider_share_with = 0x7f0f001a;

        /**
         * String for application picker subtitle.
         */
        public static final int abc_shareactionprovider_share_with_application = 0x7f0f001b;

        public static final int abc_toolbar_collapse_description = 0x7f0f001c;

        /**
         * Ids need not be consecutive. This one jumps from entry 0x001c to 0x002b, and nothing in
         * this class relies on neighbouring fields having adjacent values.
         */
        public static final int appbar_scrolling_view_behavior = 0x7f0f002b;

        public static final int bottom_sheet_behavior = 0x7f0f0037;

        /**
         * Content description for the TextInputLayout character counter
         */
        public static final int character_counter_content_description;

        /**
         * Content description for the TextInputLayout character counter when the counter overflows
         * some maximum number of characters.
         */
        public static final int character_counter_overflowed_content_description;

        /**
         * Pattern used for the TextInputLayout character counter
         */
        public static final int character_counter_pattern;

        public static final int chip_text = 0x7f0f004e;

        /**
         * Content description for the TextInputLayout clear text end icon
         */
        public static final int clear_text_end_icon_content_description;

        /**
         * Like the other fields declared without a value, this id is set in the static block
         * below, so readers fetch it at run time instead of keeping a copied number. Java requires
         * exactly one assignment there; a missing or second one fails to compile.
         */
        public static final int error_icon_content_description;

        public static final int exposed_dropdown_menu_content_description;

        public static final int fab_transformation_scrim_behavior = 0x7f0f0095;

        public static final int fab_transformation_sheet_behavior = 0x7f0f0096;

        public static final int hide_bottom_view_on_scroll_behavior = 0x7f0f00b2;

        public static final int icon_content_description = 0x7f0f00bb;

        public static final int item_view_role_description = 0x7f0f00c5;

        /**
         * Content description for range end of a range slider.
         */
        public static final int material_slider_range_end = 0x7f0f0105;

        /**
         * Content description for range start of a range slider.
         */
        public static final int material_slider_range_start = 0x7f0f0106;

        /**
         * Content description of the badge when badge text is not set
         */
        public static final int mtrl_badge_numberless_content_description;

        /**
         * Content description for the chip close icon
         */
        public static final int mtrl_chip_close_icon_content_description;

        /**
         * Content description when there are more items than displayed in the badge (E.g., the max
         * displayed count is 999 but the badge count is 1000)
         */
        public static final int mtrl_exceed_max_badge_number_content_description;

        /**
         * Suffix added to the badge number when there are more items than displayed in the badge
         * (E.g., displayed "999+" for a badge with count 1000 and max number 999)
         */
        public static final int mtrl_exceed_max_badge_number_suffix;

        public static final int mtrl_picker_a11y_next_month = 0x7f0f0113;

        public static final int mtrl_picker_a11y_prev_month = 0x7f0f0114;

        /**
         * Its entry 0x0115, assigned below, sits between 0x0114 and 0x0116 of its neighbours, so
         * fields set in the static block follow the same numbering as the literal ones.
         */
        public static final int mtrl_picker_announce_current_selection;

        public static final int mtrl_picker_cancel = 0x7f0f0116;

        /**
         * Text button label for a button used to confirm the selection in the picker dialog
         */
        public static final int mtrl_picker_confirm = 0x7f0f0117;

        public static final int mtrl_picker_date_header_selected = 0x7f0f0118;

        public static final int mtrl_picker_date_header_title = 0x7f0f0119;

        public static final int mtrl_picker_date_header_unselected = 0x7f0f011a;

        public static final int mtrl_picker_day_of_week_column_header;

        public static final int mtrl_picker_invalid_format = 0x7f0f011c;

        public static final int mtrl_picker_invalid_format_example = 0x7f0f011d;

        /**
         * Error message when the input date format does not match the expected date format pattern
         */
        public static final int mtrl_picker_invalid_format_use = 0x7f0f011e;

        /**
         * Error message when the input date range is invalid (e.g., start date is after
         * end date)
         */
        public static final int mtrl_picker_invalid_range = 0x7f0f011f;

        public static final int mtrl_picker_navigate_to_year_description;

        public static final int mtrl_picker_out_of_range = 0x7f0f0121;

        public static final int mtrl_picker_range_header_only_end_selected = 0x7f0f0122;

        public static final int mtrl_picker_range_header_only_start_selected = 0x7f0f0123;

        public static final int mtrl_picker_range_header_selected = 0x7f0f0124;

        public static final int mtrl_picker_range_header_title = 0x7f0f0125;

        public static final int mtrl_picker_range_header_unselected = 0x7f0f0126;

        public static final int mtrl_picker_save = 0x7f0f0127;

        public static final int mtrl_picker_text_input_date_hint = 0x7f0f0128;

        public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f0f0129;

        public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f0f012a;

        public static final int mtrl_picker_text_input_day_abbr = 0x7f0f012b;

        public static final int mtrl_picker_text_input_month_abbr = 0x7f0f012c;

        public static final int mtrl_picker_text_input_year_abbr = 0x7f0f012d;

        /**
         * Content description of the button to toggle to the calendar input mode.
         */
        public static final int mtrl_picker_toggle_to_calendar_input_mode;

        /**
         * Content description of the button to toggle to the calendar mode to select the day.
         */
        public static final int mtrl_picker_toggle_to_day_selection;

        /**
         * Content description of the button to toggle to the text input mode.
         */
        public static final int mtrl_picker_toggle_to_text_input_mode;

        /**
         * Content description of the button to toggle to the calendar mode to select a year.
         */
        public static final int mtrl_picker_toggle_to_year_selection;

        /**
         * Content description for the TextInputLayout password icon toggle
         */
        public static final int password_toggle_content_description;

        public static final int path_password_eye = 0x7f0f015c;

        public static final int path_password_eye_mask_strike_through = 0x7f0f015d;

        public static final int path_password_eye_mask_visible = 0x7f0f015e;

        public static final int path_password_strike_through = 0x7f0f015f;

        /**
         * The entry index here is 0x027a, or 634, well inside the 0x0000 to 0xffff range that the
         * low 16 bits allow for one type.
         */
        public static final int search_menu_title = 0x7f0f027a;

        public static final int status_bar_notification_info_overflow = 0x7f0f029c;

        // Assigned here so these ids are not inlined as compile-time constants.
        static {
            // The order of these stores has no effect. Reading any of these fields from another
            // class triggers class initialization first, so the block has always run before a
            // value is returned.
            character_counter_content_description = 0x7f0f0047;
            character_counter_overflowed_content_description = 0x7f0f0048;
            character_counter_pattern = 0x7f0f0049;
            clear_text_end_icon_content_description = 0x7f0f0050;
            error_icon_content_description = 0x7f0f0092;
            exposed_dropdown_menu_content_description = 0x7f0f0094;
            mtrl_badge_numberless_content_description = 0x7f0f010f;
            mtrl_chip_close_icon_content_description = 0x7f0f0110;
            mtrl_exceed_max_badge_number_content_description = 0x7f0f0111;
            mtrl_exceed_max_badge_number_suffix = 0x7f0f0112;
            mtrl_picker_announce_current_selection = 0x7f0f0115;
            mtrl_picker_day_of_week_column_header = 0x7f0f011b;
            mtrl_picker_navigate_to_year_description = 0x7f0f0120;
            mtrl_picker_toggle_to_calendar_input_mode = 0x7f0f012e;
            mtrl_picker_toggle_to_day_selection = 0x7f0f012f;
            mtrl_picker_toggle_to_text_input_mode = 0x7f0f0130;
            mtrl_picker_toggle_to_year_selection = 0x7f0f0131;
            password_toggle_content_description = 0x7f0f015b;
        }
    }
