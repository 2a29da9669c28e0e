package com.evlalor.mims.mimsapp;

/**
 * Holds only int constants, grouped in nested classes. Every field is static final with a literal
 * initializer, so each one is a compile-time constant. javac copies the number into every class
 * that reads it, and the constant can be used as a switch case label or an annotation element
 * value. After changing a number here, recompile every class that uses it, or that class keeps the
 * old number.
 */
public final class R2 {

    /**
     * This group's values run from 5096 to 5418, and no value is repeated. That span has 323 slots
     * for 320 fields, so 5097 to 5099 are not used. Keep every value distinct: two equal constants
     * used as case labels in one switch will not compile. The whole range sits above the style
     * numbers further down, so a styleable value never equals a style value.
     */
    public final static class styleable{
        /**
         * The same attribute name under a different prefix gets its own number. visible is 5096
         * here, 5104 under MenuItem, 5163 nowhere, and 5250 under StateListDrawable. Code that
         * tells entries apart must compare the whole constant, not the attribute suffix.
         */
        public static final int MenuGroup_android_visible = 5096;
        public static final int MenuItem_actionLayout = 5113;
        public static final int MenuItem_actionProviderClass = 5114;
        public static final int MenuItem_actionViewClass = 5115;
        public static final int MenuItem_alphabeticModifiers = 5116;
        /**
         * The names are sorted alphabetically but the numbers are not. Within MenuItem, the
         * android_ entries take 5100 to 5112 in their own order, and the other MenuItem entries
         * then continue from 5113. Don't infer a number from a field's position in the list, and
         * don't renumber entries by position.
         */
        public static final int MenuItem_android_alphabeticShortcut = 5109;
        public static final int MenuItem_android_checkable = 5111;
        public static final int MenuItem_android_checked = 5103;
        public static final int MenuItem_android_enabled = 5101;
        public static final int MenuItem_android_icon = 5100;
        public static final int MenuItem_android_id = 5102;
        public static final int MenuItem_android_menuCategory = 5105;
        public static final int MenuItem_android_numericShortcut = 5110;
        public static final int MenuItem_android_onClick = 5112;
        public static final int MenuItem_android_orderInCategory = 5106;
        public static final int MenuItem_android_title = 5107;
        public static final int MenuItem_android_titleCondensed = 5108;
        public static final int MenuItem_android_visible = 5104;
        public static final int MenuItem_contentDescription = 5117;
        public static final int MenuItem_iconTint = 5118;
        public static final int MenuItem_iconTintMode = 5119;
        public static final int MenuItem_numericModifiers = 5120;
        public static final int MenuItem_showAsAction = 5121;
        public static final int MenuItem_tooltipText = 5122;
        public static final int MenuView_android_headerBackground = 5127;
        public static final int MenuView_android_horizontalDivider = 5125;
        public static final int MenuView_android_itemBackground = 5128;
        public static final int MenuView_android_itemIconDisabledAlpha = 5129;
        public static final int MenuView_android_itemTextAppearance = 5124;
        public static final int MenuView_android_verticalDivider = 5126;
        public static final int MenuView_android_windowAnimationStyle = 5123;
        public static final int MenuView_preserveIconSpacing = 5130;
        public static final int MenuView_subMenuArrow = 5131;
        public static final int NavigationView_android_background = 5132;
        public static final int NavigationView_android_fitsSystemWindows = 5133;
        public static final int NavigationView_android_maxWidth = 5134;
        public static final int NavigationView_elevation = 5135;
        public static final int NavigationView_headerLayout = 5136;
        public static final int NavigationView_itemBackground = 5137;
        public static final int NavigationView_itemHorizontalPadding = 5138;
        public static final int NavigationView_itemIconPadding = 5139;
        public static final int NavigationView_itemIconTint = 5140;
        public static final int NavigationView_itemTextAppearance = 5141;
        public static final int NavigationView_itemTextColor = 5142;
        public static final int NavigationView_menu = 5143;
        public static final int PagerSlidingTabStrip_sunmi_dividerColor = 5144;
        public static final int PagerSlidingTabStrip_sunmi_dividerPadding = 5145;
        public static final int PagerSlidingTabStrip_sunmi_indicatorColor = 5146;
        public static final int PagerSlidingTabStrip_sunmi_indicatorHeight = 5147;
        public static final int PagerSlidingTabStrip_sunmi_scrollOffset = 5148;
        public static final int PagerSlidingTabStrip_sunmi_shouldExpand = 5149;
        public static final int PagerSlidingTabStrip_sunmi_tabBackground = 5150;
        public static final int PagerSlidingTabStrip_sunmi_tabPaddingLeftRight = 5151;
        public static final int PagerSlidingTabStrip_sunmi_textAllCaps = 5152;
        public static final int PagerSlidingTabStrip_sunmi_underlineColor = 5153;
        public static final int PagerSlidingTabStrip_sunmi_underlineHeight = 5154;
        /**
         * PopupWindowBackgroundState sorts before PopupWindow by name, yet its number, 5158, comes
         * after PopupWindow's 5155 to 5157.
         */
        public static final int PopupWindowBackgroundState_state_above_anchor = 5158;
        public static final int PopupWindow_android_popupAnimationStyle = 5156;
        public static final int PopupWindow_android_popupBackground = 5155;
        public static final int PopupWindow_overlapAnchor = 5157;
        public static final int PrintView_iconColor = 5159;
        public static final int PrintView_iconFont = 5160;
        public static final int PrintView_iconSize = 5161;
        public static final int PrintView_iconText = 5162;
        public static final int QRCodeView_qrcv_animTime = 5163;
        public static final int QRCodeView_qrcv_barCodeTipText = 5164;
        public static final int QRCodeView_qrcv_barcodeRectHeight = 5165;
        public static final int QRCodeView_qrcv_borderColor = 5166;
        public static final int QRCodeView_qrcv_borderSize = 5167;
        public static final int QRCodeView_qrcv_cornerColor = 5168;
        public static final int QRCodeView_qrcv_cornerLength = 5169;
        public static final int QRCodeView_qrcv_cornerSize = 5170;
        public static final int QRCodeView_qrcv_customGridScanLineDrawable = 5171;
        public static final int QRCodeView_qrcv_customScanLineDrawable = 5172;
        public static final int QRCodeView_qrcv_isBarcode = 5173;
        public static final int QRCodeView_qrcv_isCenterVertical = 5174;
        public static final int QRCodeView_qrcv_isOnlyDecodeScanBoxArea = 5175;
        public static final int QRCodeView_qrcv_isScanLineReverse = 5176;
        public static final int QRCodeView_qrcv_isShowDefaultGridScanLineDrawable = 5177;
        public static final int QRCodeView_qrcv_isShowDefaultScanLineDrawable = 5178;
        public static final int QRCodeView_qrcv_isShowTipBackground = 5179;
        public static final int QRCodeView_qrcv_isShowTipTextAsSingleLine = 5180;
        public static final int QRCodeView_qrcv_isTipTextBelowRect = 5181;
        public static final int QRCodeView_qrcv_maskColor = 5182;
        public static final int QRCodeView_qrcv_qrCodeTipText = 5183;
        public static final int QRCodeView_qrcv_rectWidth = 5184;
        public static final int QRCodeView_qrcv_scanLineColor = 5185;
        public static final int QRCodeView_qrcv_scanLineMargin = 5186;
        public static final int QRCodeView_qrcv_scanLineSize = 5187;
        public static final int QRCodeView_qrcv_tipBackgroundColor = 5188;
        public static final int QRCodeView_qrcv_tipTextColor = 5189;
        public static final int QRCodeView_qrcv_tipTextMargin = 5190;
        public static final int QRCodeView_qrcv_tipTextSize = 5191;
        public static final int QRCodeView_qrcv_toolbarHeight = 5192;
        public static final int QRCodeView_qrcv_topOffset = 5193;
        public static final int RecycleListView_paddingBottomNoButtons = 5194;
        public static final int RecycleListView_paddingTopNoTitle = 5195;
        /**
         * RecyclerView_android_orientation, at 5196, is one below descendantFocusability even
         * though it is listed second.
         */
        public static final int RecyclerView_android_descendantFocusability = 5197;
        public static final int RecyclerView_android_orientation = 5196;
        public static final int RecyclerView_fastScrollEnabled = 5198;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 5199;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 5200;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 5201;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 5202;
        public static final int RecyclerView_layoutManager = 5203;
        public static final int RecyclerView_reverseLayout = 5204;
        public static final int RecyclerView_spanCount = 5205;
        public static final int RecyclerView_stackFromEnd = 5206;
        public static final int RoundedImageView_android_scaleType = 5207;
        public static final int RoundedImageView_riv_border_color = 5208;
        public static final int RoundedImageView_riv_border_width = 5209;
        public static final int RoundedImageView_riv_corner_radius = 5210;
        public static final int RoundedImageView_riv_corner_radius_bottom_left = 5211;
        public static final int RoundedImageView_riv_corner_radius_bottom_right = 5212;
        public static final int RoundedImageView_riv_corner_radius_top_left = 5213;
        public static final int RoundedImageView_riv_corner_radius_top_right = 5214;
        public static final int RoundedImageView_riv_mutate_background = 5215;
        public static final int RoundedImageView_riv_oval = 5216;
        public static final int RoundedImageView_riv_tile_mode = 5217;
        public static final int RoundedImageView_riv_tile_mode_x = 5218;
        public static final int RoundedImageView_riv_tile_mode_y = 5219;
        public static final int ScrimInsetsFrameLayout_insetForeground = 5220;
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 5221;
        public static final int SearchView_android_focusable = 5222;
        public static final int SearchView_android_imeOptions = 5225;
        public static final int SearchView_android_inputType = 5224;
        public static final int SearchView_android_maxWidth = 5223;
        public static final int SearchView_closeIcon = 5226;
        public static final int SearchView_commitIcon = 5227;
        public static final int SearchView_defaultQueryHint = 5228;
        public static final int SearchView_goIcon = 5229;
        public static final int SearchView_iconifiedByDefault = 5230;
        public static final int SearchView_layout = 5231;
        public static final int SearchView_queryBackground = 5232;
        public static final int SearchView_queryHint = 5233;
        public static final int SearchView_searchHintIcon = 5234;
        public static final int SearchView_searchIcon = 5235;
        public static final int SearchView_submitBackground = 5236;
        public static final int SearchView_suggestionRowLayout = 5237;
        public static final int SearchView_voiceIcon = 5238;
        public static final int Snackbar_snackbarButtonStyle = 5239;
        public static final int Snackbar_snackbarStyle = 5240;
        public static final int SnackbarLayout_android_maxWidth = 5241;
        public static final int SnackbarLayout_elevation = 5242;
        public static final int SnackbarLayout_maxActionInlineWidth = 5243;
        public static final int Spinner_android_dropDownWidth = 5247;
        public static final int Spinner_android_entries = 5244;
        public static final int Spinner_android_popupBackground = 5245;
        public static final int Spinner_android_prompt = 5246;
        public static final int Spinner_popupTheme = 5248;
        /**
         * StateListDrawableItem is listed first, but its 5255 follows the whole StateListDrawable
         * block of 5249 to 5254.
         */
        public static final int StateListDrawableItem_android_drawable = 5255;
        public static final int StateListDrawable_android_constantSize = 5252;
        public static final int StateListDrawable_android_dither = 5249;
        public static final int StateListDrawable_android_enterFadeDuration = 5253;
        public static final int StateListDrawable_android_exitFadeDuration = 5254;
        public static final int StateListDrawable_android_variablePadding = 5251;
        public static final int StateListDrawable_android_visible = 5250;
        public static final int SwitchCompat_android_textOff = 5257;
        public static final int SwitchCompat_android_textOn = 5256;
        public static final int SwitchCompat_android_thumb = 5258;
        public static final int SwitchCompat_showText = 5259;
        public static final int SwitchCompat_splitTrack = 5260;
        public static final int SwitchCompat_switchMinWidth = 5261;
        public static final int SwitchCompat_switchPadding = 5262;
        public static final int SwitchCompat_switchTextAppearance = 5263;
        public static final int SwitchCompat_thumbTextPadding = 5264;
        public static final int SwitchCompat_thumbTint = 5265;
        public static final int SwitchCompat_thumbTintMode = 5266;
        public static final int SwitchCompat_track = 5267;
        public static final int SwitchCompat_trackTint = 5268;
        public static final int SwitchCompat_trackTintMode = 5269;
        public static final int TabItem_android_icon = 5270;
        public static final int TabItem_android_layout = 5271;
        public static final int TabItem_android_text = 5272;
        public static final int TabLayout_tabBackground = 5273;
        public static final int TabLayout_tabContentStart = 5274;
        public static final int TabLayout_tabGravity = 5275;
        public static final int TabLayout_tabIconTint = 5276;
        public static final int TabLayout_tabIconTintMode = 5277;
        public static final int TabLayout_tabIndicator = 5278;
        public static final int TabLayout_tabIndicatorAnimationDuration = 5279;
        public static final int TabLayout_tabIndicatorColor = 5280;
        public static final int TabLayout_tabIndicatorFullWidth = 5281;
        public static final int TabLayout_tabIndicatorGravity = 5282;
        public static final int TabLayout_tabIndicatorHeight = 5283;
        public static final int TabLayout_tabInlineLabel = 5284;
        public static final int TabLayout_tabMaxWidth = 5285;
        public static final int TabLayout_tabMinWidth = 5286;
        public static final int TabLayout_tabMode = 5287;
        public static final int TabLayout_tabPadding = 5288;
        public static final int TabLayout_tabPaddingBottom = 5289;
        public static final int TabLayout_tabPaddingEnd = 5290;
        public static final int TabLayout_tabPaddingStart = 5291;
        public static final int TabLayout_tabPaddingTop = 5292;
        public static final int TabLayout_tabRippleColor = 5293;
        public static final int TabLayout_tabSelectedTextColor = 5294;
        public static final int TabLayout_tabTextAppearance = 5295;
        public static final int TabLayout_tabTextColor = 5296;
        public static final int TabLayout_tabUnboundedRipple = 5297;
        public static final int TagFlowLayout_auto_select_effect = 5298;
        public static final int TagFlowLayout_gravity = 5299;
        public static final int TagFlowLayout_max_select = 5300;
        public static final int TextAppearance_android_fontFamily = 5311;
        public static final int TextAppearance_android_shadowColor = 5307;
        public static final int TextAppearance_android_shadowDx = 5308;
        public static final int TextAppearance_android_shadowDy = 5309;
        public static final int TextAppearance_android_shadowRadius = 5310;
        public static final int TextAppearance_android_textColor = 5304;
        public static final int TextAppearance_android_textColorHint = 5305;
        public static final int TextAppearance_android_textColorLink = 5306;
        public static final int TextAppearance_android_textSize = 5301;
        public static final int TextAppearance_android_textStyle = 5303;
        public static final int TextAppearance_android_typeface = 5302;
        public static final int TextAppearance_fontFamily = 5312;
        public static final int TextAppearance_textAllCaps = 5313;
        public static final int TextInputLayout_android_hint = 5315;
        public static final int TextInputLayout_android_textColorHint = 5314;
        public static final int TextInputLayout_boxBackgroundColor = 5316;
        public static final int TextInputLayout_boxBackgroundMode = 5317;
        public static final int TextInputLayout_boxCollapsedPaddingTop = 5318;
        public static final int TextInputLayout_boxCornerRadiusBottomEnd = 5319;
        public static final int TextInputLayout_boxCornerRadiusBottomStart = 5320;
        public static final int TextInputLayout_boxCornerRadiusTopEnd = 5321;
        public static final int TextInputLayout_boxCornerRadiusTopStart = 5322;
        public static final int TextInputLayout_boxStrokeColor = 5323;
        public static final int TextInputLayout_boxStrokeWidth = 5324;
        public static final int TextInputLayout_counterEnabled = 5325;
        public static final int TextInputLayout_counterMaxLength = 5326;
        public static final int TextInputLayout_counterOverflowTextAppearance = 5327;
        public static final int TextInputLayout_counterTextAppearance = 5328;
        public static final int TextInputLayout_errorEnabled = 5329;
        public static final int TextInputLayout_errorTextAppearance = 5330;
        public static final int TextInputLayout_helperText = 5331;
        public static final int TextInputLayout_helperTextEnabled = 5332;
        public static final int TextInputLayout_helperTextTextAppearance = 5333;
        public static final int TextInputLayout_hintAnimationEnabled = 5334;
        public static final int TextInputLayout_hintEnabled = 5335;
        public static final int TextInputLayout_hintTextAppearance = 5336;
        public static final int TextInputLayout_passwordToggleContentDescription = 5337;
        public static final int TextInputLayout_passwordToggleDrawable = 5338;
        public static final int TextInputLayout_passwordToggleEnabled = 5339;
        public static final int TextInputLayout_passwordToggleTint = 5340;
        public static final int TextInputLayout_passwordToggleTintMode = 5341;
        public static final int ThemeEnforcement_android_textAppearance = 5342;
        public static final int ThemeEnforcement_enforceMaterialTheme = 5343;
        public static final int ThemeEnforcement_enforceTextAppearance = 5344;
        public static final int Toolbar_android_gravity = 5345;
        public static final int Toolbar_android_minHeight = 5346;
        public static final int Toolbar_buttonGravity = 5347;
        public static final int Toolbar_collapseContentDescription = 5348;
        public static final int Toolbar_collapseIcon = 5349;
        public static final int Toolbar_contentInsetEnd = 5350;
        public static final int Toolbar_contentInsetEndWithActions = 5351;
        public static final int Toolbar_contentInsetLeft = 5352;
        public static final int Toolbar_contentInsetRight = 5353;
        public static final int Toolbar_contentInsetStart = 5354;
        public static final int Toolbar_contentInsetStartWithNavigation = 5355;
        public static final int Toolbar_logo = 5356;
        public static final int Toolbar_logoDescription = 5357;
        public static final int Toolbar_maxButtonHeight = 5358;
        public static final int Toolbar_navigationContentDescription = 5359;
        public static final int Toolbar_navigationIcon = 5360;
        public static final int Toolbar_popupTheme = 5361;
        public static final int Toolbar_subtitle = 5362;
        public static final int Toolbar_subtitleTextAppearance = 5363;
        public static final int Toolbar_subtitleTextColor = 5364;
        public static final int Toolbar_title = 5365;
        public static final int Toolbar_titleMargin = 5366;
        public static final int Toolbar_titleMarginBottom = 5367;
        public static final int Toolbar_titleMarginEnd = 5368;
        public static final int Toolbar_titleMarginStart = 5369;
        public static final int Toolbar_titleMarginTop = 5370;
        public static final int Toolbar_titleMargins = 5371;
        public static final int Toolbar_titleTextAppearance = 5372;
        public static final int Toolbar_titleTextColor = 5373;
        public static final int TriangleViewStyle_shapeArrow = 5374;
        public static final int TriangleViewStyle_triangleColor = 5375;
        public static final int TwinklingRefreshLayout_tr_autoLoadMore = 5376;
        public static final int TwinklingRefreshLayout_tr_bottomView = 5377;
        public static final int TwinklingRefreshLayout_tr_bottom_height = 5378;
        public static final int TwinklingRefreshLayout_tr_enable_keepIView = 5379;
        public static final int TwinklingRefreshLayout_tr_enable_loadmore = 5380;
        public static final int TwinklingRefreshLayout_tr_enable_overscroll = 5381;
        public static final int TwinklingRefreshLayout_tr_enable_refresh = 5382;
        public static final int TwinklingRefreshLayout_tr_floatRefresh = 5383;
        public static final int TwinklingRefreshLayout_tr_head_height = 5384;
        public static final int TwinklingRefreshLayout_tr_headerView = 5385;
        public static final int TwinklingRefreshLayout_tr_max_bottom_height = 5386;
        public static final int TwinklingRefreshLayout_tr_max_head_height = 5387;
        public static final int TwinklingRefreshLayout_tr_overscroll_bottom_show = 5388;
        public static final int TwinklingRefreshLayout_tr_overscroll_height = 5389;
        public static final int TwinklingRefreshLayout_tr_overscroll_top_show = 5390;
        public static final int TwinklingRefreshLayout_tr_pureScrollMode_on = 5391;
        public static final int TwinklingRefreshLayout_tr_showLoadingWhenOverScroll = 5392;
        public static final int TwinklingRefreshLayout_tr_showRefreshingWhenOverScroll = 5393;
        /**
         * View_android_theme, at 5394, is the lowest number in the View block although it is
         * listed second. The View, ViewBackgroundHelper and ViewStubCompat prefixes each hold
         * their own consecutive block: 5394 to 5398, 5399 to 5401, and 5402 to 5404.
         */
        public static final int View_android_focusable = 5395;
        public static final int View_android_theme = 5394;
        public static final int View_paddingEnd = 5396;
        public static final int View_paddingStart = 5397;
        public static final int View_theme = 5398;
        public static final int ViewBackgroundHelper_android_background = 5399;
        public static final int ViewBackgroundHelper_backgroundTint = 5400;
        public static final int ViewBackgroundHelper_backgroundTintMode = 5401;
        /**
         * Within ViewStubCompat, android_layout is 5403 and android_inflatedId is 5404, the
         * reverse of the listed order.
         */
        public static final int ViewStubCompat_android_id = 5402;
        public static final int ViewStubCompat_android_inflatedId = 5404;
        public static final int ViewStubCompat_android_layout = 5403;
        public static final int WheelFullDatePickerStyle_addZeroIfSmallThanTen = 5405;
        public static final int WheelFullDatePickerStyle_canSetUpFutureTime = 5406;
        public static final int WheelFullDatePickerStyle_canSetUpPastTime = 5407;
        public static final int WheelFullDatePickerStyle_setCurrentTimeVisible = 5408;
        public static final int WheelFullDatePickerStyle_showDateLastString = 5409;
        public static final int WheelFullDatePickerStyle_showTaiwanYear = 5410;
        public static final int WheelSinglePickerStyle_singleTextSize = 5411;
        public static final int WheelSinglePickerStyle_visibleLine = 5412;
        public static final int WheelTimerStyle_timeMode = 5413;
        public static final int WheelTwoDimensionPickerStyle_alwaysShowTwoWheel = 5414;
        public static final int WheelTwoDimensionPickerStyle_isCurrentSelectVisible = 5415;
        public static final int WheelTwoDimensionPickerStyle_leftWheelVisibleLine = 5416;
        public static final int WheelTwoDimensionPickerStyle_rightWheelVisibleLine = 5417;
        /**
         * This is the highest styleable value, 5418. A value added above it cannot clash with any
         * number in this file, because style sits lower at 3964 to 3970.
         */
        public static final int WheelTwoDimensionPickerStyle_wheelTwoDimensionTextSize = 5418;

    }

    /**
     * Seven entries numbered 3964 to 3970. Unlike styleable, these are consecutive and in the same
     * order as the names. They share the int type with styleable, so the compiler cannot tell the
     * two groups apart. Only the non-overlapping ranges keep a style number from being read as a
     * styleable number.
     */
    public static final class style{
        public static final int ActionSheet=3964;
        public static final int ActionSheetAnimation=3965;
        public static final int ActionSheetDialogAnimation=3966;
        public static final int ActionSheetDialogStyle=3967;
        public static final int AlertDialog_AppCompat=3968;
        public static final int AlertDialog_AppCompat_Light=3969;
        public static final int AlertDialogStyle=3970;
    }


}
