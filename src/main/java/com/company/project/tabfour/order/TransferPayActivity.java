/*
 * Loads the transfer details for the order and pay type from the extras, and fills the account and
 * amount labels when they arrive. Tapping the receipt picture goes through TransferPermission with
 * PICK_VOUCHER. A chosen picture is uploaded at once, and the stored name from the upload reply is
 * kept in voucher. Submit refuses until voucher is set, then sends the order id with that name,
 * sets RESULT_OK and closes.
 */
package com.company.project.tabfour.order;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.company.project.R;
import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.common.base.MyBaseActivity;
import com.company.project.tabfirst.model.TransferPayInfoBean;
import com.company.project.tabfirst.model.body.BodyTransferPay;
import com.company.project.tabfirst.model.body.BodyTransferPayCommit;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import org.json.JSONObject;

import app.core.base.common.api.UploadApi;
import app.core.base.util.helper.GlideImageEngine;
import app.transfer.TransferPermission;
import permissions.dispatcher.PermissionRequest;
import shared.app.base.ui.helper.ImageLoader;

/**
 * Pays an order ("extra_order_id") by bank transfer: shows the account to transfer to and the
 * amount, takes a picture of the transfer receipt and hands it in; RESULT_OK once handed in.
 */
public class TransferPayActivity extends MyBaseActivity {

    /**
     * Request code used for both the permission request and the gallery pick, so onActivityResult
     * can tell its own result apart.
     */
    private static final int PICK_VOUCHER = 301;

    private String orderId;
    /**
     * Stored name of the last successful receipt upload, null until one succeeds. A later
     * successful upload replaces it, while a failed one leaves the earlier value.
     */
    private String voucher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_pay);
        setTitleText("转账支付");
        orderId = getStringExtra("extra_order_id");
        RequestClient.getInstance().getTransferPayInfo(new BodyTransferPay(orderId, getStringExtra("extra_pay_type")))
                .subscribe(new ProgressSubscriber<TransferPayInfoBean>(this) {
                    // The discount label puts a minus sign before the currency symbol, so a
                    // discount of 5 reads "-¥5". The original and actual amounts read "¥" followed
                    // by the value as given.
                    @Override
                    public void onNext(TransferPayInfoBean info) {
                        ((TextView) findViewById(R.id.tvAccountName)).setText(info.getAccountName());
                        ((TextView) findViewById(R.id.tvAccountNo)).setText(info.getAccountNO());
                        ((TextView) findViewById(R.id.tvBankName)).setText(info.getBankName());
                        ((TextView) findViewById(R.id.tvOriginAmt)).setText("¥" + info.getOriginAmt());
                        ((TextView) findViewById(R.id.tvDiscountAmt)).setText("-¥" + info.getDiscountAmt());
                        ((TextView) findViewById(R.id.tvActualAmt)).setText("¥" + info.getActualAmt());
                    }
                });
        findViewById(R.id.ivVoucher).setOnClickListener(v -> TransferPermission.requestTransfer(this, PICK_VOUCHER));
        findViewById(R.id.btnSubmit).setOnClickListener(v -> submit());
    }

    /**
     * Opens the gallery for a single compressed image and reports back with requestCode to
     * onActivityResult.
     */
    public void pickPicture(int requestCode) {
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                .isWeChatStyle(true)
                .imageEngine(GlideImageEngine.createEngine())
                .selectionMode(PictureConfig.SINGLE)
                .isCompress(true)
                .forResult(requestCode);
    }

    /**
     * Shows the rationale dialog: allowing continues the pending permission request, and refusing
     * cancels it.
     */
    public void showCameraRationale(PermissionRequest request) {
        new AlertDialog.Builder(this).setMessage(R.string.camera_permission_for_bar_scan)
                .setPositiveButton("允许", (dialog, which) -> request.proceed())
                .setNegativeButton("不允许", (dialog, which) -> request.cancel())
                .show();
    }

    public void onCameraPermissionDenied() {
        showToast("没有相机和存储权限，无法上传转账凭证");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the request code and grant results on to TransferPermission so it can act on this
        // activity's permission request.
        TransferPermission.onTransferPermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_VOUCHER || resultCode != RESULT_OK) {
            return;
        }
        // The gallery is opened in single selection mode, so the picked item is read at index
        // zero.
        LocalMedia media = PictureSelector.obtainMultipleResult(data).get(0);
        // Prefers the compressed file and falls back to the original path when compression left no
        // path.
        String path = TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath();
        UploadApi.upload(this, path, new UploadApi.UploadCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                voucher = result.optString("name");
                // The preview is loaded from the local path only after the upload succeeds, so the
                // shown picture and voucher change together.
                ImageLoader.loadImage(path, (ImageView) findViewById(R.id.ivVoucher));
                showToast("转账凭证上传成功");
            }

            @Override
            public void onFailed() {
                showToast("转账凭证上传失败，请重新上传");
            }
        });
    }

    private void submit() {
        // Blocks submission until a receipt upload has succeeded.
        if (TextUtils.isEmpty(voucher)) {
            showToast("请上传转账凭证");
            return;
        }
        RequestClient.getInstance().finishTransferPay(new BodyTransferPayCommit(orderId, voucher)).subscribe(new ProgressSubscriber<Object>(this) {
            @Override
            public void onNext(Object result) {
                showToast("已提交，等待确认收款");
                // RESULT_OK tells the calling page that the receipt was handed in.
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
