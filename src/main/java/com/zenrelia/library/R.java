package com.zenrelia.library;

public final class R {
    private R() {
    }

    /**
     * Attribute declarations.
     */
    public static final class attr {
        public static final int endYear = 0x7f0401ab;
        public static final int maxDate = 0x7f040304;
        public static final int minDate = 0x7f040312;
        public static final int np_accessibilityDescriptionEnabled = 0x7f040347;
        public static final int np_divider = 0x7f040348;
        public static final int np_dividerColor = 0x7f040349;
        public static final int np_dividerDistance = 0x7f04034a;
        public static final int np_dividerLength = 0x7f04034b;
        public static final int np_dividerThickness = 0x7f04034c;
        public static final int np_dividerType = 0x7f04034d;
        public static final int np_fadingEdgeEnabled = 0x7f04034e;
        public static final int np_fadingEdgeStrength = 0x7f04034f;
        public static final int np_formatter = 0x7f040350;
        public static final int np_height = 0x7f040351;
        public static final int np_hideWheelUntilFocused = 0x7f040352;
        public static final int np_itemSpacing = 0x7f040353;
        public static final int np_lineSpacingMultiplier = 0x7f040354;
        public static final int np_max = 0x7f040355;
        public static final int np_maxFlingVelocityCoefficient = 0x7f040356;
        public static final int np_min = 0x7f040357;
        public static final int np_order = 0x7f040358;
        public static final int np_orientation = 0x7f040359;
        public static final int np_scrollerEnabled = 0x7f04035a;
        public static final int np_selectedTextAlign = 0x7f04035b;
        public static final int np_selectedTextColor = 0x7f04035c;
        public static final int np_selectedTextSize = 0x7f04035d;
        public static final int np_selectedTextStrikeThru = 0x7f04035e;
        public static final int np_selectedTextUnderline = 0x7f04035f;
        public static final int np_selectedTypeface = 0x7f040360;
        public static final int np_textAlign = 0x7f040361;
        public static final int np_textColor = 0x7f040362;
        public static final int np_textSize = 0x7f040363;
        public static final int np_textStrikeThru = 0x7f040364;
        public static final int np_textUnderline = 0x7f040365;
        public static final int np_typeface = 0x7f040366;
        public static final int np_value = 0x7f040367;
        public static final int np_wheelItemCount = 0x7f040368;
        public static final int np_width = 0x7f040369;
        public static final int np_wrapSelectorWheel = 0x7f04036a;
        public static final int numberPickerStyle = 0x7f04036d;
        public static final int picker_endYear = 0x7f040392;
        public static final int picker_internalLayout = 0x7f040393;
        public static final int picker_internalMaxHeight = 0x7f040394;
        public static final int picker_internalMaxWidth = 0x7f040395;
        public static final int picker_internalMinHeight = 0x7f040396;
        public static final int picker_internalMinWidth = 0x7f040397;
        public static final int picker_maxDate = 0x7f040398;
        public static final int picker_minDate = 0x7f040399;
        public static final int picker_number_unit = 0x7f04039a;
        public static final int picker_selectionDivider = 0x7f04039b;
        public static final int picker_selectionDividerHeight = 0x7f04039c;
        public static final int picker_selectionDividersDistance = 0x7f04039d;
        public static final int picker_selectionTextColor = 0x7f04039e;
        public static final int picker_selectionTextSize = 0x7f04039f;
        public static final int picker_showDay = 0x7f0403a0;
        public static final int picker_solidColor = 0x7f0403a1;
        public static final int picker_startYear = 0x7f0403a2;
        public static final int startYear = 0x7f040443;

        private attr() {
        }
    }

    /**
     * Drawable resources
     */
    public static final class drawable {
        public static final int picker_divider = 0x7f080159;

        private drawable() {
        }
    }

    /**
     * ID resources
     */
    public static final class id {
        public static final int amPm = 0x7f0a004d;
        public static final int ascending = 0x7f0a0055;
        public static final int day = 0x7f0a011e;
        public static final int descending = 0x7f0a0128;
        public static final int divider = 0x7f0a0136;
        public static final int horizontal = 0x7f0a01b4;
        public static final int hour = 0x7f0a01b6;
        public static final int minute = 0x7f0a022c;
        public static final int month = 0x7f0a022d;
        public static final int np__decrement = 0x7f0a0264;
        public static final int np__increment = 0x7f0a0265;
        public static final int np__numberpicker_input = 0x7f0a0266;
        public static final int np_day = 0x7f0a0267;
        public static final int np_hour = 0x7f0a0268;
        public static final int np_minute = 0x7f0a0269;
        public static final int np_month = 0x7f0a026a;
        public static final int np_second = 0x7f0a026b;
        public static final int np_year = 0x7f0a026e;
        public static final int pickers = 0x7f0a0283;
        public static final int selectedTextAlignCenter = 0x7f0a02d0;
        public static final int selectedTextAlignLeft = 0x7f0a02d1;
        public static final int selectedTextAlignRight = 0x7f0a02d2;
        public static final int side_lines = 0x7f0a02da;
        public static final int textAlignCenter = 0x7f0a0322;
        public static final int textAlignLeft = 0x7f0a0323;
        public static final int textAlignRight = 0x7f0a0324;
        public static final int tv_divider1 = 0x7f0a0393;
        public static final int tv_divider2 = 0x7f0a0394;
        public static final int underline = 0x7f0a04c3;
        public static final int vertical = 0x7f0a04cc;
        public static final int year = 0x7f0a04e0;

        private id() {
        }
    }

    /**
     * Layout resources
     */
    public static final class layout {
        public static final int date_picker = 0x7f0d0044;
        public static final int date_time_picker = 0x7f0d0045;
        public static final int hour_minute_picker = 0x7f0d0067;
        public static final int number_picker = 0x7f0d00ad;
        public static final int time_picker = 0x7f0d00d1;

        private layout() {
        }
    }

    /**
     * String resources
     */
    public static final class string {
        public static final int app_name = 0x7f130027;
        public static final int cancel = 0x7f13003e;
        public static final int date_picker_decrement_day_button = 0x7f130065;
        public static final int date_picker_decrement_month_button = 0x7f130066;
        public static final int date_picker_decrement_year_button = 0x7f130067;
        public static final int date_picker_increment_day_button = 0x7f130068;
        public static final int date_picker_increment_month_button = 0x7f130069;
        public static final int date_picker_increment_year_button = 0x7f13006a;
        public static final int time_picker_decrement_hour_button = 0x7f1301ec;
        public static final int time_picker_decrement_minute_button = 0x7f1301ed;
        public static final int time_picker_decrement_set_am_button = 0x7f1301ee;
        public static final int time_picker_dialog_title = 0x7f1301ef;
        public static final int time_picker_increment_hour_button = 0x7f1301f0;
        public static final int time_picker_increment_minute_button = 0x7f1301f1;
        public static final int time_picker_increment_set_pm_button = 0x7f1301f2;
        public static final int time_picker_separator = 0x7f1301f3;

        private string() {
        }
    }

    /**
     * Style resources
     */
    public static final class style {
        public static final int NumberPicker = 0x7f14012c;

        private style() {
        }
    }

    /**
     * Attributes
     */
    public static final class styleable {
        public static final int DatePicker_picker_endYear = 0;

        public static final int DatePicker_picker_internalLayout = 1;

        public static final int DatePicker_picker_internalMaxHeight = 2;

        public static final int DatePicker_picker_internalMaxWidth = 3;

        public static final int DatePicker_picker_internalMinHeight = 4;

        public static final int DatePicker_picker_internalMinWidth = 5;

        public static final int DatePicker_picker_maxDate = 6;

        public static final int DatePicker_picker_minDate = 7;

        public static final int DatePicker_picker_selectionDivider = 8;

        public static final int DatePicker_picker_selectionDividerHeight = 9;

        public static final int DatePicker_picker_selectionDividersDistance = 10;

        public static final int DatePicker_picker_selectionTextColor = 11;

        public static final int DatePicker_picker_selectionTextSize = 12;

        public static final int DatePicker_picker_showDay = 13;

        public static final int DatePicker_picker_solidColor = 14;

        public static final int DatePicker_picker_startYear = 15;

        public static final int DateTimePicker_picker_endYear = 0;

        public static final int DateTimePicker_picker_internalLayout = 1;

        public static final int DateTimePicker_picker_internalMaxHeight = 2;

        public static final int DateTimePicker_picker_internalMaxWidth = 3;

        public static final int DateTimePicker_picker_internalMinHeight = 4;

        public static final int DateTimePicker_picker_internalMinWidth = 5;

        public static final int DateTimePicker_picker_maxDate = 6;

        public static final int DateTimePicker_picker_minDate = 7;

        public static final int DateTimePicker_picker_selectionDivider = 8;

        public static final int DateTimePicker_picker_selectionDividerHeight = 9;

        public static final int DateTimePicker_picker_selectionDividersDistance = 10;

        public static final int DateTimePicker_picker_selectionTextColor = 11;

        public static final int DateTimePicker_picker_selectionTextSize = 12;

        public static final int DateTimePicker_picker_solidColor = 13;

        public static final int DateTimePicker_picker_startYear = 14;

        public static final int[] NumberPicker = {
                0x7f040347, 0x7f040348, 0x7f040349, 0x7f04034a,
                0x7f04034b, 0x7f04034c, 0x7f04034d, 0x7f04034e,
                0x7f04034f, 0x7f040350, 0x7f040351, 0x7f040352,
                0x7f040353, 0x7f040354, 0x7f040355, 0x7f040356,
                0x7f040357, 0x7f040358, 0x7f040359, 0x7f04035a,
                0x7f04035b, 0x7f04035c, 0x7f04035d, 0x7f04035e,
                0x7f04035f, 0x7f040360, 0x7f040361, 0x7f040362,
                0x7f040363, 0x7f040364, 0x7f040365, 0x7f040366,
                0x7f040367, 0x7f040368, 0x7f040369, 0x7f04036a
        };

        public static final int NumberPicker_np_accessibilityDescriptionEnabled = 0;

        public static final int NumberPicker_np_divider = 1;

        public static final int NumberPicker_np_dividerColor = 2;

        public static final int NumberPicker_np_dividerDistance = 3;

        public static final int NumberPicker_np_dividerLength = 4;

        public static final int NumberPicker_np_dividerThickness = 5;

        public static final int NumberPicker_np_dividerType = 6;

        public static final int NumberPicker_np_fadingEdgeEnabled = 7;

        public static final int NumberPicker_np_fadingEdgeStrength = 8;

        public static final int NumberPicker_np_formatter = 9;

        public static final int NumberPicker_np_height = 10;

        public static final int NumberPicker_np_hideWheelUntilFocused = 11;

        public static final int NumberPicker_np_itemSpacing = 12;

        public static final int NumberPicker_np_lineSpacingMultiplier = 13;

        public static final int NumberPicker_np_max = 14;

        public static final int NumberPicker_np_maxFlingVelocityCoefficient = 15;

        public static final int NumberPicker_np_min = 16;

        public static final int NumberPicker_np_order = 17;

        public static final int NumberPicker_np_orientation = 18;

        public static final int NumberPicker_np_scrollerEnabled = 19;

        public static final int NumberPicker_np_selectedTextAlign = 20;

        public static final int NumberPicker_np_selectedTextColor = 21;

        public static final int NumberPicker_np_selectedTextSize = 22;

        public static final int NumberPicker_np_selectedTextStrikeThru = 23;

        public static final int NumberPicker_np_selectedTextUnderline = 24;

        public static final int NumberPicker_np_selectedTypeface = 25;

        public static final int NumberPicker_np_textAlign = 26;

        public static final int NumberPicker_np_textColor = 27;

        public static final int NumberPicker_np_textSize = 28;

        public static final int NumberPicker_np_textStrikeThru = 29;

        public static final int NumberPicker_np_textUnderline = 30;

        public static final int NumberPicker_np_typeface = 31;

        public static final int NumberPicker_np_value = 32;

        public static final int NumberPicker_np_wheelItemCount = 33;

        public static final int NumberPicker_np_width = 34;

        public static final int NumberPicker_np_wrapSelectorWheel = 35;

        public static final int[] DatePicker = {
                0x7f040392, 0x7f040393, 0x7f040394, 0x7f040395,
                0x7f040396, 0x7f040397, 0x7f040398, 0x7f040399,
                0x7f04039b, 0x7f04039c, 0x7f04039d, 0x7f04039e,
                0x7f04039f, 0x7f0403a0, 0x7f0403a1, 0x7f0403a2
        };

        public static final int[] DateTimePicker = {
                0x7f040392, 0x7f040393, 0x7f040394, 0x7f040395,
                0x7f040396, 0x7f040397, 0x7f040398, 0x7f040399,
                0x7f04039b, 0x7f04039c, 0x7f04039d, 0x7f04039e,
                0x7f04039f, 0x7f0403a1, 0x7f0403a2
        };

        private styleable() {
        }
    }
}
