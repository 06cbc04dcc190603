/*
 * Maps each admin server call to a Retrofit method. The annotation gives the HTTP verb and path,
 * the parameters become the request body or query string, and the return type names the model that
 * the response data is converted into. Every method returns an RxJava Observable of HttpResult, so
 * nothing is sent until a caller subscribes, and each subscription makes its own request. POST
 * calls carry one body object or none, while GET calls all go to pos.m and carry their values as
 * query parameters. The interface holds no state, and its calls need no order among themselves.
 */
package com.company.project.common.api;

import com.company.project.main.model.BankInfo;
import com.company.project.tabfirst.model.ActivityList;
import com.company.project.tabfirst.model.Banner;
import com.company.project.tabfirst.model.BigPos;
import com.company.project.tabfirst.model.ChooseServiceProviderBean;
import com.company.project.tabfirst.model.ChooseTerminalBean;
import com.company.project.tabfirst.model.Customer;
import com.company.project.tabfirst.model.ExchangeRecordBean;
import com.company.project.tabfirst.model.GiftTypeBean;
import com.company.project.tabfirst.model.HomeDataBean;
import com.company.project.tabfirst.model.Jsje;
import com.company.project.tabfirst.model.ListCompany;
import com.company.project.tabfirst.model.ListGoods;
import com.company.project.tabfirst.model.LoopPosBean;
import com.company.project.tabfirst.model.MerchandiseDetail;
import com.company.project.tabfirst.model.MerchandiseList;
import com.company.project.tabfirst.model.MerchantUnBindBean;
import com.company.project.tabfirst.model.MyIncome;
import com.company.project.tabfirst.model.OrderDetail;
import com.company.project.tabfirst.model.OrderDetailMerchdise;
import com.company.project.tabfirst.model.PayParamsWeixin;
import com.company.project.tabfirst.model.PayPlanBean;
import com.company.project.tabfirst.model.PayTypeBean;
import com.company.project.tabfirst.model.Pos;
import com.company.project.tabfirst.model.PosLoop;
import com.company.project.tabfirst.model.PosLoopDetail;
import com.company.project.tabfirst.model.ReadyYzsyBean;
import com.company.project.tabfirst.model.TerminalDetailBean;
import com.company.project.tabfirst.model.TerminalManageBean;
import com.company.project.tabfirst.model.TerminalQueryBean;
import com.company.project.tabfirst.model.TerminalSearchParamsBean;
import com.company.project.tabfirst.model.TransactionMoneyBean;
import com.company.project.tabfirst.model.TransferDetailBean;
import com.company.project.tabfirst.model.TransferPayInfoBean;
import com.company.project.tabfirst.model.TransferRecordBean;
import com.company.project.tabfirst.model.YzsyDetailBean;
import com.company.project.tabfirst.model.body.BodyAddCompany;
import com.company.project.tabfirst.model.body.BodyAddCompanyBySelf;
import com.company.project.tabfirst.model.body.BodyAddOrder;
import com.company.project.tabfirst.model.body.BodyAddRyxBigPos;
import com.company.project.tabfirst.model.body.BodyApplyAdvanceProfit;
import com.company.project.tabfirst.model.body.BodyBigPosList;
import com.company.project.tabfirst.model.body.BodyCheckBigPosArea;
import com.company.project.tabfirst.model.body.BodyChooseServiceProvider;
import com.company.project.tabfirst.model.body.BodyChooseTerminal;
import com.company.project.tabfirst.model.body.BodyChooseTransferRecord;
import com.company.project.tabfirst.model.body.BodyCompanyPosTrade;
import com.company.project.tabfirst.model.body.BodyDbSearch;
import com.company.project.tabfirst.model.body.BodyDbSearchDetail;
import com.company.project.tabfirst.model.body.BodyDeleteBigPos;
import com.company.project.tabfirst.model.body.BodyDeleteMpos;
import com.company.project.tabfirst.model.body.BodyDeviceType;
import com.company.project.tabfirst.model.body.BodyExchangeRecord;
import com.company.project.tabfirst.model.body.BodyMerchandiseList;
import com.company.project.tabfirst.model.body.BodyMerchantUnBind;
import com.company.project.tabfirst.model.body.BodyMoneyInAndOut;
import com.company.project.tabfirst.model.body.BodyNull;
import com.company.project.tabfirst.model.body.BodyOrderId;
import com.company.project.tabfirst.model.body.BodyPListDetail;
import com.company.project.tabfirst.model.body.BodyPosJhList;
import com.company.project.tabfirst.model.body.BodyPosLoop;
import com.company.project.tabfirst.model.body.BodyPossSunJe;
import com.company.project.tabfirst.model.body.BodyPxzlList;
import com.company.project.tabfirst.model.body.BodyRate;
import com.company.project.tabfirst.model.body.BodySendCode;
import com.company.project.tabfirst.model.body.BodySubmitPos;
import com.company.project.tabfirst.model.body.BodySumbitJS;
import com.company.project.tabfirst.model.body.BodyTerminal;
import com.company.project.tabfirst.model.body.BodyTerminalDetail;
import com.company.project.tabfirst.model.body.BodyTerminalQuery;
import com.company.project.tabfirst.model.body.BodyTransfer;
import com.company.project.tabfirst.model.body.BodyTransferBack;
import com.company.project.tabfirst.model.body.BodyTransferPay;
import com.company.project.tabfirst.model.body.BodyTransferPayCommit;
import com.company.project.tabfirst.model.body.BodyTransferRecord;
import com.company.project.tabfirst.model.body.BodyUpdateCompany;
import com.company.project.tabfirst.model.body.BodyUpdateCompanyBySelf;
import com.company.project.tabfirst.model.body.BodyVerifyCode;
import com.company.project.tabfirst.model.body.BodyYzsyDetail;
import com.company.project.tabfirst.union.model.UnionClass;
import com.company.project.tabfirst.urgentattention.model.UrgentAttentionBean;
import com.company.project.tabfirst.urgentattention.model.UrgentAttentionDetailBean;
import com.company.project.tabfirst.urgentattention.model.body.BodyUrgentAttention;
import com.company.project.tabfour.address.model.Address;
import com.company.project.tabfour.bankcard.model.MyCard;
import com.company.project.tabfour.bankcard.model.QueryCard;
import com.company.project.tabfour.bankcard.model.SupportCard;
import com.company.project.tabfour.bankcard.model.body.BodyAuthenticationCard;
import com.company.project.tabfour.bankcard.model.body.BodyCardNo;
import com.company.project.tabfour.bankcard.model.body.BodyPayPasswd;
import com.company.project.tabfour.bankcard.model.body.BodySmsVerification;
import com.company.project.tabfour.bankcard.model.body.BodyUnCard;
import com.company.project.tabfour.model.ShoppingCard;
import com.company.project.tabfour.model.body.BodyAddAddr;
import com.company.project.tabfour.model.body.BodyCheckVersion;
import com.company.project.tabfour.model.body.BodyCommonList;
import com.company.project.tabfour.model.body.BodyDelOrder;
import com.company.project.tabfour.model.body.BodyId;
import com.company.project.tabfour.model.body.BodyOrderDetail;
import com.company.project.tabfour.model.body.BodyOrderList;
import com.company.project.tabfour.model.body.BodySendMsg;
import com.company.project.tabfour.model.body.BodySubmitAQ;
import com.company.project.tabfour.model.body.BodyUpdateAddr;
import com.company.project.tabfour.model.body.BodyUpdateMobile;
import com.company.project.tabfour.model.body.BodyUpdateModBank;
import com.company.project.tabfour.order.model.BodyMaterialOrder;
import com.company.project.tabfour.order.model.BodyOrderInfo;
import com.company.project.tabfour.order.model.BodyPaymentConfirm;
import com.company.project.tabfour.order.model.OrderGenerationResult;
import com.company.project.tabfour.shopping.model.BodyJoinShoppingCart;
import com.company.project.tabfour.shopping.model.BodyRemoveShoppingCart;
import com.company.project.tabfour.shopping.model.BodyShoppingCartCount;
import com.company.project.tabsecond.model.Body.BodyUserId;
import com.company.project.tabsecond.model.ListPerformanceDetail;
import com.company.project.tabsecond.model.Performance;
import com.company.project.tabsecond.model.PerformanceCacheModel;
import com.company.project.tabsecond.model.PerformanceDetailNew;
import com.company.project.tabsecond.model.PerformanceNew;
import com.company.project.tabthree.model.ListTeamMember;
import com.company.project.tabthree.model.body.BodyAddressBookList;
import com.company.project.vendor.api.model.body.BodyExpressQuery;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit endpoints of the admin service, one for each call that RequestClient makes on it. The
 * calls that pass an action name go to the one pos endpoint, which the action selects.
 */
public interface ServerAPI_admin {

    /**
     * The leading slash makes Retrofit resolve every path here from the root of the base URL's
     * host, dropping any path the base URL has. With no parameter, this POST goes out with an
     * empty body, and its data is left untyped as Object.
     */
    @POST("/admin/api/getSelfInfo.m")
    Observable<HttpResult<Object>> getSelfInfo();

    /**
     * Also bodiless, but the data is converted into a PerformanceNew, so a change in the server's
     * field names shows up as empty or default fields rather than an error.
     */
    @POST("/admin/api/getTradeAmount.m")
    Observable<HttpResult<PerformanceNew>> getTradeAmount();

    @POST("/admin/api/getHomeData.m")
    Observable<HttpResult<HomeDataBean>> getHomeData(@Body BodyCheckVersion body);

    /**
     * The data must come back as a list for the converter to build it; a failed conversion ends
     * the Observable with an error instead of giving an empty list.
     */
    @POST("/admin/api/queryTerminal.m")
    Observable<HttpResult<List<TerminalQueryBean>>> queryTerminal(@Body BodyTerminalQuery body);

    @POST("/admin/api/getTerminalDetail.m")
    Observable<HttpResult<TerminalDetailBean>> getTerminalDetail(@Body BodyTerminalDetail body);

    /**
     * The transfer and transfer-back calls give untyped data, so their outcome is read from the
     * HttpResult wrapper, not from a model.
     */
    @POST("/admin/api/transferTerminal.m")
    Observable<HttpResult<Object>> transferTerminal(@Body BodyTransfer body);

    @POST("/admin/api/terminalTransferBack.m")
    Observable<HttpResult<Object>> terminalTransferBack(@Body BodyTransferBack body);

    /**
     * getMyReceiveRecord, getMySendRecord and getTransferDetail all take a BodyTransferRecord. The
     * two record lists differ only by path and share the TransferRecordBean list type.
     */
    @POST("/admin/api/getMyReceiveRecord.m")
    Observable<HttpResult<List<TransferRecordBean>>> getMyReceiveRecord(@Body BodyTransferRecord body);

    @POST("/admin/api/getMySendRecord.m")
    Observable<HttpResult<List<TransferRecordBean>>> getMySendRecord(@Body BodyTransferRecord body);

    /**
     * Takes its own BodyChooseTransferRecord, unlike the other transfer record calls, and leaves
     * its data untyped.
     */
    @POST("/admin/api/getChooseTransferRecordList.m")
    Observable<HttpResult<Object>> getChooseTransferRecordList(@Body BodyChooseTransferRecord body);

    @POST("/admin/api/getTransferDetail.m")
    Observable<HttpResult<TransferDetailBean>> getTransferDetail(@Body BodyTransferRecord body);

    @POST("/admin/api/getServiceProvider.m")
    Observable<HttpResult<List<ChooseServiceProviderBean>>> getServiceProvider(@Body BodyChooseServiceProvider body);

    /**
     * getChooseTerminalList and getTerminalBackList take the same BodyChooseTerminal and return
     * the same ChooseTerminalBean list. Only the path tells them apart.
     */
    @POST("/admin/api/getChooseTerminalList.m")
    Observable<HttpResult<List<ChooseTerminalBean>>> getChooseTerminalList(@Body BodyChooseTerminal body);

    @POST("/admin/api/getTerminalBackList.m")
    Observable<HttpResult<List<ChooseTerminalBean>>> getTerminalBackList(@Body BodyChooseTerminal body);

    /**
     * Shares BodySubmitPos with submitPosLoop, so one body object can be built for either call.
     */
    @POST("/admin/api/terminalConvert.m")
    Observable<HttpResult<Object>> terminalConvert(@Body BodySubmitPos body);

    @POST("/admin/api/finishTransferPay.m")
    Observable<HttpResult<Object>> finishTransferPay(@Body BodyTransferPayCommit body);

    /**
     * getTransferPayInfo gives the typed pay information, and finishTransferPay above sends a
     * separate BodyTransferPayCommit. The two share no body type.
     */
    @POST("/admin/api/getTransferPayInfo.m")
    Observable<HttpResult<TransferPayInfoBean>> getTransferPayInfo(@Body BodyTransferPay body);

    /**
     * The search parameters and the manage counts are fetched with no body at all.
     */
    @POST("/admin/api/getTerminalSearchParams.m")
    Observable<HttpResult<TerminalSearchParamsBean>> getTerminalSearchParams();

    @POST("/admin/api/getTerminalManageNum.m")
    Observable<HttpResult<List<TerminalManageBean>>> getTerminalManageNum();

    /**
     * posReg adds with BodyAddCompany, while the update and delete of the same records use
     * BodyUpdateCompany and BodyDeleteMpos on their own paths.
     */
    @POST("/admin/api/posReg.m")
    Observable<HttpResult<Object>> posReg(@Body BodyAddCompany body);

    @POST("/admin/api/addCompanyBySelf.m")
    Observable<HttpResult<Object>> addCompanyBySelf(@Body BodyAddCompanyBySelf body);

    @POST("/admin/api/updateCompanyBySelf.m")
    Observable<HttpResult<Object>> updateCompanyBySelf(@Body BodyUpdateCompanyBySelf body);

    /**
     * No parameter, so nothing from the caller reaches the server in this request.
     */
    @POST("/admin/api/submitSignData.m")
    Observable<HttpResult<Object>> submitSignData();

    /**
     * Two methods share the name getPosJhList. This GET sends action, num and rows to pos.m and
     * gets a typed ListCompany; the POST below sends a BodyPosJhList to its own path and gets
     * untyped data. The argument types decide which one Java calls.
     */
    @GET("/admin/api/pos.m")
    Observable<HttpResult<ListCompany>> getPosJhList(@Query("action") String action, @Query("num") String num, @Query("rows") int rows);

    @POST("/admin/api/getPosJhList.m")
    Observable<HttpResult<Object>> getPosJhList(@Body BodyPosJhList body);

    /**
     * The URL comes from the annotation string, so renaming this method alone changes no request,
     * and the path keeps the updaatePosReg spelling.
     */
    @POST("/admin/api/updaatePosReg.m")
    Observable<HttpResult<Object>> updaatePosReg(@Body BodyUpdateCompany body);

    @POST("/admin/api/delPosReg.m")
    Observable<HttpResult<Object>> delPosReg(@Body BodyDeleteMpos body);

    /**
     * pList has no body, and pListDetail takes a BodyPListDetail; both leave their data untyped.
     */
    @POST("/admin/api/pList.m")
    Observable<HttpResult<Object>> pList();

    @POST("/admin/api/pListDetail.m")
    Observable<HttpResult<Object>> pListDetail(@Body BodyPListDetail body);

    @POST("/admin/api/getBigPosList.m")
    Observable<HttpResult<Object>> getBigPosList(@Body BodyBigPosList body);

    @POST("/admin/api/checkBigposArea.m")
    Observable<HttpResult<Object>> checkBigposArea(@Body BodyCheckBigPosArea body);

    /**
     * Sends a BodyNull object as the body instead of no body, so the converter still writes a body
     * for this POST.
     */
    @POST("/admin/api/bposMerchantType.m")
    Observable<HttpResult<Object>> bposMerchantType(@Body BodyNull body);

    @GET("/admin/api/pos.m")
    Observable<HttpResult<BigPos>> getBigPosDetail(@Query("action") String action, @Query("bigAreaId") String bigAreaId);

    /**
     * getCmsh and getHysh have the same verb, path, parameters and return type, so they build the
     * same request. Only the action string the caller passes makes the server answer differently.
     */
    @GET("/admin/api/pos.m")
    Observable<HttpResult<List<Customer>>> getCmsh(@Query("action") String action, @Query("page") int page);

    @GET("/admin/api/pos.m")
    Observable<HttpResult<List<Customer>>> getHysh(@Query("action") String action, @Query("page") int page);

    /**
     * Int parameters such as pageNum are written as their decimal text, so 0 is sent as pageNum=0
     * and is never dropped the way a null String is.
     */
    @GET("/admin/api/pos.m")
    Observable<HttpResult<ListTeamMember>> getTeam(@Query("action") String action, @Query("teamcode") String teamcode, @Query("pageNum") int pageNum);

    @POST("/admin/api/getTeamWithSearchSort.m")
    Observable<HttpResult<Object>> getTeamWithSearchSort(@Body BodyAddressBookList body);

    @POST("/admin/api/sendTeamMsg.m")
    Observable<HttpResult<Object>> sendTeamMsg(@Body BodySendMsg body);

    /**
     * Four query values: statusCode and month as text, which a null drops, and rows as an int,
     * which is always sent.
     */
    @GET("/admin/api/pos.m")
    Observable<HttpResult<ListPerformanceDetail>> getBfrList(@Query("action") String action, @Query("statusCode") String statusCode, @Query("month") String month, @Query("rows") int rows);

    @POST("/admin/api/getPreMonth.m")
    Observable<HttpResult<Performance>> getPreMonth();

    @GET("/admin/api/pos.m")
    Observable<HttpResult<PerformanceCacheModel>> getDaiyList(@Query("action") String action, @Query("page") int page);

    /**
     * getMonthList and getXpRb return one ListPerformanceDetail. Their New forms at their own
     * paths return lists of lists of PerformanceDetailNew. All four take a BodyUserId.
     */
    @POST("/admin/api/getMonthList.m")
    Observable<HttpResult<ListPerformanceDetail>> getMonthList(@Body BodyUserId body);

    @POST("/admin/api/getXpRb.m")
    Observable<HttpResult<ListPerformanceDetail>> getXpRb(@Body BodyUserId body);

    @POST("/admin/api/getUrgentAttentionList.m")
    Observable<HttpResult<List<UrgentAttentionBean>>> getUrgentAttentionList();

    /**
     * The data nests two levels of lists, so the server must send groups of
     * UrgentAttentionDetailBean. A flat list fails conversion and reaches the subscriber as an
     * error.
     */
    @POST("/admin/api/getUrgentAttentionDetail.m")
    Observable<HttpResult<List<List<UrgentAttentionDetailBean>>>> getUrgentAttentionDetail(@Body BodyUrgentAttention body);

    /**
     * Same two-level nesting as the urgent attention detail, one inner list per group of
     * PerformanceDetailNew.
     */
    @POST("/admin/api/getMonthListNew.m")
    Observable<HttpResult<List<List<PerformanceDetailNew>>>> getMonthListNew(@Body BodyUserId body);

    @POST("/admin/api/getXpRbNew.m")
    Observable<HttpResult<List<List<PerformanceDetailNew>>>> getXpRbNew(@Body BodyUserId body);

    @POST("/admin/api/getDbList.m")
    Observable<HttpResult<Object>> getDbList(@Body BodyDbSearch body);

    @POST("/admin/api/getDbDetail.m")
    Observable<HttpResult<Object>> getDbDetail(@Body BodyDbSearchDetail body);

    /**
     * The money-in and money-out lists take the same BodyMoneyInAndOut and differ only by path.
     */
    @POST("/admin/api/getMoneyInList.m")
    Observable<HttpResult<Object>> getMoneyInList(@Body BodyMoneyInAndOut body);

    @POST("/admin/api/getMoneyOutList.m")
    Observable<HttpResult<Object>> getMoneyOutList(@Body BodyMoneyInAndOut body);

    @POST("/admin/api/newOrder.m")
    Observable<HttpResult<Object>> newOrder(@Body BodyAddOrder body);

    /**
     * aliPay and wechatPay both take a BodyOrderId. Only wechatPay's data is typed, as
     * PayParamsWeixin, while aliPay leaves its data as Object.
     */
    @POST("/admin/api/aliPay.m")
    Observable<HttpResult<Object>> aliPay(@Body BodyOrderId body);

    @POST("/admin/api/wechatPay.m")
    Observable<HttpResult<PayParamsWeixin>> wechatPay(@Body BodyOrderId body);

    @POST("/admin/api/submitJsje.m")
    Observable<HttpResult<Object>> submitJsje(@Body BodySumbitJS body);

    @POST("/admin/api/getJsje.m")
    Observable<HttpResult<List<Jsje>>> getJsje();

    /**
     * BodyAddRyxBigPos is the body of addRyxBigPos, updateBusiness, updateBusinessFast and
     * addRyxBigPosFast, so a field added to it is sent by all four.
     */
    @POST("/admin/api/addRyxBigPos.m")
    Observable<HttpResult<Object>> addRyxBigPos(@Body BodyAddRyxBigPos body);

    /**
     * delRyxBigPos and delBigPos take the same BodyDeleteBigPos on different paths.
     */
    @POST("/admin/api/delRyxBigPos.m")
    Observable<HttpResult<Object>> delRyxBigPos(@Body BodyDeleteBigPos body);

    /**
     * getBposSumJe and getMposSumJe share BodyPossSunJe and differ only by path.
     */
    @POST("/admin/api/getBposSumJe.m")
    Observable<HttpResult<Object>> getBposSumJe(@Body BodyPossSunJe body);

    @POST("/admin/api/updateBusiness.m")
    Observable<HttpResult<Object>> updateBusiness(@Body BodyAddRyxBigPos body);

    @POST("/admin/api/getArg.m")
    Observable<HttpResult<Object>> getArg();

    @POST("/admin/api/getMposSumJe.m")
    Observable<HttpResult<Object>> getMposSumJe(@Body BodyPossSunJe body);

    @POST("/admin/api/getMyIncome.m")
    Observable<HttpResult<MyIncome>> getMyIncome();

    @POST("/admin/api/applyAdvanceProfit.m")
    Observable<HttpResult<Object>> applyAdvanceProfit(@Body BodyApplyAdvanceProfit body);

    @POST("/admin/api/getPosJymx.m")
    Observable<HttpResult<Object>> getPosJymx(@Body BodyCompanyPosTrade body);

    @POST("/admin/api/updateBusinessFast.m")
    Observable<HttpResult<Object>> updateBusinessFast(@Body BodyAddRyxBigPos body);

    @POST("/admin/api/addRyxBigPosFast.m")
    Observable<HttpResult<Object>> addRyxBigPosFast(@Body BodyAddRyxBigPos body);

    /**
     * Each map entry becomes one more query parameter after action. Retrofit throws
     * IllegalArgumentException for a null map, a null key or a null value. A map entry named
     * action is sent as a second action parameter, not instead of the first.
     */
    @GET("/admin/api/pos.m")
    Observable<HttpResult<Object>> commonPosApi(@Query("action") String action, @QueryMap Map<String, String> params);

    /**
     * getHdzq and getGroupImg both convert to Banner lists, while getHdzq1 uses the ActivityList
     * model.
     */
    @POST("/admin/api/getHdzq.m")
    Observable<HttpResult<List<Banner>>> getHdzq();

    @POST("/admin/api/getHdzq1.m")
    Observable<HttpResult<List<ActivityList>>> getHdzq1();

    @POST("/admin/api/getGroupImg.m")
    Observable<HttpResult<List<Banner>>> getGroupImg();

    @GET("/admin/api/pos.m")
    Observable<HttpResult<List<Pos>>> productDetail(@Query("action") String action, @Query("productTypeId") String productTypeId);

    @POST("/admin/api/submitAQ.m")
    Observable<HttpResult<Object>> submitAQ(@Body BodySubmitAQ body);

    @POST("/admin/api/getPxzlList.m")
    Observable<HttpResult<List<UnionClass>>> getPxzlList(@Body BodyPxzlList body);

    /**
     * The cart is read with a BodyNull body. plusQuantity and subtractQuantity below share
     * BodyShoppingCartCount and differ only by path, so each call moves the quantity in its own
     * direction.
     */
    @POST("/admin/api/getShoppingCart.m")
    Observable<HttpResult<List<ShoppingCard>>> getShoppingCart(@Body BodyNull body);

    @POST("/admin/api/joinShoppingCart.m")
    Observable<HttpResult<Object>> joinShoppingCart(@Body BodyJoinShoppingCart body);

    @POST("/admin/api/plusQuantity.m")
    Observable<HttpResult<Object>> plusQuantity(@Body BodyShoppingCartCount body);

    @POST("/admin/api/subtractQuantity.m")
    Observable<HttpResult<Object>> subtractQuantity(@Body BodyShoppingCartCount body);

    @POST("/admin/api/queryExchangeRecord.m")
    Observable<HttpResult<List<ExchangeRecordBean>>> queryExchangeRecord(@Body BodyExchangeRecord body);

    @POST("/admin/api/removeMerchandise.m")
    Observable<HttpResult<Object>> removeMerchandise(@Body BodyRemoveShoppingCart body);

    @POST("/admin/api/merchandiseList.m")
    Observable<HttpResult<List<MerchandiseList>>> merchandiseList(@Body BodyMerchandiseList body);

    /**
     * BodyId is also the body of setDefAddr and delAddr, so any of these calls accepts any of
     * their id objects without a compile error.
     */
    @POST("/admin/api/getMerchandiseDetail.m")
    Observable<HttpResult<MerchandiseDetail>> getMerchandiseDetail(@Body BodyId body);

    /**
     * Returns a typed OrderGenerationResult. paymentConfirm takes its own BodyPaymentConfirm, so
     * nothing here carries a value from one call to the other.
     */
    @POST("/admin/api/orderGeneration.m")
    Observable<HttpResult<OrderGenerationResult>> orderGeneration(@Body BodyOrderInfo body);

    @POST("/admin/api/paymentConfirm.m")
    Observable<HttpResult<Object>> paymentConfirm(@Body BodyPaymentConfirm body);

    @POST("/admin/api/orderList.m")
    Observable<HttpResult<Object>> orderList(@Body BodyOrderList body);

    /**
     * getOrderDetail and getMerchandiseOrder take the same BodyOrderDetail but convert to
     * different models, OrderDetail and OrderDetailMerchdise.
     */
    @POST("/admin/api/getOrderDetail.m")
    Observable<HttpResult<OrderDetail>> getOrderDetail(@Body BodyOrderDetail body);

    @POST("/admin/api/delOrder.m")
    Observable<HttpResult<Object>> delOrder(@Body BodyDelOrder body);

    /**
     * GET with a page number, converted into ListGoods; wlNewOrder then posts a BodyMaterialOrder
     * to its own path.
     */
    @GET("/admin/api/pos.m")
    Observable<HttpResult<ListGoods>> getWlList(@Query("action") String action, @Query("page") int page);

    @POST("/admin/api/wlNewOrder.m")
    Observable<HttpResult<Object>> wlNewOrder(@Body BodyMaterialOrder body);

    @POST("/admin/api/getPayType.m")
    Observable<HttpResult<List<PayTypeBean>>> getPayType();

    @POST("/admin/api/getPayPlan.m")
    Observable<HttpResult<List<PayPlanBean>>> getPayPlan(@Body BodyRate body);

    @POST("/admin/api/getAddrList.m")
    Observable<HttpResult<List<Address>>> getAddrList(@Body BodyCommonList body);

    @POST("/admin/api/setDefAddr.m")
    Observable<HttpResult<Object>> setDefAddr(@Body BodyId body);

    @POST("/admin/api/updateAddr.m")
    Observable<HttpResult<Object>> updateAddr(@Body BodyUpdateAddr body);

    @POST("/admin/api/delAddr.m")
    Observable<HttpResult<Object>> delAddr(@Body BodyId body);

    @POST("/admin/api/addAddr.m")
    Observable<HttpResult<Object>> addAddr(@Body BodyAddAddr body);

    @POST("/admin/api/queryCardsByUserId.m")
    Observable<HttpResult<List<MyCard>>> queryCardsByUserId(@Body BodyNull body);

    @POST("/admin/api/queryCardBank.m")
    Observable<HttpResult<QueryCard>> queryCardBank(@Body BodyCardNo body);

    @POST("/admin/api/querySupportCards.m")
    Observable<HttpResult<List<SupportCard>>> querySupportCards();

    @POST("/admin/api/authenticationCard.m")
    Observable<HttpResult<Object>> authenticationCard(@Body BodyAuthenticationCard body);

    /**
     * setPayPasswd, updatePayPasswd and vertifyPayPasswd all send a BodyPayPasswd, so one body
     * class serves setting, changing and checking.
     */
    @POST("/admin/api/setPayPasswd.m")
    Observable<HttpResult<Object>> setPayPasswd(@Body BodyPayPasswd body);

    @POST("/admin/api/updatePayPasswd.m")
    Observable<HttpResult<Object>> updatePayPasswd(@Body BodyPayPasswd body);

    @POST("/admin/api/vertifyPayPasswd.m")
    Observable<HttpResult<Object>> vertifyPayPasswd(@Body BodyPayPasswd body);

    /**
     * The only body given as a plain Map. The converter writes its entries as given, so the keys
     * must match what the server reads.
     */
    @POST("/admin/api/queryPayPasswd.m")
    Observable<HttpResult<Object>> queryPayPasswd(@Body Map<String, String> body);

    @POST("/admin/api/untiedUserCard.m")
    Observable<HttpResult<Object>> untiedUserCard(@Body BodyUnCard body);

    @POST("/admin/api/modBankCard.m")
    Observable<HttpResult<Object>> modBankCard(@Body BodyUpdateModBank body);

    @POST("/admin/api/getMerchandiseOrder.m")
    Observable<HttpResult<OrderDetailMerchdise>> getMerchandiseOrder(@Body BodyOrderDetail body);

    @POST("/admin/api/smsSendCode.m")
    Observable<HttpResult<Object>> smsSendCode(@Body BodySendCode body);

    @POST("/admin/api/smsVerifyCode.m")
    Observable<HttpResult<Object>> smsVerifyCode(@Body BodyVerifyCode body);

    @POST("/admin/api/smsVerification.m")
    Observable<HttpResult<Object>> smsVerification(@Body BodySmsVerification body);

    /**
     * No parameter, so the request carries nothing from the caller.
     */
    @POST("/admin/api/deleteAccount.m")
    Observable<HttpResult<Object>> deleteAccount();

    /**
     * getReadyYzsy and getReadYzsy differ by one letter in both name and path. The first leaves
     * its data untyped, and the second converts it into ReadyYzsyBean.
     */
    @POST("/admin/api/getReadyYzsy.m")
    Observable<HttpResult<Object>> getReadyYzsy(@Body BodyNull body);

    @POST("/admin/api/getReadYzsy.m")
    Observable<HttpResult<ReadyYzsyBean>> getReadYzsy(@Body BodyNull body);

    @POST("/admin/api/getYzsyDetail.m")
    Observable<HttpResult<List<YzsyDetailBean>>> getYzsyDetail(@Body BodyYzsyDetail body);

    @POST("/admin/api/submitPosLoop.m")
    Observable<HttpResult<Object>> submitPosLoop(@Body BodySubmitPos body);

    @POST("/admin/api/getLoopPos.m")
    Observable<HttpResult<List<LoopPosBean>>> getLoopPos();

    /**
     * The loop count takes a BodyDeviceType and returns one PosLoop, while the detail below takes
     * a BodyPosLoop and returns a list.
     */
    @POST("/admin/api/getPosLoopNum.m")
    Observable<HttpResult<PosLoop>> getPosLoopNum(@Body BodyDeviceType body);

    @POST("/admin/api/getPosLoopDetail.m")
    Observable<HttpResult<List<PosLoopDetail>>> getPosLoopDetail(@Body BodyPosLoop body);

    @POST("/admin/api/getAllTransactionMoney.m")
    Observable<HttpResult<List<TransactionMoneyBean>>> getAllTransactionMoney(@Body BodyTerminal body);

    @POST("/admin/api/getBank.m")
    Observable<HttpResult<List<BankInfo>>> getBank();

    /**
     * The body type comes from the vendor API package, not from the tab models the other calls
     * use.
     */
    @POST("/admin/api/queryOrderWuliu.m")
    Observable<HttpResult<Object>> queryOrderWuliu(@Body BodyExpressQuery body);

    @POST("/admin/api/getProvincialAreas.m")
    Observable<HttpResult<Object>> getProvincialAreas(@Body BodyNull body);

    @POST("/admin/api/delBigPos.m")
    Observable<HttpResult<Object>> delBigPos(@Body BodyDeleteBigPos body);

    /**
     * getUnbindDeviceInfo, sendUnbindMsg and commitUnBindInfo all send a BodyMerchantUnBind. Only
     * the first gets typed data back.
     */
    @POST("/admin/api/getUnbindDeviceInfo.m")
    Observable<HttpResult<MerchantUnBindBean>> getUnbindDeviceInfo(@Body BodyMerchantUnBind body);

    @POST("/admin/api/sendUnbindMsg.m")
    Observable<HttpResult<Object>> sendUnbindMsg(@Body BodyMerchantUnBind body);

    @POST("/admin/api/commitUnBindInfo.m")
    Observable<HttpResult<Object>> commitUnBindInfo(@Body BodyMerchantUnBind body);

    @POST("/admin/api/getGiftType.m")
    Observable<HttpResult<List<GiftTypeBean>>> getGiftType();

    @POST("/admin/api/updateMobile.m")
    Observable<HttpResult<Object>> updateMobile(@Body BodyUpdateMobile body);
}
