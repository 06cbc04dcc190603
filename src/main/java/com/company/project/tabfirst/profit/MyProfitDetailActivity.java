/*
 * Withdrawal screen for a member's personal balance. onCreate reads the "type" extra into
 * profitType, sets up the amount field and creates a 60-second code countdown. It then starts two
 * requests: getJsje fills the balance, card data, maximum amount and agreement flags, and
 * getAgreementList fills the page URLs. Submitting checks the amount's format, the minimum of 10,
 * the maximum and the code, then takes an agreement path chosen by profitType, where type "0" can
 * sign first through commitSignThenSubmit. A successful submit opens MyProfitApplySuccessActivity
 * for request 1002, and the RESULT_OK it returns closes this screen too.
 */
package com.company.project.tabfirst.profit;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.project.R;
import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.common.base.MyBaseActivity;
import com.company.project.common.base.MyCommonWebPageActivity;
import com.company.project.common.view.WaveView;
import com.company.project.tabfirst.model.Jsje;
import com.company.project.tabfirst.model.body.BodySendCode;
import com.company.project.tabfirst.model.body.BodySumbitJS;

import app.core.base.AppConstants;
import app.core.common.util.helper.ClickGuard;
import lib.app.core.ui.widget.CodeCountDownTimer;
import app.dialogs.WebRuleDialog;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @describe :成员申请提现界面
 */
public class MyProfitDetailActivity extends MyBaseActivity implements CodeCountDownTimer.CountDownListener {

    @BindView(R.id.tvMoney)
    public EditText tvMoney;

    @BindView(com.company.project.R.id.tvVerifyCode)
    public TextView tvVerifyCode;
    @BindView(R.id.bankCard)
    public TextView bankCard;

    @BindView(R.id.tvCanEstimateMoney)
    public TextView tvCanEstimateMoney;

    @BindView(R.id.tvLeastMoney)
    public TextView tvLeastMoney;

    @BindView(R.id.tvMoneyTips)
    public TextView tvMoneyTips;

    @BindView(com.company.project.R.id.getPhoneCodeBtn)
    public Button getPhoneCodeBtn;

    @BindView(R.id.tvGetMoney)
    public TextView tvGetMoney;
    /**
     * Built in onCreate with a 60000 ms span and 1000 ms ticks on getPhoneCodeBtn; it is started
     * only after a code request succeeds, and its isCodeSent result gates submission.
     */
    private CodeCountDownTimer countDownTimer;
    /**
     * Value of the "type" extra: "0" selects the Gd agreement path and anything else the Ryx path;
     * the submit branch calls equals on it, so it must be non-null by then.
     */
    private String profitType;

    @BindView(com.company.project.R.id.ab_right)
    public TextView rightTextView;
    @BindView(R.id.waveview)
    public WaveView waveView;
    @BindView(R.id.checkbox_gd)
    public CheckBox checkBoxGD;
    @BindView(R.id.checkbox_ryx)
    public CheckBox checkBoxRYX;

    @BindView(R.id.rl_tips_gd)
    public RelativeLayout rlTipsGD;

    @BindView(R.id.rl_tips_ryx)
    public RelativeLayout rlTipsRYX;

    /**
     * Both flags are set from the same signagreementFlg value in loadBalanceInfo, and are true
     * when it equals "02".
     */
    private boolean mGdAgreementSigned = false;
    private boolean mRyxAgreementSigned = false;
    /**
     * Stays 0 until the balance arrives, so until then every amount that passes the minimum of 10
     * is rejected as too large.
     */
    private float maxWithdrawMoney = 0;
    /**
     * Values from the first balance record, sent with the withdrawal; empty until that record
     * loads.
     */
    private String alliedBankNo = "";
    private String bankCardNo = "";

    /**
     * Measured in setupInputViews, with keyHeight set to one third of it.
     */
    private int screenHeight = 0;//屏幕高度
    private int keyHeight = 0;//软件盘弹起后所占高度

    /**
     * Page URLs from getAgreementList; empty until it answers, and optString also yields an empty
     * string for absent keys.
     */
    private String ryxProtocolUrl = "";
    private String rzwyServiceUrl = "";
    private String hyServiceUrl = "";
    private String tipsUrl = "";
    private String settleSignUrl = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profit_detail);
        setTitleText("个人结算");

        ButterKnife.bind(this);

        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setText("结算明细");

        if(null != getIntent()){
            profitType = getIntent().getStringExtra("type");
        }

        waveView.setProgress(80);

        setupInputViews("0.00");

        // 60 * 1000 ms in total with 1000 ms ticks, and this activity as listener so that onFinish
        // runs when the countdown ends.
        countDownTimer = new CodeCountDownTimer(60 * 1000, 1000, getPhoneCodeBtn, this);

        loadBalanceInfo();

        loadAgreementUrls();

        // Checking the Ryx box opens the protocol page; unchecking it does nothing.
        checkBoxRYX.setOnCheckedChangeListener((compoundButton, b) -> onRyxCheckedChanged(compoundButton, b));
    }

    private void onRyxCheckedChanged(CompoundButton compoundButton, boolean b) {

        if (b) {
            openRyxProtocol();;
        }
    }

    private void loadAgreementUrls() {
        RequestClient.getInstance().getAgreementList().subscribe(new ProgressSubscriber<Object>(mContext, false) {
            @Override
            public void onNext(Object result) {
                try {
                    // The result's text is parsed as JSON; on a parse error the URLs keep their
                    // earlier values, which are empty at first.
                    JSONObject jsonObject = new JSONObject(result.toString());
                    setSettleSignUrl(MyProfitDetailActivity.this, jsonObject.optString("settleSignUrl"));
                    setTipsUrl(MyProfitDetailActivity.this, jsonObject.optString("taxUrl"));
                    setRyxProtocolUrl(MyProfitDetailActivity.this, jsonObject.optString("ryxTaxAgencyUrl"));
                    setRzwyServiceUrl(MyProfitDetailActivity.this, jsonObject.optString("rzwyserice"));
                    setHyServiceUrl(MyProfitDetailActivity.this, jsonObject.optString("hyservice"));

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The static setters store the value on the given instance and return it unchanged.
     */
    public static String setTipsUrl(MyProfitDetailActivity mProfitDetailActivity, String tipsUrl) {
        mProfitDetailActivity.tipsUrl = tipsUrl;
        return tipsUrl;
    }

    public static String setSettleSignUrl(MyProfitDetailActivity profitDetailActivity, String settleSignUrl) {
        profitDetailActivity.settleSignUrl = settleSignUrl;
        return settleSignUrl;
    }

    private void loadBalanceInfo() {
        // Only the first element of the list is used; a null or empty list leaves every field and
        // view as it was.
        RequestClient.getInstance().getJsje().subscribe(new ProgressSubscriber<List<Jsje>>(mContext) {
            @Override
            public void onNext(List<Jsje> result) {
                if (null != result && result.size()>0) {
                    Jsje s = result.get(0);
                    // Trims the card number and shows its last four characters, e.g. " 6222001234
                    // " shows 1234; a number of four characters or fewer shows an empty tail.
                    bankCard.setText(String.format("(尾号%s)", (s.bankCard01.trim().length() > 4 ? s.bankCard01.trim().substring(s.bankCard01.trim().length() - 4) : "")));
                    // Parsed with Float.valueOf, so "120.50" gives the cap of 120.5 used by the
                    // submit check; a non-numeric value throws before the views below are filled.
                    setMaxWithdrawMoney(MyProfitDetailActivity.this, Float.valueOf(s.balanceIndividual));
                    tvCanEstimateMoney.setText("¥" + s.balanceIndividual);
                    tvGetMoney.setText("¥" + s.balanceIndividual);
                    tvMoney.clearFocus(); //edittext clear focus
                    tvMoney.setCursorVisible(false); //光标不显示
                    setAlliedBankNo(MyProfitDetailActivity.this, s.alliedBankNo01);
                    setBankCardNo(MyProfitDetailActivity.this, s.bankCard01);
                    setGdAgreementSigned(MyProfitDetailActivity.this, "02".equals(s.signagreementFlg));
                    setRyxAgreementSigned(MyProfitDetailActivity.this, "02".equals(s.signagreementFlg));

                    // "0".equals is null-safe, so a missing type falls into the Ryx branch here;
                    // an unsigned agreement shows its tip row and hides the fee tip, and a signed
                    // one does the reverse.
                    if ("0".equals(MyProfitDetailActivity.getProfitType(MyProfitDetailActivity.this))) {
                        if (!isGdAgreementSigned(MyProfitDetailActivity.this)) {
                            rlTipsGD.setVisibility(View.VISIBLE);
                            tvMoneyTips.setVisibility(View.GONE);
                        } else {
                            rlTipsGD.setVisibility(View.GONE);
                            tvMoneyTips.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (!isRyxAgreementSigned(MyProfitDetailActivity.this)) {
                            rlTipsRYX.setVisibility(View.VISIBLE);
                            tvMoneyTips.setVisibility(View.GONE);
                        } else {
                            rlTipsRYX.setVisibility(View.GONE);
                            tvMoneyTips.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
    }

    /**
     * The fixed minimum label of 10.00 matches the check in onClick.
     */
    private void setupInputViews(String maxMoney) {
        tvLeastMoney.setText("¥" + "10.00");
        tvMoneyTips.setText("收取0.5元/笔手续费，结算提交后T+1到账，节假日不到账");

        tvMoney.clearFocus();
        tvMoney.setCursorVisible(false);
        // onEditTouch returns false, so the EditText still handles the touch itself and focus and
        // keyboard work as usual while the cursor turns on.
        tvMoney.setOnTouchListener((view, motionEvent) -> onEditTouch(view, motionEvent));
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        // For example, a 1920-pixel screen gives 640.
        keyHeight = screenHeight / 3;
        // Runs on every layout pass of the window, including when the keyboard opens or closes.
        this.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(() -> clearFocusIfKeyboardHidden());

    }

    private boolean onEditTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) { //若为按下事件触发
            tvMoney.setCursorVisible(true);//显示光标
        }
        return false;
    }

    private void clearFocusIfKeyboardHidden() {
        // Compares the hidden part of the screen with keyHeight: with screenHeight 1920 and
        // keyHeight 640, a visible frame of 1100 leaves 820 and counts as a keyboard, while 1850
        // leaves 70 and counts as none.
        Rect r = new Rect();
        //获取当前界面可视部分
        this.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        //当前可视区域的大小
        int visibleHeight = r.bottom - r.top;
        //系统软件盘的大小
        int softKeyBoardHeight = screenHeight - visibleHeight;
        //若软件盘小于设定的键盘高即表示键盘处于隐藏状态
        boolean hasKeyboard = softKeyBoardHeight > keyHeight ? true : false;
        // With no keyboard, the amount field loses focus and hides its cursor, so closing the
        // keyboard ends editing.
        if (!hasKeyboard) {
            tvMoney.clearFocus(); //edittext clear focus
            tvMoney.setCursorVisible(false); //光标不显示
            return;
        }
    }

    /**
     * 提交提现请求
     */
    private void submitWithdraw() {
        // Passes the code, the user's mobile, the typed amount, the literal "01", bankCardNo and
        // alliedBankNo in this order; onClick has already checked the amount text.
        BodySumbitJS bodySumbitJS = new BodySumbitJS(tvVerifyCode.getText().toString(),
                AppConstants.getInstance().getUser().mobile, tvMoney.getText().toString(), "01", bankCardNo,
                alliedBankNo);

        // Runs only when the request delivers a result: it shows a toast and opens the success
        // screen for request 1002 with the amount and the full card number, which that screen cuts
        // to four characters.
        RequestClient.getInstance().submitJsje(bodySumbitJS).subscribe(new ProgressSubscriber<Object>(mContext) {
            @Override
            public void onNext(Object result) {
                showToast("提交成功");
                Intent intent = new Intent(mContext, MyProfitApplySuccessActivity.class);
                intent.putExtra("money", tvMoney.getText().toString());
                intent.putExtra("bankCard", getBankCardNo(MyProfitDetailActivity.this));
                mContext.startActivityForResult(intent, 1002);
            }
        });

    }

    public static float setMaxWithdrawMoney(MyProfitDetailActivity myProfitDetailActivity, float maxWithdrawMoney) {
        myProfitDetailActivity.maxWithdrawMoney = maxWithdrawMoney;
        return maxWithdrawMoney;
    }

    public static String setAlliedBankNo(MyProfitDetailActivity myProfitDetailActivity, String alliedBankNo) {
        myProfitDetailActivity.alliedBankNo = alliedBankNo;
        return alliedBankNo;
    }

    public static String setBankCardNo(MyProfitDetailActivity myProfitDetailActivity, String bankCardNo) {
        myProfitDetailActivity.bankCardNo = bankCardNo;
        return bankCardNo;
    }

    public static boolean setGdAgreementSigned(MyProfitDetailActivity myProfitDetailActivity, boolean gdAgreementSigned) {
        myProfitDetailActivity.mGdAgreementSigned = gdAgreementSigned;
        return gdAgreementSigned;
    }

    public static boolean setRyxAgreementSigned(MyProfitDetailActivity myProfitDetailActivity, boolean ryxAgreementSigned) {
        myProfitDetailActivity.mRyxAgreementSigned = ryxAgreementSigned;
        return ryxAgreementSigned;
    }

    public static String getBankCardNo(MyProfitDetailActivity myProfitDetailActivity) {
        return myProfitDetailActivity.bankCardNo;
    }

    /**
     * One handler for six ids; ClickGuard.isClickAllowed gates all of them, so a refused click
     * does nothing.
     */
    @OnClick({R.id.tv_protocol_gd, R.id.tv_protocol_ryx, com.company.project.R.id.ab_right, R.id.btnSubmit, com.company.project.R.id.getPhoneCodeBtn, R.id.ivTips})
    public void onClick(View view) {
        if(ClickGuard.isClickAllowed()) {
            switch (view.getId()) {
                case com.company.project.R.id.ab_right:
                    openActivity(MyProfitEstimateDetailActivity.class);
                    break;
                case R.id.ivTips:
                    showTipsDialog();
                    break;
                case R.id.tv_protocol_gd:
                    MyCommonWebPageActivity.start(mContext, "共享经济合作伙伴协议", settleSignUrl);
                    break;
                case R.id.tv_protocol_ryx:
                    openRyxProtocol();
                    break;
                case R.id.btnSubmit:
                    // The pattern needs at least one digit after an optional point: "10", "10.5"
                    // and ".5" pass, while "10.", "" and "-5" fail.
                    if (!tvMoney.getText().toString().matches("[0-9]*\\.?[0-9]+")) {
                        showTip("请输入合法的金额数字");
                        return;
                    }
                    // Minimum of 10: "9.99" is refused and "10" is accepted.
                    if (Float.valueOf(tvMoney.getText().toString()) < 10) {
                        showTip("提现金额不能少于10元");
                        return;
                    }
                    // Upper bound from the balance: with 120.5 loaded, "121" is refused and
                    // "120.5" is accepted.
                    if (Float.valueOf(tvMoney.getText().toString()) > maxWithdrawMoney) {
                        showTip("您输入的提现金额大于可提现金额");
                        return;
                    }
                    // Stops here when checkVerifyCode returns true for the code field.
                    if (checkVerifyCode(tvVerifyCode)) {
                        showTip("请先获取验证码");
                        return;
                    }
                    if (countDownTimer.isCodeSent()) {
                        // Type "0": an already signed agreement submits at once; otherwise the Gd
                        // box must be checked, and the agreement is signed before submitting. Any
                        // other type: the signed flag or the checked Ryx box is enough, with no
                        // sign request.
                        if (profitType.equals("0")) {
                            if (mGdAgreementSigned) {
                                submitWithdraw();
                            } else {
                                if (!checkBoxGD.isChecked()) {
                                    showTip("请阅读并同意共享经济合作伙伴协议");
                                } else {
                                    commitSignThenSubmit();
                                }
                            }
                        } else {
                            if (mRyxAgreementSigned || checkBoxRYX.isChecked()) {
                                submitWithdraw();
                            } else {
                                showTip("请阅读并同意瑞银信委托代征税协议");
                            }
                            return;
                        }
                    } else {
                        showTip("请先获取验证码");
                    }
                    break;
                case com.company.project.R.id.getPhoneCodeBtn:
                    // Requests an SMS code for the user's mobile with the purpose "withdraw".
                    BodySendCode body = new BodySendCode(AppConstants.getInstance().getUser().mobile, "withdraw");
                    RequestClient.getInstance().smsSendCode(body).subscribe(new ProgressSubscriber<Object>(mContext) {
                        @Override
                        public void onNext(Object result) {
                            // On success the old code is cleared, a non-empty String result is
                            // shown as a toast, the code field gets focus, the countdown starts,
                            // and the button turns grey and unclickable; onFinish below only
                            // changes its text color.
                            tvVerifyCode.setText("");
                            if (result instanceof String) {
                                String msg = (String) result;
                                if (!msg.isEmpty()) {
                                    showToast(msg);
                                }
                            }
                            tvVerifyCode.setFocusableInTouchMode(true);
                            tvVerifyCode.requestFocus();
                            getCountDownTimer(MyProfitDetailActivity.this).start();
                            getPhoneCodeBtn.setBackgroundResource(R.drawable.frame4_gray);
                            getPhoneCodeBtn.setClickable(false);
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    }

    public static CodeCountDownTimer getCountDownTimer(MyProfitDetailActivity mProfitDetailActivity) {
        return mProfitDetailActivity.countDownTimer;
    }

    /**
     * submitWithdraw runs only from this request's onNext, so the withdrawal goes out only after
     * the sign request delivers a result.
     */
    private void commitSignThenSubmit() {
        /// 共享经济合作伙伴协议 签署请求 后台返回成功
        RequestClient.getInstance().commitSignData().subscribe(new ProgressSubscriber<Object>(mContext, false) {
            @Override
            public void onNext(Object result) {
                triggerSubmit(MyProfitDetailActivity.this);
            }
        });
    }

    public static void triggerSubmit(MyProfitDetailActivity myProfitDetailActivity) {
        myProfitDetailActivity.submitWithdraw();
    }

    /**
     * tipsUrl is empty until getAgreementList has answered.
     */
    private void showTipsDialog() {
        Log.e("BaseActivityFragment", "showTipsDialog: " + tipsUrl);
        WebRuleDialog dialog = new WebRuleDialog(mContext, tipsUrl);
        dialog.show();
    }

    private void openRyxProtocol() {
        // Opens ryxProtocolUrl under a blank title; the URL is empty until the agreement list
        // loads.
        MyCommonWebPageActivity.start(mContext, "  ", ryxProtocolUrl);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 1002 is the request code used by submitWithdraw; when the success screen returns
        // RESULT_OK, this screen passes RESULT_OK on and closes too.
        if (requestCode == 1002 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onFinish() {
        // Called through the countdown listener when the 60 seconds end; it only changes the
        // button's text color.
        getPhoneCodeBtn.setTextColor(getResources().getColor(R.color.common_text_blue2));
    }

    public static String getProfitType(MyProfitDetailActivity myProfitDetailActivity) {
        return myProfitDetailActivity.profitType;
    }

    public static boolean isGdAgreementSigned(MyProfitDetailActivity myProfitDetailActivity) {
        return myProfitDetailActivity.mGdAgreementSigned;
    }

    public static boolean isRyxAgreementSigned(MyProfitDetailActivity myProfitDetailActivity) {
        return myProfitDetailActivity.mRyxAgreementSigned;
    }

    public static String setRzwyServiceUrl(MyProfitDetailActivity myProfitDetailActivity, String rzwyServiceUrl) {
        myProfitDetailActivity.rzwyServiceUrl = rzwyServiceUrl;
        return rzwyServiceUrl;
    }

    public static String setHyServiceUrl(MyProfitDetailActivity myProfitDetailActivity, String hyServiceUrl) {
        myProfitDetailActivity.hyServiceUrl = hyServiceUrl;
        return hyServiceUrl;
    }

    public static String setRyxProtocolUrl(MyProfitDetailActivity myProfitDetailActivity, String ryxProtocolUrl) {
        myProfitDetailActivity.ryxProtocolUrl = ryxProtocolUrl;
        return ryxProtocolUrl;
    }

    /**
     * 跳转
     */
    public static void start3(Context ctx,String type) {

        // Passes the type as the "type" extra that onCreate stores in profitType, where "0"
        // selects the Gd path.
        Intent intent = new Intent(ctx, MyProfitDetailActivity.class);
        intent.putExtra("type",type);
        ctx.startActivity(intent);
    }


}
