/*
 * Collects the settlement details for the third step of the big-company flow. It restores earlier
 * input from the shared BigPos held by AppConstants, lets the user pick and upload front and back
 * bank card photos, and writes the input back to that shared object. Tapping a card area records
 * which side is pending, and the picker result then flows through onActivityResult into
 * uploadBankCardPicture, whose callback stores the returned name and local path for that side.
 * saveToCache runs after each successful upload, on submit, on back and in onDestroy, and each run
 * sends an analytics event. Submit requires validateInput to pass and opens step 4 for a result;
 * when step 4 returns RESULT_OK, this screen also finishes with RESULT_OK.
 */
package com.company.project.tabfirst.company;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.project.R;
import com.company.project.common.base.MyBaseActivity;
import com.company.project.tabfirst.model.BigPos;
import com.brabeno.basetools.activity.BaseActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.umeng.analytics.MobclickAgent;

import app.core.base.AppConstants;
import app.core.base.common.api.UploadApi;
import app.base.ui.CryptoHelper;
import app.core.common.util.helper.ClickGuard;
import app.core.base.util.helper.GlideImageEngine;
import shared.app.base.ui.helper.ImageLoader;
import app.company.fragment.Step3PermissionHelper;
import app.lib.base.dialog.LoadingDialog;
import app.lib.common.file.FileUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * Step 3 of adding a big company — settlement/bank info.
 *
 * Collects bank card details and uploads front/back card photos.
 *
 * On submit the settlement info is cached in AppConstants and step 4 is opened.
 */
@RuntimePermissions
public class AddBigCompanyStep3Activity extends MyBaseActivity {

    // ---- View injections ----
    @BindView(com.company.project.R.id.ab_right) public TextView tvRightText;
    @BindView(R.id.tvFullName) public TextView tvFullName;
    @BindView(R.id.tvBankCard) public TextView tvBankCard;
    @BindView(R.id.tvOpenBankAddress) public TextView tvOpenBankAddress;
    @BindView(R.id.ivBankCardFront) public ImageView ivBankCardFront;
    @BindView(R.id.ivBankCardBackground) public ImageView ivBankCardBackground;

    // ---- State ----
    private int pendingPictureType = -1;
    /**
     * Counter sent with the analytics events. Submit increments it once before and once after
     * saveToCache, so on the first submit the savecache event reports 1 and the submit event
     * reports 2.
     */
    private int eventCount = 0;

    /**
     * Picker request codes, matched in onActivityResult to route the chosen photo to the upload.
     */
    private static final int REQUEST_BANK_CARD_FRONT = 203;
    private static final int REQUEST_BANK_CARD_BACK = 204;

    /**
     * Upload name and source file for each side. The names gate validateInput, and the local paths
     * are copied into the cache so the photos can be shown again.
     */
    private String frontPictureName;
    private String frontPictureLocalPath;
    private String backPictureName;
    private String backPictureLocalPath;

    private CryptoHelper uploader;
    private Dialog progressDialog;
    private BigPos bigPos;

    private JSONObject pendingJsonOne;
    private JSONObject pendingJsonTwo;
    private JSONObject pendingJsonThree;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_big_pos_step3);
        setTitleText("结算信息");
        ButterKnife.bind(this);
        tvRightText.setVisibility(View.VISIBLE);
        tvRightText.setText("下一步");

        uploader = new CryptoHelper(context);
        progressDialog = new LoadingDialog(context);

        // Restore from cache
        BigPos cached = AppConstants.getInstance().getBigPos();
        if (cached != null) {
            bigPos = cached;
            if (!isStringEmpty(cached.customerName)) tvFullName.setText(cached.customerName);
            if (!isStringEmpty(cached.bankCard)) tvBankCard.setText(cached.bankCard);
            if (!isStringEmpty(cached.bankName)) tvOpenBankAddress.setText(cached.bankName);
            if (!isStringEmpty(cached.bankCardPic1UrlForLocal)) {
                ImageLoader.loadLocalFile(cached.bankCardPic1UrlForLocal, ivBankCardFront);
            } else if (!isStringEmpty(cached.bankPicturezmPic)) {
                ImageLoader.loadUrl(cached.bankPicturezmPic, ivBankCardFront);
            }
            if (!isStringEmpty(cached.bankCardPic2UrlForLocal)) {
                ImageLoader.loadLocalFile(cached.bankCardPic2UrlForLocal, ivBankCardBackground);
            } else if (!isStringEmpty(cached.bankPicturebmPic)) {
                ImageLoader.loadUrl(cached.bankPicturebmPic, ivBankCardBackground);
            }
            // Copying the uploaded names back lets validateInput pass without uploading the photos
            // again.
            frontPictureName = cached.bankPicturezm;
            backPictureName = cached.bankPicturebm;
        }
    }

    @Override
    public void onDestroy() {
        // Dismisses the loading dialog so it is not left showing on a destroyed window. Saving
        // here as well means the input survives however the screen is left.
        if (progressDialog != null) progressDialog.dismiss();
        saveToCache();
        super.onDestroy();
    }

    @OnClick({com.company.project.R.id.ab_right, R.id.llBankCardFront, R.id.llBankCardBackground})
    public void onClick(View v) {
        // When ClickGuard refuses, the tap is dropped with no effect.
        if (!ClickGuard.canClick()) return;
        switch (v.getId()) {
            case com.company.project.R.id.ab_right:
                // Submit goes ahead only after validation. The cache is written before step 4
                // starts, so the shared BigPos already holds this screen's input.
                if (validateInput()) {
                    eventCount++;
                    saveToCache();
                    eventCount++;
                    Map<String, Object> ev = new HashMap<>();
                    ev.put("count", eventCount);
                    MobclickAgent.onEventObject(context, "big_company_step3_submit", ev);

                    Intent intent = new Intent(this, AddBigCompanyStep4Activity.class);
                    // Request code 999 is matched in onActivityResult to close this screen when
                    // step 4 reports success.
                    startActivityForResult(intent, 999);
                }
                break;

            case R.id.llBankCardFront:
                // The side is set before the permission helper runs because the upload reads it
                // later. The helper also gets a file path built from the type, a field name and
                // the request code.
                pendingPictureType = 16;
                Step3PermissionHelper.requestWithFields(this, FileUtils.getFile(getApplication(),
                        "pic_" + pendingPictureType + "_12345.jpg").getAbsolutePath(),
                        "bankCard", REQUEST_BANK_CARD_FRONT);
                break;

            case R.id.llBankCardBackground:
                pendingPictureType = 17;
                Step3PermissionHelper.requestWithFields(this, FileUtils.getFile(getApplication(),
                        "pic_" + pendingPictureType + "_12345.jpg").getAbsolutePath(),
                        "bankCard", REQUEST_BANK_CARD_BACK);
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure, so only one toast shows. A photo counts
     * as present only once an upload has returned a name or one was restored from the cache.
     */
    private boolean validateInput() {
        if (isViewEmpty(tvBankCard)) { showToast("请输入银行卡号"); return false; }
        if (isViewEmpty(tvOpenBankAddress)) { showToast("请输入开户行地址"); return false; }
        if (TextUtils.isEmpty(frontPictureName)) { showToast("请上传银行卡正面照片"); return false; }
        if (TextUtils.isEmpty(backPictureName)) { showToast("请上传银行卡反面照片"); return false; }
        return true;
    }

    /**
     * Updates the shared BigPos but never creates one. If AppConstants holds none, nothing is
     * stored and only an event with cache=empty is sent.
     */
    private void saveToCache() {
        com.company.project.tabfirst.model.BigPos cached = AppConstants.getInstance().getBigPos();
        Map<String, Object> ev = new HashMap<>();
        if (cached == null) {
            ev.put("cache", "empty");
            ev.put("count", eventCount);
            MobclickAgent.onEventObject(context, "big_company_step3_savecache", ev);
            return;
        }
        // Only non-empty values overwrite, so clearing a field on screen leaves the earlier cached
        // value in place. The local photo paths go into bankPicturezmPic and bankPicturebmPic, the
        // fields that onCreate loads with loadUrl as its fallback.
        if (tvBankCard.getText() != null && !tvBankCard.getText().toString().isEmpty())
            cached.bankCard = tvBankCard.getText().toString();
        if (tvOpenBankAddress.getText() != null && !tvOpenBankAddress.getText().toString().isEmpty())
            cached.bankName = tvOpenBankAddress.getText().toString();
        if (!isStringEmpty(frontPictureName)) cached.bankPicturezm = frontPictureName;
        if (!isStringEmpty(backPictureName)) cached.bankPicturebm = backPictureName;
        if (!isStringEmpty(frontPictureLocalPath)) cached.bankPicturezmPic = frontPictureLocalPath;
        if (!isStringEmpty(backPictureLocalPath)) cached.bankPicturebmPic = backPictureLocalPath;
        AppConstants.getInstance().setBigPos(cached);
        ev.put("cache", "have value");
        ev.put("count", eventCount);
        MobclickAgent.onEventObject(context, "big_company_step3_savecache", ev);
    }

    @Override
    public void onBackClick(View v) { saveToCache(); finish(); }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_BANK_CARD_FRONT:
                case REQUEST_BANK_CARD_BACK:
                    // The picker runs in single-selection mode, so the first item is the chosen
                    // photo. The compressed file is preferred and the cropped file is the
                    // fallback.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    LocalMedia media = selectList.get(0);
                    String path = TextUtils.isEmpty(media.getCompressPath()) ?
                            media.getCutPath() : media.getCompressPath();
                    uploadBankCardPicture(path);
                    break;
                // Step 4 succeeded, so RESULT_OK is passed up and this screen closes, letting its
                // caller see the whole flow complete.
                case 999:
                    setResult(RESULT_OK);
                    finish();
                    break;
                default:
                    super.onActivityResult(requestCode, resultCode, data);
                    break;
            }
        } else {
            // Cancelled or failed results go to the superclass, and nothing is uploaded.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void uploadBankCardPicture(final String localPath) {
        // Nothing is uploaded unless a card area was tapped first and a path exists.
        if (pendingPictureType == -1 || localPath == null) return;
        final String typeName;
        if (pendingPictureType == 16) typeName = "银行卡正面";
        else if (pendingPictureType == 17) typeName = "银行卡反面";
        else typeName = "";
        progressDialog.show();

        // Hands the file to the uploader and waits for the callback. A success without a non-empty
        // name is treated as a failure.
        uploader.encryptWithPrivateKey(localPath, new UploadApi.UploadCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                String name = result.optString("name", "");
                if (TextUtils.isEmpty(name)) {
                    progressDialog.dismiss();
                    showToast(typeName + "上传失败，请重新上传");
                    return;
                }
                // The preview, name and path update only here, on a named success. The cache is
                // saved afterwards so the new photo persists at once.
                if (pendingPictureType == 16) {
                    ImageLoader.loadLocalFile(localPath, ivBankCardFront);
                    frontPictureName = name;
                    frontPictureLocalPath = localPath;
                } else if (pendingPictureType == 17) {
                    ImageLoader.loadLocalFile(localPath, ivBankCardBackground);
                    backPictureName = name;
                    backPictureLocalPath = localPath;
                }
                progressDialog.dismiss();
                showToast(typeName + "上传成功");
                saveToCache();
            }

            @Override
            public void onFailed() {
                progressDialog.dismiss();
                // The failure toast is posted through runOnUiThread.
                runOnUiThread(() -> showToast(typeName + "上传失败，请重新上传"));
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are forwarded to Step3PermissionHelper along with this activity.
        Step3PermissionHelper.handleResult(this, requestCode, grantResults);
    }

    // ---- Permission annotations ----

    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void openPictureSelector(String outputPath, String fieldName, int requestCode) {
        // Needs CAMERA and WRITE_EXTERNAL_STORAGE. Opens the gallery for a single image with
        // free-style cropping, no rotation and compression, which is why onActivityResult reads
        // the compress and cut paths. Camera shots are written to the app's external Pictures
        // folder.
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())
                .isWeChatStyle(true)
                .imageEngine(GlideImageEngine.getInstance())
                .selectionMode(PictureConfig.SINGLE)
                .isEnableCrop(true)
                .freeStyleCropEnabled(true)
                .rotateEnabled(false)
                .isCompress(true)
                .setOutputCameraPath(getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath())
                .forResult(requestCode);
    }

    @OnShowRationale({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void showCameraPermissionRationale(final PermissionRequest request) {
        // Explains the camera permission before asking. proceed resumes the pending request and
        // cancel abandons it.
        new AlertDialog.Builder(this)
                .setMessage(getResources().getString(R.string.camera_permission_for_bar_scan))
                .setPositiveButton("允许", (d, w) -> {
                    request.proceed();
                })
                .setNegativeButton("不允许", (d, w) -> {
                    request.cancel();
                })
                .show();
    }

    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void showCameraPermissionDeniedDialog() {
        // Shown when the system will no longer prompt. The dialog offers to open the app's
        // settings screen, where the permission can be granted by hand.
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("获取相机权限");
        alertDialog.setMessage("我们需要获取相机相关权限，用于拍摄证件；否则，你将无法正常使用本应用该功能\n设置路径：设置->应用->" +
                getResources().getString(R.string.app_name) + "->权限");
        alertDialog.setNegativeButton("取消", (d, w) -> alertDialog.create().dismiss());
        alertDialog.setPositiveButton("去设置", (d, w) -> openAppSettings(d, w));
        alertDialog.show();
    }

    private void openAppSettings(DialogInterface d, int w) {
        // The dialog and button arguments are not needed, because settings are opened for this
        // activity.
        BaseActivity.goToAppSettings(this);
    }
}
