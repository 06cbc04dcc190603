/*
 * Builds a single shared networking object and exposes each backend endpoint as a method that
 * returns an RxJava Observable. The private constructor sets up an OkHttp client with timeouts and
 * interceptors, then creates three Retrofit services (user, admin and pay), each on its own base
 * URL. getInstance runs that constructor on first use and returns the stored object afterwards.
 * Most public methods pass their arguments to one service method, sometimes after building or
 * encoding a request body. They then add io and main-thread scheduling and a HttpResultFuc mapping
 * step, so callers receive the typed payload on the Android main thread. The only state is the
 * singleton reference and the three service proxies, which are assigned only in the constructor.
 */
package com.company.project.common.api;

import android.content.Context;

import com.company.project.common.api.callback.ApiPayConverterFactory;
import com.company.project.common.api.callback.FastJsonConverterFactory;
import com.company.project.common.model.AppInfo;
import com.company.project.main.model.BankInfo;
import com.company.project.main.model.ProvinceInfo;
import com.company.project.tabfirst.model.AccountShareRate;
import com.company.project.tabfirst.model.ActivityList;
import com.company.project.tabfirst.model.Banner;
import com.company.project.tabfirst.model.BigPos;
import com.company.project.tabfirst.model.ChooseServiceProviderBean;
import com.company.project.tabfirst.model.ChooseTerminalBean;
import com.company.project.tabfirst.model.Customer;
import com.company.project.tabfirst.model.ExchangeRecordBean;
import com.company.project.tabfirst.model.FeeRate;
import com.company.project.tabfirst.model.GiftTypeBean;
import com.company.project.tabfirst.model.HomeDataBean;
import com.company.project.tabfirst.model.ImportantMsgBean;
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
import com.company.project.tabfour.login.model.User;
import com.company.project.tabfour.login.model.body.BodyForgetPassword;
import com.company.project.tabfour.login.model.body.BodyLogin;
import com.company.project.tabfour.login.model.body.BodyRegist;
import com.company.project.tabfour.message.model.Message;
import com.company.project.tabfour.model.ShoppingCard;
import com.company.project.tabfour.model.body.BodyAddAddr;
import com.company.project.tabfour.model.body.BodyCheckVersion;
import com.company.project.tabfour.model.body.BodyCommonList;
import com.company.project.tabfour.model.body.BodyDelOrder;
import com.company.project.tabfour.model.body.BodyId;
import com.company.project.tabfour.model.body.BodyMessageList;
import com.company.project.tabfour.model.body.BodyNetBankList;
import com.company.project.tabfour.model.body.BodyOrderDetail;
import com.company.project.tabfour.model.body.BodyOrderList;
import com.company.project.tabfour.model.body.BodyRealNameProfile;
import com.company.project.tabfour.model.body.BodySendMsg;
import com.company.project.tabfour.model.body.BodySubmitAQ;
import com.company.project.tabfour.model.body.BodyUpdateAddr;
import com.company.project.tabfour.model.body.BodyUpdateMobile;
import com.company.project.tabfour.model.body.BodyUpdateModBank;
import com.company.project.tabfour.model.body.BodyUpdatePassword;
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

import app.core.base.AppConstants;
import app.pos.model.CashRecord;
import app.pos.model.OrderRecord;
import app.pos.model.ShareRecord;
import app.core.base.common.encrypt.PasswordEncoder;
import app.core.base.common.upload.UploadResult;
import app.toolkit.core.util.DeviceUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Description：网络请求客户端（单例）
 */
public class RequestClient {
    /**
     * 超时时间（秒）
     */
    public final static int DEFAULT_TIMEOUT = 30;

    /**
     * Holds the object that getInstance hands out. It stays null until the first call there; the
     * object created then is kept while the class stays loaded, so the clients and services are
     * built once and reused by later requests.
     */
    private static RequestClient requestClient;
    /**
     * Retrofit proxy for the user base URL, decoding through FastJsonConverterFactory over the
     * shared client. Login, registration, profile edits, uploads, messages and the account ledger
     * calls are routed here.
     */
    private ServerAPI_user mServerApi_user;
    /**
     * Proxy for the admin base URL. It shares the OkHttpClient and converter of the user service
     * and carries the terminal, merchant, order, address, bank card and performance calls, as well
     * as getSelfInfo and getTradeAmount.
     */
    private ServerAPI_admin mServerApi_admin;
    /**
     * Proxy for the pay base URL. It is built with ApiPayConverterFactory instead of the FastJson
     * converter, so its responses are decoded differently from the other two services.
     */
    private ServerAPI_pay mServerApi_pay;


    /**
     * 构造方法
     */
    private RequestClient() {
        // Connect, read and write each get their own 30 second limit, and no overall call deadline
        // is set here. Application interceptors run in the order they are added.
        // LoggingInterceptor, as a network interceptor, runs after them nearer the socket, so it
        // sees their changes. The UserAgentInterceptor string strips spaces and colons from the
        // model only: model "AB 12:3" on system version "10" gives "ldczxf android_AB123_10
        // version:" followed by VERSION_NAME.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(new CommonInterceptor())
                .addInterceptor(new AddCookiesInterceptor())
                .addInterceptor(new ReceivedCookiesInterceptor())
                .addInterceptor(new UserAgentInterceptor("ldczxf android_" + DeviceUtils.getModel().replaceAll(" ", "").replaceAll(":", "") + "_" + DeviceUtils.getSystemVersion() + " version:" + AppConstants.VERSION_NAME))
                // 日志拦截器
                .addNetworkInterceptor(new LoggingInterceptor());
        // Built once and given to both the user and admin Retrofit instances, so those two
        // services share one client with the same timeouts and interceptor chain. The builder is
        // kept because the pay service calls build() on it again and gets a second client with the
        // same settings.
        OkHttpClient client = builder.build();
        // create retrofit
        mServerApi_user = new Retrofit.Builder()
                .baseUrl(URLs.ServerUrl_user)
                .client(client)
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ServerAPI_user.class);

        // Same converter and call adapter as the user service; only the base URL and interface
        // differ. Both services therefore decode bodies through the same FastJson conversion and
        // return RxJava 2 Observables.
        mServerApi_admin = new Retrofit.Builder()
                .baseUrl(URLs.ServerUrl_admin)
                .client(client)
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ServerAPI_admin.class);


        //支付 的请求方式（单独构建一个 client）
        mServerApi_pay = new Retrofit.Builder()
                .baseUrl(URLs.ServerUrl_pay)
                .client(builder.build())
                .addConverterFactory(ApiPayConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ServerAPI_pay.class);

    }

    /**
     * 获取 RequestClient 对象
     */
    public static RequestClient getInstance() {
        // The first call runs the private constructor, which does all client and Retrofit setup. A
        // later call finds the field already set and returns the stored object without rebuilding
        // anything.
        if (requestClient == null) {
            requestClient = new RequestClient();
        }
        return requestClient;
    }

    /**
     * 登录
     */
    public Observable<Object> login(BodyLogin body) {
        // Every wrapper in this class follows the same shape: the service call, then
        // Schedulers.io(), then AndroidSchedulers.mainThread(), then an HttpResultFuc typed to the
        // expected payload. A new endpoint should keep this order so that callers get the same
        // threading and unwrapping.
        return mServerApi_user.login(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<Object>());
    }

    // 用户注册

    public Observable<Object> register(BodyRegist body) {
        // Because map is placed after observeOn, HttpResultFuc runs on the Android main thread
        // here and in each wrapper that keeps this order. Any error from it or from the call
        // reaches the subscriber's onError on that thread too. An Object payload leaves casting
        // and inspection to the caller.
        return mServerApi_user.register(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<Object>());
    }

    // 获取验证码（直接返回响应体）

    public Observable<ResponseBody> getCaptchaCode() {
        // Returns the raw ResponseBody with no HttpResultFuc step, so nothing is unwrapped or
        // checked here. The caller gets the response bytes directly and is responsible for closing
        // the body once it has read it.
        return mServerApi_user.getCaptchaCode().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    // 推广人数

    public Observable<String> getPromoteCount() {
        // The count arrives typed as String rather than as a number, so any numeric parsing,
        // including the case of an empty payload, is left to the caller.
        return mServerApi_user.getPromoteCount().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<String>
                ());
    }

    // 获取文件公钥

    public Observable<String> getFilePublicKey() {
        // The key is passed on as the String that HttpResultFuc yields, with no decoding or
        // caching here. Each subscription to the returned Observable sends a fresh request, so
        // subscribing twice fetches it twice.
        return mServerApi_user.getFilePublicKey().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<String>
                ());
    }

    // 获取文件私钥

    public Observable<String> getFilePrivateKey() {
        // Same shape as getFilePublicKey but on its own endpoint; the value is not stored anywhere
        // in this class.
        return mServerApi_user.getFilePrivateKey().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<String>
                ());
    }

    // 获取奖励政策

    public Observable<Object> getAwardingPolicy() {
        return mServerApi_user.getAwardingPolicy().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<Object>());
    }

    // 获取市场分享信息

    public Observable<Object> getMarketShare() {
        return mServerApi_user.getMarketShare().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<Object>());
    }

    // 获取配置参数列表

    public Observable<Object> getConfigureParamList() {
        return mServerApi_user.getConfigureParamList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<Object>());
    }

    // 获取地区列表

    public Observable<Object> listRegion() {
        // listRegion returns an untyped Object, while getProvinceList below maps to
        // List<ProvinceInfo>. Both hit the user service, but only the latter gives the caller
        // typed elements.
        return mServerApi_user.listRegion().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<Object>());
    }

    // 获取省份列表

    public Observable<List<ProvinceInfo>> getProvinceList() {
        return mServerApi_user.getProvinceList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(
                new HttpResultFuc<List<ProvinceInfo>>());
    }

    // 获取银行列表

    public Observable<List<BankInfo>> listBankList(BodyNetBankList body) {
        // Takes a BodyNetBankList for the user service and yields List<BankInfo>. getBank further
        // down returns the same element type from the admin service with no body, so the two lists
        // come from different backends.
        return mServerApi_user.listBankList(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(
                new HttpResultFuc<List<BankInfo>>());
    }

    // 申请实名认证

    public Observable<String> saveRealNameProfile(BodyRealNameProfile body) {
        // Real-name data goes to the user service and yields a String. The bank-card
        // authenticationCard call further down is a separate admin endpoint with its own body
        // type.
        return mServerApi_user.saveRealNameProfile(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<String>
                ());
    }

    public Observable<User> getUserInfo() {
        // Typed to User. updateWixin, updatePrivacy, updateNickName and updateAvatar map their
        // results to this same User type.
        return mServerApi_user.getUserInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<User>());
    }

    /**
     * 修改手机号
     *
     * @param md5PassWord
     * @param smsCode
     */
    public Observable<Object> updateMobile(String md5PassWord, String smsCode) {
        // Both strings are forwarded unchanged with no encoding step here, unlike setPayPasswd and
        // its siblings, which run PasswordEncoder before building their body. Whatever form the
        // caller passes is exactly what is sent.
        return mServerApi_user.updateMobile(md5PassWord, smsCode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<Object>());
    }

    /**
     * 修改微信号
     *
     * @param wixin
     */
    public Observable<User> updateWixin(String wixin) {
        return mServerApi_user.updateWixin(wixin).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<User>());
    }

    /**
     * 修改登录密码
     */
    public Observable<Object> updatePassword(BodyUpdatePassword body) {
        // The body goes out as the caller built it. No PasswordEncoder step runs here, so
        // preparing the password fields is entirely the caller's job.
        return mServerApi_user.updatePassword(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<Object>());
    }

    /**
     * 修改隐私保护
     */
    public Observable<User> updatePrivacy(int state) {
        // state is passed through with no range check; whichever int the caller supplies reaches
        // the user service.
        return mServerApi_user.updatePrivacy(state).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<User>());
    }

    /**
     * 退出登录
     */
    public Observable<Object> logout() {
        // Only sends the request. The singleton, its clients and their interceptors stay as they
        // are, so nothing held locally by this class is reset by logging out.
        return mServerApi_user.logout().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<Object>());
    }


    /**
     * 修改昵称
     *
     * @param nickName
     */
    public Observable<User> updateNickName(String nickName) {
        return mServerApi_user.updateNickName(nickName).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<User>());
    }

    /**
     * 修改头像
     *
     * @param avatar
     */
    public Observable<User> updateAvatar(String avatar) {
        // The avatar argument is a plain String sent as-is; no upload happens here. Image bytes go
        // through uploadFile, and this call only sends the string it is given.
        return mServerApi_user.updateAvatar(avatar).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<User>());
    }

    /**
     * 上传图片
     */
    public Observable<UploadResult> uploadFile(Context context, File file) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
        // Unlike most wrappers, map comes before subscribeOn and observeOn here. HttpResultFuc
        // therefore runs on the io thread and only its result hops to the main thread. The
        // position of subscribeOn does not change where the request itself runs.
        return mServerApi_user.uploadFile(requestBody).map(new HttpResultFuc<UploadResult>())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 升级账户
     *
     * @param accountLevel
     */
    public Observable<Object> upgradeAccountLevel(String accountLevel) {
        return mServerApi_user.upgradeAccountLevel(accountLevel).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<Object>());
    }


    /**
     * 检查App升级包
     *
     * @param bodyCheckVersion
     */
    public Observable<AppInfo> getAppInfo(BodyCheckVersion bodyCheckVersion) {
        // BodyCheckVersion is also the body type of getHomeData, but that call goes to the admin
        // service. This one uses the user service and maps to AppInfo.
        return mServerApi_user.getAppInfo(bodyCheckVersion).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<AppInfo>());
    }

    /**
     * 上传多个图片
     */
    public Observable<List<UploadResult>> uploadFile(Context context, List<File> fileList) {
        // A HashMap keyed by part name. Two files with the same getName() from different
        // directories therefore collide, and only the last one put is sent. An empty list yields
        // an empty map and still makes the call.
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();

        for (File file : fileList) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
            // The key's quote marks close the part name early and append a filename attribute. For
            // a.jpg the key is file"; filename="a.jpg, which, placed between the quotes of
            // name="...", becomes name="file"; filename="a.jpg". Every file thus shares the part
            // name file and keeps its own name.
            params.put("file\"; filename=\"" + file.getName() + "\"", requestBody);
        }
        return mServerApi_user.uploadFiles(params).map(new HttpResultFuc<List<UploadResult>>())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取消息列表
     */
    public Observable<List<Message>> getMessagesByPage(BodyMessageList body) {
        // Paging information travels inside BodyMessageList. The wrapper adds nothing, so page
        // size and index are whatever the body carries.
        return mServerApi_user.getMessagesByPage(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<List<Message>>());
    }

    /**
     * 获取消息类型列表
     */
    public Observable<Object> getMessageTypeList() {
        return mServerApi_user.getMessageTypeList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<Object>());
    }

    /**
     * 查询是否存在未读消息
     */
    public Observable<Object> unReadMessage() {
        // Typed as Object, so the unread indicator must be read from the raw payload.
        // getUnreadPointMsg below returns a typed ImportantMsgBean from a different endpoint.
        return mServerApi_user.unReadMessage().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<Object>());
    }

    /**
     * 获取未读提示消息
     */
    public Observable<ImportantMsgBean> getUnreadPointMsg() {
        return mServerApi_user.getUnreadPointMsg().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<ImportantMsgBean>());
    }

    /**
     * 获取消息详情信息
     */
    public Observable<Message> getMessageDetail(BodyId body) {
        // BodyId is shared with deleteMessageById, getMerchandiseDetail, setDefAddr and delAddr;
        // only the target endpoint and result type differ between these calls.
        return mServerApi_user.getMessageDetail(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<Message>());
    }

    /**
     * 清空消息
     */
    public Observable<Object> clearAllMessage() {
        // Sends no id at all, unlike deleteMessageById below, which carries a BodyId naming one
        // message.
        return mServerApi_user.clearAllMessage().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<Object>());
    }

    /**
     * 根据消息id删除消息
     */
    public Observable<Object> deleteMessageById(BodyId body) {
        return mServerApi_user.deleteMessageById(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<Object>());
    }

    /**
     * 获取轮播图
     */
    public Observable<List<Banner>> getBannertList() {
        // Banner lists come from three endpoints: this user-service one, plus getHdzq and
        // getGroupImg on the admin service. All three map to List<Banner>.
        return mServerApi_user.getBannertList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<List<Banner>>());
    }

    /**
     * 生成支付二维码链接
     */
    public Observable<String> generatePayQRLink(int money, String context) {
        // money is an int passed through unchanged, with no check for zero or negative values,
        // together with the context string. The link comes back as a String.
        return mServerApi_user.generatePayQRLink(money, context).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<String>
                ());
    }


    /**
     * 获取app分享地址接口
     */
    public Observable<Object> getShareUrl() {
        return mServerApi_user.getShareUrl().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<Object>());
    }

    /**
     * 找回密码
     */
    public Observable<Object> findPassword(BodyForgetPassword body) {
        return mServerApi_user.findPassword(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<Object>());
    }

    /**
     * 获取登录用户信息
     */
    public Observable<Object> getSelfInfo() {
        // Placed among the user calls but routed to the admin service, like getTradeAmount below.
        // Switching either to mServerApi_user would change the base URL it hits.
        return mServerApi_admin.getSelfInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<Object>());
    }

    /**
     * 获取交易额
     */
    public Observable<PerformanceNew> getTradeAmount() {
        return mServerApi_admin.getTradeAmount().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<PerformanceNew>());
    }

    /**
     * 获取费率列表
     */
    public Observable<List<FeeRate>> getAccountRateList() {
        // Unlike getSelfInfo and getTradeAmount just above, the account calls from here through
        // getAgreementList go back to the user service.
        return mServerApi_user.getAccountRateList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<List<FeeRate>>());
    }

    /**
     * 获取提现记录列表
     */
    public Observable<List<CashRecord>> getAccountCashList(int rowIndex, int rows) {
        // rowIndex and rows go straight to the service without validation, so zero or negative
        // values reach the server unchanged. The same pair is used by getAccountOrderList and
        // getAccountShareList.
        return mServerApi_user.getAccountCashList(rowIndex, rows).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<List<CashRecord>>());
    }

    /**
     * 获取订单收入详情列表
     */
    public Observable<List<OrderRecord>> getAccountOrderList(int rowIndex, int rows) {
        return mServerApi_user.getAccountOrderList(rowIndex, rows).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<List<OrderRecord>>());
    }

    /**
     * 获取分享收益详情列表
     */
    public Observable<List<ShareRecord>> getAccountShareList(int rowIndex, int rows) {
        return mServerApi_user.getAccountShareList(rowIndex, rows).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<List<ShareRecord>>());
    }

    /**
     * 获取分享收益费率
     */
    public Observable<AccountShareRate> getAccountShareRate() {
        return mServerApi_user.getAccountShareRate().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<AccountShareRate>());
    }

    /**
     * 获取协议列表接口
     */
    public Observable<Object> getAgreementList() {
        return mServerApi_user.getAgreementList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<Object>());
    }


    // 获取首页数据

    public Observable<HomeDataBean> getHomeData(BodyCheckVersion body) {
        // The home data call shares BodyCheckVersion with getAppInfo but is fetched from the admin
        // service and mapped to HomeDataBean.
        return mServerApi_admin.getHomeData(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<HomeDataBean>());
    }

    // 终端查询

    public Observable<List<TerminalQueryBean>> queryTerminal(BodyTerminalQuery body) {
        return mServerApi_admin.queryTerminal(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(
                new HttpResultFuc<List<TerminalQueryBean>>());
    }

    /**
     * 获取终端详情
     *
     * @param body
     */
    public Observable<TerminalDetailBean> getTerminalDetail(BodyTerminalDetail body) {
        return mServerApi_admin.getTerminalDetail(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<TerminalDetailBean>());
    }

    /**
     * 终端划拨
     *
     * @param body
     */
    public Observable<Object> transferTerminal(BodyTransfer body) {
        // transferTerminal and terminalTransferBack take different bodies and hit different
        // endpoints. Both return an untyped Object that the caller must interpret.
        return mServerApi_admin.transferTerminal(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<Object>());

    }

    /**
     * 终端归还
     *
     * @param body
     */
    public Observable<Object> terminalTransferBack(BodyTransferBack body) {
        return mServerApi_admin.terminalTransferBack(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<Object>());

    }

    /**
     * 终端划拨记录
     *
     * @param body
     * @param type "0" 接收记录，"1" 发送记录，其他返回 null
     */
    public Observable<List<TransferRecordBean>> getTransferRecordList(BodyTransferRecord body, String type) {
        // type must be non-null, because equals is called on it; null throws a
        // NullPointerException before any request is built. Both branches map to
        // List<TransferRecordBean>, so received and sent records are handled alike. The caller
        // still has to test the returned Observable for null before subscribing.
        if (type.equals("0")) {
            return mServerApi_admin.getMyReceiveRecord(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(
                    new HttpResultFuc<List<TransferRecordBean>>());
        } else if (type.equals("1")) {
            return mServerApi_admin.getMySendRecord(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(
                    new HttpResultFuc<List<TransferRecordBean>>());
        }
        return null;
    }

    /**
     * 终端选择划拨记录
     *
     * @param body
     */
    public Observable<Object> getChooseTransferRecordList(BodyChooseTransferRecord body) {
        return mServerApi_admin.getChooseTransferRecordList(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<Object>());

    }

    /**
     * 划拨详情
     *
     * @param body
     */
    public Observable<TransferDetailBean> getTransferDetail(BodyTransferRecord body) {
        // Takes the same BodyTransferRecord as getTransferRecordList but calls a separate
        // endpoint, and maps to a single TransferDetailBean rather than a list.
        return mServerApi_admin.getTransferDetail(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<TransferDetailBean>());

    }


    /**
     * 服务商列表
     *
     * @param body
     */
    public Observable<List<ChooseServiceProviderBean>> getServiceProvider(BodyChooseServiceProvider body) {
        return mServerApi_admin.getServiceProvider(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(
                new HttpResultFuc<List<ChooseServiceProviderBean>>());

    }


    /**
     * 获取可选择的终端列表
     *
     * @param body
     */
    public Observable<List<ChooseTerminalBean>> getChooseTerminalList(BodyChooseTerminal body) {
        // getChooseTerminalList and getTerminalBackList share BodyChooseTerminal and the
        // List<ChooseTerminalBean> result; they differ only in the admin endpoint called.
        return mServerApi_admin.getChooseTerminalList(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<List<ChooseTerminalBean>>());

    }

    /**
     * 获取可归还的终端列表
     *
     * @param body
     */
    public Observable<List<ChooseTerminalBean>> getTerminalBackList(BodyChooseTerminal body) {
        return mServerApi_admin.getTerminalBackList(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<List<ChooseTerminalBean>>());

    }

    /**
     * 终端兑换
     *
     * @param body
     */
    public Observable<Object> terminalConvert(BodySubmitPos body) {
        // BodySubmitPos is also the body of submitPosLoop. terminalConvert sends it to its own
        // endpoint and returns Object.
        return mServerApi_admin.terminalConvert(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<Object>());

    }

    /**
     * 完成划拨支付
     *
     * @param body
     */
    public Observable<Object> finishTransferPay(BodyTransferPayCommit body) {
        // getTransferPayInfo below fetches pay details with a BodyTransferPay, while this call
        // commits with a BodyTransferPayCommit. The class enforces no order between them; each is
        // an independent request.
        return mServerApi_admin.finishTransferPay(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<Object>());

    }


    /**
     * 获取划拨支付信息
     *
     * @param body
     */
    public Observable<TransferPayInfoBean> getTransferPayInfo(BodyTransferPay body) {
        return mServerApi_admin.getTransferPayInfo(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<TransferPayInfoBean>());

    }


    /**
     * 获取终端查询条件参数
     */
    public Observable<TerminalSearchParamsBean> getTerminalSearchParams() {
        return mServerApi_admin.getTerminalSearchParams().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<TerminalSearchParamsBean>());
    }


    /**
     * 获取终端管理数量
     */
    public Observable<List<TerminalManageBean>> getTerminalManageNum() {
        return mServerApi_admin.getTerminalManageNum().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<List<TerminalManageBean>>());

    }


    /**
     * 拓展商户入网
     *
     * @param body
     */
    public Observable<Object> posReg(BodyAddCompany body) {
        // posReg, addCompanyBySelf, updateCompanyBySelf and updaatePosReg each take a distinct
        // body class and return Object. None of them builds or checks its body here.
        return mServerApi_admin.posReg(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<Object>());

    }

    /**
     * 自主添加商户
     *
     * @param body
     */
    public Observable<Object> addCompanyBySelf(BodyAddCompanyBySelf body) {
        return mServerApi_admin.addCompanyBySelf(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<Object>());
    }

    /**
     * 自主修改商户
     *
     * @param body
     */
    public Observable<Object> updateCompanyBySelf(BodyUpdateCompanyBySelf body) {
        return mServerApi_admin.updateCompanyBySelf(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<Object>());
    }

    /**
     * 提交签名数据
     */
    public Observable<Object> commitSignData() {
        // The public name commitSignData differs from the service method submitSignData that it
        // calls, and no arguments are sent from this side.
        return mServerApi_admin.submitSignData().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<Object>());

    }

    // 商户入网列表，num 为空时返回 null

    public Observable<ListCompany> getPosJhList(String num, int rows) {
        if (num != null && !num.isEmpty()) {
            // The first argument is the literal action string getPosJhList, matching the wrapper
            // name. num is only tested for null or empty, and rows is forwarded unchanged. The
            // overload below, which takes a BodyPosJhList, returns Object instead of ListCompany.
            return mServerApi_admin.getPosJhList("getPosJhList", num, rows).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(
                    new HttpResultFuc<ListCompany>());
        }
        // Callers must test for this null before chaining or subscribing; calling any operator on
        // it throws a NullPointerException.
        return null;
    }

    /**
     * 商户入网列表
     *
     * @param body
     */
    public Observable<Object> getPosJhList(BodyPosJhList body) {
        return mServerApi_admin.getPosJhList(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<Object>());
    }


    /**
     * 修改商户
     *
     * @param body
     */
    public Observable<Object> updaatePosReg(BodyUpdateCompany body) {
        return mServerApi_admin.updaatePosReg(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(
                new HttpResultFuc<Object>());

    }

    /**
     * 删除报单
     *
     * @param body
     */
    public Observable<Object> delPosReg(BodyDeleteMpos body) {
        // Takes BodyDeleteMpos, whereas delRyxBigPos and delBigPos further down both take
        // BodyDeleteBigPos.
        return mServerApi_admin.delPosReg(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(
                new HttpResultFuc<Object>());

    }

    // 商户入网列表

    public Observable<Object> pList() {
        // A call with no parameters. pListDetail below sends a BodyPListDetail to its own
        // endpoint; both return Object.
        return mServerApi_admin.pList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(
                new HttpResultFuc<Object>());

    }

    // 商户入网列表详情

    public Observable<Object> pListDetail(BodyPListDetail body) {
        return mServerApi_admin.pListDetail(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<Object>());

    }

    /**
     * 获取大pos列表
     */
    public Observable<Object> getBigPosList(BodyBigPosList body) {
        return mServerApi_admin.getBigPosList(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<Object>());

    }


    /**
     * 查询大pos地区
     *
     * @param bigAreaId
     */
    public Observable<Object> checkBigposArea(BodyCheckBigPosArea bigAreaId) {
        // The parameter named bigAreaId is a BodyCheckBigPosArea body, not a raw id string, and it
        // is forwarded unchanged.
        return mServerApi_admin.checkBigposArea(bigAreaId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<Object>());

    }

    /**
     * 获取大pos商户类型
     *
     * @param body
     */
    public Observable<Object> bposMerchantType(BodyNull body) {
        // Here the caller supplies the BodyNull, whereas getBankCardList, getReadyYzsy and
        // getReadYzsy construct a new BodyNull inside the method.
        return mServerApi_admin.bposMerchantType(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<Object>());
    }


    /**
     * 获取大pos详情
     *
     * @param bigAreaId
     */
    public Observable<BigPos> getBigPosDetail(String bigAreaId) {
        // Sends the literal getBigPosDetail as the first argument, followed by the id string.
        // getCmsh, getHysh, getTeam, getBfrList, getDaiyList, productDetail and getWlList follow
        // the same pattern of passing their own name first.
        return mServerApi_admin.getBigPosDetail("getBigPosDetail", bigAreaId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<BigPos>());

    }

    /**
     * 分页获取商户
     *
     * @param page
     */
    public Observable<List<Customer>> getCmsh(int page) {
        // getCmsh and getHysh differ only in the action string. Both forward the page number
        // unchecked and map to List<Customer>.
        return mServerApi_admin.getCmsh("getCmsh", page).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<List<Customer>>());

    }


    /**
     * 分页获取商户
     *
     * @param page
     */
    public Observable<List<Customer>> getHysh(int page) {
        return mServerApi_admin.getHysh("getHysh", page).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<List<Customer>>());

    }


    /**
     * 获取团队成员
     *
     * @param teamcode
     * @param pageNum
     */
    public Observable<ListTeamMember> getTeam(String teamcode, int pageNum) {
        // teamcode and pageNum follow the getTeam action string. The result is a ListTeamMember
        // object rather than a plain list.
        return mServerApi_admin.getTeam("getTeam", teamcode, pageNum).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<ListTeamMember>());

    }

    /**
     * 按条件搜索团队
     *
     * @param body
     */
    public Observable<Object> getTeamWithSearch(BodyAddressBookList body) {
        // The wrapper getTeamWithSearch calls getTeamWithSearchSort on the admin service, sending
        // the BodyAddressBookList exactly as the caller built it.
        return mServerApi_admin.getTeamWithSearchSort(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<Object>());
    }

    /**
     * 发送团队消息
     *
     * @param body
     */
    public Observable<Object> sendTeamMsg(BodySendMsg body) {
        return mServerApi_admin.sendTeamMsg(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<Object>());
    }


    /**
     * 获取业绩明细
     *
     * @param statusCode
     * @param month
     * @param rows
     */
    public Observable<ListPerformanceDetail> getBfrList(String statusCode, String month, int rows) {
        // After the getBfrList action string come statusCode, month and rows, in that order.
        // Swapping statusCode and month would still compile, since both are String, so the
        // argument order must be kept by hand.
        return mServerApi_admin.getBfrList("getBfrList", statusCode, month, rows).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<ListPerformanceDetail>());

    }

    /**
     * 获取上月业绩
     */
    public Observable<Performance> getPreMonth() {
        return mServerApi_admin.getPreMonth().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<Performance>());

    }

    /**
     * 获取日业绩
     *
     * @param page
     */
    public Observable<PerformanceCacheModel> getDaiyList(int page) {
        // page follows the getDaiyList action string, and the result maps to
        // PerformanceCacheModel.
        return mServerApi_admin.getDaiyList("getDaiyList", page).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<PerformanceCacheModel>());
    }

    /**
     * 获取月份业绩列表
     *
     * @param body
     */
    public Observable<ListPerformanceDetail> getMonthList(BodyUserId body) {
        // getMonthList and getXpRb share BodyUserId and ListPerformanceDetail. getMonthListNew and
        // getXpRbNew take the same body but map to List<List<PerformanceDetailNew>>, a list of
        // lists.
        return mServerApi_admin.getMonthList(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<ListPerformanceDetail>());

    }

    /**
     * 获取日报业绩
     *
     * @param body
     */
    public Observable<ListPerformanceDetail> getXpRb(BodyUserId body) {
        return mServerApi_admin.getXpRb(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<ListPerformanceDetail>());

    }

    /**
     * 获取紧急关注列表
     */
    public Observable<List<UrgentAttentionBean>> getUrgentAttentionList() {
        return mServerApi_admin.getUrgentAttentionList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<List<UrgentAttentionBean>>());

    }

    /**
     * 获取紧急关注详情
     *
     * @param body
     */
    public Observable<List<List<UrgentAttentionDetailBean>>> getUrgentAttentionDetail(BodyUrgentAttention body) {
        // The payload is a list of lists of UrgentAttentionDetailBean, so HttpResultFuc is given
        // that nested type to keep the Observable's element type matching.
        return mServerApi_admin.getUrgentAttentionDetail(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<List<List<UrgentAttentionDetailBean>>>());

    }

    /**
     * 获取月份业绩列表
     *
     * @param body
     */
    public Observable<List<List<PerformanceDetailNew>>> getMonthListNew(BodyUserId body) {
        return mServerApi_admin.getMonthListNew(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<List<List<PerformanceDetailNew>>>());

    }

    /**
     * 获取日报业绩
     *
     * @param body
     */
    public Observable<List<List<PerformanceDetailNew>>> getXpRbNew(BodyUserId body) {
        return mServerApi_admin.getXpRbNew(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<List<List<PerformanceDetailNew>>>());

    }

    /**
     * 查询列表
     *
     * @param body
     */
    public Observable<Object> getDbList(BodyDbSearch body) {
        return mServerApi_admin.getDbList(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<Object>());
    }

    /**
     * 查询详情
     *
     * @param body
     */
    public Observable<Object> getDbDetail(BodyDbSearchDetail body) {
        return mServerApi_admin.getDbDetail(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<Object>());
    }


    // 获取充值列表

    public Observable<Object> getMoneyInList(BodyMoneyInAndOut bodyMoneyInAndOut) {
        // getMoneyInList and getMoneyOutList take the same BodyMoneyInAndOut and differ only in
        // endpoint; both leave the Object payload uninterpreted.
        return mServerApi_admin.getMoneyInList(bodyMoneyInAndOut).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<Object>());

    }

    // 获取提现列表

    public Observable<Object> getMoneyOutList(BodyMoneyInAndOut bodyMoneyInAndOut) {
        return mServerApi_admin.getMoneyOutList(bodyMoneyInAndOut).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<Object>());

    }

    // 新建订单

    public Observable<Object> newOrder(BodyAddOrder bodyAddOrder) {
        return mServerApi_admin.newOrder(bodyAddOrder).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<Object>());

    }

    // 支付宝支付

    public Observable<Object> aliPay(BodyOrderId bodyOrderId) {
        // aliPay and wechatPay take the same BodyOrderId. aliPay yields an untyped Object, while
        // wechatPay maps to PayParamsWeixin.
        return mServerApi_admin.aliPay(bodyOrderId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<Object>());

    }

    // 微信支付

    public Observable<PayParamsWeixin> wechatPay(BodyOrderId bodyOrderId) {
        return mServerApi_admin.wechatPay(bodyOrderId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<PayParamsWeixin>());

    }

    // 结算接口

    public Observable<Object> submitJsje(BodySumbitJS bodySumbitJS) {
        // Sends a BodySumbitJS. getJsje below fetches the list as List<Jsje> with no parameters.
        return mServerApi_admin.submitJsje(bodySumbitJS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<Object>());

    }

    // 结算列表

    public Observable<List<Jsje>> getJsje() {
        return mServerApi_admin.getJsje().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<List<Jsje>>());

    }

    // 添加pos

    public Observable<Object> addRyxBigPos(BodyAddRyxBigPos bodyAddRyxBigPos) {
        // BodyAddRyxBigPos is the body for addRyxBigPos, updateBusiness, updateBusinessFast and
        // addRyxBigPosFast; the four calls differ only in the admin endpoint.
        return mServerApi_admin.addRyxBigPos(bodyAddRyxBigPos).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<Object>());

    }

    // 删除pos

    public Observable<Object> delRyxBigPos(BodyDeleteBigPos bodyDeleteBigPos) {
        return mServerApi_admin.delRyxBigPos(bodyDeleteBigPos).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<Object>());

    }

    // bpos 金额汇总

    public Observable<Object> getBposSumJe(BodyPossSunJe bodyPossSunJe) {
        // getBposSumJe and getMposSumJe both take BodyPossSunJe; only the endpoint differs.
        return mServerApi_admin.getBposSumJe(bodyPossSunJe).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<Object>());

    }

    // 更新pos

    public Observable<Object> updateBusiness(BodyAddRyxBigPos bodyAddRyxBigPos) {
        return mServerApi_admin.updateBusiness(bodyAddRyxBigPos).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<Object>());

    }

    // 获取参数（bannerNum 未传给接口）

    public Observable<Object> getArgById(String bannerNum) {
        return mServerApi_admin.getArg().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<Object>());

    }

    // mpos 金额汇总

    public Observable<Object> getMposSumJe(BodyPossSunJe bodyPossSunJe) {
        return mServerApi_admin.getMposSumJe(bodyPossSunJe).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<Object>());

    }

    // 我的收益

    public Observable<MyIncome> getMyIncome() {
        return mServerApi_admin.getMyIncome().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<MyIncome>());

    }

    // 申请预支分润

    public Observable<Object> applyAdvanceProfit(BodyApplyAdvanceProfit body) {
        return mServerApi_admin.applyAdvanceProfit(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<Object>());
    }

    // 商户交易明细

    public Observable<Object> getPosJymx(BodyCompanyPosTrade bodyCompanyPosTrade) {
        return mServerApi_admin.getPosJymx(bodyCompanyPosTrade).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<Object>());

    }

    // 快速更新pos

    public Observable<Object> updateBusinessFast(BodyAddRyxBigPos bodyAddRyxBigPos) {
        return mServerApi_admin.updateBusinessFast(bodyAddRyxBigPos).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<Object>());

    }

    // 快速添加pos

    public Observable<Object> addRyxBigPosFast(BodyAddRyxBigPos bodyAddRyxBigPos) {
        return mServerApi_admin.addRyxBigPosFast(bodyAddRyxBigPos).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<Object>());

    }

    // 通用pos接口

    public Observable<Object> commonPosApi(String action, Map<String, String> params) {
        // action and params are forwarded as given. Unlike the wrappers with fixed action strings,
        // here the caller picks the action, and nothing in this method checks it.
        return mServerApi_admin.commonPosApi(action, params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<Object>());
    }

    // 获取活动专区banner图片
    public Observable<List<Banner>> getHdzq() {
        return mServerApi_admin.getHdzq().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<List<Banner>>());

    }

    // 获取活动列表
    public Observable<List<ActivityList>> getHdzq1() {
        // getHdzq1 maps to List<ActivityList>, whereas getHdzq above maps to List<Banner>; the two
        // names differ only by the trailing digit.
        return mServerApi_admin.getHdzq1().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<List<ActivityList>>());

    }

    // 获取分组图片
    public Observable<List<Banner>> getGroupImg() {
        return mServerApi_admin.getGroupImg().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<List<Banner>>());
    }

    // 根据商品类型获取商品
    public Observable<List<Pos>> productDetail(String productTypeId) {
        // productTypeId follows the productDetail action string, and the result is a list of Pos.
        return mServerApi_admin.productDetail("productDetail", productTypeId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(
                new HttpResultFuc<List<Pos>>());

    }

    // 提交问答
    public Observable<Object> submitAQ(BodySubmitAQ bodySubmitAQ) {
        return mServerApi_admin.submitAQ(bodySubmitAQ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(
                new HttpResultFuc<Object>());

    }

    // =========================================获取pos终端帮助列表=========================================
    public Observable<List<UnionClass>> getPxzlList(BodyPxzlList bodyPxzlList) {
        return mServerApi_admin.getPxzlList(bodyPxzlList).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(
                new HttpResultFuc<List<UnionClass>>());
    }

    // ================================ 获取购物车 =========================================
    public Observable<List<ShoppingCard>> getShoppingCart(BodyNull bag) {
        // getShoppingCart takes a BodyNull from the caller, while the cart calls below each use
        // their own body type.
        return mServerApi_admin.getShoppingCart(bag).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(
                new HttpResultFuc<List<ShoppingCard>>());
    }

    // ================================ 加入购物车 =========================================
    public Observable<Object> joinShoppingCart(BodyJoinShoppingCart bag) {
        return mServerApi_admin.joinShoppingCart(bag).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(
                new HttpResultFuc<Object>());
    }

    // ================================ 增加购物车商品数量 =========================================
    public Observable<Object> plusQuantity(BodyShoppingCartCount bag) {
        // plusQuantity and subtractQuantity share BodyShoppingCartCount and differ only in the
        // admin endpoint they call.
        return mServerApi_admin.plusQuantity(bag).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(
                new HttpResultFuc<Object>());
    }

    // ================================ 减少购物车商品数量 =========================================
    public Observable<Object> subtractQuantity(BodyShoppingCartCount bag) {
        return mServerApi_admin.subtractQuantity(bag).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(
                new HttpResultFuc<Object>());
    }

    // ================================ 兑换记录分页查询 =========================================
    public Observable<List<ExchangeRecordBean>> queryExchangeRecord(BodyExchangeRecord bag) {
        return mServerApi_admin.queryExchangeRecord(bag).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(
                new HttpResultFuc<List<ExchangeRecordBean>>());
    }

    // ================================ 从购物车移除商品 =========================================
    public Observable<Object> removeMerchandise(BodyRemoveShoppingCart bag) {
        return mServerApi_admin.removeMerchandise(bag).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(
                new HttpResultFuc<Object>());
    }

    // ================================ 商品与订单 =========================================

    /**
     * 获取商品列表
     */
    public Observable<List<MerchandiseList>> merchandiseList(BodyMerchandiseList bag) {
        return mServerApi_admin.merchandiseList(bag).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(
                new HttpResultFuc<List<MerchandiseList>>());
    }

    /**
     * 获取商品详情
     */
    public Observable<MerchandiseDetail> getMerchandiseDetail(BodyId bag) {
        return mServerApi_admin.getMerchandiseDetail(bag).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(
                new HttpResultFuc<MerchandiseDetail>());
    }

    /**
     * 生成订单
     */
    public Observable<OrderGenerationResult> orderGeneration(BodyOrderInfo bag) {
        // Maps to OrderGenerationResult. paymentConfirm below takes a separate BodyPaymentConfirm,
        // and nothing in this class carries data from one call to the other.
        return mServerApi_admin.orderGeneration(bag).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(
                new HttpResultFuc<OrderGenerationResult>());
    }

    /**
     * 确认支付
     */
    public Observable<Object> paymentConfirm(BodyPaymentConfirm bag) {
        return mServerApi_admin.paymentConfirm(bag).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(
                new HttpResultFuc<Object>());
    }

    /**
     * 获取订单列表
     */
    public Observable<Object> orderList(BodyOrderList bag) {
        return mServerApi_admin.orderList(bag).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(
                new HttpResultFuc<Object>());
    }

    /**
     * 获取订单详情
     */
    public Observable<OrderDetail> getOrderDetail(BodyOrderDetail bag) {
        // getOrderDetail and getMerchandiseOrder both take BodyOrderDetail but map to OrderDetail
        // and OrderDetailMerchdise respectively.
        return mServerApi_admin.getOrderDetail(bag).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(
                new HttpResultFuc<OrderDetail>());
    }

    /**
     * 删除订单
     */
    public Observable<Object> delOrder(BodyDelOrder bag) {
        return mServerApi_admin.delOrder(bag).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(
                new HttpResultFuc<Object>());
    }

    /**
     * 获取物料列表
     */
    public Observable<ListGoods> getWlList(int page) {
        return mServerApi_admin.getWlList("getWlList", page).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(
                new HttpResultFuc<ListGoods>());
    }

    /**
     * 物料下单
     */
    public Observable<Object> wlNewOrder(BodyMaterialOrder bag) {
        return mServerApi_admin.wlNewOrder(bag).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(
                new HttpResultFuc<Object>());
    }

    /**
     * 获取支付方式
     */
    public Observable<List<PayTypeBean>> getPayType() {
        return mServerApi_admin.getPayType().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(
                new HttpResultFuc<List<PayTypeBean>>());
    }

    /**
     * 获取支付方案
     */
    public Observable<List<PayPlanBean>> getPayPlan(BodyRate bag) {
        return mServerApi_admin.getPayPlan(bag).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(
                new HttpResultFuc<List<PayPlanBean>>());
    }


    // ================================ 地址管理 =========================================

    /**
     * 地址管理分页查询
     */
    public Observable<List<Address>> getAddrList(BodyCommonList bag) {
        // Paging comes from BodyCommonList. The address calls below take BodyId, BodyUpdateAddr or
        // BodyAddAddr, and each returns Object.
        return mServerApi_admin.getAddrList(bag).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(
                new HttpResultFuc<List<Address>>());
    }

    /**
     * 设置默认地址
     */
    public Observable<Object> setDefAddr(BodyId bag) {
        return mServerApi_admin.setDefAddr(bag).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(
                new HttpResultFuc<Object>());
    }

    /**
     * 修改地址
     */
    public Observable<Object> updateAddr(BodyUpdateAddr bag) {
        return mServerApi_admin.updateAddr(bag).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(
                new HttpResultFuc<Object>());
    }

    /**
     * 删除地址
     */
    public Observable<Object> delAddr(BodyId bag) {
        return mServerApi_admin.delAddr(bag).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(
                new HttpResultFuc<Object>());
    }

    /**
     * 添加地址
     */
    public Observable<Object> addAddr(BodyAddAddr bag) {
        return mServerApi_admin.addAddr(bag).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(
                new HttpResultFuc<Object>());
    }

    // ================================= 银行卡管理 =====================================

    /**
     * 查询绑定的银行卡
     */
    public Observable<List<MyCard>> getBankCardList() {
        // A new BodyNull is built on each call, so callers pass nothing. The service method it
        // reaches is named queryCardsByUserId rather than getBankCardList.
        BodyNull body = new BodyNull();
        return mServerApi_admin.queryCardsByUserId(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(
                new HttpResultFuc<List<MyCard>>());
    }

    /**
     * 根据卡号查询所属银行
     */
    public Observable<QueryCard> queryCardBank(String ship) {
        // The ship string is wrapped in a BodyCardNo before sending, with no format or length
        // check here.
        BodyCardNo bodyCardNo = new BodyCardNo(ship);
        return mServerApi_admin.queryCardBank(bodyCardNo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(
                new HttpResultFuc<QueryCard>());
    }

    /**
     * 查询支持的银行卡
     */
    public Observable<List<SupportCard>> querySupportCards() {
        return mServerApi_admin.querySupportCards().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(
                new HttpResultFuc<List<SupportCard>>());
    }


    /**
     * 实名认证
     */
    public Observable<Object> authenticationCard(BodyAuthenticationCard bodyAuthenticationCard) {
        return mServerApi_admin.authenticationCard(bodyAuthenticationCard).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(
                new HttpResultFuc<Object>());
    }

    /**
     * 设置 交易密码
     */
    public Observable<Object> setPayPasswd(String pwd) {
        // PasswordEncoder.encode runs before the body is built, so only the encoded form is placed
        // in BodyPayPasswd. updatePayPasswd and vertifyPayPasswd below do the same, so all three
        // send the password in the same encoded form.
        String pwd2 = PasswordEncoder.encode(pwd);
        BodyPayPasswd bodyPayPasswd = new BodyPayPasswd(pwd2);
        return mServerApi_admin.setPayPasswd(bodyPayPasswd).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(
                new HttpResultFuc<Object>());
    }


    /**
     * 修改 交易密码
     */
    public Observable<Object> updatePayPasswd(String pwd) {
        // Same encoding step as setPayPasswd. Changing the encoder call in one of the three
        // methods but not the others would make them send differently encoded values for the same
        // password.
        String pwd2 = PasswordEncoder.encode(pwd);
        BodyPayPasswd bodyPayPasswd = new BodyPayPasswd(pwd2);
        return mServerApi_admin.updatePayPasswd(bodyPayPasswd).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(
                new HttpResultFuc<Object>());
    }

    /**
     * 验证 交易密码
     */
    public Observable<Object> vertifyPayPasswd(String pwd) {
        String pwd2 = PasswordEncoder.encode(pwd);
        BodyPayPasswd bodyPayPasswd = new BodyPayPasswd(pwd2);
        return mServerApi_admin.vertifyPayPasswd(bodyPayPasswd).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(
                new HttpResultFuc<Object>());
    }

    /**
     * 是否含有 交易密码
     */
    public Observable<Object> queryPayPasswd() {
        // Sends a new empty HashMap, so no query fields come from the caller. The Object result
        // must be inspected to learn the answer.
        return mServerApi_admin.queryPayPasswd(new HashMap<String, String>()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(
                new HttpResultFuc<Object>());
    }

    /**
     * uncard 解绑银行卡
     */
    public Observable<Object> untiedUserCard(BodyUnCard bodyUnCard) {
        return mServerApi_admin.untiedUserCard(bodyUnCard).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(
                new HttpResultFuc<Object>());
    }

    /**
     * 修改 银行卡
     */
    public Observable<Object> modBankCard(BodyUpdateModBank bodyUpdateModBank) {
        return mServerApi_admin.modBankCard(bodyUpdateModBank).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(
                new HttpResultFuc<Object>());
    }


    // ================================= 商品订单详情 =====================================
    /**
     * 获取商品订单详情
     */
    public Observable<OrderDetailMerchdise> getMerchandiseOrder(BodyOrderDetail bag) {
        return mServerApi_admin.getMerchandiseOrder(bag).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(
                new HttpResultFuc<OrderDetailMerchdise>());
    }

    // ================================= 发送短信验证码 =====================================
    /**
     * 发送短信验证码
     */
    public Observable<Object> smsSendCode(BodySendCode bag) {
        // smsSendCode, smsVerifyCode and smsVerification take different bodies and are independent
        // requests; this class keeps no link between a sent code and its later check.
        return mServerApi_admin.smsSendCode(bag).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(
                new HttpResultFuc<Object>());
    }


    // ================================= 短信验证码校验 =====================================
    /**
     * 短信验证码校验
     */
    public Observable<Object> smsVerifyCode(BodyVerifyCode bag) {
        return mServerApi_admin.smsVerifyCode(bag).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(
                new HttpResultFuc<Object>());
    }

    // ================================= 短信验证 =====================================
    /**
     * 短信验证
     */
    public Observable<Object> smsVerification(BodySmsVerification bag) {
        return mServerApi_admin.smsVerification(bag).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(
                new HttpResultFuc<Object>());
    }

    // 注销账号
    public Observable<Object> deleteAccount() {
        // Like logout, this only sends the request; the singleton and its clients stay untouched
        // afterwards.
        return mServerApi_admin.deleteAccount().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(
                new HttpResultFuc<Object>());
    }

    // ================================= 待审核结算 =====================================
    /**
     * 待审核结算
     */
    public Observable<Object> getReadyYzsy() {
        BodyNull bodyNull=new BodyNull();
        // getReadyYzsy and getReadYzsy below differ by one letter and call different admin service
        // methods. This one returns an untyped Object, while the other maps to ReadyYzsyBean; each
        // builds its own BodyNull.
        return mServerApi_admin.getReadyYzsy(bodyNull).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(
                new HttpResultFuc<Object>());
    }

    public Observable<ReadyYzsyBean> getReadYzsy(){
        BodyNull body = new BodyNull();
        return mServerApi_admin.getReadYzsy(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<ReadyYzsyBean>());
    }


    // ================================= 待审核结算 详情 =====================================
    /**
     * 待审核结算 详情
     */
    public Observable<List<YzsyDetailBean>> getYzsyDetail(BodyYzsyDetail bag) {
        return mServerApi_admin.getYzsyDetail(bag).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(
                new HttpResultFuc<List<YzsyDetailBean>>());
    }

    // ================================= 提交设备更换  =====================================
    /**
     * 提交设备更换
     */
    public Observable<Object> submitPosLoop(BodySubmitPos bag) {
        // Shares BodySubmitPos with terminalConvert. getLoopPos below lists its items with no
        // parameters and maps to List<LoopPosBean>.
        return mServerApi_admin.submitPosLoop(bag).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(
                new HttpResultFuc<Object>());
    }

    /**
     * 获取可更换的pos
     */
    public Observable<List<LoopPosBean>> getLoopPos() {
        return mServerApi_admin.getLoopPos().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(
                new HttpResultFuc<List<LoopPosBean>>());
    }


    // ================================= 设备更换记录 =====================================
    /**
     * 设备更换记录
     */
    public Observable<PosLoop> getPosLoopNum(BodyDeviceType bag) {
        // getPosLoopNum maps to a single PosLoop, while getPosLoopDetail below takes a BodyPosLoop
        // and maps to List<PosLoopDetail>.
        return mServerApi_admin.getPosLoopNum(bag).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(
                new HttpResultFuc<PosLoop>());
    }


    // ================================= 设备更换流水号 SN  =====================================
    /**
     * 设备更换流水号 SN
     */
    public Observable<List<PosLoopDetail>> getPosLoopDetail(BodyPosLoop bag) {
        return mServerApi_admin.getPosLoopDetail(bag).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(
                new HttpResultFuc<List<PosLoopDetail>>());
    }


    // ================================= 查询移动终端金额交易列表  =====================================
    /**
     * 查询移动终端金额交易列表
     */
    public Observable<List<TransactionMoneyBean>> getAllTransactionMoney(BodyTerminal bag) {
        return mServerApi_admin.getAllTransactionMoney(bag).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).map(
                        new HttpResultFuc<List<TransactionMoneyBean>>());
    }

    // ================================= 获取所有银行列表  =====================================
    /**
     * 获取所有银行列表
     */
    public Observable<List<BankInfo>> getBank() {
        // Same element type as listBankList on the user service, but fetched from the admin
        // service with no body.
        return mServerApi_admin.getBank().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(
                new HttpResultFuc<List<BankInfo>>());
    }


    // ================================= 快递查询  =====================================
    /**
     * 快递查询
     */
    public Observable<Object> queryOrderWuliu(BodyExpressQuery bodyExpress) {
        return mServerApi_admin.queryOrderWuliu(bodyExpress).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(
                new HttpResultFuc<Object>());
    }


    /**
     * 获取省市区
     *
     * @param body
     */
    public Observable<Object> getProvincialAreas(BodyNull body) {
        return mServerApi_admin.getProvincialAreas(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(
                new HttpResultFuc<Object>());
    }

    /**
     * 删除大pos
     *
     * @param body
     */
    public Observable<Object> delBigPos(BodyDeleteBigPos body) {
        // delBigPos and delRyxBigPos both take BodyDeleteBigPos yet call different admin
        // endpoints, so the method chosen decides which endpoint receives the body.
        return mServerApi_admin.delBigPos(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<Object>());
    }

    /**
     * 获取解绑设备信息
     *
     * @param body
     */
    public Observable<MerchantUnBindBean> getUnbindDeviceInfo(BodyMerchantUnBind body) {
        // getUnbindDeviceInfo, sendUnbindMsg and commitUnBindInfo all take BodyMerchantUnBind.
        // Each is its own request, and nothing here enforces calling them in sequence.
        return mServerApi_admin.getUnbindDeviceInfo(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<MerchantUnBindBean>());
    }

    /**
     * 发送解绑短信
     *
     * @param body
     */
    public Observable<Object> sendUnbindMsg(BodyMerchantUnBind body) {
        return mServerApi_admin.sendUnbindMsg(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<Object>());
    }

    /**
     * 提交解绑信息
     *
     * @param body
     */
    public Observable<Object> commitUnBindInfo(BodyMerchantUnBind body) {
        return mServerApi_admin.commitUnBindInfo(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<Object>());
    }

    /**
     * 获取礼品类型
     */
    public Observable<List<GiftTypeBean>> getGiftType() {
        return mServerApi_admin.getGiftType().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<List<GiftTypeBean>>());
    }

    /**
     * 修改手机号
     *
     * @param body
     */
    public Observable<Object> updateMobile(BodyUpdateMobile body) {
        // Overload of updateMobile(String, String). This one sends a BodyUpdateMobile to the admin
        // service, while the two-string version goes to the user service, so the overload chosen
        // decides the backend.
        return mServerApi_admin.updateMobile(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new HttpResultFuc<Object>());
    }

}
