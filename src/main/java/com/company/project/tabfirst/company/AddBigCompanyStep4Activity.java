/*
 * Runs the final screen of a merchant opening form, where the user enters or scans a machine
 * serial number, picks and uploads a photo of the machine code, then submits. Data moves between
 * steps through the BigPos draft held by AppConstants. onCreate reads that draft into the views,
 * saveDraft writes the serial, the uploaded picture name and the local path back, and a successful
 * submit sets the draft to null. Scanning and picking go through Step4PermissionHelper, and their
 * results come back through onActivityResult, which either fills the serial text or starts
 * uploadPickedImage. The submit path picks one of four RequestClient calls from insertType and
 * from whether customerId is set.
 */
package com.company.project.tabfirst.company;

import android.Manifest;
import android.app.Activity;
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
import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.common.base.MyBaseActivity;
import com.company.project.main.view.MyZxingCodeActivity;
import com.company.project.tabfirst.model.BigPos;
import com.company.project.tabfirst.model.body.BodyAddRyxBigPos;
import com.brabeno.basetools.activity.BaseActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.umeng.analytics.MobclickAgent;

import app.core.base.AppConstants;
import app.base.ui.CryptoHelper;
import app.core.base.common.api.UploadApi;
import app.core.common.util.helper.ClickGuard;
import app.core.base.util.helper.GlideImageEngine;
import shared.app.base.ui.helper.ImageLoader;
import app.company.fragment.Step4PermissionHelper;
import app.lib.base.dialog.LoadingDialog;
import app.lib.common.file.FileHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.RuntimePermissions;

import permissions.dispatcher.PermissionRequest;

@RuntimePermissions
public class AddBigCompanyStep4Activity extends MyBaseActivity {

    /**
     * Shows the serial number; it is filled from the draft or from a scan result, and validateForm
     * and saveDraft read it back.
     */
    @BindView(R.id.tvManchineSN)
    public TextView tvManchineSN;
    @BindView(R.id.ivTusnCode)
    public ImageView ivTusnCode;

    @BindView(com.company.project.R.id.ab_right)
    public TextView tvRightText;
    /**
     * Request code that routes the picker result in onActivityResult to the upload branch; it must
     * stay distinct from REQUEST_SCAN_CODE.
     */
    private static final int REQUEST_PICK_IMAGE = 0xCF;
    /**
     * Uploads a picked file; its callback returns a JSON object whose "name" field is the stored
     * picture name.
     */
    private CryptoHelper uploader;
    private static final int REQUEST_SCAN_CODE = 0x50E7;
    /**
     * Shown while an upload runs and dismissed on every upload outcome.
     */
    private Dialog loadingDialog;
    // -1 until an image slot is chosen; 19 is the machine serial number photo
    private int pickType = -1;
    /**
     * machineSerialPicture is the remote picture name that validateForm requires; licensePicPath
     * is the local file of the last successful upload, saved as licPicForLocal so the next
     * onCreate can show it without loading it remotely.
     */
    private String machineSerialPicture,licensePicPath;
    /**
     * Sent as "count" with every analytics event on this screen; it is incremented around
     * submission and in each success callback.
     */
    private int clickCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_big_pos_step4);
        setTitleText("确认开通");
        ButterKnife.bind(this);
        tvRightText.setVisibility(View.VISIBLE);
        tvRightText.setText("提交");
        uploader = new CryptoHelper(context);
        loadingDialog = new LoadingDialog(context);

        BigPos pos = AppConstants.getInstance().getBigPos();
        if (pos != null) {
            if (!isNullOrEmpty(pos.machineSerialNumber)) {
                tvManchineSN.setText(pos.machineSerialNumber);
            }
            // A saved local image is preferred over the remote picture, so a photo picked earlier
            // shows from disk; the remote one is loaded only when no local path was saved.
            if (!isNullOrEmpty(pos.licPicForLocal)) {
                ImageLoader.loadLocalImage(pos.licPicForLocal, ivTusnCode);
            } else if (!isNullOrEmpty(pos.machineSerialNumberPicturePic)) {
                ImageLoader.loadImage(pos.machineSerialNumberPicturePic, ivTusnCode);
            }
            // Restoring the uploaded name lets validateForm pass on a return visit without a new
            // upload.
            machineSerialPicture = pos.machineSerialNumberPicture;
        }
    }

    @Override
    public void onDestroy() {
        // onDestroy also runs after a successful submit, which has already set the draft to null,
        // so saveDraft then only logs "empty" and writes nothing back.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        saveDraft();
        super.onDestroy();
    }

    /**
     * Checks that the serial text and the uploaded picture name are present, showing a toast for
     * the first one missing; no request is made unless both are set.
     */
    private boolean validateForm() {
        if (isViewTextEmpty(tvManchineSN)) {
            showToast("请填写完整的序列号");
            return false;
        }
        if (TextUtils.isEmpty(machineSerialPicture)){
            showToast("请上传机器编码照片");
            return false;
        }
        return true;
    }

    /**
     * Merges this screen's values into the shared draft and logs an analytics event telling
     * whether a draft existed.
     */
    private void saveDraft() {
        BigPos pos = AppConstants.getInstance().getBigPos();
        Map<String, Object> objectMap = new HashMap<>();
        // With no draft there is nothing to merge into, so only the "empty" event is sent, with
        // the current count.
        if (pos == null) {
            objectMap.put("cache", "empty");
            objectMap.put("count", clickCount);
            MobclickAgent.onEventObject(context, "big_company_step4_savecache", objectMap);
            return;
        }
        String machineSerial = tvManchineSN.getText().toString().trim();
        // Only non-empty values overwrite the draft, so clearing the serial box keeps the serial
        // saved earlier rather than erasing it.
        if (!TextUtils.isEmpty(machineSerial))
            pos.machineSerialNumber = machineSerial;
        if (!isNullOrEmpty(machineSerialPicture))
            pos.machineSerialNumberPicture = machineSerialPicture;
        if (!isNullOrEmpty(licensePicPath))
            pos.licPicForLocal = licensePicPath;
        // Writes the same object back, so later screens and a later onCreate see the merged
        // values.
        AppConstants.getInstance().setBigPos(pos);


        objectMap.put("cache", "have value");
        objectMap.put("count", clickCount);
        MobclickAgent.onEventObject(context, "big_company_step4_savecache", objectMap);
    }


    @Override
    public void onBackClick(View v) {
        // Saves before finishing so a partly filled screen can be restored.
        saveDraft();
        finish();
    }

    /**
     * The caller's type becomes the request code; with REQUEST_SCAN_CODE the scanned value lands
     * in the scan branch of onActivityResult.
     */
    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void startScanActivity(int type) {
        Intent intent = new Intent(context, MyZxingCodeActivity.class);
        startActivityForResult(intent, type);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results, and request codes this screen does not own, are passed to
        // the superclass.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_PICK_IMAGE) {
                List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
                // The picker is opened in single-selection mode, so only the first item is used.
                LocalMedia media = medias.get(0);
                // Prefers the compressed file and falls back to the cropped one, since the picker
                // is set to both crop and compress.
                uploadPickedImage(TextUtils.isEmpty(media.getCompressPath()) ? media.getCutPath() : media.getCompressPath());
            } else if (requestCode == REQUEST_SCAN_CODE) {
                // A missing or empty "code" extra leaves the current serial unchanged.
                String code = data.getStringExtra("code");
                if (code != null && code.length() > 0) {
                    tvManchineSN.setText(code);
                }
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @OnClick({com.company.project.R.id.ab_right, R.id.ivBarCode, R.id.llTusnCode})
    public void onClick(View view) {
        // ClickGuard adds a second throttle on top of the debouncing listeners set up by the
        // binding.
        if (!ClickGuard.canClick()) {
            return;
        }
        switch (view.getId()) {
            case com.company.project.R.id.ab_right:
                if (validateForm()) {
                    clickCount++;
                    // Saving first puts the current serial and picture name into the draft, which
                    // is then read back to build the request body.
                    saveDraft();
                    clickCount++;
                    BigPos pos = AppConstants.getInstance().getBigPos();
                    // insertType "01" sends the long body with business name, WeChat, email and
                    // the door, cash desk and work photos; any other value sends the short body
                    // with typeCode and mccCode.
                    if ("01".equals(pos.insertType)) {
                        // An empty customerId means a new record, which is added with "" as the
                        // id; a set customerId updates that record instead.
                        if (TextUtils.isEmpty(pos.customerId)) {
                            BodyAddRyxBigPos bodyAddRyxBigPos = new BodyAddRyxBigPos(pos.customerName, pos.identityCard,
                                    pos.phone, pos.identityCardzm, pos.identityCardbm, pos.scidentityCardzm, pos.businessName,
                                    pos.detailAddress, pos.businessLicensePicture, pos.bankName, pos.bankCard, pos.bankPicturezm,
                                    pos.bankPicturebm, pos.machineSerialNumber, pos.machineSerialNumberPicture, pos.region, "", pos.weiXin, pos.email, pos.doorPhoto, pos.cashDeskPhoto, pos.workPhoto);
                            // Only onNext is overridden here; on success it logs the submit event,
                            // clears the shared draft, returns RESULT_OK to the caller and closes
                            // the screen.
                            RequestClient.getInstance().addRyxBigPos(bodyAddRyxBigPos).subscribe(new ProgressSubscriber<Object>(context) {
                                @Override
                                public void onNext(Object o) {
                                    Map<String, Object> objectMap = new HashMap<>();
                                    objectMap.put("count",clickCount);
                                    MobclickAgent.onEventObject(AddBigCompanyStep4Activity.this.context, "big_company_step4_submit", objectMap);
                                    // Clearing the draft before finish keeps the onDestroy
                                    // saveDraft from writing this screen's values back into a
                                    // draft for a form that has already been sent.
                                    AppConstants.getInstance().setBigPos(null);
                                    clickCount++;
                                    showToast("提交成功");
                                    setResult(Activity.RESULT_OK);
                                    finish();
                                }
                            });
                        } else {
                            // Same long body as the add path, but carries the existing customerId
                            // and calls updateBusiness.
                            BodyAddRyxBigPos bodyAddRyxBigPos = new BodyAddRyxBigPos(pos.customerName, pos.identityCard,
                                    pos.phone, pos.identityCardzm, pos.identityCardbm, pos.scidentityCardzm, pos.businessName,
                                    pos.detailAddress, pos.businessLicensePicture, pos.bankName, pos.bankCard, pos.bankPicturezm,
                                    pos.bankPicturebm, pos.machineSerialNumber, pos.machineSerialNumberPicture, pos.region, pos.customerId, pos.weiXin, pos.email, pos.doorPhoto, pos.cashDeskPhoto, pos.workPhoto);
                            RequestClient.getInstance().updateBusiness(bodyAddRyxBigPos).subscribe(new ProgressSubscriber<Object>(context) {
                                @Override
                                public void onNext(Object o) {
                                    Map<String, Object> objectMap = new HashMap<>();
                                    objectMap.put("count",clickCount);
                                    MobclickAgent.onEventObject(AddBigCompanyStep4Activity.this.context, "big_company_step4_submit", objectMap);
                                    AppConstants.getInstance().setBigPos(null);
                                    clickCount++;
                                    showToast("提交成功");
                                    setResult(Activity.RESULT_OK);
                                    finish();
                                }
                            });
                        }
                    } else {
                        // The short body uses the other constructor, which takes no business name,
                        // WeChat, email or shop photos but adds typeCode and mccCode.
                        if (TextUtils.isEmpty(pos.customerId)) {
                            BodyAddRyxBigPos bodyAddRyxBigPos = new BodyAddRyxBigPos(pos.customerName, pos.identityCard,
                                    pos.phone, pos.identityCardzm, pos.identityCardbm, pos.scidentityCardzm,
                                    pos.detailAddress, pos.businessLicensePicture, pos.bankName, pos.bankCard, pos.bankPicturezm,
                                    pos.bankPicturebm, pos.machineSerialNumber, pos.machineSerialNumberPicture, pos.region, "", pos.typeCode, pos.mccCode);
                            RequestClient.getInstance().addRyxBigPosFast(bodyAddRyxBigPos).subscribe(new ProgressSubscriber<Object>(context) {
                                @Override
                                public void onNext(Object o) {
                                    Map<String, Object> objectMap = new HashMap<>();
                                    objectMap.put("count",clickCount);
                                    MobclickAgent.onEventObject(AddBigCompanyStep4Activity.this.context, "big_company_step4_submit", objectMap);
                                    AppConstants.getInstance().setBigPos(null);
                                    clickCount++;
                                    showToast("提交成功");
                                    setResult(Activity.RESULT_OK);
                                    finish();
                                }
                            });
                        } else {
                            // Same short body as the add path, with customerId passed so
                            // updateBusinessFast changes the existing record.
                            BodyAddRyxBigPos bodyAddRyxBigPos = new BodyAddRyxBigPos(pos.customerName, pos.identityCard,
                                    pos.phone, pos.identityCardzm, pos.identityCardbm, pos.scidentityCardzm,
                                    pos.detailAddress, pos.businessLicensePicture, pos.bankName, pos.bankCard, pos.bankPicturezm,
                                    pos.bankPicturebm, pos.machineSerialNumber, pos.machineSerialNumberPicture, pos.region, pos.customerId, pos.typeCode, pos.mccCode);
                            RequestClient.getInstance().updateBusinessFast(bodyAddRyxBigPos).subscribe(new ProgressSubscriber<Object>(context) {
                                @Override
                                public void onNext(Object o) {
                                    Map<String, Object> objectMap = new HashMap<>();
                                    objectMap.put("count",clickCount);
                                    MobclickAgent.onEventObject(AddBigCompanyStep4Activity.this.context, "big_company_step4_submit", objectMap);
                                    AppConstants.getInstance().setBigPos(null);
                                    clickCount++;
                                    showToast("提交成功");
                                    setResult(Activity.RESULT_OK);
                                    finish();
                                }
                            });
                        }

                    }
                }
                break;
            case R.id.ivBarCode:
                // The helper runs the scan only once camera and storage permissions are available;
                // the result comes back under REQUEST_SCAN_CODE.
                Step4PermissionHelper.startScanActivityWithPermissionCheck(this, REQUEST_SCAN_CODE);
                break;
            case R.id.llTusnCode:
                // pickType is set before the picker opens because uploadPickedImage reads it to
                // decide which slot gets the uploaded name; with 19 the file name is
                // "pic_19_12345.jpg".
                pickType = 19;
                Step4PermissionHelper.openGalleryPickerWithPermissionCheck(this, FileHelper.getFile(getApplication(), "pic_" + pickType + "_12345.jpg").getAbsolutePath(), "general", REQUEST_PICK_IMAGE);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing the results on to Step4PermissionHelper lets it run the pending scan or pick, or
        // go to the denial callbacks.
        Step4PermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Runs when the permissions were denied with "don't ask again"; the dialog explains the need
     * and offers a button that opens the app's system settings.
     */
    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void showCameraPermissionDenied() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("获取相机权限");
        dialog.setMessage("我们需要获取相机相关权限，用于拍摄证件；否则，你将无法正常使用本应用该功能\n" + "设置路径：设置->应用->" + this.getResources().getString(R.string.app_name) + "->权限");
        dialog.setNegativeButton("取消", (dialog1, which) -> dialog.create().dismiss());
        dialog.setPositiveButton("去设置", (dialog12, which) -> openAppSettings(dialog12, which));
        dialog.show();
    }

    /**
     * Matches the dialog click listener's signature; both arguments are ignored.
     */
    private void openAppSettings(DialogInterface dialog, int which) {
        BaseActivity.goToAppSettings(this);
    }

    /**
     * Uploads the picked file and, on success, stores the returned name for the chosen slot; it
     * does nothing when no slot was chosen (pickType -1) or the path is null.
     */
    public void uploadPickedImage(String path) {
        if (pickType != -1 && path != null) {
            // The label only prefixes the toasts; slot 19 is the only one with a name.
            String typeName = (pickType == 19) ? "机器编码" : "";
            loadingDialog.show();
            final String label = typeName;
            uploader.upload(path, new UploadApi.UploadCallback() {

                @Override
                public void onSuccess(JSONObject data) {
                    // An upload that reports success but returns an empty or missing "name" is
                    // treated as a failure and keeps the earlier picture.
                    String remot = data.optString("name", "");
                    if (!TextUtils.isEmpty(remot)) {
                        // Only slot 19 updates the preview and the fields; any other slot only
                        // gets the toast.
                        if (pickType == 19) {
                            ImageLoader.loadLocalImage(path, ivTusnCode);
                            machineSerialPicture = remot;
                            licensePicPath = path;
                        }
                        loadingDialog.dismiss();
                        showToast(label + "上传成功");
                        // Saving right away keeps the new picture name in the draft even if the
                        // screen is later killed.
                        saveDraft();
                    } else {
                        loadingDialog.dismiss();
                        showToast(label + "上传失败，请重新上传");
                    }
                }

                @Override
                public void onFailed() {
                    loadingDialog.dismiss();
                    // The failure toast is posted with runOnUiThread, while the success branch
                    // calls showToast directly.
                    runOnUiThread(() -> showFailed(label));
                }
            });
        }
    }

    private void showFailed(String typeName) {
        showToast(typeName + "上传失败，请重新上传");
    }

    /**
     * Shown before the system permission prompt; the two buttons either continue the request or
     * cancel it.
     */
    @OnShowRationale({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void showCameraRationale(PermissionRequest request) {
        new AlertDialog.Builder(this).setMessage(getResources().getString(R.string.camera_permission_for_bar_scan)).setPositiveButton("允许", (dialog, which) -> request.proceed()).setNegativeButton("不允许", (dialog, which) -> request.cancel()).show();
    }

    /**
     * Opens the picker for one image with free-style cropping, no rotation and compression, and
     * saves camera shots in the app's external pictures directory; the result returns under
     * requestCode.
     */
    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void openGalleryPicker(String fuck, String path, int requestCode) {
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())
                .isWeChatStyle(true)// 是否使用微信图片选择风格
                .imageEngine(GlideImageEngine.getInstance())
                .selectionMode(PictureConfig.SINGLE)
                .isEnableCrop(true)// 是否裁剪
                .freeStyleCropEnabled(true)
                .rotateEnabled(false) // 裁剪是否可旋转图片
                .isCompress(true)// 是否压缩
                .setOutputCameraPath(getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath())
                .forResult(requestCode);
    }
}
