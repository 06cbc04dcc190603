/*
 * Payment screen for one order. It shows the price from the "price" extra, loads the server's pay
 * methods into PayTypeAdapter, and turns the chosen method's English key into payType 0 to 3. The
 * pay button then takes one of four paths. Alipay and WeChat request server-built parameters and
 * pass them to the SDK helpers. Bank card starts the subscriber chain PaymentCheckSubscriber →
 * OrderGenerationSubscriber → PasswordInputListener → VerifyPasswordSubscriber →
 * PaymentConfirmSubscriber, which reads selectedCard through getSelectedCard. Transfer opens
 * TransferPayActivity and waits for its result. A broadcast receiver reloads the bank card list
 * when cards change, and both the back key and the back button ask for confirmation before
 * leaving.
 */
package com.company.project.tabfour.order;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.project.R;
import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.common.base.MyBaseActivity;
import com.company.project.tabfirst.model.Order;
import com.company.project.tabfirst.model.PayParamsWeixin;
import com.company.project.tabfirst.model.PayTypeBean;
import com.company.project.tabfirst.model.body.BodyOrderId;
import com.company.project.tabfour.bankcard.model.MyCard;
import com.company.project.tabfour.order.adapter.PayTypeAdapter;

import lib.app.core.ListConstants;
import lib.app.core.ui.pay.alipay.AlipayPayer;
import lib.app.core.ui.dialog.CallConfirmDialog;
import lib.base.ui.util.ToastUtils;
import lib.wechat.pay.api.WechatPayHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChoosePayActivity extends MyBaseActivity {
    @BindView(R.id.tvPrice)
    public TextView tvPrice;
    @BindView(R.id.rv_payType)
    public RecyclerView mRvPayType;

    private PayTypeAdapter payTypeAdapter;
    /**
     * -1 means no method chosen yet, and the pay button then only shows a prompt. The values are 0
     * alipay, 1 weixin, 2 bankcard and 3 transfer. They are set either by tapping a list item or
     * by preselecting the first loaded item.
     */
    private int payType = -1;
    /**
     * Holds the loaded cards followed by one "new card" placeholder entry, which loadBankCards
     * appends after every successful load.
     */
    private List<MyCard> bankCards = new ArrayList<>();
    /**
     * The first card from the latest successful load, or null when the server returned none. The
     * bank card subscribers read it at each step, not only at click time.
     */
    private MyCard selectedCard = null;
    private BroadcastReceiver broadcastReceiver;

    /**
     * Static accessor that lets the bank card subscriber classes read the private selectedCard. It
     * returns null when no card is loaded.
     */
    public static MyCard getSelectedCard(ChoosePayActivity activity) {
        return activity.selectedCard;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_pay);
        setTitleText("支付订单");
        // Must come after setContentView so the views exist. It runs
        // ChoosePayActivity_ViewBinding, which fills tvPrice and mRvPayType and wires the two
        // buttons before the next lines use them.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        String price = intent.getStringExtra("price");
        // If the extra is missing, string concatenation displays the text "null" after the
        // currency sign.
        tvPrice.setText("¥" + price);
        mRvPayType.setLayoutManager(new LinearLayoutManager(this));
        payTypeAdapter = new PayTypeAdapter();
        mRvPayType.setAdapter(payTypeAdapter);

        //获取支付方式
        loadPayTypes();

        // Keys outside the four known ones leave payType unchanged, and clicks on items that are
        // not PayTypeBean are ignored. This mapping must stay identical to the one in
        // loadPayTypes.
        payTypeAdapter.setOnItemClickListener((item, position, viewType) -> {
            if (item instanceof PayTypeBean) {
                String payTypeKey = ((PayTypeBean) item).getNameEn();
                //支付宝：alipay，微信：weixin，银行卡：bankcard，转账支付：transfer
                switch (payTypeKey) {
                    case "alipay": {
                        payType = 0;
                        break;
                    }

                    case "weixin": {
                        payType = 1;
                        break;
                    }

                    case "bankcard": {
                        payType = 2;
                        break;
                    }

                    case "transfer": {
                        payType = 3;
                        break;
                    }
                }
            }
        });

        broadcastReceiver = new MyBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ListConstants.ACTION_BANK_CARD_CHANGED);
        // Paired with unregisterReceiver in onDestroy. Android throws if a receiver is
        // unregistered without having been registered, so the two calls must stay matched.
        registerReceiver(broadcastReceiver, filter);

        //加载银行卡列表
        loadBankCards();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(broadcastReceiver);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key, super.onKeyDown is skipped, so the default back handling does not
        // close the screen. Only the dialog's confirm action finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //确定放弃支付吗
            showCancelDialog();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * On a non-empty list, fills the adapter and preselects the first method, so pressing pay
     * without tapping anything uses it. For example, a list starting with "weixin" sets payType to
     * 1. A null or empty list keeps the previous payType, which is -1 on first load.
     */
    private void loadPayTypes() {
        RequestClient
                .getInstance()
                .getPayType()
                .subscribe(new ProgressSubscriber<List<PayTypeBean>>(context, true) {
                    @Override
                    public void onNext(List<PayTypeBean> response) {
                        if (response != null && response.size() > 0) {
                            payTypeAdapter.setData(response);
                            //默认选一个支付方式，匹配关键字
                            String firstPayTypeKey = response.get(0).getNameEn();
                            switch (firstPayTypeKey) {
                                case "alipay": {
                                    payType = 0;
                                    break;
                                }
                                case "weixin": {
                                    payType = 1;
                                    break;
                                }
                                case "bankcard": {
                                    payType = 2;
                                    break;
                                }
                                case "transfer": {
                                    payType = 3;
                                    break;
                                }
                            }
                        }
                    }
                });
    }

    @OnClick({R.id.btnPay, R.id.ab_back})
    public void onClick(View view) {
        switch (view.getId()) {
            // The order is read from the "order" extra on every click, and its productName, id and
            // productTotalMoney feed all four payment paths. The extra must therefore be present.
            case R.id.btnPay: {
                Order order = (Order) getIntent().getSerializableExtra("order");
                Map<String, Object> params = new HashMap<>();
                params.put("body", order.productName);
                params.put("out_trade_no", order.id);

                if (payType == 0) {
                    //支付宝
                    params.put("total_amount", order.productTotalMoney);
                    params.put("subject", order.productName);

                    BodyOrderId body = new BodyOrderId(order.id);
                    RequestClient
                            .getInstance()
                            .aliPay(body)
                            .subscribe(new ProgressSubscriber<Object>(context) {
                                @Override
                                public void onNext(Object response) {
                                    // Any non-empty string in the response is passed to the Alipay
                                    // SDK as the order info. An empty or null response shows an
                                    // error toast instead.
                                    if (response != null && response.toString().length() > 0) {
                                        startAlipay(response.toString());
                                    } else {
                                        showToast("服务器支付异常");
                                    }
                                }
                            });

                } else if (payType == 1) {
                    //微信支付
                    params.put("total_fee", order.productTotalMoney);
                    BodyOrderId orderId = new BodyOrderId(order.id);
                    RequestClient
                            .getInstance()
                            .wechatPay(orderId)
                            .subscribe(new ProgressSubscriber<PayParamsWeixin>(context) {
                                @Override
                                public void onNext(PayParamsWeixin response) {
                                    // The server's WeChat parameters are passed on as received,
                                    // with no check here.
                                    startWechatPay(response);
                                }
                            });
                } else if (payType == 2) {
                    //网银支付
                    if (selectedCard == null) {
                        ToastUtils.show("请添加银行卡");
                        return;
                    } else {
                        //查询是否已经设置了支付密码
                        verifyPayPassword();
                    }
                } else if (payType == 3) {
                    Intent intent = new Intent(ChoosePayActivity.this, TransferPayActivity.class);
                    intent.putExtra("extra_order_id", order.id);
                    intent.putExtra("extra_pay_type", "transfer");
                    // Request code 10023 is matched in onActivityResult, which finishes this
                    // screen when the transfer screen returns RESULT_OK.
                    ChoosePayActivity.this.startActivityForResult(intent, 10023);
                } else {
                    // Reached while payType is still -1, that is, when no method was tapped and
                    // the pay type list was empty or did not load.
                    showToast("请选择支付方式");
                }
                break;
            }
            case R.id.ab_back: {
                showCancelDialog();
                break;
            }
            default:
                break;
        }
    }

    /**
     * The confirm action finishes with RESULT_OK, the same code a completed payment uses, so the
     * caller cannot tell the two apart from the result code.
     */
    public void showCancelDialog() {
        CallConfirmDialog confirmDialog = new CallConfirmDialog(context);
        confirmDialog.show("提示", "确定放弃支付吗？",
                "放弃支付", "我再想想", () -> {
                    //放弃支付
                    finishWithResult();
                });
    }

    private void finishWithResult() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * PaymentCheckSubscriber receives this activity so every later step of the bank card chain can
     * reach it, its intent and its selected card.
     */
    private void verifyPayPassword() {
        RequestClient.getInstance()
                .queryPayPasswd()
                .subscribe(new PaymentCheckSubscriber(this, context));
    }

    public void startAlipay(String orderInfo) {
        AlipayPayer pay = new AlipayPayer(context);
        pay.pay(orderInfo, (resultStatus, memo) -> onAlipayResult(resultStatus, memo));
    }

    private void onAlipayResult(String resultStatus, String memo) {
        // Only the status string "9000" counts as success. Null or any other status shows a
        // failure toast and keeps the screen open so the user can retry.
        if (resultStatus != null && resultStatus.equals("9000")) {
            showToast("支付成功");
            jumpTo(MyOrderActivity.class);
            setResult(RESULT_OK);
            finish();
        } else {
            ToastUtils.show("支付失败");
        }
    }

    public void startWechatPay(PayParamsWeixin payParams) {
        String appid = payParams.appid;
        String partnerid = payParams.partnerid;
        String prepayid = payParams.prepayid;
        String noncestr = payParams.noncestr;
        String timestamp = payParams.timestamp;
        String packageNew = payParams.packageNew;
        String sign = payParams.sign;
        WechatPayHelper.getInstance().pay(context, appid, partnerid, prepayid, noncestr, timestamp, packageNew, sign, new WechatPayHelper.PayCallback() {
            @Override
            public void onPayResult(int payResult) {
                // 0 is handled as success and -2 as user cancellation. Any other code shows a
                // retry message and keeps the screen open.
                if (payResult == 0) {
                    showToast("支付成功");
                    ChoosePayActivity.this.setResult(RESULT_OK);
                    ChoosePayActivity.this.jumpTo(MyOrderActivity.class);
                    finish();
                } else if (payResult == -2) {
                    showToast("用户取消支付");
                } else {
                    showToast("支付异常，重新支付");
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both conditions must hold. A cancelled transfer screen, or a result for any other
        // request code, leaves this screen open.
        if (resultCode == RESULT_OK && requestCode == 10023) {
            setResult(RESULT_OK);
            finish();
        }
    }

    private void loadBankCards() {
        RequestClient.getInstance()
                .getBankCardList()
                .subscribe(new ProgressSubscriber<List<MyCard>>(context) {
                    @Override
                    public void onNext(List<MyCard> response) {
                        // For a non-empty list, the first card becomes selected. Its label is
                        // cardName plus the card type name plus the last four digits in
                        // parentheses. For example, a cardNo of "1234567890" has length 10, so
                        // substring(6, 10) gives "7890". This assumes cardNo has at least four
                        // characters.
                        if (response != null && response.size() > 0) {
                            bankCards.clear();
                            bankCards.addAll(response);
                            selectedCard = response.get(0);

                            int length = selectedCard.cardNo.length();
                            payTypeAdapter.setBankName(String.format("%s%s(%s)", selectedCard.cardName, selectedCard.getCardTypeName(), selectedCard.cardNo.substring(length - 4, length)));

                        } else {
                            // With no cards, the list is replaced, the selection is cleared and
                            // the label is blanked. A later bank card payment then stops at the
                            // add-card toast.
                            bankCards = new ArrayList<>();
                            selectedCard = null;

                            payTypeAdapter.setBankName("");
                        }
                        // Both branches reach this point, so after any successful load the list
                        // ends with exactly one placeholder entry that has isCard set to false.
                        MyCard addCard = new MyCard();
                        addCard.isCard = false;
                        addCard.cardName = "使用新卡支付";
                        bankCards.add(addCard);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 接收到银行卡变化的广播
     * ACTION_BANK_CARD_CHANGED
     */
    public class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Reloading on ACTION_BANK_CARD_CHANGED keeps selectedCard and the adapter's bank
            // label in step with cards added or removed on other screens.
            if (action.equals(ListConstants.ACTION_BANK_CARD_CHANGED)) {
                //刷新列表
                loadBankCards();
            }
        }
    }
}
