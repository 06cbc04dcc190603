/*
 * Retrofit interface for the user server. It covers login and accounts, SMS codes, profile edits,
 * file upload, version checks, bank and region lists, messages, banners, settings, and the
 * account's rates, orders, cash and share records. Each method returns an RxJava Observable that
 * makes the HTTP call when subscribed. Most wrap the payload in HttpResult, while getCaptchaCode
 * returns the raw body. Every path begins with '/', so Retrofit resolves it from the host root of
 * the base URL.
 */
package com.company.project.common.api;

import com.company.project.common.model.AppInfo;
import com.company.project.main.model.BankInfo;
import com.company.project.main.model.ProvinceInfo;
import com.company.project.tabfirst.model.AccountShareRate;
import com.company.project.tabfirst.model.Banner;
import com.company.project.tabfirst.model.FeeRate;
import com.company.project.tabfirst.model.ImportantMsgBean;
import com.company.project.tabfour.login.model.User;
import com.company.project.tabfour.login.model.body.BodyForgetPassword;
import com.company.project.tabfour.login.model.body.BodyLogin;
import com.company.project.tabfour.login.model.body.BodyRegist;
import com.company.project.tabfour.message.model.Message;
import com.company.project.tabfour.model.body.BodyCheckVersion;
import com.company.project.tabfour.model.body.BodyId;
import com.company.project.tabfour.model.body.BodyMessageList;
import com.company.project.tabfour.model.body.BodyNetBankList;
import com.company.project.tabfour.model.body.BodyRealNameProfile;
import com.company.project.tabfour.model.body.BodyUpdatePassword;

import app.core.base.common.upload.UploadResult;

import app.pos.model.CashRecord;
import app.pos.model.OrderRecord;
import app.pos.model.ShareRecord;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

/**
 * Retrofit builds the implementation from the annotations alone, so a new endpoint needs only an
 * annotated method here.
 */
public interface ServerAPI_user {

    @GET("/user/user/getUserInfo.m")
    Observable<HttpResult<User>> getUserInfo();

    //获取captcha验证码
    @GET("/user/api/sms/getCaptchaCode.m")
    Observable<ResponseBody> getCaptchaCode();

    /**
     * Two overloads share this path and differ only in whether a captchaCode query parameter is
     * sent.
     */
    @GET("/user/api/sms/send.m")
    Observable<HttpResult<Object>> getValidateCode(@Query("mobile") String mobile);

    @GET("/user/api/sms/send.m")
    Observable<HttpResult<Object>> getValidateCode(@Query("mobile") String mobile, @Query("captchaCode") String captchaCode);

    //注册APP
    @POST("/user/user/register.m")
    Observable<HttpResult<Object>> register(@Body BodyRegist body);

    //登陆
    @POST("/user/logon.m")
    Observable<HttpResult<Object>> login(@Body BodyLogin body);

    //忘记密码
    @POST("/user/user/findPassword.m")
    Observable<HttpResult<Object>> findPassword(@Body BodyForgetPassword body);

    //修改昵称
    @POST("/user/user/updateNickName.m")
    Observable<HttpResult<User>> updateNickName(@Query("nickName") String nickName);


    //修改微信号
    @GET("/user/user/updateWixin.m")
    Observable<HttpResult<User>> updateWixin(@Query("weixin") String weixin);

    //修改手机号
    @GET("/user/user/updateMobile.m")
    Observable<HttpResult<Object>> updateMobile(@Query("mobile") String mobile, @Query("smsCode") String smsCode);

    //修改头像
    @POST("/user/user/updateAvatar.m")
    Observable<HttpResult<User>> updateAvatar(@Query("avatar") String avatar);

    //修改隐私信息
    @GET("/user/user/updatePrivacy.m")
    Observable<HttpResult<User>> updatePrivacy(@Query("status") int status);

    //修改密码
    @POST("/user/user/updatePassword.m")
    Observable<HttpResult<Object>> updatePassword(@Body BodyUpdatePassword body);


    //退出登录
    @GET("/user/logout.m")
    Observable<HttpResult<Object>> logout();

    //获取上传文件私匙
    @POST("/user/api/file/getPrivateKey.m")
    Observable<HttpResult<String>> getFilePrivateKey();

    //获取上传文件公匙
    @POST("/user/api/file/getPubKey.m")
    Observable<HttpResult<String>> getFilePublicKey();

    //上传文件
    @Multipart
    @POST("/file")
    Observable<HttpResult<UploadResult>> uploadFile(@Part("file\"; filename=\"avatar.png\"") RequestBody file);

    /**
     * Unlike uploadFile, whose part name carries a fixed avatar.png filename into the
     * Content-Disposition header, this takes a map whose keys become the part names. Callers can
     * embed their own filenames in those keys the same way, and the results come back as a list of
     * UploadResult.
     */
    @POST("/files")
    @Multipart
    Observable<HttpResult<List<UploadResult>>> uploadFiles(@PartMap Map<String, RequestBody> map);


    //app版本检测
    @POST("/user/app/versionMgr/versionCheck")
    Observable<HttpResult<AppInfo>> getAppInfo(@Body BodyCheckVersion body);

    //获取省份列表
    @POST("/user//user/bank/listProvince.m")
    Observable<HttpResult<List<ProvinceInfo>>> getProvinceList();

    //获取网络银行列表
    @POST("/user/user/bank/listBank.m")
    Observable<HttpResult<List<BankInfo>>> listBankList(@Body BodyNetBankList body);

    //获取地区列表
    @GET("/user/user/bank/listRegion.m")
    Observable<HttpResult<Object>> listRegion();

    //获取消息列表
    @POST("/user/message/listByPage.m")
    Observable<HttpResult<List<Message>>> getMessagesByPage(@Body BodyMessageList body);

    //获取未读消息数量
    @POST("/user/message/getUnreadCount.m")
    Observable<HttpResult<Object>> unReadMessage();

    //清空所有消息
    @POST("/user/message/clear.m")
    Observable<HttpResult<Object>> clearAllMessage();

    //获取消息详情
    @POST("/user/message/getDetail.m")
    Observable<HttpResult<Message>> getMessageDetail(@Body BodyId body);

    //获取消息类型
    @POST("/user/message/getMessageType")
    Observable<HttpResult<Object>> getMessageTypeList();

    //根据id删除消息
    @POST("/user/message/deleteById.m")
    Observable<HttpResult<Object>> deleteMessageById(@Body BodyId body);

    //获取拉新数量
    @GET("/user/user/promote/count.m")
    Observable<HttpResult<String>> getPromoteCount();

    //获取奖励政策
    @GET("/user/user/awarding-policy.m")
    Observable<HttpResult<Object>> getAwardingPolicy();

    //获取未读重要消息
    @POST("/user/message/getUnreadPointMsg.m")
    Observable<HttpResult<ImportantMsgBean>> getUnreadPointMsg();

    /**
     * The payload is an untyped Object, so callers must cast or convert it themselves, as with the
     * other Object-typed calls.
     */
    @GET("/user/user/market-share.m")
    Observable<HttpResult<Object>> getMarketShare();

    //获取轮播图
    @GET("/user/user/advertise/getBannertList.m")
    Observable<HttpResult<List<Banner>>> getBannertList();

    //获取app配置参数列表
    @POST("/user/app/configure/getConfigureParamList")
    Observable<HttpResult<Object>> getConfigureParamList();

    //实名认证信息提交
    @POST("/user/user/saveProfile.m")
    Observable<HttpResult<String>> saveRealNameProfile(@Body BodyRealNameProfile body);

    /**
     * 获取分享链接
     */
    @GET("/user/user/getShareUrl.m")
    Observable<HttpResult<Object>> getShareUrl();

    /**
     * 获取协议文件列表
     */
    @POST("/user/app/agreement/getAgreementList")
    Observable<HttpResult<Object>> getAgreementList();

    /**
     * 账户 费率列表 api：   /user/account/rate/list.m
     * 账户 生成支付二维码 api：   /user/account/merchantpay/qrcode.m
     * 账户 获取分润信息 api：    /user/account/share/get.m
     * 账户 查询订单列表 api：   /user/account/order/list.m
     * 账户 查询提现列表 api：   /user/account/cash/list.m
     * 账户 查询分润明细列表 api：   /user/account/share/list.m
     * 账户 升级 api：   /user/account/user/upgradeLevel.m
     */

    @GET("/user/account/rate/list.m")
    Observable<HttpResult<List<FeeRate>>> getAccountRateList();

    /**
     * The arguments are sent as a form-encoded body: the int argument fills the payType field and
     * the String fills the amount field, so the amount travels as text.
     */
    @FormUrlEncoded
    @POST("/user/account/merchantpay/qrcode.m")
    Observable<HttpResult<Object>> generatePayQRImage(@Field("payType") int amount, @Field("amount") String type);

    /**
     * This is the query-string call on the order/pay path: the int argument goes out as type, the
     * String as amount, and the result is a String.
     */
    @GET("/user/account/order/pay.m")
    Observable<HttpResult<String>> generatePayQRLink(@Query("type") int amount, @Query("amount") String type);

    /**
     * Returns a typed AccountShareRate instead of a raw Object.
     */
    @GET("/user/account/share/get.m")
    Observable<HttpResult<AccountShareRate>> getAccountShareRate();

    /**
     * The three record lists take the same cursor and pageSize query pair, so one paging helper
     * can drive all of them, and each page comes back as a List.
     */
    @GET("/user/account/order/list.m")
    Observable<HttpResult<List<OrderRecord>>> getAccountOrderList(@Query("cursor") int cursor, @Query("pageSize") int pageSize);

    @GET("/user/account/cash/list.m")
    Observable<HttpResult<List<CashRecord>>> getAccountCashList(@Query("cursor") int cursor, @Query("pageSize") int pageSize);

    @GET("/user/account/share/list.m")
    Observable<HttpResult<List<ShareRecord>>> getAccountShareList(@Query("cursor") int cursor, @Query("pageSize") int pageSize);

    /**
     * The level is sent as a String query parameter, and the reply payload is an untyped Object.
     */
    @GET("/user/account/user/upgradeLevel.m")
    Observable<HttpResult<Object>> upgradeAccountLevel(@Query("level") String level);
}
