package com.evlalor.mims.mimsapp;

/**
 * Resource-id holder for the application.
 * Holds the attr, array and anim resource constant groups.
 */
public final class R2 {

    /**
     * Each value is a compile-time constant, so Java copies the number into every class that
     * references it. If a value here changes, those classes keep the old number until they are
     * recompiled too.
     */
    public static final class anim {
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
         * The last anim value is 23, and array starts at 24. Giving any group a new entry without
         * shifting the others would make its number collide with one already in use.
         */
        public static final int loading_anim = 23;
    }

    /**
     * This group continues straight on from anim, at 24 and 25. The number alone tells which group
     * an id belongs to only while the ranges stay apart.
     */
    public static final class array {
        /**
         * Both array ids are used as plain int keys. Nothing in this class ties either one to its
         * contents, so a caller must already know what the array behind each id holds.
         */
        public static final int baudrate = 24;
        public static final int str_interf_type = 25;
    }

    /**
     * Values in this group start at 297 and end at 664, each one greater than the one before, for
     * 368 entries (664 - 297 + 1 = 368). No shown value below 297 falls in this range, so none of
     * these ids collides with an anim or array id.
     */
    public static final class attr {
        /**
         * Every name in this group only records a number. The class stores no type, default or
         * allowed range for it, so those rules belong to whatever reads the attribute.
         */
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
         * Both layout = 312 and layoutManager = 313 are separate ids, even though one name is a
         * prefix of the other. Lookups must match the whole name.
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
         * Names with an underscore, such as max_num, sit beside camel-case names like
         * maxImageSize. They are distinct constants and must not be merged or renamed for style,
         * because callers refer to them by this exact spelling.
         */
        public static final int max_num = 396;
        public static final int max_select = 397;
        public static final int measureWithLargestChild = 398;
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
         * The qrcv_ run holds thirty-one consecutive entries (432 to 462). Adding one in the
         * middle pushes every later attr value up by one, and classes built against the old
         * numbers would then point at the wrong attribute.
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
         * The riv_ entries (472 to 483) are listed by name like the rest. The shown numbering does
         * not group them by purpose, so their order carries no meaning beyond the name sort.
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
        /**
         * These prefixed entries (531 to 541) are ordinary members of the attr range. A prefix
         * does not give them a range of their own.
         */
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
         * Here theme = 599 and title = 610 are general-sounding names, but each is just one id in
         * this group. The same word in another group would need its own distinct number.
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
         * The tr_ run covers 627 to 644, eighteen entries. Inside it, tr_bottom_height sorts after
         * tr_bottomView because the underscore sorts after uppercase letters.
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
         * The value 664 is the highest in the class. A new entry appended after it keeps every
         * earlier number unchanged, while one inserted by name order renumbers everything after
         * it.
         */
        public static final int windowNoTitle = 664;
    }
}
