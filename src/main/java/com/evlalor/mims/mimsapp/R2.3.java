package com.evlalor.mims.mimsapp;

// This file shows one section of the class R2. This section holds the resource
// identifier constants for the string and menu resource groups.
public final class R2 {
	/**
	 * Every field in this class is a static final int set from a literal, so each one is a
	 * compile-time constant. That is what lets these names appear where Java demands a constant,
	 * such as annotation arguments and the case labels of a switch. It also means javac copies the
	 * number into every class that reads it. If a value here changes and those classes are not
	 * recompiled, they keep the old number and silently disagree with this file.
	 */
	public final static class menu {
		/**
		 * The menu group holds 17 consecutive ids, 3429 through 3445 (3445 - 3429 + 1 = 17),
		 * assigned in name order. Keeping the run gap-free and ordered means a new name that sorts
		 * into the middle pushes every later constant up by one. Because the values are inlined,
		 * every class that uses any of the moved constants must then be recompiled.
		 */
		public static final int menu_addclient = 3429;
		public static final int menu_banksubjectlist = 3430;
		public static final int menu_barcode = 3431;
		public static final int menu_buy = 3432;
		public static final int menu_done = 3433;
		public static final int menu_main = 3434;
		public static final int menu_print = 3435;
		public static final int menu_sale = 3436;
		public static final int menu_saleorder = 3437;
		public static final int menu_saler_rank = 3438;
		public static final int menu_salereturn_nosalebill = 3439;
		public static final int menu_search = 3440;
		public static final int menu_setting = 3441;
		public static final int menu_vipexchange = 3442;
		public static final int menu_viplist = 3443;
		public static final int menu_warehouseres = 3444;
		/**
		 * navigation lacks the menu_ prefix that the other entries share, yet it still sits in
		 * name order, since n sorts after m. That is why it holds the last value in this group.
		 */
		public static final int navigation = 3445;
	}
	
	/**
	 * The nested class is named string in lower case. Java identifiers are case-sensitive, so it
	 * does not collide with java.lang.String. Inside R2, a bare string means this class, and code
	 * here that wants the text type must write String with a capital letter.
	 */
	public final static class string { 
    	/**
    	 * The string group runs from 3495 to 3963 with no gaps, which is 469 entries (3963 - 3495
    	 * + 1 = 469), again in name order. No value here repeats a value in the menu group. A
    	 * switch that mixes ids from both groups depends on that, because two equal case labels in
    	 * one switch are a compile error.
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
    	public final static int bluetooth_device_list=3504;
    	public final static int bluetooth_is_not_enabled=3505;
    	public final static int bottom_sheet_behavior=3506;
    	/**
    	 * btn_CardPay follows bottom_sheet_behavior because the comparison is settled at the
    	 * second character, where o sorts before t. The capital C never comes into play.
    	 */
    	public final static int btn_CardPay=3507;
    	/**
    	 * Both constant groups are plain int, so the compiler cannot stop a menu id from being
    	 * passed where a string id is expected. Only the distinct numeric ranges (3429 to 3445
    	 * versus 3495 to 3963) make such a mix-up detectable when the value is read.
    	 */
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
    	public final static int error_field_required=3529;
    	public final static int error_incorrect_password=3530;
    	public final static int error_invalid_email=3531;
    	public final static int error_invalid_password=3532;
    	public final static int fab_transformation_scrim_behavior=3533;
    	public final static int fab_transformation_sheet_behavior=3534;
    	public final static int get_msg=3535;
    	/**
    	 * The four gprinter ids take 3536 to 3539. Their zero-padded suffixes keep text order and
    	 * numeric order the same, unlike the unpadded title_key1 to title_key3 further down.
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
    	public final static int ic_add=3546;
    	public final static int ic_check_circle_blank=3547;
    	public final static int ic_close=3548;
    	public final static int ic_email=3549;
    	public final static int ic_folder=3550;
    	public final static int ic_keyboard_arrow_down=3551;
    	public final static int ic_keyboard_arrow_right=3552;
    	public final static int ic_sd_storage=3553;
    	public final static int init_port_info=3554;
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
    	 * The same character-code ordering puts main_FinanceCenter at 3566, before main_btn_Accept
    	 * at 3567, because F sorts ahead of b.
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
    	public final static int main_tv_trace=3600;
    	public final static int main_tv_warehousedetail=3601;
    	public final static int main_tv_warehousesum=3602;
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
    	public final static int size_print58=3651;
    	public final static int size_print80=3652;
    	/**
    	 * status_bar_notification_info_overflow sits among the s names at 3653 and is placed
    	 * purely by spelling. Moving it or renaming it would shift the ids of everything that
    	 * sorts after it if the run is kept consecutive.
    	 */
    	public final static int status_bar_notification_info_overflow=3653;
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
    	 * Names are ordered by character code, not case-insensitively, so every capital after an
    	 * underscore sorts ahead of every small letter. That is why title_AcceptDirect through
    	 * title_VPrice take 3705 to 3742, and title_acceptMoney follows with 3743. The letter V is
    	 * code 86 and a is 97. A new title_ name must be slotted by that rule, or the run stops
    	 * matching its ordering.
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
    	/**
    	 * Digit suffixes sort as text, not as numbers. With title_key1 to title_key3 the two
    	 * orders agree, but a title_key10 would land between title_key1 and title_key2. The
    	 * gprinter entries use three-digit suffixes, so gprinter001 to gprinter004 stay in numeric
    	 * order.
    	 */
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
    	/**
    	 * The four title_main_bottom_ entries (3830 to 3833) are adjacent only because their names
    	 * share that prefix. If one is renamed to drop the prefix, its value moves with its new
    	 * place in the alphabet, not with its siblings.
    	 */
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
    	 * title_sJiFen, title_sPerc and title_sPercPercent (3885 to 3887) come before title_sale
    	 * (3888) because J and P sort ahead of a. Their spot in the list follows from the ordering
    	 * rule, not from any grouping by meaning.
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
    	 * toast_2 has no toast_1 beside it, so the suffix is part of the name as it stands. It
    	 * takes 3959 only from its place in the ordering.
    	 */
    	public final static int toast_2=3959;
    	public final static int txt_accept_savebtn=3960;
    	public final static int usb_devices_list=3961;
    	public final static int vip_addres=3962;
    	/**
    	 * vip_exchargeres holds 3963, the highest value in this group. A name that sorts after it
    	 * would extend the run to 3964, and earlier entries would keep their numbers.
    	 */
    	public final static int vip_exchargeres=3963;
	}
}
