/*
 * Holds the app's fixed data as static members: two parallel arrays of function titles and icon
 * resources, the eFunc enum naming the same functions in the same order, and many string and int
 * constants. Nothing is computed, so other code simply reads these values by class name. The three
 * function lists each have 29 entries and line up by position, so adding, removing or reordering a
 * function means changing all three at the same index. The icon array depends on the generated R
 * class, so it resolves only inside the Android build.
 */
package com.evlalor.mims.mimsapp.constants;

import com.evlalor.mims.mimsapp.R;

/**
 * 固定字符数据
 */
public class GStr {
    /**
     * Display titles, aligned by index with images and with the eFunc constants: titles[0] is the
     * purchase-order entry that BUYORDER and images[0] also describe. The array is public and not
     * final, so any caller can replace or edit it, and every later reader sees the change.
     */
    public static String[] titles = {
            "采购订单",
            "采购付款",
            "销售出库",
            "销售换机",
            "销退入库",
            "销售收款",
            "销售订单",
            "货币存取",
            "费用支出",
            "现金总帐",
            "银行总帐",
            "应收账簿",
            "应付账簿",
            "费用账簿",
            "其他收入",
            "库存总帐",
            "追踪查询",
            "销售查询",
            "销售排行",
            "库存明细",
            "采购入库",
            "销订查询",
            "商品调拨",
            "采订查询",
            "铺货出库",
            "铺货查询",
            "商品资料",
            "采购查询",
            "盘点库存"};
    /**
     * Drawable resource ids, one per title at the same index. Some ids repeat: positions 6 and 21
     * both use xiaoshoudingdan, and positions 23 and 27 both use caigouchaxun, so those pairs of
     * functions show the same icon. R ids are generated per build, so they should not be stored as
     * lasting values.
     */
    public static int[] images = {
            R.drawable.caigoudingdan,
            R.drawable.caigoufukuan,
            R.drawable.xiaoshouchuku,
            R.drawable.xiaoshouhuanji,
            R.drawable.xiaoshouruku,
            R.drawable.xiaoshoushoukuan,
            R.drawable.xiaoshoudingdan,
            R.drawable.huobicunqu,
            R.drawable.feiyongzhichu,
            R.drawable.shangpintiaojia,
            R.drawable.qudaodengji,
            R.drawable.shouruxiangmu,
            R.drawable.yongliaohuabo,
            R.drawable.zhangben,
            R.drawable.qitashouru,
            R.drawable.kucunzongzhang,
            R.drawable.zhuizongchaxun,
            R.drawable.xiaoshouchaxun,
            R.drawable.gongyingshangxiaoshoupaihang,
            R.drawable.kucunmingxi,
            R.drawable.caigouruku,
            R.drawable.xiaoshoudingdan,
            R.drawable.kucunbiangeng,
            R.drawable.caigouchaxun,
            R.drawable.puhuochuku,
            R.drawable.puhuosearch,
            R.drawable.resinfo,
            R.drawable.caigouchaxun,
            R.drawable.puhuofanku,
    };

    // 对象
    static public final String OBJECT = "OBJECT";
    /**
     * Like OBJECT, each of these keys holds text equal to its constant name. A lookup or
     * comparison sees only the text, so renaming the constant leaves behaviour unchanged, while
     * editing the string changes which entries match.
     */
    static public final String OBJ_BILLM_SALE = "OBJ_BILLM_SALE";
    static public final String OBJ_BILLD_SALE = "OBJ_BILLD_SALE";
    static public final String OBJ_BILLD_SALEKA = "OBJ_BILLD_SALEKA";
    static public final String OBJ_BILLD_SALEOTHER = "OBJ_BILLD_SALEOTHER";
    static public final String OBJ_BUYOTHER = "OBJ_BUYOTHER";


    /** 功能常量*/
    public enum eFunc{
        /**
         * Ordinal 0, matching titles[0] and images[0]. Ordinals follow declaration order, so
         * inserting a value shifts every later ordinal and breaks the alignment with both arrays
         * unless they change too.
         */
        BUYORDER, // 采购订单
        BUYPAY, // 采购付款
        SALE, // 销售单
        SALEEXCHANGE, // 销售换机
        SALERETURN, // 销售退货
        SALEACCEPT, // 销售收款
        SALEORDER, // 销订单
        CASHBANK, // 货币存取
        OTHERPAY, // 费用支出
        CASHACCOUNT, // 现金账簿
        BANKACCOUNT, // 银行账簿
        CLIENTACCOUNT, // 客户账簿
        PROVIDERACCOUNT, // 供应商账簿
        PAYACCOUNT, // 费用账簿
        OTHERACCEPT, // 其他收入
        WAREHOUSEACCOUNT, // 库存账簿
        TRACE, // 追踪查询
        SALESEARCH, // 销售查询
        SALERANK, // 销售排行
        WAREHOUSEDETAIL, // 库存明细
        BUY, // 采购入库
        SALEORDERSEARCH, // 销订查询
        RESMOVE,// 商品调拨
        BUYORDERSEARCH, // 采订查询
        PUHUOOUT, // 铺货出库
        PUHUOSEARCH, // 铺货查询
        RESINFO, // 商品资料
        BUYSEARCH, // 采购查询
        /**
         * Last value, ordinal 28, pairing with the final title and image; eFunc.values().length is
         * 29, the same as both array lengths.
         */
        STOCKTAKING, // 盘点库存
    }
    public static final String SINGLE_SELECT = "SINGLE_SELECT";
    public static final String ENTERNAME = "ENTERNAME";
    public static final String SETTING = "setting";
    public static final String CONFIGURE = "configure";
    public static final String APPCONFIG = "AppConfig";
    public static final String CONFIG = "config";
    public static final String BASENAME = "BASENAME";
    public static final String SERVERURL = "SERVERURL";
    public static final String KEY1 = "key1";
    public static final String KEY2 = "key2";
    public static final String SHOWKEY = "showkey";
    public static final String NOTADMIN = "notadmin";
    public static final String PRIVILIGE = "PRIVILIGE";
    public static final String ACCEPTTYPE = "AcceptType";
    public static final String BEPRCADJ = "BePrcAdj";
    public static final String DBSTEP = "DbStep";
    public static final String PAYTYPE = "PayType";
    public static final String PRINTTYPE = "PrintType";
    public static final String INPUTTYPE = "InputType";
    /**
     * Opaque identifier strings, not key names. Keep them character for character, since equals on
     * a String compares the whole text exactly, including case.
     */
    public static final String ZHENGZHOUHENGPO = "6af755f747";
    public static final String ZJKSHIJITONG = "350d242738";
    public static final String ZOUPINGZHANGZHONG = "0852e768f6";
    public static final String SALEMODE = "SaleMode";
    public static final String REMAIN = "REMAIN";
    public static final String JIFEN = "JIFEN";
    public static final String JIFENCTRL = "JIFENCTRL";
    public static final String JIFENRATE = "JIFENRATE";
    public static final String JIFENMODE = "JfMode";
    public static final String CPRICE = "CPRICE";
    public static final String KPRICE = "KPRICE";
    public static final String DISCOUNTRATE = "DISCOUNTRATE";
    public static final String IDCARD = "IDCARD";
    public static final String MOBILE = "MOBILE";
    public static final String BILLTYPE = "BillType";
    public static final String BILLSTATE = "BillState";
    public static final String CORPSIGN = "CORPSIGN";
    public static final String HANDID = "HANDID";
    public static final String RELOAD = "RELAOD";
    public static final String HANDNAME = "HANDNAME";
    public static final String VIPID = "VIPID";
    public static final String VIPNAME = "VIPNAME";
    public static final String ISDIAOBO = "IsDiaoBo";
    public static final String DATECHECKED = "datechecked";
    /**
     * Holds Chinese display text rather than a key name, as do LOADING, PLEASESELECT and DEFAULT
     * further down. Changing the wording changes the result of any comparison made against it.
     */
    public static final String ALL = "全部";
    public static final String KEY  = "key";
    public static final String NOTZERO = "notzero";
    public static final String GIFT = "gift";
    public static final String VEROFDATA = "verofdata";
    public static final String VEROFPROGRAM = "verofprogram";
    public static final String BEBUY = "BeBuy";
    public static final String SALEWARN = "SaleWarn";
    public static final String SUMMODE = "SUMMODE";
    public static final String TICKET = "TICKET";
    public static final String SEX = "SEX";
    public static final String ISVIP = "ISVIP";
    public static final String REMARK = "remark";
    public static final String BELOCKDB = "BeLockDB";
    public static final String BEALLOWZERO = "bAllowZero";
    public static final String CLIENTTYPE = "CLIENTTYPE";
    /**
     * Each two-letter code holds a value equal to its own name.
     */
    static public final String ZC = "ZC"; // 制单人
    static public final String XS = "XS"; // 销售人员
    static public final String SK = "SK"; // 收款人员
    static public final String WQ = "WQ"; // 往期应收应付
    static public final String CG = "CG"; // 采购人员
    static public final String CH = "CH";
    static public final String FK = "FK"; // 付款人员
    static public final String SR = "SR"; // 收入其他应收款
    static public final String PU = "PU"; // 支出
    static public final String SPERC = "SPERC"; // 支出金额比例限制类型
    static public final String CT = "CT"; // 出纳
    static public final String PR = "PR"; // 其他应付款
    static public final String WC = "WC"; // 未完成采购
    static public final String XH = "XH"; // 销货员
    static public final String XT = "XT"; // 退货员
    public static final String STARTDATE = "startdate";
    public static final String ENDDATE = "enddate";
    /**
     * More opaque identifier strings of the same kind as those near SALEMODE, to be kept verbatim.
     */
    public static final String LAIZHOUYINGXIANG = "e576cb76c1";
    public static final String WEIHAIGUMI = "dc65f257e0";
    public static final String SHENGMINGTONG = "dd73ca72cd";
    public static final String QHDYADI = "1hd20205279";
    public static final String ZHUOZHOUSHUANGYOU = "d463f655e8";
    public static final String NUMBER = "number";
    public static final int MIN_INPUT_CODE_NUM = 2;
    public static final String MONEY = "Money";
    public static final String DZCLIENTID = "DZClientID";
    public static final String DEPTNAME = "deptname";
    public static final String DEPTID = "deptid";
    public static final String DEPTCLASSNAME = "deptclassname";
    public static final String CLASS3NAME = "class3name";
    public static final String CLASS3ID = "class3id";
    public static final String CLASSNAME = "classname";
    public static final String CLASSID = "classid";
    public static final String CLASSTYPE = "classtype";
    public static final String AREACLASSNAME = "areaclassname";
    public static final String AREACLASSID = "areaclassid";
    public static final String CLIENTNAME = "clientname";
    public static final String CLIENTID = "clientid";
    public static final String BILLID = "billid";
    public static final String DATERANGE = "daterange";
    public static final String DICTCODENAME = "dictcodename";
    public static final String CODENAME = "codename";
    public static final String CODEID = "codeid";
    public static final String CODELIST = "CodeList";
    public static final String EMPLNAME = "emplname";
    public static final String EMPLID = "emplid";
    public static final String STOPNOW = "STOPNOW";
    public static final String KALIST = "KaList";
    public static final String OTHERLIST = "OtherList";
    public static final String RESID = "resid";
    public static final String RESNAME = "resname";
    public static final String PICTRUE = "picture";
    public static final String PRICE = "price";
    public static final String RESEDIT = "ResEdit";
    public static final String WAREHOUSENAME = "warehousename";
    public static final String WAREHOUSEID = "warehouseid";
    public static final String ONLYDEPT = "OnlyDept";
    public static final String WAREHOUSECLASSNAME = "warehouseclassname";
    public static final String WAREHOUSECLASSID = "warehouseclassid";
    public static final String WITHCOLOR = "withcolor";
    public static final String PROVIDERNAME = "providername";
    public static final String PROVIDERID = "providerid";
    /**
     * Holds the same text as NOTZERO, so the two constants address the same entry and cannot be
     * told apart by value.
     */
    public static final String SHOWNOTZERO = "notzero";
    public static final String SHOWALL = "showall";
    public static final String COLOR = "color";
    public static final String UNIT = "Unit";
    /**
     * Standard HTTP status codes, so a response code can be compared against these names directly:
     * the 4xx values are client errors and the 5xx values are server errors.
     */
    public static final int NOT_FOUND = 404;
    public static final int UNAUTHORIZED = 401;
    public static final int REQUEST_TIMEOUT = 408;
    public static final int FORBIDDEN = 403;
    public static final int BAD_GATEWAY = 502;
    public static final int SERVICE_UNAVAILABLE = 503;
    public static final int GATEWAY_TIMEOUT = 504;
    public static final int INTERNAL_SERVER_ERROR = 500;
    public static final String PWD = "PWD";
    public static final String LOADING = "卖力加载中";
    public static final String PLEASESELECT = "请选择";
    public static final String DEFAULT = "<默认>";
    public static final String SALEORDERAUDIT = "SaleOrderAudit";
    public static final String SALEOTHERRCDE = "SaleOtherRCode";
    public static final String REFERRER = "REFERRER";
    public static final String KINDTYPE = "KINDTYPE";
    public static final String KINDNAME = "KINDNAME";
    public static final String SYSSTATE = "SYSSTATE";
    public static final String SUNMI = "SUNMI";
    public static final String PREBILLMODE = "PREBILLMODE";
    public static final String PAYORACCEPT = "PayOrAccept";

    // 资源数据分隔符
    public final static String RES_PROPERTY_SPLIT = ":";
    /**
     * The two separators must differ so that splitting on one never cuts through the other.
     * Neither ':' nor ';' is a regex metacharacter, so both can be passed straight to String.split
     * without escaping.
     */
    public final static String RES_SPLIT = ";";

    public static final String CASH = "CASH";

    public static final String SALEPRINTTITLE = "saleprinttitle";
    public static final String SALEPRINTREMARK = "saleprintremark";

    // 资源分割标识
    public final static String RES_CODE_CLASS = "0000";
    public final static String RES_KA_CLASS = "0001";
    public final static String RES_OTHER_CLASS = "0002";
    // 列表返回
    public final static String SHOWLISTONLY = "ShowListOnly";
    // 单选多选
    public final static String SELECTEDFUNC = "selectedfunc";
    // 模糊编码查询
    public static final String SUBJECTID = "subjectid";
    public static final String SUBJECTNAME = "subjectname";
    public static final String SUBJECTSTORE = "SubjectStore";

    //打印类型
    public static final String PRINTNUMBER = "PrintNumber";

    // 客户付款
    public final static String DUTY = "DUTY";

    public final static String PASSWORD = "PASSWORD";

    /**
     * Android resolves FileProvider URIs by this authority, so it must equal the
     * android:authorities value declared for the provider in the manifest, or
     * FileProvider.getUriForFile rejects it. The field is not final, so reassigning it at runtime
     * changes the authority every later caller uses.
     */
    public static String FileProviderAuthority = "com.evlalor.mims.mimsapp.FileProvider";

}
