/*
 * Declares the HTTP contract that Retrofit turns into a working client: each abstract method maps
 * to one relative endpoint path. Calling a method only builds a cold rx Observable, so no request
 * leaves the device until something subscribes. Nearly every method names the enterprise through a
 * BaseName query parameter and then passes its filters in one of three ways: URL query parameters,
 * url-encoded form fields, or a body (a serialised object or a prebuilt okhttp RequestBody).
 * Several paths are declared more than once with different parameter sets, verbs or return types,
 * and Java overload resolution at the call site picks the request shape. The interface holds no
 * state of its own.
 */
package com.evlalor.mims.mimsapp.constants;

import com.evlalor.mims.mimsapp.ExistCode;
import com.evlalor.mims.mimsapp.KFBillLiRun;
import com.evlalor.mims.mimsapp.KF_tabCustPj;
import com.evlalor.mims.mimsapp.Model.AccountSum;
import com.evlalor.mims.mimsapp.Model.CGT_BillD_Buy;
import com.evlalor.mims.mimsapp.Model.CGT_BillD_Buy2;
import com.evlalor.mims.mimsapp.Model.CGT_BillD_BuyOrder;
import com.evlalor.mims.mimsapp.Model.CGT_BillD_BuyOther;
import com.evlalor.mims.mimsapp.Model.CGT_BillD_BuyOther2;
import com.evlalor.mims.mimsapp.Model.CGT_BillD_HJ;
import com.evlalor.mims.mimsapp.Model.CGT_BillD_Return;
import com.evlalor.mims.mimsapp.Model.CGT_BillM_Buy;
import com.evlalor.mims.mimsapp.Model.CGT_BillM_Buy2;
import com.evlalor.mims.mimsapp.Model.CGT_BillM_BuyOrder;
import com.evlalor.mims.mimsapp.Model.CGT_BillM_HJ;
import com.evlalor.mims.mimsapp.Model.CGT_BillM_Return;
import com.evlalor.mims.mimsapp.Model.CKT_BillD_Remove;
import com.evlalor.mims.mimsapp.Model.CKT_BillD_RemoveOther;
import com.evlalor.mims.mimsapp.Model.CKT_BillM_PrtCode;
import com.evlalor.mims.mimsapp.Model.CKT_BillM_PuhCode;
import com.evlalor.mims.mimsapp.Model.CKT_BillM_Remove;
import com.evlalor.mims.mimsapp.Model.CKT_Code_Out;
import com.evlalor.mims.mimsapp.Model.CKT_Ka_Exist;
import com.evlalor.mims.mimsapp.Model.CKT_Ka_Out;
import com.evlalor.mims.mimsapp.Model.CKT_WareHouseRes;
import com.evlalor.mims.mimsapp.Model.CKV_Code_exist;
import com.evlalor.mims.mimsapp.Model.CKV_Other_Exist;
import com.evlalor.mims.mimsapp.Model.CWareHouse;
import com.evlalor.mims.mimsapp.Model.ClientAccount;
import com.evlalor.mims.mimsapp.Model.DeptRank;
import com.evlalor.mims.mimsapp.Model.DeptRankDetail;
import com.evlalor.mims.mimsapp.Model.GXT_Client;
import com.evlalor.mims.mimsapp.Model.GXT_Provider;
import com.evlalor.mims.mimsapp.Model.GXT_WeiXiuZhan;
import com.evlalor.mims.mimsapp.Model.KFT_BillD_End;
import com.evlalor.mims.mimsapp.Model.KFT_BillD_OK;
import com.evlalor.mims.mimsapp.Model.KFT_BillM_End;
import com.evlalor.mims.mimsapp.Model.KFT_BillM_OK;
import com.evlalor.mims.mimsapp.Model.KF_WeiXiuBill;
import com.evlalor.mims.mimsapp.Model.ProviderAccount;
import com.evlalor.mims.mimsapp.Model.ResBody;
import com.evlalor.mims.mimsapp.Model.SYST_AreaClass;
import com.evlalor.mims.mimsapp.Model.SYST_Class;
import com.evlalor.mims.mimsapp.Model.SYST_Class3;
import com.evlalor.mims.mimsapp.Model.SYST_CodeAccount;
import com.evlalor.mims.mimsapp.Model.SYST_Department;
import com.evlalor.mims.mimsapp.Model.SYST_DictCode_Detail;
import com.evlalor.mims.mimsapp.Model.SYST_Employee;
import com.evlalor.mims.mimsapp.Model.SYST_Enterprise;
import com.evlalor.mims.mimsapp.Model.SYST_Res;
import com.evlalor.mims.mimsapp.Model.SYST_Subject;
import com.evlalor.mims.mimsapp.Model.SalerRankDetail;
import com.evlalor.mims.mimsapp.Model.WareHouseResNum;
import com.evlalor.mims.mimsapp.Model.XST_BillD_HJ;
import com.evlalor.mims.mimsapp.Model.XST_BillD_Return;
import com.evlalor.mims.mimsapp.Model.XST_BillD_ReturnKa;
import com.evlalor.mims.mimsapp.Model.XST_BillD_ReturnOther;
import com.evlalor.mims.mimsapp.Model.XST_BillD_Sale;
import com.evlalor.mims.mimsapp.Model.XST_BillD_SaleKa;
import com.evlalor.mims.mimsapp.Model.XST_BillD_SaleOrder;
import com.evlalor.mims.mimsapp.Model.XST_BillD_SaleOther;
import com.evlalor.mims.mimsapp.Model.XST_BillM_HJ;
import com.evlalor.mims.mimsapp.Model.XST_BillM_Return;
import com.evlalor.mims.mimsapp.Model.XST_BillM_Sale;
import com.evlalor.mims.mimsapp.Model.XST_BillM_SaleOrder;
import com.evlalor.mims.mimsapp.Model.XSV_ClientDetail;
import com.evlalor.mims.mimsapp.Model.XSV_ClientResDetail;
import com.evlalor.mims.mimsapp.Model.XSV_Code_Down2;
import com.evlalor.mims.mimsapp.Model.XSV_Ka_Down2;
import com.evlalor.mims.mimsapp.Model.XSV_Other_Down2;
import com.evlalor.mims.mimsapp.Model.ZBT_OtherAccept;
import com.evlalor.mims.mimsapp.Model.ZBT_OtherPay;
import com.evlalor.mims.mimsapp.Model.ZBV_BankAccount;
import com.evlalor.mims.mimsapp.Model.ZBV_CashAccount;
import com.evlalor.mims.mimsapp.Model.ZBV_ClientAccount;
import com.evlalor.mims.mimsapp.Model.ZBV_ProviderAccount;
import com.evlalor.mims.mimsapp.Model.ZJT_Accept;
import com.evlalor.mims.mimsapp.Model.ZJT_BankToCash;
import com.evlalor.mims.mimsapp.Model.ZJT_OtherAccept;
import com.evlalor.mims.mimsapp.Model.ZJT_OtherPay;
import com.evlalor.mims.mimsapp.Model.ZJT_Pay;
import com.evlalor.mims.mimsapp.Model.vtabInpt;
import com.evlalor.mims.mimsapp.Model.vtabList;
import com.evlalor.mims.mimsapp.Model.vtabSwtRes;
import com.evlalor.mims.mimsapp.Model.vtabVIP;
import com.evlalor.mims.mimsapp.Rank.SalerRank;
import com.evlalor.mims.mimsapp.SubjectAccount;
import com.evlalor.mims.mimsapp.Syss_Code_Lift_Result;
import com.evlalor.mims.mimsapp.UpdateInfo;
import com.evlalor.mims.mimsapp.WareHouseCodePageList;
import com.evlalor.mims.mimsapp.WareHouseDetailCode;
import com.evlalor.mims.mimsapp.WareHouseDetailKa;
import com.evlalor.mims.mimsapp.WareHouseInfo;
import com.evlalor.mims.mimsapp.WareHouseRank;
import com.evlalor.mims.mimsapp.appJsonResult;
import com.evlalor.mims.mimsapp.bean.BuyDailyReportBean;
import com.evlalor.mims.mimsapp.bean.BuyOrderSearchBean;
import com.evlalor.mims.mimsapp.bean.BuyOtherBean;
import com.evlalor.mims.mimsapp.bean.BuySearchCodeBean;
import com.evlalor.mims.mimsapp.bean.BuySearchOtherBean;
import com.evlalor.mims.mimsapp.bean.ClientAccountBean;
import com.evlalor.mims.mimsapp.bean.ClientInfoBean;
import com.evlalor.mims.mimsapp.bean.ColorBean;
import com.evlalor.mims.mimsapp.bean.DZClientBean;
import com.evlalor.mims.mimsapp.bean.DeptListBean;
import com.evlalor.mims.mimsapp.bean.OtherExistBean;
import com.evlalor.mims.mimsapp.bean.PageDataBean;
import com.evlalor.mims.mimsapp.bean.ProviderAnalyseBean;
import com.evlalor.mims.mimsapp.bean.ProviderAnalyseDetailBean;
import com.evlalor.mims.mimsapp.bean.ProviderRankBean;
import com.evlalor.mims.mimsapp.bean.PuHuoDetailBean;
import com.evlalor.mims.mimsapp.bean.ResInfoBean;
import com.evlalor.mims.mimsapp.bean.ResListBean;
import com.evlalor.mims.mimsapp.bean.SaleOrderBean;
import com.evlalor.mims.mimsapp.bean.SaleOtherDetailBean;
import com.evlalor.mims.mimsapp.bean.StockTakingBean;
import com.evlalor.mims.mimsapp.bean.TokenBean;
import com.evlalor.mims.mimsapp.request.BuyDailyReportRequest;
import com.evlalor.mims.mimsapp.request.ClientAccountRequest;
import com.evlalor.mims.mimsapp.request.ClientReqeust;
import com.evlalor.mims.mimsapp.request.DeptRequest;
import com.evlalor.mims.mimsapp.request.ProviderRankRequest;
import com.evlalor.mims.mimsapp.request.ResRequest;
import com.evlalor.mims.mimsapp.request.SaleReturnSubmitRequest;
import com.evlalor.mims.mimsapp.request.StockTakingRequest;
import com.evlalor.mims.mimsapp.request.TokenRequest;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

import rx.Observable;

public interface InstituteService {
    /**
     * The reply is decoded as one bare String, so its exact form depends on which converter the
     * Retrofit builder registers. A null username omits the UserName parameter from the URL
     * instead of sending an empty value.
     */
    @GET("api/Login/GetDeptID")
    Observable<String> getDeptID(@Query("BaseName") String enterID, @Query("UserName") String username);

    @POST("api/Login/Login")
    Observable<SYST_Employee> checkLogin(@Query("BaseName") String enterID, @Query("UserName") String username, @Query("sPwd") String pwd);
    @POST("api/Login/FetchInfo")
    Observable<TokenBean> fetchInfo(@Body TokenRequest token);
    /**
     * Identical in shape to fetchInfo; only the path differs, so the server tells the two actions
     * apart by route alone.
     */
    @POST("api/Login/Logout")
    Observable<TokenBean> logOut(@Body TokenRequest token);
    @GET("api/System/GetEnterInfo")
    Observable<SYST_Enterprise> getEnterInfo(@Query("BaseName") String enterID);
    /**
     * Same path as the next overload, but sent as a POST with a DeptRequest body and decoded as a
     * DeptListBean rather than a bare list. Passing a DeptRequest as the single argument selects
     * this variant.
     */
    @POST("api/System/GetDepartList")
    Observable<DeptListBean> getDepartList(@Body DeptRequest list);
    /**
     * A GET variant of the same path: both filters go in the query string and the reply is decoded
     * as a plain list. A null subClass drops that parameter entirely rather than sending it empty.
     */
    @GET("api/System/GetDepartList")
    Observable<List<SYST_Department>> getDepartList(@Query("BaseName") String enterID, @Query("subClass") String subClass);
    /**
     * The sub-class values arrive as one String, unlike getDictCodeSubClassList, which is decoded
     * into a List, so any splitting of this value is left to the caller.
     */
    @GET("api/System/GetDeptSubClassList")
    Observable<String>getDeptSubList(@Query("BaseName") String enterID);
    /**
     * The only method here with no parameters at all. No BaseName is sent, so the reply cannot
     * vary by an enterprise argument passed from this side.
     */
    @GET("api/System/GetAccountList")
    Observable<List<SYST_CodeAccount>> getCodeAccount();
    /**
     * Keyed only by appName, with no BaseName, so the lookup does not depend on the enterprise.
     */
    @GET("api/System/GetAppUpdateInfo")
    Observable<UpdateInfo> getUpdate(@Query("appName") String appName);
    /**
     * Key is an optional filter: passing null omits it from the URL, which differs from passing an
     * empty string, which is still sent.
     */
    @GET("api/System/GetEmplList")
    Observable<List<SYST_Employee>> getEmplList(@Query("BaseName") String enterID, @Query("Key") String Key);
    /**
     * ClassType and Key are independent query filters; either can be null and is then simply left
     * out of the request.
     */
    @GET("api/System/GetClassList")
    Observable<List<SYST_Class>> getClassList(@Query("BaseName") String enterID, @Query("ClassType") String ClassType,
                                              @Query("Key") String Key);
    /**
     * Takes the same three parameters as getDictCodeSubClassList below, so callers can fetch a
     * class's sub-classes and its dictionary entries with identical arguments.
     */
    @GET("api/System/GetDictCodeList")
    Observable<List<SYST_DictCode_Detail>> getDictCodeList(@Query("BaseName") String enterID, @Query("ClassID") String ClassID,
                                                           @Query("DeptID") String DeptID);
    /**
     * Returns only the sub-class strings for the ClassID and DeptID pair, decoded as a list rather
     * than as detail records.
     */
    @GET("api/System/GetDictCodeSubClassList")
    Observable<List<String>> getDictCodeSubClassList(@Query("BaseName") String enterID, @Query("ClassID") String ClassID,
                                                     @Query("DeptID") String DeptID);

    /**
     * Carries the whole sale-return submission as one serialised object, unlike the two form-based
     * variants that follow.
     */
    @POST("api/SaleReturn/doSubmit")
    Observable<appJsonResult> submitSaleReturn(@Body SaleReturnSubmitRequest srr);
    @FormUrlEncoded
    @POST("api/SaleReturn/SubmitBill")
    Observable<appJsonResult> submitSaleReturnBill(@Query("BaseName") String enterID, @Field("OperatorID") String opID, @Field("SubjectID") String subID, @Field("isPay") int isPay,
                                                   @Field("CodeList") String codeList, @Field("KaList") String kaList, @Field("OtherList") String otherList);
    /**
     * Takes exactly the same parameters as submitSaleReturnBill; only the path differs, so
     * switching between them changes the server handler without changing the call site.
     */
    @FormUrlEncoded
    @POST("api/SaleReturn/SubmitBillEx")
    Observable<appJsonResult> submitSaleReturnBillEx(@Query("BaseName") String enterID, @Field("OperatorID") String opID, @Field("SubjectID") String subID, @Field("isPay") int isPay,
                                                   @Field("CodeList") String codeList, @Field("KaList") String kaList, @Field("OtherList") String otherList);

    /**
     * Looks up earlier sale lines by bill, client and item. Any filter passed as null is omitted
     * from the query string rather than matched against an empty value.
     */
    @GET("api/SaleReturn/GetList")
    Observable<List<XST_BillD_SaleOther>> getSaledOtherBillList(@Query("BaseName") String enterID, @Query("BillID") String BillID,
                                                                @Query("ClientID") String ClientID, @Query("ResID") String ResID);
    /**
     * Returns the full detail record for the client's last sale of the item. getOtherLastPrice
     * below takes the same two keys but returns only a price.
     */
    @GET("api/SaleReturn/GetLastSaleOther")
    Observable<SaleOtherDetailBean> getLastSaleOther(@Query("BaseName") String enterID, @Query("ResID") String ResID,
                                                     @Query("ClientID") String ClientID);
    /**
     * The body is decoded as a bare BigDecimal. A price such as 12.50 can therefore be held
     * exactly, without binary rounding.
     */
    @GET("api/SaleReturn/GetOtherLastPrice")
    Observable<BigDecimal> getOtherLastPrice(@Query("BaseName") String enterID, @Query("ResID") String ResID,
                                                     @Query("ClientID") String ClientID);
    /**
     * Same lookup as getLastSaleOther, but keyed by RCode instead of ResID, and returning the
     * detail bean rather than just the price.
     */
    @GET("api/SaleReturn/GetOtherLastPriceByRCode")
    Observable<SaleOtherDetailBean> getOtherLastPriceByRCode(@Query("BaseName") String enterID, @Query("RCode") String RCode,
                                                             @Query("ClientID") String ClientID);
    /**
     * Price lookup keyed by item and bill instead of item and client, and decoded as a bare
     * BigDecimal.
     */
    @GET("api/SaleReturn/GetOtherCPrice")
    Observable<BigDecimal> getOtherCPrice(@Query("BaseName") String enterID, @Query("ResID") String ResID,
                                             @Query("BillID") String BillID);

    /**
     * Two-argument overload of the next method on the same path. It sends no ClientID or SaleMode
     * parameters at all, so the server sees them as absent rather than as default values.
     */
    @GET("api/SaleBill/GetCodeInfo")
    Observable<ExistCode> getExistCodeInfo(@Query("BaseName") String enterID, @Query("CodeID") String CodeID);
    /**
     * SaleMode is a primitive int, so it is always present in the URL, for example SaleMode=0.
     * ClientID, by contrast, disappears from the query when it is null.
     */
    @GET("api/SaleBill/GetCodeInfo")
    Observable<ExistCode> getExistCodeInfo(@Query("BaseName") String enterID, @Query("CodeID") String CodeID,
                                           @Query("ClientID") String ClientID, @Query("SaleMode") int SaleMode);
    /**
     * Unlike getExistCodeInfo, which yields one record for the code, this returns every matching
     * record as a list.
     */
    @GET("api/SaleBill/GetExistCodeList")
    Observable<List<ExistCode>> getExistCodeList(@Query("BaseName") String enterID, @Query("CodeID") String CodeID);
    /**
     * Mirrors the four-argument getExistCodeInfo for the Ka stock type. There is no shorter
     * overload, so a SaleMode must always be supplied.
     */
    @GET("api/SaleBill/GetKaInfo")
    Observable<CKT_Ka_Exist> getExistKaInfo(@Query("BaseName") String enterID, @Query("CodeID") String CodeID,
                                            @Query("ClientID") String ClientID, @Query("SaleMode") int SaleMode);
    @GET("api/SaleBill/GetExistKaList")
    Observable<List<CKT_Ka_Exist>> getExistKaList(@Query("BaseName") String enterID, @Query("CodeID") String CodeID);
    /**
     * Returns a list because one ResID can match several stock records.
     */
    @GET("api/SaleBill/GetExistOtherList")
    Observable<List<CKV_Other_Exist>> getExistOtherList(@Query("BaseName") String enterID, @Query("ResID") String ResID);
    /**
     * The Java parameter is named ResID but is sent under the RCode query key. The value passed
     * must therefore be an RCode, despite the parameter's name.
     */
    @GET("api/SaleBill/GetExistOtherListByRCode")
    Observable<List<CKV_Other_Exist>> getExistOtherListByRCode(@Query("BaseName") String enterID, @Query("RCode") String ResID);
    /**
     * Same ResID lookup as getExistOtherList, but decoded into a single OtherExistBean instead of
     * a bare list.
     */
    @GET("api/SaleBill/GetExistOtherListWithColor")
    Observable<OtherExistBean> getExistOtherListWithColor(@Query("BaseName") String enterID, @Query("ResID") String ResID);
    /**
     * The count is decoded as a boxed Integer, so the stream emits one number for the item in the
     * given warehouse.
     */
    @GET("api/SaleBill/GetOtherNum")
    Observable<Integer> getOtherNum(@Query("BaseName") String enterID, @Query("ResID") String ResID,
                                    @Query("WareHouseID") String WareHouseID);
    /**
     * Plural form of getOtherNum: many item and warehouse pairs travel packed inside the single
     * List string parameter, and one WareHouseResNum comes back per result.
     */
    @GET("api/SaleBill/GetOtherNums")
    Observable<List<WareHouseResNum>> getOtherNums(@Query("BaseName") String enterID, @Query("List") String list);

    /**
     * The fullest SaleBill request. The float amounts are converted to text, so 12.5f is sent as
     * "12.5". A float holds only about seven significant digits, so 1000000.01f is sent as
     * "1000000.0". isAccept, bAllowZero and JiFen are primitives and are always present in the
     * form.
     */
    @FormUrlEncoded
    @POST("api/SaleBill/SaleBill")
    Observable<appJsonResult> saleBill(@Query("BaseName") String enterID, @Field("DeptID") String deptID,
                                       @Field("ClientID") String clientID, @Field("HandID") String handID,
                                       @Field("OperatorID") String opID, @Field("SubjectID") String subjectID,
                                       @Field("isAccept") int isAccept, @Field("bAllowZero") boolean bAllowZero,
                                       @Field("BepayMoney") float beplist, @Field("CardPay") float CardPay,
                                       @Field("CodeList") String codeList, @Field("KaList") String kaList,
                                       @Field("OtherList") String OtherList, @Field("MultiList") String MultiList,
                                       @Field("VIPID") String vipID, @Field("JiFen") int jifen
    );

    /**
     * Same path as the overload above, but the BepayMoney and CardPay fields are missing from the
     * form entirely, not sent as zero. Callers pick this one simply by omitting the two float
     * arguments.
     */
    @FormUrlEncoded
    @POST("api/SaleBill/SaleBill")
    Observable<appJsonResult> saleBill(@Query("BaseName") String enterID, @Field("DeptID") String deptID,
                                       @Field("ClientID") String clientID, @Field("HandID") String handID,
                                       @Field("OperatorID") String opID, @Field("SubjectID") String subjectID,
                                       @Field("isAccept") int isAccept, @Field("bAllowZero") boolean bAllowZero,
                                       @Field("CodeList") String codeList, @Field("KaList") String kaList,
                                       @Field("OtherList") String OtherList, @Field("MultiList") String MultiList,
                                       @Field("VIPID") String vipID, @Field("JiFen") int jifen);

    /**
     * A reduced variant on a separate path. It has no subject, accept flag, multi list or VIP
     * fields, and bAllowZero is always sent as "true" or "false".
     */
    @FormUrlEncoded
    @POST("api/SaleBill/SaleBill2")
    Observable<appJsonResult> saleBill2(@Query("BaseName") String enterID, @Field("DeptID") String deptID,
                                       @Field("ClientID") String clientID, @Field("HandID") String handID,
                                       @Field("OperatorID") String opID, @Field("bAllowZero") boolean bAllowZero,
                                       @Field("CodeList") String codeList, @Field("KaList") String kaList,
                                       @Field("OtherList") String OtherList);

    /**
     * Fetches one sale line by bill and code. Either key passed as null is omitted from the query.
     */
    @GET("api/SaleBill/GetBillInfo")
    Observable<XST_BillD_Sale> getBillInfo(@Query("BaseName") String enterID, @Query("BillID") String BillID, @Query("CodeID") String CodeID);

    /**
     * BillState is an int and is always sent, so this method has no way to leave the state filter
     * out. Dates are plain strings passed through unchanged.
     */
    @GET("api/SaleBill/GetSaleOrderList")
    Observable<List<XST_BillM_SaleOrder>> getSaleOrderList(@Query("BaseName") String enterID, @Query("EmplID") String EmplID,
                                                            @Query("BillState") int BillState, @Query("StartDate") String StartDate,
                                                            @Query("EndDate") String EndDate);
    /**
     * Decoded as a BigDecimal, so fractional quantities survive without rounding.
     */
    @GET("api/SaleBill/GetValidResNumber")
    Observable<BigDecimal> getValidResNumber(@Query("BaseName") String enterID, @Query("ResID") String ResID);
    /**
     * A POST that carries both values in the query string. Retrofit sends an empty body.
     */
    @POST("api/SaleBill/DeleteSaleOrder")
    Observable<appJsonResult> deleteSaleOrder(@Query("BaseName") String enterID, @Query("BillID") String BillID);

    /**
     * CheckClientReceivable is typed as a String rather than a boolean, so whatever text the
     * caller passes is sent verbatim. Null fields are left out of the form.
     */
    @FormUrlEncoded
    @POST("api/SaleBill/SaleOrderSubmit")
    Observable<appJsonResult> saleOrderSubmit(@Query("BaseName") String enterID, @Field("ClientID") String clientID,
                                                    @Field("InvoiceID") String invoiceID, @Field("HandID") String handID,
                                                    @Field("EmplID") String emplID, @Field("Remark") String remark,
                                                    @Field("OrderList") String orderList, @Field("CheckClientReceivable") String CheckClientReceivable);

    /**
     * A prebuilt okhttp RequestBody is sent exactly as given, with its own content type. No
     * converter runs, so the caller is responsible for its format.
     */
    @POST("api/SaleOrder/GetList")
    Observable<SaleOrderBean> getSaleOrderPageList(@Body RequestBody request);

    /**
     * Returns one out-record for the code. getCodeOutList below returns every match for the same
     * arguments.
     */
    @GET("api/SaleExchange/GetCodeInfo")
    Observable<CKT_Code_Out> getCodeOutInfo(@Query("BaseName") String enterID, @Query("CodeID") String CodeID);
    /**
     * Resolves a code to the sale line it was sold on, reusing the XST_BillD_Sale type that
     * getBillInfo returns.
     */
    @GET("api/SaleExchange/GetSaledCodeInfo")
    Observable<XST_BillD_Sale> getSaledCodeInfo(@Query("BaseName") String enterID, @Query("CodeID") String CodeID);

    @GET("api/SaleExchange/GetCodeList")
    Observable<List<CKT_Code_Out>> getCodeOutList(@Query("BaseName") String enterID, @Query("CodeID") String CodeID);
    /**
     * Ka counterpart of getCodeOutList, with the same two query parameters.
     */
    @GET("api/SaleExchange/GetKaOutList")
    Observable<List<CKT_Ka_Out>> getKaOutList(@Query("BaseName") String enterID, @Query("CodeID") String CodeID);
    /**
     * Sends the exchange as two strings: the sold code's info and the new code's info. isPay is a
     * primitive and is always present in the form.
     */
    @FormUrlEncoded
    @POST("api/SaleExchange/SubmitBill")
    Observable<appJsonResult> submitSaleHJBill(@Query("BaseName") String enterID, @Field("ClientID") String clientID, @Field("HandID") String handID,
                                                                    @Field("SubjectID") String subjectID, @Field("isPay") int isPay,
                                                                    @Field("SaledCodeInfo") String saledCodeInfo, @Field("NewCodeInfo") String newCodeInfo);
    /**
     * Same parameters as submitSaleHJBill, sent to a different path.
     */
    @FormUrlEncoded
    @POST("api/SaleExchange/SubmitBillEx")
    Observable<appJsonResult> submitSaleHJBillEx(@Query("BaseName") String enterID, @Field("ClientID") String clientID, @Field("HandID") String handID,
                                               @Field("SubjectID") String subjectID, @Field("isPay") int isPay,
                                               @Field("SaledCodeInfo") String saledCodeInfo, @Field("NewCodeInfo") String newCodeInfo);

    /**
     * Code detail lines of one move bill; getMoveOtherList returns the non-code lines for the same
     * BillID.
     */
    @GET("api/ResMove/GetCodeList")
    Observable<List<CKT_BillD_Remove>> getMoveCodeList(@Query("BaseName") String enterID, @Query("BillID") String BillID);
    @GET("api/ResMove/GetOtherList")
    Observable<List<CKT_BillD_RemoveOther>> getMoveOtherList(@Query("BaseName") String enterID, @Query("BillID") String BillID);
    /**
     * Lists move bill headers for a department. Their bill IDs feed the two detail lookups above.
     */
    @GET("api/ResMove/GetList")
    Observable<List<CKT_BillM_Remove>> getResMoveBillMList(@Query("BaseName") String enterID, @Query("DeptID") String DeptID);
    /**
     * Several bill IDs travel together in the single BillIDs form field, so one request confirms a
     * batch.
     */
    @FormUrlEncoded
    @POST("api/ResMove/SaveBill")
    Observable<appJsonResult> submitSaleMoveConfirm(@Query("BaseName") String enterID, @Field("BillIDs") String Ids,
                                                    @Field("RemTaker") String remTaker);
    /**
     * Raw RequestBody passed through unchanged; its content type comes from whoever built it.
     */
    @POST("api/ResMove/AddBill")
    Observable<appJsonResult> addResMoveBill(@Body RequestBody request);

    /**
     * Submits a pre-built body. Its detail and header counterparts are getPuHuoCodeList and
     * getPuHuoBillInfo.
     */
    @POST("api/Puhuo/BillSubmit")
    Observable<appJsonResult> addPuHuoBill(@Body RequestBody request);
    /**
     * Returns a CKT_BillM_PuhCode header; the return-bill lookup below uses the same keys but
     * yields a different type.
     */
    @GET("api/Puhuo/GetBillInfo")
    Observable<CKT_BillM_PuhCode> getPuHuoBillInfo(@Query("BaseName") String enterID, @Query("BillID") String BillID);
    @GET("api/Puhuo/GetReturnBillInfo")
    Observable<CKT_BillM_PrtCode> getPuHuoReturnBillInfo(@Query("BaseName") String enterID, @Query("BillID") String BillID);
    @POST("api/Puhuo/GetPuhCodeList")
    Observable<PuHuoDetailBean> getPuHuoCodeList(@Body RequestBody request);
    /**
     * Uses a POST with a raw body but decodes a single BigDecimal, so the total keeps its exact
     * decimal digits.
     */
    @POST("api/Puhuo/GetPuHuoMoney")
    Observable<BigDecimal> getPuHuoMoney(@Body RequestBody request);

    /**
     * Mixes both styles: BaseName in the URL, credentials in a raw body whose format the caller
     * chooses.
     */
    @POST("api/VIPManage/Login")
    Observable<appJsonResult> vipLogin(@Query("BaseName") String enterID, @Body RequestBody pwd);
    /**
     * Fetches one VIP record; getVIPList below returns many, filtered by department and key.
     */
    @GET("api/System/GetVIPInfo")
    Observable<vtabVIP> getVIPInfo(@Query("BaseName") String enterID, @Query("VIPID") String VIPID);
    @GET("api/System/GetVIPResList")
    Observable<List<vtabSwtRes>> getVIPResList(@Query("BaseName") String enterID, @Query("Key") String key);
    /**
     * Point history and recharge history below share the same four filters and differ only in path
     * and record type.
     */
    @GET("api/VIPManage/GetVIPJiFenList")
    Observable<List<vtabList>> getVIPJiFenList(@Query("BaseName") String enterID, @Query("VIPID") String VIPID,
                                               @Query("StartDate") String StartDate, @Query("EndDate") String EndDate);
    @GET("api/VIPManage/GetVIPRechargeRecList")
    Observable<List<vtabInpt>> getVIPRechargeRecList(@Query("BaseName") String enterID, @Query("VIPID") String VIPID,
                                               @Query("StartDate") String StartDate, @Query("EndDate") String EndDate);
    /**
     * JiFen is a primitive int, so a 0 is still sent. ResList is one encoded string holding all
     * the exchanged items.
     */
    @FormUrlEncoded
    @POST("api/VIPManage/ExchangeSubmit")
    Observable<appJsonResult> exchangeSubmit(@Query("BaseName") String enterID, @Field("VIPID") String VIPID,
                                               @Field("JiFen") int JiFen, @Field("ResList") String ResList);
    /**
     * DiscountRate and JiFenRate are ints and always appear in the form. Every String field that
     * is passed as null is dropped from the body.
     */
    @FormUrlEncoded
    @POST("api/System/AddVip")
    Observable<appJsonResult> addVip(@Query("BaseName") String enterID, @Field("ClassName") String ClassName,
                              @Field("VIPID") String VIPID, @Field("VIPName") String VIPName,
                                     @Field("Mobile") String Mobile, @Field("DiscountRate") int DiscountRate,
                                     @Field("JiFenRate") int JiFenRate, @Field("DeptID") String DeptID,
                                     @Field("IDCard") String IDCard, @Field("Remark") String Remark,
                                     @Field("Referrer") String Referrer);
    /**
     * JiFen is always present in the form; the other fields are omitted when null.
     */
    @FormUrlEncoded
    @POST("api/System/AddVipRes")
    Observable<appJsonResult> addVipRes(@Query("BaseName") String enterID, @Field("ClassName") String ClassName,
                                     @Field("ResName") String ResName, @Field("Unit") String Unit,
                                        @Field("JiFen") int JiFen, @Field("Remark") String Remark);
    /**
     * Both filters are optional: null DeptID or Key values are simply not sent.
     */
    @GET("api/System/GetVIPList")
    Observable<List<vtabVIP>> getVIPList(@Query("BaseName") String enterID, @Query("DeptID") String DeptID, @Query("Key") String Key);


    /**
     * Returns every service record the server holds for the item, as a list.
     */
    @GET("api/CustomerService/GetResInfoList")
    Observable<List<KF_tabCustPj>> getResInfoList(@Query("BaseName") String enterID, @Query("ResID") String ResID);

    /**
     * Decoded as a bare String, so its shape depends on the registered converter.
     */
    @GET("api/System/GetVirsulResInfo")
    Observable<String> getVirsulResInfo(@Query("BaseName") String enterID, @Query("ResID") String ResID);

    /**
     * A POST that carries its arguments only in the query string; the body is empty.
     */
    @POST("api/System/GetResInfo")
    Observable<SYST_Res> getResInfo(@Query("BaseName") String enterID, @Query("ResID") String ResID);

    @GET("api/System/GetClass3List")
    Observable<List<SYST_Class3>> getClass3List(@Query("BaseName") String enterID);

    /**
     * Paged lookup driven by a ResRequest body, whereas the two getResNameList overloads below use
     * query parameters.
     */
    @POST("api/System/GetResNamePageList")
    Observable<ResListBean> getResNamePageList(@Body ResRequest request);
    /**
     * The short overload sends only BaseName. None of the ClassID, State or Key parameters appear
     * in the URL.
     */
    @GET("api/System/GetResNameList")
    Observable<List<SYST_Res>> getResNameList(@Query("BaseName") String enterID);
    /**
     * State is an int and is always sent, so this overload cannot leave the state filter out;
     * ClassID and Key drop out when null.
     */
    @GET("api/System/GetResNameList")
    Observable<List<SYST_Res>> getResNameList(@Query("BaseName") String enterID, @Query("ClassID")String ClassID, @Query("State") int State, @Query("Key") String Key);

    /**
     * Add and update share the GXT_Provider body type and differ only in path.
     */
    @POST("api/Provider/Add")
    Observable<appJsonResult> addProvider(@Body GXT_Provider provider);
    @POST("api/Provider/Update")
    Observable<appJsonResult> updateProvider(@Body GXT_Provider provider);

    /**
     * Same method name as the later getProviderList, but a different path and return type. The
     * two-argument call resolves here.
     */
    @GET("api/System/GetProviderList")
    Observable<List<GXT_Provider>> getProviderList(@Query("BaseName") String enterID, @Query("Key") String key);

    /**
     * Shares the ResBody type with updateRes; only the path separates creating from updating.
     */
    @POST("api/System/AddRes")
    Observable<appJsonResult> addRes(@Body ResBody body);

    /**
     * The detail list adds WareHouseID and HandID to the filters of getResRankList below and
     * returns the same record type.
     */
    @GET("api/Rank/GetResRankDetailList")
    Observable<List<XSV_ClientResDetail>> getResRankDetailList(@Query("BaseName") String enterID, @Query("ClassID") String ClassID, @Query("ResID") String ResID,
                                                               @Query("WareHouseID") String WareHouseID, @Query("DeptID") String DeptID,
                                                               @Query("HandID") String HandID, @Query("StartDate") String StartDate,
                                                               @Query("EndDate") String EndDate, @Query("Key") String Key);
    @GET("api/Rank/GetResRankList")
    Observable<List<XSV_ClientResDetail>> getResRankList(@Query("BaseName") String enterID, @Query("ClassID") String ClassID,
                                                         @Query("DeptID") String DeptID, @Query("StartDate") String StartDate,
                                                         @Query("EndDate") String EndDate, @Query("Key") String Key);

    /**
     * Summary list for client ranking. The detail list below adds HandID, and
     * getRankClientDetailInfo narrows the result to one bill and item.
     */
    @GET("api/Rank/GetRankClientList")
    Observable<List<XSV_ClientDetail>> getRankClientList(@Query("BaseName") String enterID, @Query("ClassID") String ClassID,
                                                         @Query("ClientID") String ClientID, @Query("DeptID") String DeptID,
                                                         @Query("StartDate") String StartDate, @Query("EndDate") String EndDate,
                                                         @Query("Key") String Key);
    @GET("api/Rank/GetClientRankDetailList")
    Observable<List<XSV_ClientDetail>> getClientRankDetailList(@Query("BaseName") String enterID, @Query("ClassID") String ClassID,
                                                               @Query("ClientID") String ClientID, @Query("DeptID") String DeptID,
                                                               @Query("HandID") String HandID, @Query("StartDate") String StartDate,
                                                               @Query("EndDate") String EndDate, @Query("Key") String Key);
    /**
     * Single-record lookup by bill and item, decoded as one object rather than a list.
     */
    @GET("api/Rank/GetRankClientDetailInfo")
    Observable<XSV_ClientDetail> getRankClientDetailInfo(@Query("BaseName") String enterID, @Query("BillID") String BillID,
                                                         @Query("ResID") String ResID);

    /**
     * Department summary; the detail list below adds WareHouseID but returns DeptRankDetail
     * records instead.
     */
    @GET("api/Rank/GetDeptRankList")
    Observable<List<DeptRank>> getDeptRankList(@Query("BaseName") String enterID, @Query("ClassID") String ClassID,
                                               @Query("DeptID") String DeptID, @Query("StartDate") String StartDate,
                                               @Query("EndDate") String EndDate, @Query("Key") String Key);
    @GET("api/Rank/GetDeptRankDetailList")
    Observable<List<DeptRankDetail>> getDeptRankDetailList(@Query("BaseName") String enterID, @Query("ClassID") String ClassID,
                                                           @Query("WareHouseID") String WareHouseID, @Query("DeptID") String DeptID,
                                                           @Query("StartDate") String StartDate, @Query("EndDate") String EndDate,
                                                           @Query("Key") String Key);
    @GET("api/Rank/GetDeptRankDetailInfo")
    Observable<XSV_ClientResDetail> getDeptRankDetailInfo(@Query("BaseName") String enterID, @Query("BillID") String BillID,
                                                          @Query("ResID") String ResID);

    /**
     * Note that DeptID comes before ClassID in this signature, unlike most rank queries. Passing
     * arguments positionally in the wrong order silently swaps the filters.
     */
    @GET("api/Rank/GetSalerRankList")
    Observable<List<SalerRank>> getSalerRankList(@Query("BaseName") String enterID, @Query("DeptID") String DeptID,
                                                 @Query("ClassID") String ClassID, @Query("StartDate") String StartDate,
                                                 @Query("EndDate") String EndDate, @Query("Key") String Key);
    @GET("api/Rank/GetSalerRankDetailList")
    Observable<List<SalerRankDetail>> getSalerRankDetailList(@Query("BaseName") String enterID, @Query("WareHouseID") String WareHouseID,
                                                             @Query("DeptID") String DeptID, @Query("ClassID") String ClassID,
                                                             @Query("HandID") String HandID, @Query("StartDate") String StartDate,
                                                             @Query("EndDate") String EndDate, @Query("Key") String Key);

    /**
     * Code and other purchase lists both take raw bodies and return different wrapper beans.
     */
    @POST("api/Buy/GetCodeList")
    Observable<BuySearchCodeBean> getBuyCodeList(@Body RequestBody request);
    @POST("api/Buy/GetOtherList")
    Observable<BuySearchOtherBean> getBuyOtherList(@Body RequestBody request);
    /**
     * Latest purchase for an item, keyed by ResID; the next method takes an RCode instead.
     */
    @GET("api/Buy/GetLastBuyOther")
    Observable<BuyOtherBean> getLastBuyOther(@Query("BaseName") String baseName, @Query("ResID") String resid);
    @GET("api/Buy/GetLastBuyOtherByRCode")
    Observable<BuyOtherBean> getLastBuyOtherByRCode(@Query("BaseName") String baseName, @Query("RCode") String rcode);

    /**
     * A POST with only query parameters and no body, decoded as a boxed Boolean.
     */
    @POST("api/Buy/IsCodeIn")
    Observable<Boolean> isCodeIn(@Query("BaseName") String baseName, @Query("CodeID") String codeid);

    /**
     * doBuy and doBuy2 both forward a raw body unchanged and differ only in path.
     */
    @POST("api/Buy/doBuy")
    Observable<appJsonResult> doBuy(@Body RequestBody body);
    @POST("api/Buy/doBuy2")
    Observable<appJsonResult> doBuy2(@Body RequestBody body);

    /**
     * Same shape as saleOrderSubmit, with ProviderID instead of ClientID and no
     * CheckClientReceivable field.
     */
    @FormUrlEncoded
    @POST("api/Buy/BuyOrderSubmit")
    Observable<appJsonResult> buyOrderSubmit(@Query("BaseName") String baseName, @Field("ProviderID") String providerID,
                                             @Field("InvoiceID") String invoiceID, @Field("HandID") String handID,
                                             @Field("EmplID") String emplID, @Field("Remark") String remark,
                                             @Field("OrderList") String orderList);

    @GET("api/CustomerService/GetWeiXiuZhanList")
    Observable<List<GXT_WeiXiuZhan>> getWeiXiuZhanList(@Query("BaseName") String baseName);

    /**
     * The Java parameter EmplId is sent under the sEngineer query key.
     */
    @GET("api/CustomerService/GetWXNotify")
    Observable<List<KF_WeiXiuBill>> getWXNotify(@Query("BaseName") String baseName, @Query("sEngineer") String EmplId);

    /**
     * The bill ID is sent under the Key query parameter, not under BillID.
     */
    @GET("api/CustomerService/GetBillInfo")
    Observable<KF_WeiXiuBill> getKFWeiXiuBillInfo(@Query("BaseName") String baseName, @Query("Key") String BillId);

    /**
     * BigDecimal prePrice is turned into text by the converter. With plain toString, new
     * BigDecimal("12.50") is sent as "12.50", while a value built as new BigDecimal("1E+3") would
     * be sent as "1E+3".
     */
    @FormUrlEncoded
    @POST("api/CustomerService/PrePriceSubmit")
    Observable<appJsonResult> prePriceSubmit(@Query("BaseName") String baseName, @Field("BillID") String BillID,
                                             @Field("DeptName") String DeptName, @Field("EmplName") String EmplName,
                                             @Field("sWxList") String sWxList, @Field("prePrice") BigDecimal prePrice);

    /**
     * Every value, including the quantity and the BigDecimal price, is sent in the URL of a
     * bodyless POST. Number is an int and is always present.
     */
    @POST("api/CustomerService/BuyOrder")
    Observable<appJsonResult> buyOrder(@Query("BaseName") String baseName, @Query("sTaker") String sTaker,
                                       @Query("ResID") String ResID, @Query("ResName") String ResName,
                                       @Query("Number") int Number, @Query("Price") BigDecimal Price);

    /**
     * Bill-level and engineer-level results below take identical filters and share the KFBillLiRun
     * record type.
     */
    @GET("api/CustomerService/GetBillLiRunList")
    Observable<List<KFBillLiRun>> getBillLiRunList(@Query("BaseName") String baseName, @Query("sTaker") String sTaker,
                                                      @Query("StartDate") String StartDate, @Query("EndDate") String EndDate,
                                                      @Query("Key") String Key);

    @GET("api/CustomerService/GetEngineerLiRunList")
    Observable<List<KFBillLiRun>> getEngineerLiRunList(@Query("BaseName") String baseName, @Query("sTaker") String sTaker,
                                                      @Query("StartDate") String StartDate, @Query("EndDate") String EndDate,
                                                      @Query("Key") String Key);

    /**
     * Same record type as the two lists above, but with no sTaker filter.
     */
    @GET("api/CustomerService/GetKFBillSum")
    Observable<List<KFBillLiRun>> getKFBillSum(@Query("BaseName") String baseName,
                                               @Query("StartDate") String StartDate, @Query("EndDate") String EndDate,
                                               @Query("Key") String Key);

    /**
     * A multipart POST: the prepared Part carries its own headers and content. billId is an int
     * and is always sent in the query.
     */
    @Multipart
    @POST("api/CustomerService/UploadImage")
    Observable<appJsonResult> uploadImage(@Query("BaseName") String baseName, @Query("BillID") int billId, @Part MultipartBody.Part file);

    /**
     * NotZero is a primitive boolean and is always present as "true" or "false". Empty date
     * strings still get sent, while null ones do not.
     */
    @GET("api/Bank/GetBankList")
    Observable<List<SubjectAccount>> getBankList(@Query("BaseName") String baseName, @Query("BankID") String bankId,
                                                 @Query("DeptID") String DeptID, @Query("StartDate") String StartDate, @Query("EndDate") String EndDate,
                                                 @Query("NotZero") boolean NotZero, @Query("Key") String Key);

    /**
     * Per-subject detail for the bank accounts returned above. The cash equivalent follows the
     * same pattern.
     */
    @GET("api/Bank/GetBankDetailList")
    Observable<List<ZBV_BankAccount>> getBankDetailList(@Query("BaseName") String enterId, @Query("SubjectID") String SubjectID,
                                                        @Query("StartDate") String StartDate, @Query("EndDate") String EndDate,
                                                        @Query("NotZero") boolean NotZero, @Query("Key") String Key);
    /**
     * Cash subjects for a department; getBankSubjectList further down takes the same two
     * parameters for bank subjects.
     */
    @GET("api/System/GetCashSubjectList")
    Observable<List<SYST_Subject>> getCashSubjectList(@Query("BaseName") String enterId, @Query("DeptID") String DeptID);

    /**
     * Summary list per cash subject. getCashDetailList then drills into one SubjectID with the
     * same date and NotZero filters.
     */
    @GET("api/Cash/GetCashList")
    Observable<List<SubjectAccount>> getCashList(@Query("BaseName") String baseName, @Query("SubjectID") String subjectId,
                                                 @Query("DeptID") String DeptID, @Query("StartDate") String StartDate, @Query("EndDate") String EndDate,
                                                 @Query("NotZero") boolean NotZero, @Query("Key") String Key);
    @GET("api/Cash/GetCashDetailList")
    Observable<List<ZBV_CashAccount>> getCashDetailList(@Query("BaseName") String enterId, @Query("SubjectID") String SubjectID,
                                                        @Query("StartDate") String StartDate, @Query("EndDate") String EndDate,
                                                        @Query("NotZero") boolean NotZero, @Query("Key") String Key);

    /**
     * Lists every subject for the enterprise; there is no department filter, unlike the cash and
     * bank variants.
     */
    @GET("api/System/GetSubjectList")
    Observable<List<SYST_Subject>> getSubjectList(@Query("BaseName") String enterId);

    /**
     * Money travels as BigDecimal text in the form, and Flag is an int that is always sent. Null
     * String fields are dropped.
     */
    @FormUrlEncoded
    @POST("api/OtherPayBill/BillSubmit")
    Observable<appJsonResult> otherPayBillSubmit(@Query("BaseName") String baseName, @Field("DeptID") String DeptID, @Field("ClientID") String ClientID, @Field("HandID") String HandID,@Field("OperatorID") String OperatorID, @Field("SubjectID") String SubjectID, @Field("Money") BigDecimal Money, @Field("Kind") String Kind, @Field("Remark") String Remark, @Field("Flag") int Flag);

    /**
     * Carries both ClientID and ProviderID fields; whichever is null is left out of the form.
     */
    @FormUrlEncoded
    @POST("api/AcceptBill/AcceptBillSubmit")
    Observable<appJsonResult> AcceptBillSubmit(@Query("BaseName") String baseName, @Field("ClientID") String ClientID, @Field("SubjectID") String SubjectID,@Field("EmplID") String EmplID, @Field("HandID") String HandID, @Field("Money") BigDecimal Money,@Field("Remark") String Remark, @Field("ProviderID") String ProviderID);

    /**
     * Sent to the Buy path despite being a payment. ProviderID takes the place of the ClientID
     * used in AcceptBillSubmit.
     */
    @FormUrlEncoded
    @POST("api/Buy/PayBillSubmit")
    Observable<appJsonResult> PayBillSubmit(@Query("BaseName") String baseName, @Field("ProviderID") String ProviderID, @Field("SubjectID") String SubjectID,@Field("EmplID") String EmplID, @Field("HandID") String HandID, @Field("Money") BigDecimal Money,@Field("Remark") String Remark);

    /**
     * Moves Money from SubjectFrom to SubjectTo in one form post. Swapping the two arguments
     * reverses the direction.
     */
    @FormUrlEncoded
    @POST("api/BankToCash/AddBillSubmit")
    Observable<appJsonResult>submitBankToCash(@Query("BaseName") String baseName, @Field("SubjectFrom") String SubjectFrom, @Field("Money") BigDecimal Money, @Field("SubjectTo") String SubjectTo, @Field("EmplID") String EmplID, @Field("OperatorID") String OperatorID, @Field("Remark") String Remark);

    /**
     * Summary lists filter by department and class; the matching detail lists take a DetailName
     * instead and have no DeptID or Key.
     */
    @GET("api/ZhangBen/GetOtherAcceptList")
    Observable<List<ZBT_OtherAccept>> getOtherAcceptList(@Query("BaseName") String baseName, @Query("DeptID") String DeptID,
                                                         @Query("ClassName") String ClassName, @Query("StartDate") String StartDate,
                                                         @Query("EndDate") String EndDate, @Query("NotZero") boolean NotZero,
                                                         @Query("Key") String Key);

    @GET("api/ZhangBen/GetOtherAcceptDetailList")
    Observable<List<ZBT_OtherAccept>> getOtherAcceptDetailList(@Query("BaseName") String baseName, @Query("DetailName") String DetailName,
                                                               @Query("StartDate") String StartDate, @Query("EndDate") String EndDate,
                                                               @Query("NotZero") boolean NotZero);

    /**
     * Mirrors getOtherAcceptList for payments, with the same seven parameters in the same order.
     */
    @GET("api/ZhangBen/GetOtherPayList")
    Observable<List<ZBT_OtherPay>> getOtherPayList(@Query("BaseName") String baseName, @Query("DeptID") String DeptID,
                                                   @Query("ClassName") String ClassName, @Query("StartDate") String StartDate,
                                                   @Query("EndDate") String EndDate, @Query("NotZero") boolean NotZero,
                                                   @Query("Key") String Key);

    @GET("api/ZhangBen/GetOtherPayDetailList")
    Observable<List<ZBT_OtherPay>> getOtherPayDetailList(@Query("BaseName") String baseName, @Query("DetailName") String DetailName,
                                                         @Query("StartDate") String StartDate, @Query("EndDate") String EndDate,
                                                         @Query("NotZero") boolean NotZero);

    /**
     * Unpaged search; Type is an int and is always sent. The paged variants below add pageIndex
     * and pageSize to the same filters.
     */
    @GET("api/SaleSearch/GetOtherList")
    Observable<List<XSV_Other_Down2>> getSaleSearchOtherList(@Query("BaseName") String baseName,@Query("WareHouseName") String houseName,
                                                             @Query("DeptID") String deptID,@Query("StartDate") String startDate,
                                                             @Query("EndDate") String endDate,@Query("Type") int type,
                                                             @Query("Key")String key,@Query("ClassID") String classId,
                                                             @Query("HandID") String handId,@Query("ResID") String resId,
                                                             @Query("ClientName") String clientName);


    /**
     * pageIndex and pageSize are primitives and always present. Whether indexing starts at 0 or 1
     * is decided by the server, not here.
     */
    @GET("api/SaleSearch/GetOtherPageList")
    Observable<PageDataBean> getSaleSearchOtherPageList(@Query("BaseName") String baseName,@Query("WareHouseName") String houseName,
                                                             @Query("DeptID") String deptID,@Query("StartDate") String startDate,
                                                             @Query("EndDate") String endDate,@Query("Type") int type,
                                                             @Query("Key")String key,@Query("ClassID") String classId,
                                                             @Query("HandID") String handId,@Query("ResID") String resId,
                                                             @Query("ClientName") String clientName,@Query("pageIndex")int pageIndex,
                                                             @Query("pageSize")int pageSize);


    /**
     * Same parameters as getSaleSearchOtherPageList, on the Ex path.
     */
    @GET("api/SaleSearch/GetOtherPageListEx")
    Observable<PageDataBean> getSaleSearchOtherPageListEx(@Query("BaseName") String baseName, @Query("WareHouseName") String houseName,
                                                        @Query("DeptID") String deptID, @Query("StartDate") String startDate,
                                                        @Query("EndDate") String endDate, @Query("Type") int type,
                                                        @Query("Key") String key, @Query("ClassID") String classId,
                                                        @Query("HandID") String handId, @Query("ResID") String resId,
                                                        @Query("ClientName") String clientName, @Query("pageIndex") int pageIndex,
                                                        @Query("pageSize") int pageSize);

    /**
     * The code search adds a ProviderID filter, placed just before ClientName, that the other and
     * Ka searches lack.
     */
    @GET("api/SaleSearch/GetCodeList")
    Observable<List<XSV_Code_Down2>> getSaleSearchCodeList(@Query("BaseName") String baseName,@Query("WareHouseName") String houseName,
                                                           @Query("DeptID") String deptID,@Query("StartDate") String startDate,
                                                           @Query("EndDate") String endDate,@Query("Type") int type,
                                                           @Query("Key")String key,@Query("ClassID") String classId,
                                                           @Query("HandID") String handId,@Query("ResID") String resId,
                                                           @Query("ProviderID") String providerId, @Query("ClientName") String clientName);

    /**
     * Paged form of getSaleSearchCodeList, returning the same PageDataBean wrapper as the other
     * paged searches.
     */
    @GET("api/SaleSearch/GetCodePageList")
    Observable<PageDataBean> getSaleSearchCodePageList(@Query("BaseName") String baseName, @Query("WareHouseName") String houseName,
                                                       @Query("DeptID") String deptID, @Query("StartDate") String startDate,
                                                       @Query("EndDate") String endDate, @Query("Type") int type,
                                                       @Query("Key") String key, @Query("ClassID") String classId,
                                                       @Query("HandID") String handId, @Query("ResID") String resId,
                                                       @Query("ProviderID") String providerId, @Query("ClientName") String clientName,
                                                       @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    @GET("api/SaleSearch/GetKaList")
    Observable<List<XSV_Ka_Down2>> getSaleSearchKaList(@Query("BaseName") String baseName,@Query("WareHouseName") String houseName,
                                                       @Query("DeptID") String deptID,@Query("StartDate") String startDate,
                                                       @Query("EndDate") String endDate,@Query("Type") int type,
                                                       @Query("Key")String key,@Query("ClassID") String classId,
                                                       @Query("HandID") String handId,@Query("ResID") String resId,
                                                       @Query("ClientName") String clientName);
    /**
     * Paged Ka search; the filters match getSaleSearchKaList, with paging appended.
     */
    @GET("api/SaleSearch/GetKaPageList")
    Observable<PageDataBean> getSaleSearchKaPageList(@Query("BaseName") String baseName, @Query("WareHouseName") String houseName,
                                                     @Query("DeptID") String deptID, @Query("StartDate") String startDate,
                                                     @Query("EndDate") String endDate, @Query("Type") int type,
                                                     @Query("Key") String key, @Query("ClassID") String classId,
                                                     @Query("HandID") String handId, @Query("ResID") String resId,
                                                     @Query("ClientName") String clientName,@Query("pageIndex") int pageIndex,
                                                     @Query("pageSize") int pageSize);
    /**
     * The request object is serialised as the body; a null argument fails when the call is built.
     */
    @POST("api/StockTaking/GetCodeList")
    Observable<StockTakingBean> getStockTakingList(@Body StockTakingRequest list);

    /**
     * Submits a stock count as a raw body, while the list above uses a typed request.
     */
    @POST("api/StockTaking/Add")
    Observable<appJsonResult> addStockTaking(@Body RequestBody list);

    @GET("api/Trace/GetCodeList")
    Observable<List<Syss_Code_Lift_Result>> getTraceCodeList(@Query("BaseName") String enterID, @Query("CodeID") String CodeID);

    @GET("api/System/GetAreaClassList")
    Observable<List<SYST_AreaClass>> getAreaClassList(@Query("BaseName")String enterID);

    /**
     * Each map entry becomes one multipart part named by its key. A null map, key or value makes
     * Retrofit throw IllegalArgumentException.
     */
    @Multipart
    @POST("api/System/UploadHeaderImage")
    Observable<appJsonResult> uploadHeaderImage(@Query("BaseName")String enterID, @Query("EmplID")String emplID, @PartMap HashMap<String,RequestBody> glideUrlMap);

    /**
     * Overloads the earlier uploadImage name with a different path. It sends no BaseName, only a
     * path query and a part map.
     */
    @Multipart
    @POST("api/System/UploadImage")
    Observable<appJsonResult> uploadImage(@Query("path") String path, @PartMap HashMap<String,RequestBody> imageMap);

    @POST("api/System/UpdateEmplPwd")
    Observable<appJsonResult> updateEmplPwd(@Query("BaseName")String enterID, @Query("EmplID")String emplID, @Query("NewPwd")String newPwd);

    @POST("api/System/UpdateRes")
    Observable<appJsonResult> updateRes(@Body ResBody body);

    /**
     * Each String field that is passed as null is omitted from the form body.
     */
    @FormUrlEncoded
    @POST("api/Client/AddClient")
    Observable<appJsonResult> addClient(@Query("BaseName") String enterID, @Field("ShortName") String ShortName,
                                             @Field("Name") String Name, @Field("ClientID") String ClientID, @Field("Belong") String Belong,
                                             @Field("Phone") String Phone, @Field("Fax") String Fax,
                                        @Field("Address") String Address,@Field("Remark") String Remark,
                                        @Field("LegalPerson") String LegalPerson);

    /**
     * Sends the identity fields of addClient (ShortName, Name and ClientID) to a separate checking
     * path.
     */
    @FormUrlEncoded
    @POST("api/Client/CheckClient")
    Observable<appJsonResult> checkClient(@Query("BaseName") String enterID, @Field("ShortName") String ShortName,
                                          @Field("Name") String Name, @Field("ClientID") String ClientID);

    @GET("api/System/GetBankSubjectList")
    Observable<List<SYST_Subject>> getBankSubjectList(@Query("BaseName")String enterID, @Query("DeptID")String DeptID);

    /**
     * Opens the bill lookups: each BillM call returns one header, and the matching BillD call
     * returns its line list for the same BillID.
     */
    @GET("api/Bill/GetCGBillMBuy")
    Observable<CGT_BillM_Buy> getCGBillMBuy(@Query("BaseName")String enterID,@Query("BillID") String BillID);

    @GET("api/Bill/GetCGBillMBuyOrder")
    Observable<CGT_BillM_BuyOrder> getCGBillMBuyOrder(@Query("BaseName")String enterID,@Query("BillID") String BillID);

    @GET("api/Bill/GetCGBillMReturn")
    Observable<CGT_BillM_Return> getCGBillMReturn(@Query("BaseName")String enterID, @Query("BillID") String BillID);
    /**
     * The FK bill is decoded as a ZJT_Pay record.
     */
    @GET("api/Bill/GetCGBillFK")
    Observable<ZJT_Pay> getCGBillMFK(@Query("BaseName")String enterID, @Query("BillID") String BillID);

    /**
     * The SR bill is decoded as a ZJT_OtherAccept record.
     */
    @GET("api/Bill/GetCGBillSR")
    Observable<ZJT_OtherAccept> getCGBillMSR(@Query("BaseName")String enterID, @Query("BillID") String BillID);

    @GET("api/Bill/GetCGBillMHJ")
    Observable<CGT_BillM_HJ> getCGBillMHJ(@Query("BaseName")String enterID, @Query("BillID") String BillID);

    @GET("api/Bill/GetCGBillDBuyList")
    Observable<List<CGT_BillD_Buy>> getCGBillDBuyList(@Query("BaseName")String enterID, @Query("BillID") String BillID);

    @GET("api/Bill/GetCGBillDBuyOrder")
    Observable<List<CGT_BillD_BuyOrder>> getCGBillDBuyOrder(@Query("BaseName")String enterID, @Query("BillID") String BillID);

    @GET("api/Bill/GetCGBillDReturnList")
    Observable<List<CGT_BillD_Return>> getCGBillDReturnList(@Query("BaseName")String enterID, @Query("BillID") String BillID);

    @GET("api/Bill/GetCGBillDBuyOtherList")
    Observable<List<CGT_BillD_BuyOther>> getCGBillDBuyOtherList(@Query("BaseName")String enterID, @Query("BillID") String BillID);

    @GET("api/Bill/GetCGBillDHJList")
    Observable<List<CGT_BillD_HJ>> getCGBillDHJList(@Query("BaseName")String enterID, @Query("BillID") String BillID);

    /**
     * The CY header; its code and other line lists follow with the same BillID.
     */
    @GET("api/Bill/GetCYBill")
    Observable<CGT_BillM_Buy2> getCYBillMBuy(@Query("BaseName")String enterID, @Query("BillID") String BillID);

    @GET("api/Bill/GetCYBillDBuyList")
    Observable<List<CGT_BillD_Buy2>> getCYBillDBuyList(@Query("BaseName")String enterID, @Query("BillID") String BillID);

    @GET("api/Bill/GetCYBillDBuyOtherList")
    Observable<List<CGT_BillD_BuyOther2>> getCYBillDBuyOtherList(@Query("BaseName")String enterID, @Query("BillID") String BillID);
    //XSBill
    @GET("api/Bill/GetXSBillMSale")
    Observable<XST_BillM_Sale> getXSBillMSale(@Query("BaseName")String enterID,@Query("BillID") String BillID);

    @GET("api/Bill/GetXSBillMSaleOrder")
    Observable<XST_BillM_SaleOrder> getXSBillM_SaleOrder(@Query("BaseName")String enterID,@Query("BillID") String BillID);

    @GET("api/Bill/GetXSBillMReturn")
    Observable<XST_BillM_Return> getXSBillMReturn(@Query("BaseName")String enterID,@Query("BillID") String BillID);

    /**
     * The ZC bill is decoded as a ZJT_OtherPay record.
     */
    @GET("api/Bill/GetZCBillM")
    Observable<ZJT_OtherPay> getZCBillM(@Query("BaseName")String enterID,@Query("BillID") String BillID);
    @GET("api/Bill/GetXSBillDSaleList")
    Observable<List<XST_BillD_Sale>> getXSBillDSaleList(@Query("BaseName")String enterID, @Query("BillID") String BillID);
    @GET("api/Bill/GetXSBillDSaleOrderList")
    Observable<List<XST_BillD_SaleOrder>> getXSBillDSaleOrderList(@Query("BaseName")String enterID, @Query("BillID") String BillID);

    @GET("api/Bill/GetXSBillMHJ")
    Observable<XST_BillM_HJ> getXSBillMHJ(@Query("BaseName")String enterID, @Query("BillID") String BillID);

    @GET("api/Bill/GetXSBillDSaleKaList")
    Observable<List<XST_BillD_SaleKa>> getXSBillDSaleKaList(@Query("BaseName")String enterID, @Query("BillID") String BillID);

    @GET("api/Bill/GetXSBillDReturnList")
    Observable<List<XST_BillD_Return>> getXSBillDReturnList(@Query("BaseName")String enterID, @Query("BillID") String BillID);

    @GET("api/Bill/GetXSBillDReturnKaList")
    Observable<List<XST_BillD_ReturnKa>> getXSBillDReturnKaList(@Query("BaseName")String enterID, @Query("BillID") String BillID);

    @GET("api/Bill/GetXSBillDReturnOtherList")
    Observable<List<XST_BillD_ReturnOther>> getXSBillDReturnOtherList(@Query("BaseName")String enterID, @Query("BillID") String BillID);

    @GET("api/Bill/GetXSBillDHJList")
    Observable<List<XST_BillD_HJ>> getXSBillDHJList(@Query("BaseName")String enterID, @Query("BillID") String BillID);

    /**
     * The SK bill is decoded as a ZJT_Accept record.
     */
    @GET("api/Bill/GetXSBillSK")
    Observable<ZJT_Accept> getXSBillMSK(@Query("BaseName")String enterID, @Query("BillID") String BillID);

    @GET("api/Bill/GetXSBillDSaleOtherList")
    Observable<List<XST_BillD_SaleOther>> getXSBillDSaleOtherList(@Query("BaseName")String enterID, @Query("BillID") String BillID);

    /**
     * Looks the item up by SKU instead of by ResID.
     */
    @GET("api/System/GetResInfoBySKU")
    Observable<ResInfoBean> getResInfoBySKU(@Query("BaseName")String enterId, @Query("SKU")String SKU);

    /**
     * Takes the same filters as getSaleSearchOtherList but has no paging, and decodes the result
     * into a PageDataBean.
     */
    @GET("api/SaleSearch/GetOtherSum")
    Observable<PageDataBean> getOtherSum(@Query("BaseName") String enterId, @Query("WareHouseName") String WareHouseName,
                                         @Query("DeptID") String DeptID, @Query("StartDate") String StartDate,
                                         @Query("EndDate") String EndDate, @Query("Type") int Type,
                                         @Query("Key") String Key, @Query("ClassID") String ClassID,
                                         @Query("HandID") String HandID, @Query("ResID") String ResID,
                                         @Query("ClientName") String ClientName);

    /**
     * WQ and WC each pair a header lookup with a line-list lookup keyed by the same BillID.
     */
    @GET("api/Bill/GetWQBillM")
    Observable<KFT_BillM_End> getWQBillM(@Query("BaseName")String enterID, @Query("BillID") String BillID);

    @GET("api/Bill/GetWQBillDList")
    Observable<List<KFT_BillD_End>> getWQBillDList(@Query("BaseName")String enterID, @Query("BillID") String BillID);
    @GET("api/Bill/GetWCBillM")
    Observable<KFT_BillM_OK> getWCBillM(@Query("BaseName")String enterID, @Query("BillID") String BillID);

    @GET("api/Bill/GetWCBillDList")
    Observable<List<KFT_BillD_OK>> getWCBillDList(@Query("BaseName")String enterID, @Query("BillID") String BillID);

    /**
     * The CQ bill is decoded as a ZJT_BankToCash record.
     */
    @GET("api/Bill/GetCQBill")
    Observable<ZJT_BankToCash> getCQBill(@Query("BaseName")String enterID, @Query("BillID") String BillID);

    /**
     * Ka stock by warehouse and item name, filtered by department and provider.
     */
    @GET("api/WareHouseDetail/GetKaList")
    Observable<List<WareHouseDetailKa>> getWareHouseDetailKaList(@Query("BaseName")String enterID, @Query("WareHouseName")String wareHouseName,
                                                                 @Query("ResName")String resName, @Query("DeptID")String DeptID,
                                                                 @Query("ProviderID")String ProviderID, @Query("Key")String Key);

    /**
     * The unpaged code detail list. The paged form below adds pageIndex and pageSize, and the Ex
     * form moves all filters into a raw body.
     */
    @GET("api/WareHouseDetail/GetCodeList")
    Observable<List<WareHouseDetailCode>> getWareHouseDetailCodeList(@Query("BaseName")String enterID, @Query("WareHouseName")String wareHouseName,
                                                                     @Query("ResName")String resName, @Query("DeptID")String DeptID,
                                                                     @Query("ProviderID")String ProviderID, @Query("StartDate")String startDate,
                                                                     @Query("EndDate")String endDate, @Query("Key")String Key);

    @GET("api/WareHouseDetail/GetCodePageList")
    Observable<WareHouseCodePageList> getWareHouseDetailCodePageList(@Query("BaseName")String enterID, @Query("WareHouseName")String wareHouseName,
                                                                     @Query("ResName")String resName, @Query("DeptID")String DeptID,
                                                                     @Query("ProviderID")String ProviderID, @Query("StartDate")String startDate,
                                                                     @Query("EndDate")String endDate, @Query("Key")String Key,
                                                                     @Query("pageIndex")int pageIndex, @Query("pageSize")int pageSize);
    @POST("api/WareHouseDetail/GetCodePageListEx")
    Observable<WareHouseCodePageList> getWareHouseDetailCodePageListEx(@Body RequestBody request);

    /**
     * The two other-stock lists take identical parameters and differ only in path.
     */
    @GET("api/WareHouseDetail/GetOtherList")
    Observable<List<CKV_Other_Exist>> getWareHouseDetailOtherList(@Query("BaseName")String enterID, @Query("WareHouseName")String wareHouseName,
                                                                  @Query("ResName")String resname, @Query("DeptID")String DeptID,
                                                                  @Query("Key")String Key);

    @GET("api/WareHouseDetail/GetOtherList2")
    Observable<List<CKV_Other_Exist>> getWareHouseDetailOtherList2(@Query("BaseName")String enterID, @Query("WareHouseName")String wareHouseName,
                                                              @Query("ResName")String resname, @Query("DeptID")String DeptID,
                                                              @Query("Key")String Key);

    /**
     * Uses the WareHouse route rather than WareHouseDetail. The other-stock version below takes
     * the same four parameters.
     */
    @GET("api/WareHouse/GetCodeDetailList")
    Observable<List<CKV_Code_exist>> getCodeDetailList(@Query("BaseName")String enterID, @Query("WareHouseName")String wareHouseName,
                                                       @Query("ResName")String resName, @Query("DeptID")String DeptID);

    @GET("api/WareHouse/GetOtherDetailList")
    Observable<List<CKV_Other_Exist>> getOtherDetailList(@Query("BaseName")String enterID, @Query("WareHouseName")String wareHouseName,
                                                         @Query("ResName")String resName, @Query("DeptID")String DeptID);

    /**
     * The first of three getWareHouseList overloads. This one uses the System path and returns
     * WareHouseInfo, not CWareHouse.
     */
    @GET("api/System/GetWareHouseList")
    Observable<List<WareHouseInfo>> getWareHouseList(@Query("BaseName")String enterID, @Query("DeptID") String DeptID, @Query("Key")String Key);

    /**
     * The detail list filters by WareHouseID; the summary below filters by Class3ID instead.
     */
    @GET("api/Rank/GetWareHouseRankDetailList")
    Observable<List<WareHouseRank>> getWareHouseRankDetailList(@Query("BaseName")String enterID, @Query("ClassID")String classID, @Query("WareHouseID")String warehouseid,
                                                               @Query("DeptID")String deptid, @Query("StartDate")String startdate, @Query("EndDate")String enddate,
                                                               @Query("Key")String Key);

    @GET("api/Rank/GetWareHouseRankList")
    Observable<List<WareHouseRank>> getWareHouseRankList(@Query("BaseName")String enterID, @Query("Class3ID")String class3ID, @Query("ClassID")String classID,
                                                               @Query("DeptID")String deptid, @Query("StartDate")String startdate, @Query("EndDate")String enddate,
                                                               @Query("Key")String Key);

    /**
     * A POST with only query parameters; the body is empty.
     */
    @POST("api/WareHouse/GetWareHouseResCount")
    Observable<List<CKT_WareHouseRes>> getWareHouseResCount(@Query("BaseName")String enterID, @Query("ResKey")String reskey);

    /**
     * Raw-body POST on the WareHouse path; the GET overload below spells the same filters out as
     * query parameters.
     */
    @POST("api/WareHouse/GetWareHouseList")
    Observable<List<CWareHouse>> getWareHouseList(@Body RequestBody request);

    /**
     * ZeroNum and ZeroPrice are primitive booleans and are always present. Key, Key1 and Key2 are
     * separate parameters, each omitted when null.
     */
    @GET("api/WareHouse/GetWareHouseList")
    Observable<List<CWareHouse>> getWareHouseList(@Query("BaseName")String enterID, @Query("ClassID")String classid,
                                                               @Query("DeptID")String deptid, @Query("WarehouseName")String warehousename,
                                                               @Query("ResName")String resname, @Query("ZeroNum")boolean zeronum,
                                                               @Query("ZeroPrice")boolean zeroprice, @Query("Key")String key,
                                                               @Query("Key1")String key1, @Query("Key2")String key2);

    /**
     * Brand ranking follows the same summary, detail list and single-record pattern as the other
     * rank queries.
     */
    @GET("api/Rank/GetBrandRankList")
    Observable<List<XSV_ClientResDetail> > getBrandRankList(@Query("BaseName")String baseName,@Query("ClassID")String classID, @Query("DeptID")String DeptID,
                                                               @Query("StartDate")String startDate, @Query("EndDate")String endDate,@Query("Key")String Key);

    @GET("api/Rank/GetBrandRankDetailList")
    Observable<List<XSV_ClientResDetail> > getBrandRankDetailList(@Query("BaseName")String baseName,@Query("ClassID")String ClassID, @Query("WareHouseID")String WareHouseID,
                                                                  @Query("DeptID")String DeptID,@Query("HandID")String HandID,
                                                                  @Query("StartDate")String startDate, @Query("EndDate")String endDate,@Query("Key")String key
    );

    @GET("api/Rank/GetBrandRankDetailInfo")
    Observable<XSV_ClientResDetail> getBrandRankDetailInfo(@Query("BaseName")String baseName,@Query("BillID")String BillID, @Query("ResID")String ResID);
    /**
     * A POST that carries only query values; the reply is a ColorBean.
     */
    @POST("api/System/GetResColorList")
    Observable<ColorBean> getResColorList(@Query("BaseName")String baseName, @Query("ResID")String resID);

    @POST("api/Rank/GetProviderRankList")
    Observable<ProviderRankBean> getProviderRankList(@Body ProviderRankRequest request);

    /**
     * Summary analysis; the detail call below adds ResName, ProviderName and Key.
     */
    @GET("api/Provider/GetProviderAnalyseList")
    Observable<ProviderAnalyseBean> getProviderAnalyseList(@Query("BaseName") String baseName,
                                                           @Query("StartDate") String startDate, @Query("EndDate") String endDate,
                                                            @Query("ClassID") String classId);

    @GET("api/Provider/GetProviderAnalyseDetails")
    Observable<ProviderAnalyseDetailBean> getProviderAnalyseDetails(@Query("BaseName") String baseName,
                      @Query("StartDate") String startDate, @Query("EndDate") String endDate,
                      @Query("ClassID") String classId, @Query("ResName") String ResName,
                      @Query("ProviderName") String ProviderName, @Query("Key") String key);

    /**
     * The request type name ClientReqeust is used exactly as declared.
     */
    @POST("api/System/GetClientPageListEx")
    Observable<ClientInfoBean> getClientInfoPageList(@Body ClientReqeust request);

    @POST("api/Report/GetBuyDayReport")
    Observable<BuyDailyReportBean> getBuyDayReport(@Body BuyDailyReportRequest request);

    /**
     * The only path outside api/. It sends no BaseName, just two form fields.
     */
    @FormUrlEncoded
    @POST("soft/doMemberCheck.asp")
    Observable<DZClientBean> doMemberCheck(@Field("username") String username, @Field("password") String pwd);
    /**
     * Returns every client for the enterprise; the next overload adds a ClientLikeID filter.
     */
    @GET("api/System/GetClientList")
    Observable<List<GXT_Client>> getClientList(@Query("BaseName") String enterID);
    @GET("api/System/GetClientList")
    Observable<List<GXT_Client>> getClientList(@Query("BaseName") String enterID, @Query("ClientLikeID") String clientLikeId);
    /**
     * Shares its name with the two methods above but uses a different path and returns
     * ClientAccount. The key argument goes to ClientShortName and key2 goes to Key.
     */
    @GET("api/Client/GetClientList")
    Observable<List<ClientAccount>> getClientList(@Query("BaseName") String baseName, @Query("ClientShortName") String key,
                                              @Query("StartDate") String startDate, @Query("EndDate") String endDate,
                                              @Query("NotZero") boolean notZero,  @Query("Key") String key2);

    /**
     * flag is an int and is always sent.
     */
    @GET("api/Client/GetClientDetailList")
    Observable<List<ZBV_ClientAccount>> getClientDetailList(@Query("BaseName") String baseName, @Query("ClientID") String clientId,
                                                            @Query("StartDate") String startDate, @Query("EndDate") String endDate,
                                                            @Query("NotZero") boolean notZero,  @Query("Key") String key,
                                                            @Query("flag") int flag);

    /**
     * A single BigDecimal for one client.
     */
    @GET("api/ZhangBen/GetArrearage")
    Observable<BigDecimal> getArrearage(@Query("BaseName") String baseName, @Query("ClientID") String clientId);

    /**
     * The key argument goes to ShortName and key2 goes to Key, mirroring the getClientList
     * pattern.
     */
    @GET("api/Provider/GetProviderList")
    Observable<List<ProviderAccount>> getProviderList(@Query("BaseName") String baseName, @Query("ShortName") String key,
                                              @Query("StartDate") String startDate, @Query("EndDate") String endDate,
                                              @Query("NotZero") boolean notZero,  @Query("Key") String key2);

    /**
     * The parameter named clientId is sent as ProviderID.
     */
    @GET("api/Provider/GetProviderDetailList")
    Observable<List<ZBV_ProviderAccount>> getProviderDetailList(@Query("BaseName") String baseName, @Query("ProviderID") String clientId,
                                                            @Query("StartDate") String startDate, @Query("EndDate") String endDate,
                                                            @Query("NotZero") boolean notZero,  @Query("Key") String key,
                                                            @Query("flag") int flag);

    /**
     * Paged client list; getClientSum below takes the same filters minus paging.
     */
    @GET("api/Client/GetClientPageList")
    Observable<ClientAccountBean> getClientPageList(@Query("BaseName") String baseName, @Query("ClientID") String clientId,
                                                     @Query("StartDate") String startDate, @Query("EndDate") String endDate,
                                                     @Query("NotZero") boolean notZero, @Query("Key") String key,
                                                    @Query("ClassID") String ClassID, @Query("pageIndex") int pageIndex,
                                                    @Query("pageSize") int pageSize);

    /**
     * Body-driven version of getClientPageList.
     */
    @POST("api/Client/FetchClientPageList")
    Observable<ClientAccountBean> fetchClientPageList(@Body ClientAccountRequest request);

    @GET("api/Client/GetClientSum")
    Observable<AccountSum> getClientSum(@Query("BaseName") String baseName, @Query("ClientID") String clientId,
                                                    @Query("StartDate") String startDate, @Query("EndDate") String endDate,
                                                    @Query("NotZero") boolean notZero, @Query("Key") String key,
                                                    @Query("ClassID") String ClassID);
    /**
     * Raw body passed unchanged.
     */
    @POST("api/BuyOrder/GetBuyOrderDetailList")
    Observable<BuyOrderSearchBean> getBuyOrderPageList(@Body RequestBody request);

    // 运营商客户（ISP）：区县、街道、小区三级区域与客户资料，回复的 Code 为 200 表示成功
    @POST("api/ISP/GetCountyList")
    Observable<com.evlalor.mims.mimsapp.bean.CountyListBean> getCountyList(@Body com.evlalor.mims.mimsapp.BaseRequest request);
    /**
     * Add and delete take the same County object; only the path differs.
     */
    @POST("api/ISP/AddCounty")
    Observable<com.evlalor.mims.mimsapp.bean.BaseBean> addCounty(@Body com.evlalor.mims.mimsapp.activity.isp.County county);
    @POST("api/ISP/DeleteCounty")
    Observable<com.evlalor.mims.mimsapp.bean.BaseBean> deleteCounty(@Body com.evlalor.mims.mimsapp.activity.isp.County county);

    /**
     * Street lookups take a StreetRequest body.
     */
    @POST("api/ISP/GetStreetList")
    Observable<com.evlalor.mims.mimsapp.bean.StreetListBean> getStreetList(@Body com.evlalor.mims.mimsapp.activity.isp.StreetRequest request);
    @POST("api/ISP/AddStreet")
    Observable<com.evlalor.mims.mimsapp.bean.BaseBean> addStreet(@Body com.evlalor.mims.mimsapp.activity.isp.Street street);
    @POST("api/ISP/DeleteStreet")
    Observable<com.evlalor.mims.mimsapp.bean.BaseBean> deleteStreet(@Body com.evlalor.mims.mimsapp.activity.isp.Street street);

    /**
     * Community lookups take a CommunityRequest body.
     */
    @POST("api/ISP/GetCommunityList")
    Observable<com.evlalor.mims.mimsapp.bean.CommunityListBean> getCommunityList(@Body com.evlalor.mims.mimsapp.activity.isp.CommunityRequest request);
    @POST("api/ISP/AddCommunity")
    Observable<com.evlalor.mims.mimsapp.bean.BaseBean> addCommunity(@Body com.evlalor.mims.mimsapp.activity.isp.Community community);
    @POST("api/ISP/DeleteCommunity")
    Observable<com.evlalor.mims.mimsapp.bean.BaseBean> deleteCommunity(@Body com.evlalor.mims.mimsapp.activity.isp.Community community);

    /**
     * Add and update share the Customer body type.
     */
    @POST("api/ISP/AddCustomer")
    Observable<com.evlalor.mims.mimsapp.bean.BaseBean> addCustomer(@Body com.evlalor.mims.mimsapp.activity.isp.Customer customer);
    @POST("api/ISP/UpdateCustomer")
    Observable<com.evlalor.mims.mimsapp.bean.BaseBean> updateCustomer(@Body com.evlalor.mims.mimsapp.activity.isp.Customer customer);
}
