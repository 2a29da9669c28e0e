/*
 * Maps names to int constants held in nested static classes, one class per group: styleable,
 * style, string, menu, attr, color, bool, anim and array. Callers write R2.group.name and get a
 * fixed number. Every field is a static final int set from a literal, so each is a compile-time
 * constant that javac copies into any class that reads it; nothing is computed, stored or changed
 * at run time. The groups use blocks of numbers that do not overlap. The blocks follow the
 * alphabetical order of the group names, from anim at 1 to styleable ending at 5418, not the order
 * in which the classes are listed.
 */
package com.evlalor.mims.mimsapp;

/**
 * A caller reaches a constant through the nested type alone: R2.string.app_name yields 3491 with
 * no R2 object involved. Each field is a constant variable, so it may appear in a switch case
 * label or an annotation element. A class compiled against it keeps the number itself, not a link
 * to the field. After renumbering anything here, every class that reads the changed constant must
 * be recompiled, or it keeps using the old value with no error at build or run time.
 */
public final class R2 {

    /**
     * Constants named Owner_attribute, one per attribute of a styled owner, valued 5096 to 5418,
     * the highest numbers in R2. Owners that mix android_ attributes with plain ones give the
     * android_ entries the lowest numbers, in an order of their own, and the plain ones follow in
     * name order. The source lists fields by full name, so reading down the lines does not give a
     * rising sequence of values. Because every value is a bare int, nothing stops a caller passing
     * one of these where an attr or string constant was meant.
     */
    public final static class styleable{
        /**
         * 5096 is the smallest styleable value. The MenuItem entries start higher, at 5100 with
         * MenuItem_android_icon. A bound meant to cover every styleable constant must therefore
         * start at 5096, not at the value of the first MenuItem line.
         */
        public static final int MenuGroup_android_visible = 5096;
        public static final int MenuItem_actionLayout = 5113;
        public static final int MenuItem_actionProviderClass = 5114;
        public static final int MenuItem_actionViewClass = 5115;
        public static final int MenuItem_alphabeticModifiers = 5116;
        /**
         * Listed first among the android_ MenuItem entries but valued 5109. By value the android_
         * run goes icon 5100, enabled 5101, id 5102, checked 5103, visible 5104, menuCategory
         * 5105, orderInCategory 5106, title 5107, titleCondensed 5108, alphabeticShortcut 5109,
         * numericShortcut 5110, checkable 5111, onClick 5112. An entry's place in the name listing
         * therefore does not tell you its number.
         */
        public static final int MenuItem_android_alphabeticShortcut = 5109;
        public static final int MenuItem_android_checkable = 5111;
        public static final int MenuItem_android_checked = 5103;
        public static final int MenuItem_android_enabled = 5101;
        /**
         * MenuItem_android_icon, 5100, is the smallest MenuItem value even though it sits in the
         * middle of the android_ lines. The values 5100 to 5122 belong to this owner and no other.
         */
        public static final int MenuItem_android_icon = 5100;
        public static final int MenuItem_android_id = 5102;
        public static final int MenuItem_android_menuCategory = 5105;
        public static final int MenuItem_android_numericShortcut = 5110;
        public static final int MenuItem_android_onClick = 5112;
        public static final int MenuItem_android_orderInCategory = 5106;
        public static final int MenuItem_android_title = 5107;
        public static final int MenuItem_android_titleCondensed = 5108;
        /**
         * MenuItem_android_visible is 5104. MenuGroup_android_visible is 5096 and
         * StateListDrawable_android_visible is 5250. Three constants share the visible tail, and
         * only the owner prefix tells them apart.
         */
        public static final int MenuItem_android_visible = 5104;
        /**
         * The plain MenuItem attributes form one rising run in name order, from actionLayout 5113
         * to tooltipText 5122, each one above the name before it. contentDescription at 5117 is
         * fifth, after actionLayout 5114 minus one, actionProviderClass 5114, actionViewClass 5115
         * and alphabeticModifiers 5116.
         */
        public static final int MenuItem_contentDescription = 5117;
        public static final int MenuItem_iconTint = 5118;
        public static final int MenuItem_iconTintMode = 5119;
        public static final int MenuItem_numericModifiers = 5120;
        public static final int MenuItem_showAsAction = 5121;
        public static final int MenuItem_tooltipText = 5122;
        /**
         * MenuView starts at 5123 with android_windowAnimationStyle, which is listed last of its
         * android_ entries. By value the order is windowAnimationStyle, itemTextAppearance 5124,
         * horizontalDivider 5125, verticalDivider 5126, headerBackground 5127, itemBackground 5128
         * and itemIconDisabledAlpha 5129, then preserveIconSpacing 5130 and subMenuArrow 5131. The
         * block begins one above MenuItem_tooltipText at 5122, so owners are packed back to back.
         */
        public static final int MenuView_android_headerBackground = 5127;
        public static final int MenuView_android_horizontalDivider = 5125;
        public static final int MenuView_android_itemBackground = 5128;
        public static final int MenuView_android_itemIconDisabledAlpha = 5129;
        public static final int MenuView_android_itemTextAppearance = 5124;
        public static final int MenuView_android_verticalDivider = 5126;
        public static final int MenuView_android_windowAnimationStyle = 5123;
        public static final int MenuView_preserveIconSpacing = 5130;
        public static final int MenuView_subMenuArrow = 5131;
        /**
         * NavigationView takes 5132 to 5143: three android_ entries (background,
         * fitsSystemWindows, maxWidth), then elevation through menu in name order. The maxWidth
         * tail recurs with other numbers: SearchView_android_maxWidth is 5223 and
         * SnackbarLayout_android_maxWidth is 5241. The owner prefix must match the owner being
         * read.
         */
        public static final int NavigationView_android_background = 5132;
        public static final int NavigationView_android_fitsSystemWindows = 5133;
        public static final int NavigationView_android_maxWidth = 5134;
        public static final int NavigationView_elevation = 5135;
        public static final int NavigationView_headerLayout = 5136;
        /**
         * NavigationView_itemBackground is 5137, MenuView_android_itemBackground is 5128 and
         * attr.itemBackground is 297. These are three separate numbers for names with the same
         * tail, and no arithmetic rule turns one into another.
         */
        public static final int NavigationView_itemBackground = 5137;
        public static final int NavigationView_itemHorizontalPadding = 5138;
        public static final int NavigationView_itemIconPadding = 5139;
        public static final int NavigationView_itemIconTint = 5140;
        public static final int NavigationView_itemTextAppearance = 5141;
        public static final int NavigationView_itemTextColor = 5142;
        public static final int NavigationView_menu = 5143;
        /**
         * Eleven consecutive values, 5144 to 5154. This owner has no android_ entries, so listing
         * order and value order agree: the dividerColor entry is lowest and underlineHeight
         * highest. Each suffix also exists in attr under its bare name, at 531 to 541. For this
         * owner only, that keeps the two runs a fixed 4613 apart, for example 5144 minus 531.
         */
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
         * Listed before the PopupWindow_ lines but numbered after them. Values go by owner:
         * PopupWindow (5155 to 5157) comes before PopupWindowBackgroundState (5158), while the
         * listing compares whole field names. StateListDrawableItem_android_drawable follows the
         * same pattern at 5255, above every StateListDrawable_ entry.
         */
        public static final int PopupWindowBackgroundState_state_above_anchor = 5158;
        /**
         * android_popupAnimationStyle is 5156 and android_popupBackground is 5155, the reverse of
         * their listing order. overlapAnchor, the only plain attribute of this owner, follows at
         * 5157; attr.overlapAnchor holds 407.
         */
        public static final int PopupWindow_android_popupAnimationStyle = 5156;
        public static final int PopupWindow_android_popupBackground = 5155;
        public static final int PopupWindow_overlapAnchor = 5157;
        /**
         * PrintView's four entries are iconColor 5159, iconFont 5160, iconSize 5161 and iconText
         * 5162. The matching attr names are 278, 280, 283 and 285. The attr gaps come from other
         * names sorting in between, such as iconEndPadding 279 and iconGravity 281, so no constant
         * offset links the two groups here.
         */
        public static final int PrintView_iconColor = 5159;
        public static final int PrintView_iconFont = 5160;
        public static final int PrintView_iconSize = 5161;
        public static final int PrintView_iconText = 5162;
        /**
         * QRCodeView has 31 entries, 5163 to 5193, each matching an attr qrcv_ name valued 432 to
         * 462. The two runs have the same members in the same order, so styleable minus attr is
         * 4731 throughout: 5163 minus 432 for animTime and 5193 minus 462 for topOffset. Other
         * owners do not share that offset; MenuItem_actionLayout is 5113 while attr.actionLayout
         * is 39.
         */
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
        /**
         * A boolean-sounding name such as qrcv_isBarcode still holds a plain int, 5173. Nothing in
         * R2 records what kind of value the attribute carries, so that meaning has to come from
         * whatever reads it.
         */
        public static final int QRCodeView_qrcv_isBarcode = 5173;
        public static final int QRCodeView_qrcv_isCenterVertical = 5174;
        /**
         * qrcv_isOnlyDecodeScanBoxArea is 5175, between isCenterVertical 5174 and
         * isScanLineReverse 5176. Names with a shared is prefix sort by the next capital letter.
         */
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
        /**
         * RecycleListView (5194, 5195) and RecyclerView (5196 onward) are different owners whose
         * names differ by one letter. paddingBottomNoButtons and paddingTopNoTitle belong only to
         * the first; attr holds them at 408 and 411.
         */
        public static final int RecycleListView_paddingBottomNoButtons = 5194;
        public static final int RecycleListView_paddingTopNoTitle = 5195;
        /**
         * android_descendantFocusability is 5197 and android_orientation is 5196, the opposite of
         * listing order. Plain entries then run from fastScrollEnabled 5198 to stackFromEnd 5206.
         * layoutManager 5203, reverseLayout 5204 and spanCount 5205 match attr values 313, 469 and
         * 508.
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
        /**
         * RoundedImageView starts with its only android_ entry, scaleType at 5207, then twelve
         * riv_ entries from 5208 to 5219 in name order. corner_radius (5210) and the four
         * corner-specific names (5211 to 5214) each hold their own number. The riv_ attr twins run
         * 472 to 483, a steady gap of 4736.
         */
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
        /**
         * This owner has one entry: insetForeground at 5220, whose attr counterpart is 292.
         */
        public static final int ScrimInsetsFrameLayout_insetForeground = 5220;
        /**
         * The owner here is ScrollingViewBehavior_Layout and the attribute is behavior_overlapTop
         * (attr value 90). Splitting a styleable name at its first underscore therefore does not
         * always recover the owner; this name would be split into the wrong owner and attribute.
         */
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 5221;
        /**
         * SearchView's android_ values run focusable 5222, maxWidth 5223, inputType 5224,
         * imeOptions 5225, so the listing order (focusable, imeOptions, inputType, maxWidth) is
         * not value order. Plain attributes follow alphabetically from closeIcon 5226 to voiceIcon
         * 5238. Among them is SearchView_layout at 5231, which is distinct from attr.layout at
         * 312.
         */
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
        /**
         * queryBackground 5232 and queryHint 5233 pair with attr.queryBackground 463 and
         * attr.queryHint 464. Neighbours in one group stay neighbours in the other, but with a
         * different gap for each owner.
         */
        public static final int SearchView_queryBackground = 5232;
        public static final int SearchView_queryHint = 5233;
        public static final int SearchView_searchHintIcon = 5234;
        public static final int SearchView_searchIcon = 5235;
        public static final int SearchView_submitBackground = 5236;
        public static final int SearchView_suggestionRowLayout = 5237;
        public static final int SearchView_voiceIcon = 5238;
        /**
         * Snackbar owns only snackbarButtonStyle 5239 and snackbarStyle 5240. SnackbarLayout is a
         * different owner and continues at 5241 with android_maxWidth, then elevation 5242 and
         * maxActionInlineWidth 5243.
         */
        public static final int Snackbar_snackbarButtonStyle = 5239;
        public static final int Snackbar_snackbarStyle = 5240;
        public static final int SnackbarLayout_android_maxWidth = 5241;
        public static final int SnackbarLayout_elevation = 5242;
        public static final int SnackbarLayout_maxActionInlineWidth = 5243;
        /**
         * android_dropDownWidth is listed first but is the highest android_ Spinner value, 5247.
         * By value the order is entries 5244, popupBackground 5245, prompt 5246, dropDownWidth
         * 5247, then popupTheme 5248. popupTheme shares its tail with Toolbar_popupTheme at 5361.
         */
        public static final int Spinner_android_dropDownWidth = 5247;
        public static final int Spinner_android_entries = 5244;
        public static final int Spinner_android_popupBackground = 5245;
        public static final int Spinner_android_prompt = 5246;
        public static final int Spinner_popupTheme = 5248;
        /**
         * StateListDrawableItem's single entry, 5255, is numbered after every StateListDrawable_
         * entry even though its longer name is listed first. StateListDrawable itself goes dither
         * 5249, visible 5250, variablePadding 5251, constantSize 5252, enterFadeDuration 5253 and
         * exitFadeDuration 5254.
         */
        public static final int StateListDrawableItem_android_drawable = 5255;
        public static final int StateListDrawable_android_constantSize = 5252;
        public static final int StateListDrawable_android_dither = 5249;
        public static final int StateListDrawable_android_enterFadeDuration = 5253;
        public static final int StateListDrawable_android_exitFadeDuration = 5254;
        public static final int StateListDrawable_android_variablePadding = 5251;
        public static final int StateListDrawable_android_visible = 5250;
        /**
         * android_textOff (5257) is one above android_textOn (5256), the reverse of the listing.
         * thumb (5258) ends the android_ part, and plain attributes run from showText 5259 to
         * trackTintMode 5269. thumbTint (5265) and trackTint (5268) each have a separate TintMode
         * constant one above them.
         */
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
        /**
         * TabItem has three android_ entries, icon 5270, layout 5271 and text 5272, and no plain
         * ones. TabLayout starts directly after, at 5273.
         */
        public static final int TabItem_android_icon = 5270;
        public static final int TabItem_android_layout = 5271;
        public static final int TabItem_android_text = 5272;
        /**
         * TabLayout's 25 entries run from 5273 to 5297 in name order. Their attr twins are not
         * offset uniformly. tabBackground maps 546 to 5273, a gap of 4727. attr.tabStyle at 568
         * sits inside the attr run, so tabTextAppearance maps 569 to 5295, a gap of 4726.
         */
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
        /**
         * TagFlowLayout_gravity is 5299, while attr.gravity is 262 and Toolbar_android_gravity is
         * 5345, so a tail name alone never picks the constant. auto_select_effect (5298) and
         * max_select (5300) complete this three-entry owner.
         */
        public static final int TagFlowLayout_auto_select_effect = 5298;
        public static final int TagFlowLayout_gravity = 5299;
        public static final int TagFlowLayout_max_select = 5300;
        /**
         * TextAppearance has two fontFamily constants: android_fontFamily at 5311 and plain
         * fontFamily at 5312. By value the android_ run goes textSize 5301, typeface 5302,
         * textStyle 5303, textColor 5304, textColorHint 5305, textColorLink 5306, shadowColor
         * 5307, shadowDx 5308, shadowDy 5309, shadowRadius 5310, fontFamily 5311. textAllCaps at
         * 5313 ends the owner.
         */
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
        /**
         * android_hint (5315) sits one above android_textColorHint (5314). From boxBackgroundColor
         * 5316 to passwordToggleTintMode 5341 the plain entries rise by one in name order. The box
         * entries match attr values from boxBackgroundColor 99 to boxStrokeWidth 107.
         */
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
        /**
         * counterEnabled is 5325 here and 198 in attr. Choosing the group is part of choosing the
         * number, and the compiler cannot catch a swap because both are int.
         */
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
        /**
         * passwordToggleEnabled is 5339, between passwordToggleDrawable 5338 and
         * passwordToggleTint 5340. The attr counterpart is 417.
         */
        public static final int TextInputLayout_passwordToggleEnabled = 5339;
        public static final int TextInputLayout_passwordToggleTint = 5340;
        public static final int TextInputLayout_passwordToggleTintMode = 5341;
        /**
         * ThemeEnforcement spans 5342 to 5344. Its android_textAppearance comes first, then
         * enforceMaterialTheme and enforceTextAppearance, whose attr values are 222 and 223.
         */
        public static final int ThemeEnforcement_android_textAppearance = 5342;
        public static final int ThemeEnforcement_enforceMaterialTheme = 5343;
        public static final int ThemeEnforcement_enforceTextAppearance = 5344;
        /**
         * Toolbar occupies 5345 to 5373, 29 entries: android_gravity and android_minHeight first,
         * then buttonGravity through titleTextColor by name. Several tails recur with other
         * numbers, for example Toolbar_popupTheme 5361 against Spinner_popupTheme 5248 and
         * attr.popupTheme 426.
         */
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
        /**
         * titleMargins (5371) and titleMargin (5366) are separate constants five apart. The four
         * side-specific titleMargin entries, 5367 to 5370, sit between them, so one trailing s
         * changes which constant is meant.
         */
        public static final int Toolbar_titleMargins = 5371;
        public static final int Toolbar_titleTextAppearance = 5372;
        public static final int Toolbar_titleTextColor = 5373;
        /**
         * TriangleViewStyle has shapeArrow 5374 and triangleColor 5375, matching attr.shapeArrow
         * 494 and attr.triangleColor 648.
         */
        public static final int TriangleViewStyle_shapeArrow = 5374;
        public static final int TriangleViewStyle_triangleColor = 5375;
        /**
         * This owner takes 18 values, 5376 to 5393, all tr_ names in name order. The attr tr_
         * names run 627 to 644, also 18, so for this owner styleable minus attr is 4749 at both
         * ends; for tr_autoLoadMore that is 5376 minus 627.
         */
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
        /**
         * tr_showLoadingWhenOverScroll (5392) and tr_showRefreshingWhenOverScroll (5393) close the
         * tr_ run. The next owner, View, starts at 5394.
         */
        public static final int TwinklingRefreshLayout_tr_showLoadingWhenOverScroll = 5392;
        public static final int TwinklingRefreshLayout_tr_showRefreshingWhenOverScroll = 5393;
        /**
         * View has android_theme at 5394, below android_focusable at 5395, the opposite of the
         * listing. Then come paddingEnd 5396, paddingStart 5397 and a plain theme 5398. View_theme
         * and View_android_theme are two constants, and neither equals attr.theme at 599.
         */
        public static final int View_android_focusable = 5395;
        public static final int View_android_theme = 5394;
        public static final int View_paddingEnd = 5396;
        public static final int View_paddingStart = 5397;
        public static final int View_theme = 5398;
        /**
         * ViewBackgroundHelper has android_background 5399, then backgroundTint 5400 and
         * backgroundTintMode 5401, whose attr counterparts are 82 and 83.
         */
        public static final int ViewBackgroundHelper_android_background = 5399;
        public static final int ViewBackgroundHelper_backgroundTint = 5400;
        public static final int ViewBackgroundHelper_backgroundTintMode = 5401;
        /**
         * ViewStubCompat values go android_id 5402, android_layout 5403, android_inflatedId 5404.
         * inflatedId is listed second but holds the highest number.
         */
        public static final int ViewStubCompat_android_id = 5402;
        public static final int ViewStubCompat_android_inflatedId = 5404;
        public static final int ViewStubCompat_android_layout = 5403;
        /**
         * The four Wheel owners fill 5405 to 5418: WheelFullDatePickerStyle 5405 to 5410,
         * WheelSinglePickerStyle 5411 and 5412, WheelTimerStyle 5413, and
         * WheelTwoDimensionPickerStyle 5414 to 5418. Their attr names are spread through attr by
         * alphabet, for example addZeroIfSmallThanTen at 60 and showTaiwanYear at 499.
         */
        public static final int WheelFullDatePickerStyle_addZeroIfSmallThanTen = 5405;
        public static final int WheelFullDatePickerStyle_canSetUpFutureTime = 5406;
        public static final int WheelFullDatePickerStyle_canSetUpPastTime = 5407;
        public static final int WheelFullDatePickerStyle_setCurrentTimeVisible = 5408;
        /**
         * showDateLastString is 5409 and showTaiwanYear is 5410. The six WheelFullDatePickerStyle
         * entries rise one at a time in name order.
         */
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
         * 5418 is the largest value anywhere in R2, so every constant fits easily in an int. The
         * smallest is anim.abc_fade_in at 1, so no constant is zero or negative.
         */
        public static final int WheelTwoDimensionPickerStyle_wheelTwoDimensionTextSize = 5418;

    }

    /**
     * Style constants. The first seven entries run 3964 to 3970, starting one above the last
     * string constant. The next line jumps to 4241, and from there values rise to 4490. Within a
     * family, value order can differ from listing order, so adjacent lines are not guaranteed to
     * differ by one.
     */
    public static final class style{
        /**
         * ActionSheet 3964 to ActionSheetDialogStyle 3967 take consecutive numbers in name order.
         * Each longer name is one above the shorter name it extends.
         */
        public static final int ActionSheet=3964;
        public static final int ActionSheetAnimation=3965;
        public static final int ActionSheetDialogAnimation=3966;
        public static final int ActionSheetDialogStyle=3967;
        /**
         * AlertDialog_AppCompat (3968) and AlertDialog_AppCompat_Light (3969) come before
         * AlertDialogStyle (3970). Here the underscore form is both listed and numbered ahead of
         * the joined form.
         */
        public static final int AlertDialog_AppCompat=3968;
        public static final int AlertDialog_AppCompat_Light=3969;
        public static final int AlertDialogStyle=3970;

        /**
         * Values restart here at 4241. Subtitle, Subtitle_Inverse, Title and Title_Inverse take
         * 4241 to 4244 in listing order, each _Inverse name one above its base.
         */
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle=4241;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse=4242;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title=4243;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse=4244;
        public static final int TextAppearance_AppCompat_Widget_Button=4245;
        public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored=4246;
        public static final int TextAppearance_AppCompat_Widget_Button_Colored=4247;
        public static final int TextAppearance_AppCompat_Widget_Button_Inverse=4248;
        public static final int TextAppearance_AppCompat_Widget_DropDownItem=4249;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header=4250;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large=4251;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small=4252;
        public static final int TextAppearance_AppCompat_Widget_Switch=4253;
        public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem=4254;
        /**
         * The Notification text appearances, 4255 to 4264, give each base name a _Media variant
         * one above it where both exist: Info 4256 and Info_Media 4257, Line2 4258 and Line2_Media
         * 4259, Time 4261 and Time_Media 4262, Title 4263 and Title_Media 4264.
         */
        public static final int TextAppearance_Compat_Notification=4255;
        public static final int TextAppearance_Compat_Notification_Info=4256;
        public static final int TextAppearance_Compat_Notification_Info_Media=4257;
        public static final int TextAppearance_Compat_Notification_Line2=4258;
        public static final int TextAppearance_Compat_Notification_Line2_Media=4259;
        public static final int TextAppearance_Compat_Notification_Media=4260;
        public static final int TextAppearance_Compat_Notification_Time=4261;
        public static final int TextAppearance_Compat_Notification_Time_Media=4262;
        public static final int TextAppearance_Compat_Notification_Title=4263;
        public static final int TextAppearance_Compat_Notification_Title_Media=4264;
        /**
         * TextAppearance_Design entries take 4265 to 4272. Counter (4266) is directly followed by
         * Counter_Overflow (4267), since a name that extends another sorts right after it.
         */
        public static final int TextAppearance_Design_CollapsingToolbar_Expanded=4265;
        public static final int TextAppearance_Design_Counter=4266;
        public static final int TextAppearance_Design_Counter_Overflow=4267;
        public static final int TextAppearance_Design_Error=4268;
        public static final int TextAppearance_Design_HelperText=4269;
        public static final int TextAppearance_Design_Hint=4270;
        public static final int TextAppearance_Design_Snackbar_Message=4271;
        public static final int TextAppearance_Design_Tab=4272;
        /**
         * MaterialComponents text appearances take 4273 to 4287. Headline1 to Headline6 are 4278
         * to 4283, so in this run the digit in the name and the value rise together.
         */
        public static final int TextAppearance_MaterialComponents_Body1=4273;
        public static final int TextAppearance_MaterialComponents_Body2=4274;
        public static final int TextAppearance_MaterialComponents_Button=4275;
        public static final int TextAppearance_MaterialComponents_Caption=4276;
        public static final int TextAppearance_MaterialComponents_Chip=4277;
        public static final int TextAppearance_MaterialComponents_Headline1=4278;
        public static final int TextAppearance_MaterialComponents_Headline2=4279;
        public static final int TextAppearance_MaterialComponents_Headline3=4280;
        public static final int TextAppearance_MaterialComponents_Headline4=4281;
        public static final int TextAppearance_MaterialComponents_Headline5=4282;
        public static final int TextAppearance_MaterialComponents_Headline6=4283;
        public static final int TextAppearance_MaterialComponents_Overline=4284;
        public static final int TextAppearance_MaterialComponents_Subtitle1=4285;
        public static final int TextAppearance_MaterialComponents_Subtitle2=4286;
        public static final int TextAppearance_MaterialComponents_Tab=4287;
        /**
         * TextAppearance_Widget_AppCompat names (4288 to 4290) come after the MaterialComponents
         * ones because the W after TextAppearance_ sorts after M.
         */
        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item=4288;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle=4289;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title=4290;
        /**
         * Theme_AppCompat is 4291, and each deeper theme name below it has its own number:
         * Theme_AppCompat_Light is 4304 and Theme_AppCompat_Light_NoActionBar is 4310. A child's
         * number is never derived from its parent's.
         */
        public static final int Theme_AppCompat=4291;
        public static final int Theme_AppCompat_CompactMenu=4292;
        public static final int Theme_AppCompat_DayNight=4293;
        public static final int Theme_AppCompat_DayNight_DarkActionBar=4294;
        public static final int Theme_AppCompat_DayNight_Dialog=4295;
        /**
         * Listed right after the Dialog entry but valued 4298, so by value DialogWhenLarge comes
         * after Dialog_Alert (4296) and Dialog_MinWidth (4297). The same swap occurs for
         * Theme_AppCompat_DialogWhenLarge 4303, Theme_AppCompat_Light_DialogWhenLarge 4309, and
         * the MaterialComponents variants at 4325 and 4334.
         */
        public static final int Theme_AppCompat_DayNight_DialogWhenLarge=4298;
        public static final int Theme_AppCompat_DayNight_Dialog_Alert=4296;
        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth=4297;
        public static final int Theme_AppCompat_DayNight_NoActionBar=4299;
        public static final int Theme_AppCompat_Dialog=4300;
        public static final int Theme_AppCompat_DialogWhenLarge=4303;
        public static final int Theme_AppCompat_Dialog_Alert=4301;
        public static final int Theme_AppCompat_Dialog_MinWidth=4302;
        /**
         * Theme_AppCompat_Light (4304) begins a run of seven Light themes that ends with
         * Light_NoActionBar at 4310. Theme_AppCompat_NoActionBar follows at 4311.
         */
        public static final int Theme_AppCompat_Light=4304;
        public static final int Theme_AppCompat_Light_DarkActionBar=4305;
        public static final int Theme_AppCompat_Light_Dialog=4306;
        public static final int Theme_AppCompat_Light_DialogWhenLarge=4309;
        public static final int Theme_AppCompat_Light_Dialog_Alert=4307;
        public static final int Theme_AppCompat_Light_Dialog_MinWidth=4308;
        public static final int Theme_AppCompat_Light_NoActionBar=4310;
        public static final int Theme_AppCompat_NoActionBar=4311;
        /**
         * Theme_Design to Theme_Design_NoActionBar are six consecutive values, 4312 to 4317. The
         * Light variants sit between the base and NoActionBar.
         */
        public static final int Theme_Design=4312;
        public static final int Theme_Design_BottomSheetDialog=4313;
        public static final int Theme_Design_Light=4314;
        public static final int Theme_Design_Light_BottomSheetDialog=4315;
        public static final int Theme_Design_Light_NoActionBar=4316;
        public static final int Theme_Design_NoActionBar=4317;
        /**
         * Theme_MaterialComponents spans 4318 to 4338. Some _Bridge variants take the next number
         * after their base, such as Light_DarkActionBar 4329 with its Bridge at 4330.
         * Theme_MaterialComponents_Bridge, however, is 4320, two above its base 4318, with
         * BottomSheetDialog at 4319 in between.
         */
        public static final int Theme_MaterialComponents=4318;
        public static final int Theme_MaterialComponents_BottomSheetDialog=4319;
        public static final int Theme_MaterialComponents_Bridge=4320;
        public static final int Theme_MaterialComponents_CompactMenu=4321;
        public static final int Theme_MaterialComponents_Dialog=4322;
        public static final int Theme_MaterialComponents_DialogWhenLarge=4325;
        public static final int Theme_MaterialComponents_Dialog_Alert=4323;
        public static final int Theme_MaterialComponents_Dialog_MinWidth=4324;
        public static final int Theme_MaterialComponents_Light=4326;
        public static final int Theme_MaterialComponents_Light_BottomSheetDialog=4327;
        public static final int Theme_MaterialComponents_Light_Bridge=4328;
        public static final int Theme_MaterialComponents_Light_DarkActionBar=4329;
        public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge=4330;
        public static final int Theme_MaterialComponents_Light_Dialog=4331;
        public static final int Theme_MaterialComponents_Light_DialogWhenLarge=4334;
        public static final int Theme_MaterialComponents_Light_Dialog_Alert=4332;
        public static final int Theme_MaterialComponents_Light_Dialog_MinWidth=4333;
        public static final int Theme_MaterialComponents_Light_NoActionBar=4335;
        public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge=4336;
        public static final int Theme_MaterialComponents_NoActionBar=4337;
        public static final int Theme_MaterialComponents_NoActionBar_Bridge=4338;
        /**
         * ThemeOverlay entries run 4339 to 4357: AppCompat overlays 4339 to 4345, then
         * MaterialComponents overlays 4346 to 4357.
         */
        public static final int ThemeOverlay_AppCompat=4339;
        public static final int ThemeOverlay_AppCompat_ActionBar=4340;
        public static final int ThemeOverlay_AppCompat_Dark=4341;
        public static final int ThemeOverlay_AppCompat_Dark_ActionBar=4342;
        public static final int ThemeOverlay_AppCompat_Dialog=4343;
        public static final int ThemeOverlay_AppCompat_Dialog_Alert=4344;
        public static final int ThemeOverlay_AppCompat_Light=4345;
        public static final int ThemeOverlay_MaterialComponents=4346;
        public static final int ThemeOverlay_MaterialComponents_ActionBar=4347;
        public static final int ThemeOverlay_MaterialComponents_Dark=4348;
        public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar=4349;
        public static final int ThemeOverlay_MaterialComponents_Dialog=4350;
        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert=4351;
        public static final int ThemeOverlay_MaterialComponents_Light=4352;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText=4353;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox=4354;
        /**
         * The TextInputEditText overlay variants follow the plain entry at 4353: FilledBox 4354,
         * FilledBox_Dense 4355, OutlinedBox 4356, OutlinedBox_Dense 4357. Each _Dense name is one
         * above the name it extends.
         */
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense=4355;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox=4356;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense=4357;
        /**
         * ToolbarPopupTheme 4358, TreeNodeStyle 4359 and TreeNodeStyleCustom 4360 fall between
         * ThemeOverlay and Widget, both by name and by value.
         */
        public static final int ToolbarPopupTheme=4358;
        public static final int TreeNodeStyle=4359;
        public static final int TreeNodeStyleCustom=4360;
        /**
         * Widget_AppCompat styles start at 4361 with ActionBar and continue to
         * Toolbar_Button_Navigation at 4432. Names under Light repeat many base names with
         * separate numbers, such as ActionBar 4361 and Light_ActionBar 4387.
         */
        public static final int Widget_AppCompat_ActionBar=4361;
        public static final int Widget_AppCompat_ActionBar_Solid=4362;
        public static final int Widget_AppCompat_ActionBar_TabBar=4363;
        public static final int Widget_AppCompat_ActionBar_TabText=4364;
        public static final int Widget_AppCompat_ActionBar_TabView=4365;
        public static final int Widget_AppCompat_ActionButton=4366;
        public static final int Widget_AppCompat_ActionButton_CloseMode=4367;
        public static final int Widget_AppCompat_ActionButton_Overflow=4368;
        public static final int Widget_AppCompat_ActionMode=4369;
        public static final int Widget_AppCompat_ActivityChooserView=4370;
        public static final int Widget_AppCompat_AutoCompleteTextView=4371;
        public static final int Widget_AppCompat_Button=4372;
        /**
         * Widget_AppCompat_ButtonBar is 4378 though listed before Button_Borderless (4373). By
         * value, every Button_ entry (4373 to 4377) comes before ButtonBar and
         * ButtonBar_AlertDialog (4379). Button_ButtonBar_AlertDialog (4375) is yet another
         * constant.
         */
        public static final int Widget_AppCompat_ButtonBar=4378;
        public static final int Widget_AppCompat_ButtonBar_AlertDialog=4379;
        public static final int Widget_AppCompat_Button_Borderless=4373;
        public static final int Widget_AppCompat_Button_Borderless_Colored=4374;
        public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog=4375;
        public static final int Widget_AppCompat_Button_Colored=4376;
        public static final int Widget_AppCompat_Button_Small=4377;
        public static final int Widget_AppCompat_CompoundButton_CheckBox=4380;
        public static final int Widget_AppCompat_CompoundButton_RadioButton=4381;
        public static final int Widget_AppCompat_CompoundButton_Switch=4382;
        public static final int Widget_AppCompat_DrawerArrowToggle=4383;
        public static final int Widget_AppCompat_DropDownItem_Spinner=4384;
        public static final int Widget_AppCompat_EditText=4385;
        public static final int Widget_AppCompat_ImageButton=4386;
        /**
         * The Light_ widget names run from 4387 to 4408. Several carry an _Inverse twin one above
         * them, such as Light_ActionBar_Solid 4388 and Light_ActionBar_Solid_Inverse 4389.
         */
        public static final int Widget_AppCompat_Light_ActionBar=4387;
        public static final int Widget_AppCompat_Light_ActionBar_Solid=4388;
        public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse=4389;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar=4390;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse=4391;
        public static final int Widget_AppCompat_Light_ActionBar_TabText=4392;
        public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse=4393;
        public static final int Widget_AppCompat_Light_ActionBar_TabView=4394;
        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse=4395;
        public static final int Widget_AppCompat_Light_ActionButton=4396;
        public static final int Widget_AppCompat_Light_ActionButton_CloseMode=4397;
        public static final int Widget_AppCompat_Light_ActionButton_Overflow=4398;
        public static final int Widget_AppCompat_Light_ActionMode_Inverse=4399;
        public static final int Widget_AppCompat_Light_ActivityChooserView=4400;
        public static final int Widget_AppCompat_Light_AutoCompleteTextView=4401;
        public static final int Widget_AppCompat_Light_DropDownItem_Spinner=4402;
        public static final int Widget_AppCompat_Light_ListPopupWindow=4403;
        public static final int Widget_AppCompat_Light_ListView_DropDown=4404;
        public static final int Widget_AppCompat_Light_PopupMenu=4405;
        public static final int Widget_AppCompat_Light_PopupMenu_Overflow=4406;
        public static final int Widget_AppCompat_Light_SearchView=4407;
        public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar=4408;
        public static final int Widget_AppCompat_ListMenuView=4409;
        public static final int Widget_AppCompat_ListPopupWindow=4410;
        public static final int Widget_AppCompat_ListView=4411;
        public static final int Widget_AppCompat_ListView_DropDown=4412;
        public static final int Widget_AppCompat_ListView_Menu=4413;
        public static final int Widget_AppCompat_PopupMenu=4414;
        public static final int Widget_AppCompat_PopupMenu_Overflow=4415;
        public static final int Widget_AppCompat_PopupWindow=4416;
        public static final int Widget_AppCompat_ProgressBar=4417;
        public static final int Widget_AppCompat_ProgressBar_Horizontal=4418;
        public static final int Widget_AppCompat_RatingBar=4419;
        public static final int Widget_AppCompat_RatingBar_Indicator=4420;
        public static final int Widget_AppCompat_RatingBar_Small=4421;
        public static final int Widget_AppCompat_SearchView=4422;
        public static final int Widget_AppCompat_SearchView_ActionBar=4423;
        public static final int Widget_AppCompat_SeekBar=4424;
        public static final int Widget_AppCompat_SeekBar_Discrete=4425;
        public static final int Widget_AppCompat_Spinner=4426;
        public static final int Widget_AppCompat_Spinner_DropDown=4427;
        public static final int Widget_AppCompat_Spinner_DropDown_ActionBar=4428;
        public static final int Widget_AppCompat_Spinner_Underlined=4429;
        public static final int Widget_AppCompat_TextView_SpinnerItem=4430;
        public static final int Widget_AppCompat_Toolbar=4431;
        public static final int Widget_AppCompat_Toolbar_Button_Navigation=4432;
        /**
         * NotificationActionContainer (4433) and NotificationActionText (4434) sit between the
         * AppCompat and Design widget runs. Widget_Design entries take 4435 to 4444.
         */
        public static final int Widget_Compat_NotificationActionContainer=4433;
        public static final int Widget_Compat_NotificationActionText=4434;
        public static final int Widget_Design_AppBarLayout=4435;
        public static final int Widget_Design_BottomNavigationView=4436;
        public static final int Widget_Design_BottomSheet_Modal=4437;
        public static final int Widget_Design_CollapsingToolbar=4438;
        public static final int Widget_Design_FloatingActionButton=4439;
        public static final int Widget_Design_NavigationView=4440;
        public static final int Widget_Design_ScrimInsetsFrameLayout=4441;
        public static final int Widget_Design_Snackbar=4442;
        public static final int Widget_Design_TabLayout=4443;
        public static final int Widget_Design_TextInputLayout=4444;
        /**
         * Widget_MaterialComponents styles take 4445 to 4480. The Chip variants Action, Choice,
         * Entry and Filter are 4461 to 4464, and ChipGroup follows at 4465, so here value order
         * matches the listing.
         */
        public static final int Widget_MaterialComponents_BottomAppBar=4445;
        public static final int Widget_MaterialComponents_BottomAppBar_Colored=4446;
        public static final int Widget_MaterialComponents_BottomNavigationView=4447;
        public static final int Widget_MaterialComponents_BottomNavigationView_Colored=4448;
        public static final int Widget_MaterialComponents_BottomSheet_Modal=4449;
        public static final int Widget_MaterialComponents_Button=4450;
        public static final int Widget_MaterialComponents_Button_Icon=4451;
        public static final int Widget_MaterialComponents_Button_OutlinedButton=4452;
        public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon=4453;
        public static final int Widget_MaterialComponents_Button_TextButton=4454;
        /**
         * TextButton_Dialog (4455) and TextButton_Dialog_Icon (4456) come before TextButton_Icon
         * (4457), because Dialog sorts before Icon after the shared TextButton_ prefix.
         */
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog=4455;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon=4456;
        public static final int Widget_MaterialComponents_Button_TextButton_Icon=4457;
        public static final int Widget_MaterialComponents_Button_UnelevatedButton=4458;
        public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon=4459;
        public static final int Widget_MaterialComponents_CardView=4460;
        public static final int Widget_MaterialComponents_Chip_Action=4461;
        public static final int Widget_MaterialComponents_Chip_Choice=4462;
        public static final int Widget_MaterialComponents_Chip_Entry=4463;
        public static final int Widget_MaterialComponents_Chip_Filter=4464;
        public static final int Widget_MaterialComponents_ChipGroup=4465;
        public static final int Widget_MaterialComponents_FloatingActionButton=4466;
        public static final int Widget_MaterialComponents_NavigationView=4467;
        public static final int Widget_MaterialComponents_Snackbar=4468;
        public static final int Widget_MaterialComponents_Snackbar_FullWidth=4469;
        public static final int Widget_MaterialComponents_TabLayout=4470;
        public static final int Widget_MaterialComponents_TabLayout_Colored=4471;
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox=4472;
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense=4473;
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox=4474;
        /**
         * Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense (4475) and
         * ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense (4357) share their
         * tail but are separate constants.
         */
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense=4475;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox=4476;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense=4477;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox=4478;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense=4479;
        public static final int Widget_MaterialComponents_Toolbar=4480;
        /**
         * Widget_Support_CoordinatorLayout (4481) ends the capitalised names. The lowercase names
         * after it, bottom_menu_animation 4482 to tv_style 4490, are numbered after every
         * capitalised style, matching character-code order in which uppercase letters precede
         * lowercase.
         */
        public static final int Widget_Support_CoordinatorLayout=4481;
        public static final int bottom_menu_animation=4482;
        public static final int defaultDialogStyle=4483;
        public static final int dialog_style=4484;
        public static final int dialog_text=4485;
        public static final int dialog_text_16_9=4486;
        public static final int edit=4487;
        public static final int h_wrap_content=4488;
        public static final int progress_dialog=4489;
        /**
         * tv_style, 4490, is the highest style value.
         */
        public static final int tv_style=4490;
    }



    /**
     * 518 string constants valued 3446 to 3963, each one above the previous line, from
     * abc_action_bar_home_description to vip_exchargeres. After a shared prefix, uppercase sorts
     * before lowercase, so title_VPrice (3742) is directly followed by title_acceptMoney (3743).
     */
    public static final class string {
        /**
         * abc_ strings take 3446 to 3484. The shortcut labels from abc_menu_alt_shortcut_label to
         * abc_menu_sym_shortcut_label are 3466 to 3474, and abc_prepend_shortcut_label at 3475
         * follows them.
         */
        public static final int abc_action_bar_home_description=3446;
        public static final int abc_action_bar_up_description=3447;
        public static final int abc_action_menu_overflow_description=3448;
        public static final int abc_action_mode_done=3449;
        public static final int abc_activity_chooser_view_see_all=3450;
        public static final int abc_activitychooserview_choose_application=3451;
        public static final int abc_capital_off=3452;
        public static final int abc_capital_on=3453;
        public static final int abc_font_family_body_1_material=3454;
        public static final int abc_font_family_body_2_material=3455;
        public static final int abc_font_family_button_material=3456;
        public static final int abc_font_family_caption_material=3457;
        public static final int abc_font_family_display_1_material=3458;
        public static final int abc_font_family_display_2_material=3459;
        public static final int abc_font_family_display_3_material=3460;
        public static final int abc_font_family_display_4_material=3461;
        public static final int abc_font_family_headline_material=3462;
        public static final int abc_font_family_menu_material=3463;
        public static final int abc_font_family_subhead_material=3464;
        public static final int abc_font_family_title_material=3465;
        public static final int abc_menu_alt_shortcut_label=3466;
        public static final int abc_menu_ctrl_shortcut_label=3467;
        public static final int abc_menu_delete_shortcut_label=3468;
        public static final int abc_menu_enter_shortcut_label=3469;
        public static final int abc_menu_function_shortcut_label=3470;
        public static final int abc_menu_meta_shortcut_label=3471;
        public static final int abc_menu_shift_shortcut_label=3472;
        public static final int abc_menu_space_shortcut_label=3473;
        public static final int abc_menu_sym_shortcut_label=3474;
        public static final int abc_prepend_shortcut_label=3475;
        public static final int abc_search_hint=3476;
        public static final int abc_searchview_description_clear=3477;
        public static final int abc_searchview_description_query=3478;
        public static final int abc_searchview_description_search=3479;
        public static final int abc_searchview_description_submit=3480;
        public static final int abc_searchview_description_voice=3481;
        public static final int abc_shareactionprovider_share_with=3482;
        public static final int abc_shareactionprovider_share_with_application=3483;
        public static final int abc_toolbar_collapse_description=3484;
        /**
         * action_barcode (3485) and action_settings (3486) are string constants. menu.menu_barcode
         * (3431) and menu.menu_setting (3441) are separate menu constants, so the group named in
         * the reference decides which number is used.
         */
        public static final int action_barcode=3485;
        public static final int action_settings=3486;
        public static final int action_sign_in=3487;
        public static final int action_sign_in_short=3488;
        public static final int activity_title_about=3489;
        public static final int activity_title_account=3490;
        /**
         * app_name is 3491, in the middle of the string block, because the block is sorted by name
         * alone.
         */
        public static final int app_name=3491;
        public static final int appbar_scrolling_view_behavior=3492;
        /**
         * The billtitle_ run, 3493 to 3503, uses two-letter suffixes taken as they stand. Its
         * eleven entries are contiguous and sorted, and continue past the change in modifier order
         * below.
         */
        public static final int billtitle_cd=3493;
        public static final int billtitle_cg=3494;
	
    	/**
    	 * From here to the end of the string group, fields are written public final static with
    	 * tab indentation. Java ignores modifier order, so these are the same kind of compile-time
    	 * constant as the lines above.
    	 */
    	public final static int billtitle_ch=3495;
    	public final static int billtitle_ct=3496;
    	public final static int billtitle_fk=3497;
    	public final static int billtitle_sk=3498;
    	public final static int billtitle_sr=3499;
    	public final static int billtitle_xh=3500;
    	public final static int billtitle_xs=3501;
    	public final static int billtitle_xt=3502;
    	public final static int billtitle_zc=3503;
    	/**
    	 * bluetooth_device_list (3504) and bluetooth_is_not_enabled (3505) are here. Related
    	 * strings sit elsewhere: none_bluetooth_device_found 3614, select_bluetooth_device 3645
    	 * and str_bluetooth 3656. Strings are placed by name, so search by name rather than by
    	 * number range.
    	 */
    	public final static int bluetooth_device_list=3504;
    	public final static int bluetooth_is_not_enabled=3505;
    	public final static int bottom_sheet_behavior=3506;
    	public final static int btn_CardPay=3507;
    	public final static int character_counter_content_description=3508;
    	public final static int character_counter_pattern=3509;
    	public final static int click_screen_try=3510;
    	public final static int client_address=3511;
    	public final static int client_clientname=3512;
    	public final static int client_code=3513;
    	public final static int client_legalperson=3514;
    	public final static int client_mobile=3515;
    	public final static int client_phone=3516;
    	public final static int client_shortname=3517;
    	/**
    	 * The connection strings rise in name order: connect 3518, connect_error 3519,
    	 * connect_state 3520, connect_success 3521, connected 3522, connecting 3523. The
    	 * underscore sorts before lowercase letters, which places connect_success ahead of
    	 * connected.
    	 */
    	public final static int connect=3518;
    	public final static int connect_error=3519;
    	public final static int connect_state=3520;
    	public final static int connect_success=3521;
    	public final static int connected=3522;
    	public final static int connecting=3523;
    	public final static int cut=3524;
    	public final static int cutting=3525;
    	public final static int default_mode=3526;
    	public final static int define_roundedimageview=3527;
    	public final static int disconnect=3528;
    	/**
    	 * error_field_required (3529) through error_invalid_password (3532) form a sorted run of
    	 * four. error_incorrect_password comes before error_invalid_email because c sorts before
    	 * n.
    	 */
    	public final static int error_field_required=3529;
    	public final static int error_incorrect_password=3530;
    	public final static int error_invalid_email=3531;
    	public final static int error_invalid_password=3532;
    	public final static int fab_transformation_scrim_behavior=3533;
    	public final static int fab_transformation_sheet_behavior=3534;
    	public final static int get_msg=3535;
    	/**
    	 * Four numbered entries share one prefix here, 3536 to 3539, and the numeric suffix rises
    	 * with the value. The zero-padded suffixes keep text order and numeric order the same.
    	 */
    	public final static int gprinter001=3536;
    	public final static int gprinter002=3537;
    	public final static int gprinter003=3538;
    	public final static int gprinter004=3539;
    	public final static int gravity_center=3540;
    	public final static int gravity_left=3541;
    	public final static int gravity_right=3542;
    	public final static int head_title_code=3543;
    	public final static int hello_blank_fragment=3544;
    	public final static int hide_bottom_view_on_scroll_behavior=3545;
    	/**
    	 * ic_add (3546) through ic_sd_storage (3553) are string constants despite the ic_ prefix.
    	 * The class a caller names, not the prefix, decides which group a constant belongs to.
    	 */
    	public final static int ic_add=3546;
    	public final static int ic_check_circle_blank=3547;
    	public final static int ic_close=3548;
    	public final static int ic_email=3549;
    	public final static int ic_folder=3550;
    	public final static int ic_keyboard_arrow_down=3551;
    	public final static int ic_keyboard_arrow_right=3552;
    	public final static int ic_sd_storage=3553;
    	public final static int init_port_info=3554;
    	/**
    	 * The library_roundedimageview_ entries take nine consecutive values, 3555 to 3563, sorted
    	 * by their last word.
    	 */
    	public final static int library_roundedimageview_author=3555;
    	public final static int library_roundedimageview_authorWebsite=3556;
    	public final static int library_roundedimageview_isOpenSource=3557;
    	public final static int library_roundedimageview_libraryDescription=3558;
    	public final static int library_roundedimageview_libraryName=3559;
    	public final static int library_roundedimageview_libraryVersion=3560;
    	public final static int library_roundedimageview_libraryWebsite=3561;
    	public final static int library_roundedimageview_licenseId=3562;
    	public final static int library_roundedimageview_repositoryLink=3563;
    	public final static int loading=3564;
    	public final static int login_title=3565;
    	/**
    	 * main_ strings run 3566 to 3602. main_FinanceCenter comes first because capital F sorts
    	 * before the lowercase b of main_btn_. Likewise, main_tv_ entries with capitalised
    	 * suffixes (main_tv_Bank 3570 to main_tv_SaleSearch_Option 3583) come before the lowercase
    	 * ones starting at main_tv_banktocash 3584.
    	 */
    	public final static int main_FinanceCenter=3566;
    	public final static int main_btn_Accept=3567;
    	public final static int main_btn_Sale=3568;
    	public final static int main_btn_Sale2=3569;
    	public final static int main_tv_Bank=3570;
    	public final static int main_tv_Bank_Detail=3571;
    	public final static int main_tv_Cash=3572;
    	public final static int main_tv_Cash_Detail=3573;
    	public final static int main_tv_Client=3574;
    	public final static int main_tv_Client_Detail=3575;
    	/**
    	 * main_tv_Client_SubTitle (3576) follows main_tv_Client_Detail (3575), since D sorts
    	 * before S. main_tv_Provider_SubTitle (3579) has the same relation to its Detail entry.
    	 */
    	public final static int main_tv_Client_SubTitle=3576;
    	public final static int main_tv_Provider=3577;
    	public final static int main_tv_Provider_Detail=3578;
    	public final static int main_tv_Provider_SubTitle=3579;
    	public final static int main_tv_SaleRank=3580;
    	public final static int main_tv_SaleRank_detail=3581;
    	public final static int main_tv_SaleSearch=3582;
    	public final static int main_tv_SaleSearch_Option=3583;
    	public final static int main_tv_banktocash=3584;
    	public final static int main_tv_buysearch=3585;
    	public final static int main_tv_default=3586;
    	public final static int main_tv_engineerlirun=3587;
    	public final static int main_tv_kfbillsum=3588;
    	public final static int main_tv_kfbuyorder=3589;
    	public final static int main_tv_kfpreprice=3590;
    	public final static int main_tv_kftake=3591;
    	public final static int main_tv_otheraccept=3592;
    	public final static int main_tv_otherpay=3593;
    	public final static int main_tv_otherpaybook=3594;
    	public final static int main_tv_pay=3595;
    	public final static int main_tv_salehj=3596;
    	public final static int main_tv_salemanager=3597;
    	public final static int main_tv_saleorder=3598;
    	public final static int main_tv_salereturn=3599;
    	/**
    	 * main_tv_trace (3600) and prompt_trace_key (3636) are unrelated numbers despite the
    	 * shared word.
    	 */
    	public final static int main_tv_trace=3600;
    	public final static int main_tv_warehousedetail=3601;
    	public final static int main_tv_warehousesum=3602;
    	/**
    	 * The menuitem_ strings, 3603 to 3609, are strings. Despite the similar prefix, their
    	 * numbers have no link to the menu group's 3429 to 3445.
    	 */
    	public final static int menuitem_all=3603;
    	public final static int menuitem_buy=3604;
    	public final static int menuitem_buyreturn=3605;
    	public final static int menuitem_changein=3606;
    	public final static int menuitem_changeout=3607;
    	public final static int menuitem_return=3608;
    	public final static int menuitem_sale=3609;
    	public final static int menutitle_warehouseres=3610;
    	public final static int mtrl_chip_close_icon_content_description=3611;
    	public final static int net_error=3612;
    	public final static int no_order=3613;
    	public final static int none_bluetooth_device_found=3614;
    	public final static int none_paired=3615;
    	public final static int none_usb_device=3616;
    	public final static int open_bt=3617;
    	public final static int password_toggle_content_description=3618;
    	/**
    	 * The four path_password_ strings, 3619 to 3622, are plain ints like every other string
    	 * constant here.
    	 */
    	public final static int path_password_eye=3619;
    	public final static int path_password_eye_mask_strike_through=3620;
    	public final static int path_password_eye_mask_visible=3621;
    	public final static int path_password_strike_through=3622;
    	public final static int permission_rationale=3623;
    	public final static int port=3624;
    	public final static int print_showwarehouse=3625;
    	public final static int prompt_accept_title=3626;
    	public final static int prompt_code=3627;
    	public final static int prompt_credit_info=3628;
    	public final static int prompt_default_sale_type=3629;
    	public final static int prompt_money=3630;
    	public final static int prompt_number=3631;
    	public final static int prompt_password=3632;
    	public final static int prompt_price=3633;
    	public final static int prompt_remark=3634;
    	/**
    	 * prompt_subjectname (3635) and title_subjectname (3911) share a suffix but hold different
    	 * numbers.
    	 */
    	public final static int prompt_subjectname=3635;
    	public final static int prompt_trace_key=3636;
    	public final static int prompt_username=3637;
    	public final static int prompt_vipcardinput=3638;
    	public final static int prompt_vippwd=3639;
    	public final static int scan=3640;
    	public final static int scan_text=3641;
    	public final static int scaning=3642;
    	public final static int search=3643;
    	public final static int search_menu_title=3644;
    	public final static int select_bluetooth_device=3645;
    	public final static int send_msg=3646;
    	public final static int send_msg_error=3647;
    	public final static int send_msgs=3648;
    	public final static int server_error=3649;
    	public final static int signin_button=3650;
    	/**
    	 * In size_print58 (3651) and size_print80 (3652) the digits are part of the name, not a
    	 * parameter. Two-digit suffixes keep them in numeric order.
    	 */
    	public final static int size_print58=3651;
    	public final static int size_print80=3652;
    	public final static int status_bar_notification_info_overflow=3653;
    	/**
    	 * str_ strings run 3654 to 3703, fifty entries. The str_printer_ entries, 3681 to 3687,
    	 * sit together because they share that prefix.
    	 */
    	public final static int str_address=3654;
    	public final static int str_baudrate=3655;
    	public final static int str_bluetooth=3656;
    	public final static int str_bluetooth_connect=3657;
    	public final static int str_cancel=3658;
    	public final static int str_cann_printer=3659;
    	public final static int str_choice_printer_command=3660;
    	public final static int str_confirm=3661;
    	public final static int str_conn_devices=3662;
    	public final static int str_conn_fail=3663;
    	public final static int str_conn_receipt_and_label_continuity_print=3664;
    	public final static int str_conn_state_connected=3665;
    	public final static int str_conn_state_connecting=3666;
    	public final static int str_conn_state_disconnect=3667;
    	public final static int str_conn_successful=3668;
    	public final static int str_connecting=3669;
    	/**
    	 * str_cpclmode (3670), str_escmode (3674) and str_tscmode (3696) are spread through the
    	 * str_ run by their first letter. str_printer_printmode_cpcl, esc and tsc, at 3685 to
    	 * 3687, form a second, separate set.
    	 */
    	public final static int str_cpclmode=3670;
    	public final static int str_disconn=3671;
    	public final static int str_disconnect=3672;
    	public final static int str_enter_print_counts=3673;
    	public final static int str_escmode=3674;
    	public final static int str_interface_undefine=3675;
    	public final static int str_ip=3676;
    	public final static int str_label_print=3677;
    	public final static int str_next=3678;
    	public final static int str_no_serialport=3679;
    	public final static int str_port=3680;
    	public final static int str_printer_conn_normal=3681;
    	public final static int str_printer_error=3682;
    	public final static int str_printer_open_cover=3683;
    	public final static int str_printer_out_of_paper=3684;
    	public final static int str_printer_printmode_cpcl=3685;
    	public final static int str_printer_printmode_esc=3686;
    	public final static int str_printer_printmode_tsc=3687;
    	public final static int str_receipt_print=3688;
    	public final static int str_select_printer_id=3689;
    	public final static int str_selectsearchparam=3690;
    	public final static int str_serialport=3691;
    	public final static int str_serialport_connect=3692;
    	public final static int str_serialport_path=3693;
    	public final static int str_state=3694;
    	public final static int str_state_query=3695;
    	/**
    	 * str_tscmode (3696) sits between str_state_query (3695) and str_usb (3697), placed by
    	 * character order.
    	 */
    	public final static int str_tscmode=3696;
    	public final static int str_usb=3697;
    	public final static int str_usb_connect=3698;
    	public final static int str_warehouseclass=3699;
    	public final static int str_wifi=3700;
    	public final static int str_wifi_connect=3701;
    	public final static int str_wifi_ip=3702;
    	public final static int str_wifi_port=3703;
    	public final static int sunmiUI=3704;
    	/**
    	 * title_ is the largest prefix family, 3705 to 3958. Suffixes with a capital first letter,
    	 * such as title_AcceptDirect, come first, and lowercase ones follow from title_acceptMoney
    	 * at 3743.
    	 */
    	public final static int title_AcceptDirect=3705;
    	public final static int title_AddScore=3706;
    	public final static int title_Arrearage=3707;
    	public final static int title_ArrearageHint=3708;
    	public final static int title_Bill=3709;
    	public final static int title_BillID=3710;
    	public final static int title_BtnPreBill=3711;
    	public final static int title_Config=3712;
    	public final static int title_DBPerc=3713;
    	public final static int title_Debit=3714;
    	public final static int title_Enable=3715;
    	public final static int title_Invoice=3716;
    	public final static int title_KPrice=3717;
    	public final static int title_LPrice=3718;
    	public final static int title_Lender=3719;
    	public final static int title_ListBillID=3720;
    	public final static int title_Operator=3721;
    	public final static int title_PayOrAccept=3722;
    	public final static int title_PlanInPrice=3723;
    	public final static int title_PlanOutPrice=3724;
    	public final static int title_PreBill=3725;
    	public final static int title_Price1=3726;
    	public final static int title_Price2=3727;
    	public final static int title_ProviderID=3728;
    	public final static int title_ProviderName=3729;
    	public final static int title_Remain=3730;
    	public final static int title_Remain_Debit=3731;
    	public final static int title_Remain_Lender=3732;
    	public final static int title_Remark=3733;
    	public final static int title_Start=3734;
    	public final static int title_StockDate=3735;
    	public final static int title_StockDown=3736;
    	public final static int title_StockUp=3737;
    	public final static int title_SubjectFrom=3738;
    	public final static int title_SubjectTo=3739;
    	public final static int title_SubtractScore=3740;
    	public final static int title_Unit=3741;
    	public final static int title_VPrice=3742;
    	public final static int title_acceptMoney=3743;
    	public final static int title_acceptclient=3744;
    	public final static int title_account=3745;
    	public final static int title_activity_buy=3746;
    	public final static int title_activity_saler_rank=3747;
    	public final static int title_activity_wcbill=3748;
    	public final static int title_addclient=3749;
    	public final static int title_addvip=3750;
    	public final static int title_age=3751;
    	public final static int title_all=3752;
    	public final static int title_arealist=3753;
    	public final static int title_banktocash=3754;
    	public final static int title_beVir=3755;
    	public final static int title_belongarea=3756;
    	public final static int title_billdone=3757;
    	public final static int title_billinfo=3758;
    	public final static int title_billlirun=3759;
    	public final static int title_billstate=3760;
    	public final static int title_btn_ok=3761;
    	public final static int title_business=3762;
    	public final static int title_buymanager=3763;
    	public final static int title_buyorder=3764;
    	public final static int title_buytype=3765;
    	public final static int title_cancel=3766;
    	public final static int title_changeaccount=3767;
    	public final static int title_changeoperator=3768;
    	public final static int title_choice=3769;
    	public final static int title_class=3770;
    	public final static int title_classname=3771;
    	public final static int title_clientname=3772;
    	public final static int title_code=3773;
    	public final static int title_codeid=3774;
    	public final static int title_color=3775;
    	public final static int title_confirmdb=3776;
    	public final static int title_continue=3777;
    	public final static int title_cprice=3778;
    	public final static int title_daterange=3779;
    	public final static int title_dbconfirm=3780;
    	public final static int title_dbconfirmdetail=3781;
    	public final static int title_deptclass=3782;
    	public final static int title_deptlist=3783;
    	public final static int title_deptname=3784;
    	public final static int title_done=3785;
    	public final static int title_empllist=3786;
    	public final static int title_enddate=3787;
    	public final static int title_exit=3788;
    	public final static int title_fax=3789;
    	public final static int title_filter=3790;
    	public final static int title_fromwarehouse=3791;
    	public final static int title_geter=3792;
    	public final static int title_grade=3793;
    	public final static int title_grossprofit=3794;
    	public final static int title_grossprofitavarage=3795;
    	public final static int title_grossprofitpercent=3796;
    	public final static int title_handname=3797;
    	public final static int title_hash=3798;
    	public final static int title_id=3799;
    	public final static int title_isover=3800;
    	public final static int title_ka=3801;
    	public final static int title_key=3802;
    	public final static int title_key1=3803;
    	public final static int title_key2=3804;
    	public final static int title_key3=3805;
    	public final static int title_kf_screen=3806;
    	public final static int title_kfaudiowire=3807;
    	public final static int title_kfbacklight=3808;
    	public final static int title_kfbatteryboard=3809;
    	public final static int title_kfbilllirun=3810;
    	public final static int title_kfcenter=3811;
    	public final static int title_kfcharge=3812;
    	public final static int title_kfcode=3813;
    	public final static int title_kfengineerlirun=3814;
    	public final static int title_kffrontlight=3815;
    	public final static int title_kfpower=3816;
    	public final static int title_kfpowerwire=3817;
    	public final static int title_kfprePrice=3818;
    	public final static int title_kfreceiver=3819;
    	public final static int title_kfring=3820;
    	public final static int title_kftalker=3821;
    	public final static int title_kftouchscreen=3822;
    	public final static int title_kfvibrate=3823;
    	public final static int title_kfwaike=3824;
    	public final static int title_kfweicha=3825;
    	public final static int title_kind=3826;
    	public final static int title_license=3827;
    	public final static int title_lirun=3828;
    	public final static int title_loading=3829;
    	public final static int title_main_bottom_home=3830;
    	public final static int title_main_bottom_my=3831;
    	public final static int title_main_bottom_vip=3832;
    	public final static int title_main_bottom_warehousedetail=3833;
    	public final static int title_money=3834;
    	public final static int title_multiaccept=3835;
    	public final static int title_needaccept=3836;
    	public final static int title_needclientaccept=3837;
    	public final static int title_needpay=3838;
    	public final static int title_needproviderpay=3839;
    	public final static int title_new=3840;
    	public final static int title_nosaled=3841;
    	public final static int title_notdone=3842;
    	public final static int title_notzero=3843;
    	public final static int title_number=3844;
    	public final static int title_orderdate=3845;
    	public final static int title_other=3846;
    	public final static int title_other_devices=3847;
    	public final static int title_otherpay=3848;
    	public final static int title_paired_devices=3849;
    	public final static int title_payother=3850;
    	public final static int title_payprovider=3851;
    	public final static int title_phone=3852;
    	public final static int title_pleaseinputother=3853;
    	public final static int title_preprint=3854;
    	public final static int title_price=3855;
    	public final static int title_pricenotzero=3856;
    	public final static int title_print=3857;
    	public final static int title_printerfoot=3858;
    	public final static int title_printerheader=3859;
    	public final static int title_printernum=3860;
    	public final static int title_profit=3861;
    	public final static int title_projectname=3862;
    	public final static int title_providernamelist=3863;
    	/**
    	 * The title_rank_ run, 3864 to 3876, puts each base name before its detail form: brand
    	 * 3864 and branddetail 3865, client 3866 and clientdetail 3867.
    	 */
    	public final static int title_rank_brand=3864;
    	public final static int title_rank_branddetail=3865;
    	public final static int title_rank_client=3866;
    	public final static int title_rank_clientdetail=3867;
    	public final static int title_rank_dept=3868;
    	public final static int title_rank_deptdetail=3869;
    	public final static int title_rank_list=3870;
    	public final static int title_rank_res=3871;
    	public final static int title_rank_resdetail=3872;
    	public final static int title_rank_saler=3873;
    	public final static int title_rank_warehouse=3874;
    	public final static int title_rank_warehousedetail=3875;
    	public final static int title_rank_warehouseinfo=3876;
    	public final static int title_relResID=3877;
    	public final static int title_res=3878;
    	public final static int title_resclass=3879;
    	public final static int title_resdetail=3880;
    	public final static int title_resdetailinfo=3881;
    	public final static int title_resid=3882;
    	public final static int title_resnamelist=3883;
    	public final static int title_restype=3884;
    	/**
    	 * title_sJiFen (3885) comes before title_sPerc (3886), title_sPercPercent (3887) and
    	 * title_sale (3888), because capital J and P sort before the lowercase a in sale. The
    	 * suffixes are used as they stand.
    	 */
    	public final static int title_sJiFen=3885;
    	public final static int title_sPerc=3886;
    	public final static int title_sPercPercent=3887;
    	public final static int title_sale=3888;
    	public final static int title_saleMoney=3889;
    	public final static int title_salecprice=3890;
    	public final static int title_saleexchange=3891;
    	public final static int title_saleprofit=3892;
    	public final static int title_saler=3893;
    	public final static int title_salereturn=3894;
    	public final static int title_saletype=3895;
    	public final static int title_salex=3896;
    	public final static int title_sameprice=3897;
    	public final static int title_save=3898;
    	public final static int title_savebill=3899;
    	public final static int title_savedb=3900;
    	public final static int title_selectCashSubject=3901;
    	public final static int title_selectclient=3902;
    	public final static int title_selectsubject=3903;
    	public final static int title_serverurl=3904;
    	public final static int title_setting=3905;
    	public final static int title_shortname=3906;
    	public final static int title_signin=3907;
    	public final static int title_startdate=3908;
    	public final static int title_state=3909;
    	public final static int title_subject=3910;
    	public final static int title_subjectname=3911;
    	public final static int title_subjectreport=3912;
    	public final static int title_sum=3913;
    	public final static int title_test=3914;
    	public final static int title_to=3915;
    	public final static int title_toApp=3916;
    	public final static int title_totalcost=3917;
    	public final static int title_totalprofit=3918;
    	public final static int title_towarehouse=3919;
    	public final static int title_twarehouse=3920;
    	public final static int title_unitprice=3921;
    	public final static int title_update=3922;
    	public final static int title_updateserver=3923;
    	/**
    	 * The title_vip_ run, 3924 to 3941, is sorted by suffix. title_vip_jifen (3931),
    	 * title_vip_jifenJiShu (3932) and title_vip_jifenlist (3933) show a capital J sorting
    	 * before a lowercase l.
    	 */
    	public final static int title_vip_addres=3924;
    	public final static int title_vip_belong=3925;
    	public final static int title_vip_class=3926;
    	public final static int title_vip_discountrate=3927;
    	public final static int title_vip_exchargelist=3928;
    	public final static int title_vip_id=3929;
    	public final static int title_vip_idcard=3930;
    	public final static int title_vip_jifen=3931;
    	public final static int title_vip_jifenJiShu=3932;
    	public final static int title_vip_jifenlist=3933;
    	public final static int title_vip_kjjifen=3934;
    	public final static int title_vip_list=3935;
    	public final static int title_vip_mobile=3936;
    	public final static int title_vip_name=3937;
    	public final static int title_vip_rechargemoney=3938;
    	public final static int title_vip_referrer=3939;
    	public final static int title_vip_remain=3940;
    	public final static int title_vip_subtractmoney=3941;
    	public final static int title_warehouse=3942;
    	public final static int title_warehouse_code_detail=3943;
    	public final static int title_warehouse_other_detail=3944;
    	public final static int title_warehouseage=3945;
    	public final static int title_warehousemanage=3946;
    	public final static int title_warehousename=3947;
    	public final static int title_warehousenamelist=3948;
    	public final static int title_warehousenotzero=3949;
    	public final static int title_warehouseres=3950;
    	public final static int title_wc=3951;
    	public final static int title_weixiuzhan=3952;
    	public final static int title_withcolor=3953;
    	public final static int title_wq=3954;
    	public final static int title_wxaccept=3955;
    	public final static int title_wxengineer=3956;
    	public final static int title_wxpay=3957;
    	public final static int title_yjProfit=3958;
    	/**
    	 * toast_2 (3959), txt_accept_savebtn (3960), usb_devices_list (3961) and the two vip_
    	 * strings close the block in name order.
    	 */
    	public final static int toast_2=3959;
    	public final static int txt_accept_savebtn=3960;
    	public final static int usb_devices_list=3961;
    	public final static int vip_addres=3962;
    	/**
    	 * vip_exchargeres, 3963, is the last string, and style.ActionSheet follows at 3964. String
    	 * and style are adjacent blocks, as are menu (ending at 3445) and string (starting at
    	 * 3446).
    	 */
    	public final static int vip_exchargeres=3963;
    }
    // This file shows one section of the class R2. This section holds the resource
    // identifier constants for the string and menu resource groups.

	public final static class menu {
		/**
		 * Seventeen menu constants, 3429 to 3445, one per line in name order. menu_addclient
		 * (3429) is distinct from string.title_addclient (3749).
		 */
		public static final int menu_addclient = 3429;
		public static final int menu_banksubjectlist = 3430;
		public static final int menu_barcode = 3431;
		public static final int menu_buy = 3432;
		public static final int menu_done = 3433;
		public static final int menu_main = 3434;
		public static final int menu_print = 3435;
		public static final int menu_sale = 3436;
		/**
		 * menu_saleorder (3437) and string.main_tv_saleorder (3598) are unrelated numbers.
		 */
		public static final int menu_saleorder = 3437;
		public static final int menu_saler_rank = 3438;
		public static final int menu_salereturn_nosalebill = 3439;
		public static final int menu_search = 3440;
		public static final int menu_setting = 3441;
		public static final int menu_vipexchange = 3442;
		public static final int menu_viplist = 3443;
		public static final int menu_warehouseres = 3444;
		/**
		 * navigation, 3445, is the only menu name without the menu_ prefix, and it is the highest
		 * value in the group. Membership comes from the enclosing class, not from a prefix.
		 */
		public static final int navigation = 3445;
	}
    /**
     * Resource identifiers, grouped by resource type in nested classes.
     */


    public static final class attr {
        /**
         * expanded is written first but holds 227. A field's position in the source has no bearing
         * on its value. 227 fills the slot between expandActivityOverflowButtonDrawable (226) and
         * expandedTitleGravity (228) in name order.
         */
        public static final int expanded = 227;

        /**
         * attr values start at 26, directly after array.str_interf_type at 25, and run to
         * windowNoTitle at 664: 639 constants, one per number.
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
        public static final int addZeroIfSmallThanTen = 60;
        public static final int add_label = 61;
        public static final int alertDialogButtonGroupStyle = 62;
        public static final int alertDialogCenterButtons = 63;
        public static final int alertDialogStyle = 64;
        public static final int alertDialogTheme = 65;
        public static final int allowStacking = 66;
        /**
         * alpha (67) is directly followed by alphabeticModifiers (68), since a name that extends
         * another sorts right after it.
         */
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
        /**
         * auto_select_effect (78) is the attribute behind TagFlowLayout_auto_select_effect at
         * 5298. The two numbers differ, because attr and styleable never share values.
         */
        public static final int auto_select_effect = 78;
        public static final int background = 79;
        public static final int backgroundSplit = 80;
        public static final int backgroundStacked = 81;
        public static final int backgroundTint = 82;
        public static final int backgroundTintMode = 83;
        public static final int barLength = 84;
        public static final int barrierAllowsGoneWidgets = 85;
        public static final int barrierDirection = 86;
        /**
         * behavior_ entries take 87 to 92. behavior_overlapTop (90) is the attribute behind
         * styleable ScrollingViewBehavior_Layout_behavior_overlapTop (5221).
         */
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
        /**
         * The box attrs, 99 to 107, match TextInputLayout's box entries at 5316 to 5324, a steady
         * gap of 5217 across those nine.
         */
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
        /**
         * chainUseRtl (129) sits between cardViewStyle (128) and checkboxStyle (130), placed
         * purely by spelling.
         */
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
        /**
         * attr.color (166) is a field inside attr, while R2.color is a separate nested class. A
         * qualified reference names the class first, so R2.attr.color and R2.color.white (852)
         * never clash.
         */
        public static final int color = 166;
        public static final int colorAccent = 167;
        public static final int colorBackgroundFloating = 168;
        public static final int colorButtonNormal = 169;
        public static final int colorControlActivated = 170;
        public static final int colorControlHighlight = 171;
        public static final int colorControlNormal = 172;
        public static final int colorError = 173;
        /**
         * attr.colorPrimary (174) and color.colorPrimary (743) share a simple name but not a
         * value, as do colorAccent (167 against 742) and colorPrimaryDark (175 against 744).
         * Wildcard static imports of both attr and color would make the bare name ambiguous
         * wherever it is used.
         */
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
        /**
         * attr.elevation (220) is one attribute with a separate styleable number under each owner
         * that uses it: NavigationView_elevation 5135 and SnackbarLayout_elevation 5242.
         */
        public static final int elevation = 220;
        public static final int emptyVisibility = 221;
        public static final int enforceMaterialTheme = 222;
        public static final int enforceTextAppearance = 223;
        public static final int errorEnabled = 224;
        public static final int errorTextAppearance = 225;
        public static final int expandActivityOverflowButtonDrawable = 226;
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
        /**
         * font (248) and fontFamily (249) are different attrs. TextAppearance_fontFamily (5312)
         * matches the second. No attr name starts with android_, so android_ styleable entries
         * such as TextAppearance_android_fontFamily have no twin in this group.
         */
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
        /**
         * is_show_anim (295) and is_show_del (296) follow isLightTheme (294), because a capital L
         * sorts before an underscore. itemBackground at 297 comes after them.
         */
        public static final int is_show_anim = 295;
        public static final int is_show_del = 296;

        public static final int itemBackground = 297;
        public static final int itemHorizontalPadding = 298;
        public static final int itemHorizontalTranslationEnabled = 299;
        public static final int itemIconPadding = 300;
        public static final int itemIconSize = 301;
        public static final int itemIconTint = 302;
        public static final int itemPadding = 303;
        public static final int itemSpacing = 304;
        public static final int itemTextAppearance = 305;
        public static final int itemTextAppearanceActive = 306;
        public static final int itemTextAppearanceInactive = 307;
        public static final int itemTextColor = 308;
        public static final int keylines = 309;
        public static final int labelVisibilityMode = 310;
        public static final int lastBaselineToBottomHeight = 311;
        /**
         * layout (312) and layoutManager (313) come before the layout_ family, which runs from
         * layout_anchor 314 to layout_scrollInterpolator 373. Capital M sorts before the
         * underscore.
         */
        public static final int layout = 312;
        public static final int layoutManager = 313;
        public static final int layout_anchor = 314;
        public static final int layout_anchorGravity = 315;
        public static final int layout_behavior = 316;
        public static final int layout_collapseMode = 317;
        public static final int layout_collapseParallaxMultiplier = 318;
        public static final int layout_constrainedHeight = 319;
        public static final int layout_constrainedWidth = 320;
        /**
         * The constraint attributes, from layout_constraintBaseline_creator (321) to
         * layout_constraintWidth_percent (359), form one sorted run of 39 constants.
         */
        public static final int layout_constraintBaseline_creator = 321;
        public static final int layout_constraintBaseline_toBaselineOf = 322;
        public static final int layout_constraintBottom_creator = 323;
        public static final int layout_constraintBottom_toBottomOf = 324;
        public static final int layout_constraintBottom_toTopOf = 325;
        public static final int layout_constraintCircle = 326;
        public static final int layout_constraintCircleAngle = 327;
        public static final int layout_constraintCircleRadius = 328;
        public static final int layout_constraintDimensionRatio = 329;
        public static final int layout_constraintEnd_toEndOf = 330;
        public static final int layout_constraintEnd_toStartOf = 331;
        public static final int layout_constraintGuide_begin = 332;
        public static final int layout_constraintGuide_end = 333;
        public static final int layout_constraintGuide_percent = 334;
        public static final int layout_constraintHeight_default = 335;
        public static final int layout_constraintHeight_max = 336;
        public static final int layout_constraintHeight_min = 337;
        public static final int layout_constraintHeight_percent = 338;
        public static final int layout_constraintHorizontal_bias = 339;
        public static final int layout_constraintHorizontal_chainStyle = 340;
        public static final int layout_constraintHorizontal_weight = 341;
        public static final int layout_constraintLeft_creator = 342;
        public static final int layout_constraintLeft_toLeftOf = 343;
        public static final int layout_constraintLeft_toRightOf = 344;
        public static final int layout_constraintRight_creator = 345;
        public static final int layout_constraintRight_toLeftOf = 346;
        public static final int layout_constraintRight_toRightOf = 347;
        public static final int layout_constraintStart_toEndOf = 348;
        public static final int layout_constraintStart_toStartOf = 349;
        public static final int layout_constraintTop_creator = 350;
        public static final int layout_constraintTop_toBottomOf = 351;
        public static final int layout_constraintTop_toTopOf = 352;
        public static final int layout_constraintVertical_bias = 353;
        public static final int layout_constraintVertical_chainStyle = 354;
        public static final int layout_constraintVertical_weight = 355;
        public static final int layout_constraintWidth_default = 356;
        public static final int layout_constraintWidth_max = 357;
        public static final int layout_constraintWidth_min = 358;
        public static final int layout_constraintWidth_percent = 359;
        public static final int layout_dodgeInsetEdges = 360;
        public static final int layout_editor_absoluteX = 361;
        public static final int layout_editor_absoluteY = 362;
        public static final int layout_goneMarginBottom = 363;
        public static final int layout_goneMarginEnd = 364;
        public static final int layout_goneMarginLeft = 365;
        public static final int layout_goneMarginRight = 366;
        public static final int layout_goneMarginStart = 367;
        public static final int layout_goneMarginTop = 368;
        public static final int layout_insetEdge = 369;
        public static final int layout_keyline = 370;
        public static final int layout_optimizationLevel = 371;
        public static final int layout_scrollFlags = 372;
        public static final int layout_scrollInterpolator = 373;
        public static final int leftWheelVisibleLine = 374;
        public static final int liftOnScroll = 375;
        public static final int lineHeight = 376;
        public static final int lineSpacing = 377;
        public static final int listChoiceBackgroundIndicator = 378;
        public static final int listDividerAlertDialog = 379;
        public static final int listItemLayout = 380;
        public static final int listLayout = 381;
        public static final int listMenuViewStyle = 382;
        public static final int listPopupWindowStyle = 383;
        public static final int listPreferredItemHeight = 384;
        public static final int listPreferredItemHeightLarge = 385;
        public static final int listPreferredItemHeightSmall = 386;
        public static final int listPreferredItemPaddingLeft = 387;
        public static final int listPreferredItemPaddingRight = 388;
        public static final int logo = 389;
        public static final int logoDescription = 390;
        public static final int materialButtonStyle = 391;
        public static final int materialCardViewStyle = 392;
        public static final int maxActionInlineWidth = 393;
        public static final int maxButtonHeight = 394;
        public static final int maxImageSize = 395;
        /**
         * max_num (396) and max_select (397) are adjacent. max_select is the attribute behind
         * TagFlowLayout_max_select at 5300.
         */
        public static final int max_num = 396;
        public static final int max_select = 397;
        public static final int measureWithLargestChild = 398;
        /**
         * attr.menu (399) is a field, distinct from the nested class R2.menu. NavigationView_menu
         * (5143) is its styleable counterpart.
         */
        public static final int menu = 399;
        public static final int multiChoiceItemLayout = 400;
        public static final int navigationContentDescription = 401;
        public static final int navigationIcon = 402;
        public static final int navigationMode = 403;
        public static final int navigationViewStyle = 404;
        public static final int numericModifiers = 405;
        public static final int one_line_show_num = 406;
        public static final int overlapAnchor = 407;
        public static final int paddingBottomNoButtons = 408;
        public static final int paddingEnd = 409;
        public static final int paddingStart = 410;
        public static final int paddingTopNoTitle = 411;
        public static final int panelBackground = 412;
        public static final int panelMenuListTheme = 413;
        public static final int panelMenuListWidth = 414;
        public static final int passwordToggleContentDescription = 415;
        public static final int passwordToggleDrawable = 416;
        public static final int passwordToggleEnabled = 417;
        public static final int passwordToggleTint = 418;
        public static final int passwordToggleTintMode = 419;
        public static final int pic_size = 420;
        public static final int picker_select_textColor = 421;
        public static final int picker_split = 422;
        public static final int picker_split_height = 423;
        public static final int picker_text_color = 424;
        public static final int popupMenuStyle = 425;
        public static final int popupTheme = 426;
        public static final int popupWindowStyle = 427;
        public static final int preserveIconSpacing = 428;
        public static final int pressedTranslationZ = 429;
        public static final int progressBarPadding = 430;
        public static final int progressBarStyle = 431;
        /**
         * The 31 qrcv_ attrs, 432 to 462, come in the same order as QRCodeView's styleable
         * entries, 5163 to 5193.
         */
        public static final int qrcv_animTime = 432;
        public static final int qrcv_barCodeTipText = 433;
        public static final int qrcv_barcodeRectHeight = 434;
        public static final int qrcv_borderColor = 435;
        public static final int qrcv_borderSize = 436;
        public static final int qrcv_cornerColor = 437;
        public static final int qrcv_cornerLength = 438;
        public static final int qrcv_cornerSize = 439;
        public static final int qrcv_customGridScanLineDrawable = 440;
        public static final int qrcv_customScanLineDrawable = 441;
        public static final int qrcv_isBarcode = 442;
        public static final int qrcv_isCenterVertical = 443;
        public static final int qrcv_isOnlyDecodeScanBoxArea = 444;
        public static final int qrcv_isScanLineReverse = 445;
        public static final int qrcv_isShowDefaultGridScanLineDrawable = 446;
        public static final int qrcv_isShowDefaultScanLineDrawable = 447;
        public static final int qrcv_isShowTipBackground = 448;
        public static final int qrcv_isShowTipTextAsSingleLine = 449;
        public static final int qrcv_isTipTextBelowRect = 450;
        public static final int qrcv_maskColor = 451;
        public static final int qrcv_qrCodeTipText = 452;
        public static final int qrcv_rectWidth = 453;
        public static final int qrcv_scanLineColor = 454;
        public static final int qrcv_scanLineMargin = 455;
        public static final int qrcv_scanLineSize = 456;
        public static final int qrcv_tipBackgroundColor = 457;
        public static final int qrcv_tipTextColor = 458;
        public static final int qrcv_tipTextMargin = 459;
        public static final int qrcv_tipTextSize = 460;
        public static final int qrcv_toolbarHeight = 461;
        public static final int qrcv_topOffset = 462;
        public static final int queryBackground = 463;
        public static final int queryHint = 464;
        public static final int radioButtonStyle = 465;
        public static final int ratingBarStyle = 466;
        public static final int ratingBarStyleIndicator = 467;
        public static final int ratingBarStyleSmall = 468;
        public static final int reverseLayout = 469;
        public static final int rightWheelVisibleLine = 470;
        public static final int rippleColor = 471;
        /**
         * The riv_ attrs take 472 to 483, twelve in a row, matching RoundedImageView's riv_
         * entries at 5208 to 5219.
         */
        public static final int riv_border_color = 472;
        public static final int riv_border_width = 473;
        public static final int riv_corner_radius = 474;
        public static final int riv_corner_radius_bottom_left = 475;
        public static final int riv_corner_radius_bottom_right = 476;
        public static final int riv_corner_radius_top_left = 477;
        public static final int riv_corner_radius_top_right = 478;
        public static final int riv_mutate_background = 479;
        public static final int riv_oval = 480;
        public static final int riv_tile_mode = 481;
        public static final int riv_tile_mode_x = 482;
        public static final int riv_tile_mode_y = 483;
        public static final int scrimAnimationDuration = 484;
        public static final int scrimBackground = 485;
        public static final int scrimVisibleHeightTrigger = 486;
        public static final int searchHintIcon = 487;
        public static final int searchIcon = 488;
        public static final int searchViewStyle = 489;
        public static final int seekBarStyle = 490;
        public static final int selectableItemBackground = 491;
        public static final int selectableItemBackgroundBorderless = 492;
        public static final int setCurrentTimeVisible = 493;
        public static final int shapeArrow = 494;
        public static final int showAsAction = 495;
        public static final int showDateLastString = 496;
        public static final int showDividers = 497;
        public static final int showMotionSpec = 498;
        public static final int showTaiwanYear = 499;
        public static final int showText = 500;
        public static final int showTitle = 501;
        public static final int singleChoiceItemLayout = 502;
        public static final int singleLine = 503;
        /**
         * singleSelection (504) follows singleLine (503) because L sorts before S. Both sit in the
         * long s run between 484 and 545.
         */
        public static final int singleSelection = 504;
        public static final int singleTextSize = 505;
        public static final int snackbarButtonStyle = 506;
        public static final int snackbarStyle = 507;
        public static final int spanCount = 508;
        public static final int spinBars = 509;
        public static final int spinnerDropDownItemStyle = 510;
        public static final int spinnerStyle = 511;
        public static final int splitTrack = 512;
        public static final int srcCompat = 513;
        public static final int stackFromEnd = 514;
        public static final int state_above_anchor = 515;
        public static final int state_collapsed = 516;
        public static final int state_collapsible = 517;
        public static final int state_liftable = 518;
        public static final int state_lifted = 519;
        public static final int statusBarBackground = 520;
        public static final int statusBarScrim = 521;
        public static final int strokeColor = 522;
        public static final int strokeWidth = 523;
        public static final int subMenuArrow = 524;
        public static final int submitBackground = 525;
        public static final int subtitle = 526;
        public static final int subtitleTextAppearance = 527;
        public static final int subtitleTextColor = 528;
        public static final int subtitleTextStyle = 529;
        public static final int suggestionRowLayout = 530;
        public static final int sunmi_dividerColor = 531;
        public static final int sunmi_dividerPadding = 532;
        public static final int sunmi_indicatorColor = 533;
        public static final int sunmi_indicatorHeight = 534;
        public static final int sunmi_scrollOffset = 535;
        public static final int sunmi_shouldExpand = 536;
        public static final int sunmi_tabBackground = 537;
        public static final int sunmi_tabPaddingLeftRight = 538;
        public static final int sunmi_textAllCaps = 539;
        public static final int sunmi_underlineColor = 540;
        public static final int sunmi_underlineHeight = 541;
        public static final int switchMinWidth = 542;
        public static final int switchPadding = 543;
        public static final int switchStyle = 544;
        public static final int switchTextAppearance = 545;
        /**
         * The tab attrs run 546 to 571. tabStyle (568) has no TabLayout_ counterpart among the
         * styleable constants, which is why the gap between these values and TabLayout's changes
         * after it.
         */
        public static final int tabBackground = 546;
        public static final int tabContentStart = 547;
        public static final int tabGravity = 548;
        public static final int tabIconTint = 549;
        public static final int tabIconTintMode = 550;
        public static final int tabIndicator = 551;
        public static final int tabIndicatorAnimationDuration = 552;
        public static final int tabIndicatorColor = 553;
        public static final int tabIndicatorFullWidth = 554;
        public static final int tabIndicatorGravity = 555;
        public static final int tabIndicatorHeight = 556;
        public static final int tabInlineLabel = 557;
        public static final int tabMaxWidth = 558;
        public static final int tabMinWidth = 559;
        public static final int tabMode = 560;
        public static final int tabPadding = 561;
        public static final int tabPaddingBottom = 562;
        public static final int tabPaddingEnd = 563;
        public static final int tabPaddingStart = 564;
        public static final int tabPaddingTop = 565;
        public static final int tabRippleColor = 566;
        public static final int tabSelectedTextColor = 567;
        public static final int tabStyle = 568;
        public static final int tabTextAppearance = 569;
        public static final int tabTextColor = 570;
        public static final int tabUnboundedRipple = 571;
        /**
         * textAllCaps (572) matches TextAppearance_textAllCaps (5313). A longer name that merely
         * ends in textAllCaps is a different attribute with its own attr number.
         */
        public static final int textAllCaps = 572;
        public static final int textAppearanceBody1 = 573;
        public static final int textAppearanceBody2 = 574;
        public static final int textAppearanceButton = 575;
        public static final int textAppearanceCaption = 576;
        public static final int textAppearanceHeadline1 = 577;
        public static final int textAppearanceHeadline2 = 578;
        public static final int textAppearanceHeadline3 = 579;
        public static final int textAppearanceHeadline4 = 580;
        public static final int textAppearanceHeadline5 = 581;
        public static final int textAppearanceHeadline6 = 582;
        public static final int textAppearanceLargePopupMenu = 583;
        public static final int textAppearanceListItem = 584;
        public static final int textAppearanceListItemSecondary = 585;
        public static final int textAppearanceListItemSmall = 586;
        public static final int textAppearanceOverline = 587;
        public static final int textAppearancePopupMenuHeader = 588;
        public static final int textAppearanceSearchResultSubtitle = 589;
        public static final int textAppearanceSearchResultTitle = 590;
        public static final int textAppearanceSmallPopupMenu = 591;
        public static final int textAppearanceSubtitle1 = 592;
        public static final int textAppearanceSubtitle2 = 593;
        public static final int textColorAlertDialogListItem = 594;
        public static final int textColorSearchUrl = 595;
        public static final int textEndPadding = 596;
        public static final int textInputStyle = 597;
        public static final int textStartPadding = 598;
        /**
         * theme (599) differs from View_theme (5398) and View_android_theme (5394). An attribute's
         * attr number and styleable number are never equal, since the attr block ends at 664 and
         * styleable starts at 5096.
         */
        public static final int theme = 599;
        public static final int thickness = 600;
        public static final int thumbTextPadding = 601;
        public static final int thumbTint = 602;
        public static final int thumbTintMode = 603;
        public static final int tickMark = 604;
        public static final int tickMarkTint = 605;
        public static final int tickMarkTintMode = 606;
        public static final int timeMode = 607;
        public static final int tint = 608;
        public static final int tintMode = 609;
        public static final int title = 610;
        public static final int titleEnabled = 611;
        public static final int titleMargin = 612;
        public static final int titleMarginBottom = 613;
        public static final int titleMarginEnd = 614;
        public static final int titleMarginStart = 615;
        public static final int titleMarginTop = 616;
        public static final int titleMargins = 617;
        public static final int titleTextAppearance = 618;
        public static final int titleTextColor = 619;
        public static final int titleTextStyle = 620;
        public static final int toolbarId = 621;
        public static final int toolbarNavigationButtonStyle = 622;
        public static final int toolbarStyle = 623;
        public static final int tooltipForegroundColor = 624;
        public static final int tooltipFrameBackground = 625;
        public static final int tooltipText = 626;
        /**
         * The tr_ attrs run 627 to 644. The styleable entries for the same names are exactly 4749
         * higher.
         */
        public static final int tr_autoLoadMore = 627;
        public static final int tr_bottomView = 628;
        public static final int tr_bottom_height = 629;
        public static final int tr_enable_keepIView = 630;
        public static final int tr_enable_loadmore = 631;
        public static final int tr_enable_overscroll = 632;
        public static final int tr_enable_refresh = 633;
        public static final int tr_floatRefresh = 634;
        public static final int tr_head_height = 635;
        public static final int tr_headerView = 636;
        public static final int tr_max_bottom_height = 637;
        public static final int tr_max_head_height = 638;
        public static final int tr_overscroll_bottom_show = 639;
        public static final int tr_overscroll_height = 640;
        public static final int tr_overscroll_top_show = 641;
        public static final int tr_pureScrollMode_on = 642;
        public static final int tr_showLoadingWhenOverScroll = 643;
        public static final int tr_showRefreshingWhenOverScroll = 644;
        public static final int track = 645;
        public static final int trackTint = 646;
        public static final int trackTintMode = 647;
        public static final int triangleColor = 648;
        public static final int ttcIndex = 649;
        public static final int useCompatPadding = 650;
        public static final int viewInflaterClass = 651;
        public static final int visibleLine = 652;
        public static final int voiceIcon = 653;
        public static final int wheelTwoDimensionTextSize = 654;
        public static final int windowActionBar = 655;
        public static final int windowActionBarOverlay = 656;
        public static final int windowActionModeOverlay = 657;
        public static final int windowFixedHeightMajor = 658;
        public static final int windowFixedHeightMinor = 659;
        public static final int windowFixedWidthMajor = 660;
        public static final int windowFixedWidthMinor = 661;
        public static final int windowMinWidthMajor = 662;
        public static final int windowMinWidthMinor = 663;
        /**
         * windowNoTitle, 664, is the last attr; the bool group begins at 665.
         */
        public static final int windowNoTitle = 664;
    }
    /**
     * Resource identifiers, grouped by resource type in nested classes.
     */

    public static final class color {
        /**
         * 186 color constants, 669 to 854, sorted by character code. All-capital names such as
         * AEAEAE come first, capitalised words such as Blue and Green sit among them by their
         * first letter, and lowercase names follow from 696.
         */
        public static final int AEAEAE = 669;
        public static final int BABABA = 670;
        public static final int Blue = 671;
        /**
         * Every name here must be a valid Java identifier, which cannot begin with a digit.
         * C19000000, C222222 and similar names begin with C; a name starting with a digit would
         * not compile.
         */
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
         * The abc_ colors take 696 to 719, starting with the two background_cache_hint_selector
         * entries.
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
        /**
         * bg (726), black (727) and black90 (728) are consecutive. A name that extends another
         * sorts right after it.
         */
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
         * color.colorAccent (742), colorPrimary (743) and colorPrimaryDark (744) are color
         * constants. Their attr namesakes, 167, 174 and 175, are different numbers.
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
        /**
         * The material_ colors run 774 to 785. Text order is not numeric: material_grey_100 is
         * 779, material_grey_300 is 780 and material_grey_50 is 781, because names are compared
         * character by character.
         */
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
        /**
         * The mtrl_ colors take 786 to 811, grouped by the next word: bottom_nav, btn, chip, fab,
         * scrim, tabs, text_btn and textinput.
         */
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
        /**
         * transparent (844) and the transparentblack family (845 to 850) are separate constants.
         * Two-digit suffixes keep text order and numeric order the same.
         */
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
         * whitesmoke, 854, ends color, after white (852) and white_10 (853). The color block lies
         * between bool, which ends at 668, and menu, which starts at 3429.
         */
        public static final int whitesmoke = 854;
    }
    /**
     * Resource identifiers, grouped by resource type in nested classes.
     */

    public static final class bool {
        /**
         * Four bool constants, 665 to 668, between attr's last value (664) and color's first
         * (669).
         */
        public static final int abc_action_bar_embed_tabs = 665;
        public static final int abc_allow_stacked_button_bar = 666;
        public static final int abc_config_actionMenuItemAllCaps = 667;
        public static final int mtrl_btn_textappearance_all_caps = 668;
    }
    /**
     * Resource-id holder for the application.
     * Holds the attr, array and anim resource constant groups.
     */


    public static final class anim {
        /**
         * abc_fade_in is 1, the smallest value in R2. No constant here is 0, so a stored 0 cannot
         * be mistaken for any of them.
         */
        public static final int abc_fade_in = 1;
        public static final int abc_fade_out = 2;
        public static final int abc_grow_fade_in_from_bottom = 3;
        public static final int abc_popup_enter = 4;
        public static final int abc_popup_exit = 5;
        public static final int abc_shrink_fade_out_from_bottom = 6;
        public static final int abc_slide_in_bottom = 7;
        public static final int abc_slide_in_top = 8;
        public static final int abc_slide_out_bottom = 9;
        public static final int abc_slide_out_top = 10;
        public static final int abc_tooltip_enter = 11;
        public static final int abc_tooltip_exit = 12;
        /**
         * action_sheet_in (13) and action_sheet_out (14) come before actionsheet_dialog_in (15)
         * and actionsheet_dialog_out (16), because the underscore after action sorts before the
         * letter s.
         */
        public static final int action_sheet_in = 13;
        public static final int action_sheet_out = 14;
        public static final int actionsheet_dialog_in = 15;
        public static final int actionsheet_dialog_out = 16;
        public static final int bottom_menu_enter = 17;
        public static final int bottom_menu_exit = 18;
        public static final int design_bottom_sheet_slide_in = 19;
        public static final int design_bottom_sheet_slide_out = 20;
        public static final int design_snackbar_in = 21;
        public static final int design_snackbar_out = 22;
        /**
         * loading_anim, 23, is the last anim constant; the array group continues at 24.
         */
        public static final int loading_anim = 23;
    }
    /**
     * Resource-id holder for the application.
     * Holds the attr, array and anim resource constant groups.
     */

    public static final class array {
        /**
         * array.baudrate (24) is separate from string.str_baudrate (3655), and
         * array.str_interf_type (25) from string.str_interface_undefine (3675). Related names in
         * different groups hold unrelated numbers, and the compiler accepts either wherever an int
         * is expected.
         */
        public static final int baudrate = 24;
        public static final int str_interf_type = 25;
    }
}
