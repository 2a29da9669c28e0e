package com.evlalor.mims.mimsapp;

/**
 * Holds nothing but int constants, grouped under the nested classes string and style, with no
 * methods or mutable state. Each field is static final with a literal value, so it is a constant
 * expression. javac copies the number into every class that reads it, and it can serve as a switch
 * case label or an annotation argument. A changed number reaches other classes only when they are
 * recompiled, and until then they keep the old value.
 */
public final class R2 {
    /**
     * Values run without a gap from 3446 to 3494, one per name, so no two names here share a
     * number. An added entry that reuses a number would make the two names equal to any code
     * comparing the ints.
     */
    public static final class string {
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
         * The entries without the abc_ prefix continue the same unbroken numbering, 3484 then
         * 3485, so the prefix marks no separate range.
         */
        public static final int action_barcode=3485;
        public static final int action_settings=3486;
        public static final int action_sign_in=3487;
        public static final int action_sign_in_short=3488;
        public static final int activity_title_about=3489;
        public static final int activity_title_account=3490;
        public static final int app_name=3491;
        public static final int appbar_scrolling_view_behavior=3492;
        public static final int billtitle_cd=3493;
        public static final int billtitle_cg=3494;
    }

    /**
     * Values run from 4241 to 4490 with every number used exactly once, and they do not overlap
     * the 3446 to 3494 range in string. So within this file a number belongs to only one of the
     * two groups.
     */
    public static final class style {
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
        public static final int TextAppearance_Design_CollapsingToolbar_Expanded=4265;
        public static final int TextAppearance_Design_Counter=4266;
        public static final int TextAppearance_Design_Counter_Overflow=4267;
        public static final int TextAppearance_Design_Error=4268;
        public static final int TextAppearance_Design_HelperText=4269;
        public static final int TextAppearance_Design_Hint=4270;
        public static final int TextAppearance_Design_Snackbar_Message=4271;
        public static final int TextAppearance_Design_Tab=4272;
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
        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item=4288;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle=4289;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title=4290;
        public static final int Theme_AppCompat=4291;
        public static final int Theme_AppCompat_CompactMenu=4292;
        public static final int Theme_AppCompat_DayNight=4293;
        public static final int Theme_AppCompat_DayNight_DarkActionBar=4294;
        public static final int Theme_AppCompat_DayNight_Dialog=4295;
        /**
         * Numbers do not follow declaration order here. DialogWhenLarge is 4298, but the two
         * Dialog_ entries declared after it are 4296 and 4297, right after Dialog at 4295. Never
         * work out a value from its neighbour's line; read it by name.
         */
        public static final int Theme_AppCompat_DayNight_DialogWhenLarge=4298;
        public static final int Theme_AppCompat_DayNight_Dialog_Alert=4296;
        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth=4297;
        public static final int Theme_AppCompat_DayNight_NoActionBar=4299;
        public static final int Theme_AppCompat_Dialog=4300;
        /**
         * This group has the same shape as DayNight: Dialog 4300, Dialog_Alert 4301,
         * Dialog_MinWidth 4302, then DialogWhenLarge 4303 although it is declared before them. The
         * Light group (4306 to 4309) and both MaterialComponents dialog groups (4322 to 4325, 4331
         * to 4334) repeat it.
         */
        public static final int Theme_AppCompat_DialogWhenLarge=4303;
        public static final int Theme_AppCompat_Dialog_Alert=4301;
        public static final int Theme_AppCompat_Dialog_MinWidth=4302;
        public static final int Theme_AppCompat_Light=4304;
        public static final int Theme_AppCompat_Light_DarkActionBar=4305;
        public static final int Theme_AppCompat_Light_Dialog=4306;
        public static final int Theme_AppCompat_Light_DialogWhenLarge=4309;
        public static final int Theme_AppCompat_Light_Dialog_Alert=4307;
        public static final int Theme_AppCompat_Light_Dialog_MinWidth=4308;
        public static final int Theme_AppCompat_Light_NoActionBar=4310;
        public static final int Theme_AppCompat_NoActionBar=4311;
        public static final int Theme_Design=4312;
        public static final int Theme_Design_BottomSheetDialog=4313;
        public static final int Theme_Design_Light=4314;
        public static final int Theme_Design_Light_BottomSheetDialog=4315;
        public static final int Theme_Design_Light_NoActionBar=4316;
        public static final int Theme_Design_NoActionBar=4317;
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
         * ThemeOverlay_ entries continue straight after the last Theme_ entry, 4338 then 4339,
         * both in declaration order and in numbering.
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
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense=4355;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox=4356;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense=4357;
        public static final int ToolbarPopupTheme=4358;
        public static final int TreeNodeStyle=4359;
        public static final int TreeNodeStyleCustom=4360;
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
         * ButtonBar (4378) and ButtonBar_AlertDialog (4379) are declared ahead of the Button_
         * entries, yet those carry the lower numbers 4373 to 4377. Putting a new entry by
         * alphabetical position does not tell you its number. Check the whole 4372 to 4379 block.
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
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense=4475;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox=4476;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense=4477;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox=4478;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense=4479;
        public static final int Widget_MaterialComponents_Toolbar=4480;
        public static final int Widget_Support_CoordinatorLayout=4481;
        /**
         * Lowercase names come after every capitalised one and carry on the same run (4481 then
         * 4482) up to 4490, the top of the range.
         */
        public static final int bottom_menu_animation=4482;
        public static final int defaultDialogStyle=4483;
        public static final int dialog_style=4484;
        public static final int dialog_text=4485;
        public static final int dialog_text_16_9=4486;
        public static final int edit=4487;
        public static final int h_wrap_content=4488;
        public static final int progress_dialog=4489;
        public static final int tv_style=4490;
    }
}
