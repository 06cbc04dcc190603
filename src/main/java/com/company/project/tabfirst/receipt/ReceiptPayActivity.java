/*
 * Shows a payment QR code for a given channel and amount. launch packs the channel code and amount
 * into the Intent, and readExtras reads them back and shows the amount. requestPayCode asks
 * PayQrCodeApi for a payment link as text and draws it as a 200×200 QR bitmap. It then overlays
 * the channel logo and shows the result, or shows a failure toast when adding the logo returns
 * null. The extras must be read before the request, because both values are used in it.
 */
package com.company.project.tabfirst.receipt;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.project.R;
import com.company.project.common.api.callback.IBaseCallback2;
import com.company.project.common.base.MyBaseActivity;

import app.pay.qrcode.PayQrCodeApi;
import shared.tools.base.util.QrCodeUtils;

public class ReceiptPayActivity extends MyBaseActivity {

    private double amount;
    private int payType;

    @BindView(R.id.moneyTv)
    public TextView moneyTv;
    @BindView(R.id.receiverNameTv)
    public TextView receiverNameTv;
    @BindView(R.id.payCodeIv)
    public ImageView payCodeIv;

    private PayQrCodeApi qrCodeGenerator;

    public static void launch(Context context, int payType, double amount) {
        Intent intent = new Intent(context, ReceiptPayActivity.class);
        // The keys "type" and "amount" must match the ones readExtras reads.
        intent.putExtra("type", payType);
        intent.putExtra("amount", amount);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipt_pay);
        setTitleText("扫描二维码");
        ButterKnife.bind(this);

        qrCodeGenerator = new PayQrCodeApi(this);
        readExtras();
        requestPayCode();
    }

    @OnClick(R.id.savePicBtn)
    public void onClick(View view) {
        view.getId();
    }

    /**
     * Both onClick methods are bound to the same button, so a tap runs both in order.
     */
    @OnClick(R.id.savePicBtn)
    public void onClick() {
    }

    private void readExtras() {
        payType = getIntentInt("type");
        // A missing amount extra falls back to 0.
        amount = getIntent().getDoubleExtra("amount", 0);
        moneyTv.setText(amount + "元");
    }

    private void requestPayCode() {
        // Uses Java's double-to-string form, so 10 becomes "10.0" and 12.5 becomes "12.5".
        String realAmount = amount + "";
        qrCodeGenerator.loadPayQrLink(payType, realAmount, new IBaseCallback2<String>() {
            @Override
            public void onSucceed(String data) {
                Bitmap rawQrBitmap = QrCodeUtils.createQrCode(data, 200, 200);
                // Type 1 gets the WeChat logo; any other type, including Alipay's 2, gets the
                // Alipay logo.
                int logoId = payType == 1 ? R.mipmap.collection_wx : R.mipmap.collection_alipay;
                Bitmap logoQrBitmap = qrCodeGenerator.addLogoToBitmap(context, rawQrBitmap, logoId);
                // Only a non-null bitmap from addLogoToBitmap counts as success; otherwise the
                // image view is left unchanged.
                if (logoQrBitmap != null) {
                    payCodeIv.setImageBitmap(logoQrBitmap);
                    showToast("生成收款链接成功");
                } else {
                    showToast("生成收款链接失败");
                }
            }
        });
    }

}
