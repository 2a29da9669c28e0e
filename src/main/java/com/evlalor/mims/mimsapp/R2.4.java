package com.evlalor.mims.mimsapp;

/**
 * Resource identifiers, grouped by resource type in nested classes.
 */
public final class R2 {

    /**
     * Attribute identifiers run from 26 to 296 with no gap and no repeat: 271 fields in 271
     * consecutive numbers. Apart from expanded, each field holds the previous field's value plus
     * one. An insertion in the middle therefore shifts every later value. Every field is a static
     * final int with a constant initializer, so the compiler copies its value into every class
     * that reads it. After a renumbering, each reader must be recompiled, or it keeps the old
     * number.
     */
    public static final class attr {
        /**
         * This entry sits out of order but its value still fits the numbering. 227 falls between
         * expandActivityOverflowButtonDrawable (226) and expandedTitleGravity (228). Moving it
         * down to its sorted place changes nothing at run time. Giving it any other number would
         * leave a gap at 227 and could collide with another entry.
         */
        public static final int expanded = 227;

        /**
         * From here on, entries are sorted by character code, not by dictionary order. Uppercase
         * letters sort before '_', and '_' before lowercase letters. So addZeroIfSmallThanTen (60)
         * precedes add_label (61), and autoSizeTextType (76) precedes auto_select_effect (78). New
         * names should follow the same rule to keep the one-step numbering in order.
         */
        public static final int actionBarDivider = 26;
        public static final int actionBarItemBackground = 27;
        public static final int actionBarPopupTheme = 28;
        public static final int actionBarSize = 29;
        public static final int actionBarSplitStyle = 30;
        public static final int actionBarStyle = 31;
        public static final int actionBarTabBarStyle = 32;
        public static final int actionBarTabStyle = 33;
        public static final int actionBarTabTextStyle = 34;
        public static final int actionBarTheme = 35;
        public static final int actionBarWidgetTheme = 36;
        public static final int actionButtonStyle = 37;
        public static final int actionDropDownStyle = 38;
        public static final int actionLayout = 39;
        public static final int actionMenuTextAppearance = 40;
        public static final int actionMenuTextColor = 41;
        public static final int actionModeBackground = 42;
        public static final int actionModeCloseButtonStyle = 43;
        public static final int actionModeCloseDrawable = 44;
        public static final int actionModeCopyDrawable = 45;
        public static final int actionModeCutDrawable = 46;
        public static final int actionModeFindDrawable = 47;
        public static final int actionModePasteDrawable = 48;
        public static final int actionModePopupWindowStyle = 49;
        public static final int actionModeSelectAllDrawable = 50;
        public static final int actionModeShareDrawable = 51;
        public static final int actionModeSplitBackground = 52;
        public static final int actionModeStyle = 53;
        public static final int actionModeWebSearchDrawable = 54;
        public static final int actionOverflowButtonStyle = 55;
        public static final int actionOverflowMenuStyle = 56;
        public static final int actionProviderClass = 57;
        public static final int actionViewClass = 58;
        public static final int activityChooserViewStyle = 59;
        /**
         * These names are used exactly as written, mixed case and underscores included. A caller
         * refers to them by these spellings, so renaming one breaks every reference.
         */
        public static final int addZeroIfSmallThanTen = 60;
        public static final int add_label = 61;
        public static final int alertDialogButtonGroupStyle = 62;
        public static final int alertDialogCenterButtons = 63;
        public static final int alertDialogStyle = 64;
        public static final int alertDialogTheme = 65;
        public static final int allowStacking = 66;
        public static final int alpha = 67;
        public static final int alphabeticModifiers = 68;
        public static final int alwaysShowTwoWheel = 69;
        public static final int arrowHeadLength = 70;
        public static final int arrowShaftLength = 71;
        public static final int autoCompleteTextViewStyle = 72;
        public static final int autoSizeMaxTextSize = 73;
        public static final int autoSizeMinTextSize = 74;
        public static final int autoSizePresetSizes = 75;
        public static final int autoSizeStepGranularity = 76;
        public static final int autoSizeTextType = 77;
        public static final int auto_select_effect = 78;
        public static final int background = 79;
        public static final int backgroundSplit = 80;
        public static final int backgroundStacked = 81;
        public static final int backgroundTint = 82;
        public static final int backgroundTintMode = 83;
        public static final int barLength = 84;
        public static final int barrierAllowsGoneWidgets = 85;
        public static final int barrierDirection = 86;
        public static final int behavior_autoHide = 87;
        public static final int behavior_fitToContents = 88;
        public static final int behavior_hideable = 89;
        public static final int behavior_overlapTop = 90;
        public static final int behavior_peekHeight = 91;
        public static final int behavior_skipCollapsed = 92;
        public static final int borderWidth = 93;
        public static final int borderlessButtonStyle = 94;
        public static final int bottomAppBarStyle = 95;
        public static final int bottomNavigationStyle = 96;
        public static final int bottomSheetDialogTheme = 97;
        public static final int bottomSheetStyle = 98;
        public static final int boxBackgroundColor = 99;
        public static final int boxBackgroundMode = 100;
        public static final int boxCollapsedPaddingTop = 101;
        public static final int boxCornerRadiusBottomEnd = 102;
        public static final int boxCornerRadiusBottomStart = 103;
        public static final int boxCornerRadiusTopEnd = 104;
        public static final int boxCornerRadiusTopStart = 105;
        public static final int boxStrokeColor = 106;
        public static final int boxStrokeWidth = 107;
        public static final int buttonBarButtonStyle = 108;
        public static final int buttonBarNegativeButtonStyle = 109;
        public static final int buttonBarNeutralButtonStyle = 110;
        public static final int buttonBarPositiveButtonStyle = 111;
        public static final int buttonBarStyle = 112;
        public static final int buttonGravity = 113;
        public static final int buttonIconDimen = 114;
        public static final int buttonPanelSideLayout = 115;
        public static final int buttonStyle = 116;
        public static final int buttonStyleSmall = 117;
        public static final int buttonTint = 118;
        public static final int buttonTintMode = 119;
        public static final int canSetUpFutureTime = 120;
        public static final int canSetUpPastTime = 121;
        public static final int cardBackgroundColor = 122;
        public static final int cardCornerRadius = 123;
        public static final int cardElevation = 124;
        public static final int cardMaxElevation = 125;
        public static final int cardPreventCornerOverlap = 126;
        public static final int cardUseCompatPadding = 127;
        public static final int cardViewStyle = 128;
        public static final int chainUseRtl = 129;
        public static final int checkboxStyle = 130;
        public static final int checkedChip = 131;
        public static final int checkedIcon = 132;
        public static final int checkedIconEnabled = 133;
        public static final int checkedIconVisible = 134;
        public static final int checkedTextViewStyle = 135;
        public static final int chipBackgroundColor = 136;
        public static final int chipCornerRadius = 137;
        public static final int chipEndPadding = 138;
        public static final int chipGroupStyle = 139;
        public static final int chipIcon = 140;
        public static final int chipIconEnabled = 141;
        public static final int chipIconSize = 142;
        public static final int chipIconTint = 143;
        public static final int chipIconVisible = 144;
        public static final int chipMinHeight = 145;
        public static final int chipSpacing = 146;
        public static final int chipSpacingHorizontal = 147;
        public static final int chipSpacingVertical = 148;
        public static final int chipStandaloneStyle = 149;
        public static final int chipStartPadding = 150;
        public static final int chipStrokeColor = 151;
        public static final int chipStrokeWidth = 152;
        public static final int chipStyle = 153;
        public static final int closeIcon = 154;
        public static final int closeIconEnabled = 155;
        public static final int closeIconEndPadding = 156;
        public static final int closeIconSize = 157;
        public static final int closeIconStartPadding = 158;
        public static final int closeIconTint = 159;
        public static final int closeIconVisible = 160;
        public static final int closeItemLayout = 161;
        public static final int collapseContentDescription = 162;
        public static final int collapseIcon = 163;
        public static final int collapsedTitleGravity = 164;
        public static final int collapsedTitleTextAppearance = 165;
        public static final int color = 166;
        /**
         * colorAccent also exists in R2.color with the value 742. The two fields share a name but
         * live in different nested classes and hold different numbers. A caller must pick the
         * class that matches the kind of resource it looks up. The same holds for colorPrimary
         * (174 here, 743 there) and colorPrimaryDark (175 here, 744 there).
         */
        public static final int colorAccent = 167;
        public static final int colorBackgroundFloating = 168;
        public static final int colorButtonNormal = 169;
        public static final int colorControlActivated = 170;
        public static final int colorControlHighlight = 171;
        public static final int colorControlNormal = 172;
        public static final int colorError = 173;
        public static final int colorPrimary = 174;
        public static final int colorPrimaryDark = 175;
        public static final int colorSecondary = 176;
        public static final int colorSwitchThumbNormal = 177;
        public static final int commitIcon = 178;
        public static final int constraintSet = 179;
        public static final int constraint_referenced_ids = 180;
        public static final int content = 181;
        public static final int contentDescription = 182;
        public static final int contentInsetEnd = 183;
        public static final int contentInsetEndWithActions = 184;
        public static final int contentInsetLeft = 185;
        public static final int contentInsetRight = 186;
        public static final int contentInsetStart = 187;
        public static final int contentInsetStartWithNavigation = 188;
        public static final int contentPadding = 189;
        public static final int contentPaddingBottom = 190;
        public static final int contentPaddingLeft = 191;
        public static final int contentPaddingRight = 192;
        public static final int contentPaddingTop = 193;
        public static final int contentScrim = 194;
        public static final int controlBackground = 195;
        public static final int coordinatorLayoutStyle = 196;
        public static final int cornerRadius = 197;
        public static final int counterEnabled = 198;
        public static final int counterMaxLength = 199;
        public static final int counterOverflowTextAppearance = 200;
        public static final int counterTextAppearance = 201;
        public static final int customNavigationLayout = 202;
        public static final int defaultQueryHint = 203;
        public static final int del_label = 204;
        public static final int dialogCornerRadius = 205;
        public static final int dialogPreferredPadding = 206;
        public static final int dialogTheme = 207;
        public static final int displayOptions = 208;
        public static final int divider = 209;
        public static final int dividerHorizontal = 210;
        public static final int dividerPadding = 211;
        public static final int dividerVertical = 212;
        public static final int drawableSize = 213;
        public static final int drawerArrowStyle = 214;
        public static final int dropDownListViewStyle = 215;
        public static final int dropdownListPreferredItemHeight = 216;
        public static final int editTextBackground = 217;
        public static final int editTextColor = 218;
        public static final int editTextStyle = 219;
        public static final int elevation = 220;
        public static final int emptyVisibility = 221;
        public static final int enforceMaterialTheme = 222;
        public static final int enforceTextAppearance = 223;
        public static final int errorEnabled = 224;
        public static final int errorTextAppearance = 225;
        public static final int expandActivityOverflowButtonDrawable = 226;
        /**
         * The step from 226 to 228 here is not a gap. 227 belongs to expanded, declared at the top
         * of this class.
         */
        public static final int expandedTitleGravity = 228;
        public static final int expandedTitleMargin = 229;
        public static final int expandedTitleMarginBottom = 230;
        public static final int expandedTitleMarginEnd = 231;
        public static final int expandedTitleMarginStart = 232;
        public static final int expandedTitleMarginTop = 233;
        public static final int expandedTitleTextAppearance = 234;
        public static final int fabAlignmentMode = 235;
        public static final int fabCradleMargin = 236;
        public static final int fabCradleRoundedCornerRadius = 237;
        public static final int fabCradleVerticalOffset = 238;
        public static final int fabCustomSize = 239;
        public static final int fabSize = 240;
        public static final int fastScrollEnabled = 241;
        public static final int fastScrollHorizontalThumbDrawable = 242;
        public static final int fastScrollHorizontalTrackDrawable = 243;
        public static final int fastScrollVerticalThumbDrawable = 244;
        public static final int fastScrollVerticalTrackDrawable = 245;
        public static final int firstBaselineToTopHeight = 246;
        public static final int floatingActionButtonStyle = 247;
        public static final int font = 248;
        public static final int fontFamily = 249;
        public static final int fontProviderAuthority = 250;
        public static final int fontProviderCerts = 251;
        public static final int fontProviderFetchStrategy = 252;
        public static final int fontProviderFetchTimeout = 253;
        public static final int fontProviderPackage = 254;
        public static final int fontProviderQuery = 255;
        public static final int fontStyle = 256;
        public static final int fontVariationSettings = 257;
        public static final int fontWeight = 258;
        public static final int foregroundInsidePadding = 259;
        public static final int gapBetweenBars = 260;
        public static final int goIcon = 261;
        public static final int gravity = 262;
        public static final int headerLayout = 263;
        public static final int height = 264;
        public static final int helperText = 265;
        public static final int helperTextEnabled = 266;
        public static final int helperTextTextAppearance = 267;
        public static final int hideMotionSpec = 268;
        public static final int hideOnContentScroll = 269;
        public static final int hideOnScroll = 270;
        public static final int hintAnimationEnabled = 271;
        public static final int hintEnabled = 272;
        public static final int hintTextAppearance = 273;
        public static final int homeAsUpIndicator = 274;
        public static final int homeLayout = 275;
        public static final int hoveredFocusedTranslationZ = 276;
        public static final int icon = 277;
        public static final int iconColor = 278;
        public static final int iconEndPadding = 279;
        public static final int iconFont = 280;
        public static final int iconGravity = 281;
        public static final int iconPadding = 282;
        public static final int iconSize = 283;
        public static final int iconStartPadding = 284;
        public static final int iconText = 285;
        public static final int iconTint = 286;
        public static final int iconTintMode = 287;
        public static final int iconifiedByDefault = 288;
        public static final int imageButtonStyle = 289;
        public static final int indeterminateProgressStyle = 290;
        public static final int initialActivityCount = 291;
        public static final int insetForeground = 292;
        public static final int isCurrentSelectVisible = 293;
        public static final int isLightTheme = 294;
        public static final int is_show_anim = 295;
        /**
         * is_show_del (296) is the highest attribute value. The next number above it in the shown
         * classes is the first bool value, 665.
         */
        public static final int is_show_del = 296;
    }

    /**
     * Color identifiers run from 669 to 854 with no gap: 186 fields, each one more than the one
     * before. The range starts right after the last bool value (668). An entry added here moves
     * every later color value and would make the range meet anything numbered from 855 up.
     */
    public static final class color {
        /**
         * Entries whose names start with an uppercase letter come first, because the order is by
         * character code. That is why BABABA precedes Blue ('A' sorts before 'l'), and C999999
         * precedes CD2D2D2 (a digit sorts before a letter). Yellow (695) is the last of these
         * before the lowercase abc_ group begins at 696. A new name starting with an uppercase
         * letter belongs in this block and shifts every lowercase entry by one.
         */
        public static final int AEAEAE = 669;
        public static final int BABABA = 670;
        public static final int Blue = 671;
        public static final int C19000000 = 672;
        public static final int C222222 = 673;
        public static final int C666666 = 674;
        public static final int C909090 = 675;
        public static final int C999999 = 676;
        public static final int CD2D2D2 = 677;
        public static final int CECECE = 678;
        public static final int CFF00FF = 679;
        public static final int DEDEDE = 680;
        public static final int DF5C00 = 681;
        public static final int E8E8E8 = 682;
        public static final int EAEAEA = 683;
        public static final int EEEEEE = 684;
        public static final int F0F0F0 = 685;
        public static final int F5F5F5 = 686;
        public static final int FAFAFA = 687;
        public static final int FCFCFC = 688;
        public static final int FE542B = 689;
        public static final int FF0000 = 690;
        public static final int FF3C00 = 691;
        public static final int FF6900 = 692;
        public static final int Green = 693;
        public static final int Orange = 694;
        public static final int Yellow = 695;
        /**
         * Lowercase entries start here and continue in character-code order to the end of the
         * class. An underscore sorts before a lowercase letter, so material_grey_100 precedes
         * material_grey_300, which precedes material_grey_50. Digits are compared one character at
         * a time, not as numbers.
         */
        public static final int abc_background_cache_hint_selector_material_dark = 696;
        public static final int abc_background_cache_hint_selector_material_light = 697;
        public static final int abc_btn_colored_borderless_text_material = 698;
        public static final int abc_btn_colored_text_material = 699;
        public static final int abc_color_highlight_material = 700;
        public static final int abc_hint_foreground_material_dark = 701;
        public static final int abc_hint_foreground_material_light = 702;
        public static final int abc_input_method_navigation_guard = 703;
        public static final int abc_primary_text_disable_only_material_dark = 704;
        public static final int abc_primary_text_disable_only_material_light = 705;
        public static final int abc_primary_text_material_dark = 706;
        public static final int abc_primary_text_material_light = 707;
        public static final int abc_search_url_text = 708;
        public static final int abc_search_url_text_normal = 709;
        public static final int abc_search_url_text_pressed = 710;
        public static final int abc_search_url_text_selected = 711;
        public static final int abc_secondary_text_material_dark = 712;
        public static final int abc_secondary_text_material_light = 713;
        public static final int abc_tint_btn_checkable = 714;
        public static final int abc_tint_default = 715;
        public static final int abc_tint_edittext = 716;
        public static final int abc_tint_seek_thumb = 717;
        public static final int abc_tint_spinner = 718;
        public static final int abc_tint_switch_track = 719;
        public static final int accent_material_dark = 720;
        public static final int accent_material_light = 721;
        public static final int background_floating_material_dark = 722;
        public static final int background_floating_material_light = 723;
        public static final int background_material_dark = 724;
        public static final int background_material_light = 725;
        public static final int bg = 726;
        public static final int black = 727;
        public static final int black90 = 728;
        public static final int bright_foreground_disabled_material_dark = 729;
        public static final int bright_foreground_disabled_material_light = 730;
        public static final int bright_foreground_inverse_material_dark = 731;
        public static final int bright_foreground_inverse_material_light = 732;
        public static final int bright_foreground_material_dark = 733;
        public static final int bright_foreground_material_light = 734;
        public static final int btn_text = 735;
        public static final int button_material_dark = 736;
        public static final int button_material_light = 737;
        public static final int cardview_dark_background = 738;
        public static final int cardview_light_background = 739;
        public static final int cardview_shadow_end_color = 740;
        public static final int cardview_shadow_start_color = 741;
        /**
         * This colorAccent is a different field from R2.attr.colorAccent (167). The same split
         * applies to colorPrimary and colorPrimaryDark below. Using the wrong nested class
         * compiles without complaint, because both fields are plain ints.
         */
        public static final int colorAccent = 742;
        public static final int colorPrimary = 743;
        public static final int colorPrimaryDark = 744;
        public static final int color_brightgray = 745;
        public static final int color_main = 746;
        public static final int design_bottom_navigation_shadow_color = 747;
        public static final int design_default_color_primary = 748;
        public static final int design_default_color_primary_dark = 749;
        public static final int design_error = 750;
        public static final int design_fab_shadow_end_color = 751;
        public static final int design_fab_shadow_mid_color = 752;
        public static final int design_fab_shadow_start_color = 753;
        public static final int design_fab_stroke_end_inner_color = 754;
        public static final int design_fab_stroke_end_outer_color = 755;
        public static final int design_fab_stroke_top_inner_color = 756;
        public static final int design_fab_stroke_top_outer_color = 757;
        public static final int design_snackbar_background_color = 758;
        public static final int design_tint_password_toggle = 759;
        public static final int dim_foreground_disabled_material_dark = 760;
        public static final int dim_foreground_disabled_material_light = 761;
        public static final int dim_foreground_material_dark = 762;
        public static final int dim_foreground_material_light = 763;
        public static final int dimgray = 764;
        public static final int error_color_material_dark = 765;
        public static final int error_color_material_light = 766;
        public static final int foreground_material_dark = 767;
        public static final int foreground_material_light = 768;
        public static final int gray = 769;
        public static final int highlighted_text_material_dark = 770;
        public static final int highlighted_text_material_light = 771;
        public static final int ic_launcher_background = 772;
        public static final int itemdivider = 773;
        public static final int material_blue_grey_800 = 774;
        public static final int material_blue_grey_900 = 775;
        public static final int material_blue_grey_950 = 776;
        public static final int material_deep_teal_200 = 777;
        public static final int material_deep_teal_500 = 778;
        public static final int material_grey_100 = 779;
        public static final int material_grey_300 = 780;
        public static final int material_grey_50 = 781;
        public static final int material_grey_600 = 782;
        public static final int material_grey_800 = 783;
        public static final int material_grey_850 = 784;
        public static final int material_grey_900 = 785;
        public static final int mtrl_bottom_nav_colored_item_tint = 786;
        public static final int mtrl_bottom_nav_item_tint = 787;
        public static final int mtrl_btn_bg_color_disabled = 788;
        public static final int mtrl_btn_bg_color_selector = 789;
        public static final int mtrl_btn_ripple_color = 790;
        public static final int mtrl_btn_stroke_color_selector = 791;
        public static final int mtrl_btn_text_btn_ripple_color = 792;
        public static final int mtrl_btn_text_color_disabled = 793;
        public static final int mtrl_btn_text_color_selector = 794;
        public static final int mtrl_btn_transparent_bg_color = 795;
        public static final int mtrl_chip_background_color = 796;
        public static final int mtrl_chip_close_icon_tint = 797;
        public static final int mtrl_chip_ripple_color = 798;
        public static final int mtrl_chip_text_color = 799;
        public static final int mtrl_fab_ripple_color = 800;
        public static final int mtrl_scrim_color = 801;
        public static final int mtrl_tabs_colored_ripple_color = 802;
        public static final int mtrl_tabs_icon_color_selector = 803;
        public static final int mtrl_tabs_icon_color_selector_colored = 804;
        public static final int mtrl_tabs_legacy_text_color_selector = 805;
        public static final int mtrl_tabs_ripple_color = 806;
        public static final int mtrl_text_btn_text_color_selector = 807;
        public static final int mtrl_textinput_default_box_stroke_color = 808;
        public static final int mtrl_textinput_disabled_color = 809;
        public static final int mtrl_textinput_filled_box_default_background_color = 810;
        public static final int mtrl_textinput_hovered_box_stroke_color = 811;
        public static final int notification_action_color_filter = 812;
        public static final int notification_icon_bg_color = 813;
        public static final int notification_material_background_media_default_color = 814;
        public static final int possible_result_points = 815;
        public static final int primary_dark_material_dark = 816;
        public static final int primary_dark_material_light = 817;
        public static final int primary_material_dark = 818;
        public static final int primary_material_light = 819;
        public static final int primary_text_default_material_dark = 820;
        public static final int primary_text_default_material_light = 821;
        public static final int primary_text_disabled_material_dark = 822;
        public static final int primary_text_disabled_material_light = 823;
        public static final int result_view = 824;
        public static final int ripple_material_dark = 825;
        public static final int ripple_material_light = 826;
        public static final int secondary_text_default_material_dark = 827;
        public static final int secondary_text_default_material_light = 828;
        public static final int secondary_text_disabled_material_dark = 829;
        public static final int secondary_text_disabled_material_light = 830;
        public static final int split_line = 831;
        public static final int switch_thumb_disabled_material_dark = 832;
        public static final int switch_thumb_disabled_material_light = 833;
        public static final int switch_thumb_material_dark = 834;
        public static final int switch_thumb_material_light = 835;
        public static final int switch_thumb_normal_material_dark = 836;
        public static final int switch_thumb_normal_material_light = 837;
        public static final int text_gray = 838;
        public static final int toolbar_end_color = 839;
        public static final int toolbar_start_color = 840;
        public static final int tooltip_background_dark = 841;
        public static final int tooltip_background_light = 842;
        public static final int tram = 843;
        public static final int transparent = 844;
        public static final int transparentblack = 845;
        public static final int transparentblack00 = 846;
        public static final int transparentblack20 = 847;
        public static final int transparentblack30 = 848;
        public static final int transparentblack70 = 849;
        public static final int transparentblack80 = 850;
        public static final int viewfinder_mask = 851;
        public static final int white = 852;
        public static final int white_10 = 853;
        /**
         * whitesmoke (854) is the highest value in the file. Anything added after it in this class
         * continues at 855.
         */
        public static final int whitesmoke = 854;
    }

    /**
     * Bool identifiers take 665 to 668, which is below the color range even though this class is
     * declared after it. Declaration order of the nested classes says nothing about their
     * numbering. Across the shown classes the ranges never overlap: attr 26–296, bool 665–668,
     * color 669–854. So each value in this file belongs to exactly one field.
     */
    public static final class bool {
        /**
         * The four bool entries follow the same character-code order as the other classes. Adding
         * one between 665 and 668 would push the last bool value onto 669, the first color value,
         * unless colors are renumbered too.
         */
        public static final int abc_action_bar_embed_tabs = 665;
        public static final int abc_allow_stacked_button_bar = 666;
        public static final int abc_config_actionMenuItemAllCaps = 667;
        public static final int mtrl_btn_textappearance_all_caps = 668;
    }
}
