/*
 * Collects a user's real-name verification details (name, ID number, bank card, bank, region and
 * branch) plus photos of both sides of the ID card and the bank card, then submits them in one
 * request. Taps arrive in onClick, which opens either a chooser screen or, after a camera and
 * storage permission check, an image picker. onActivityResult routes each returned result by its
 * request code. Picked images go through uploadPicture, whose callback stores the returned picture
 * name in one of four URL fields chosen by currentPicType, so that field must be set before the
 * picker opens. Submission runs checkInput first and sends only when every field and all four
 * uploads are present.
 */
package com.company.project.tabfour.realname;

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
import com.company.project.main.view.ChooseBankActivity;
import com.company.project.main.view.ChooseBankNetActivity;
import com.company.project.main.view.ChooseProvinceActivity;
import com.company.project.tabfour.model.body.BodyRealNameProfile;
import com.brabeno.basetools.activity.BaseActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import app.core.base.common.api.UploadApi;
import app.core.base.util.helper.GlideImageEngine;
import app.core.common.util.helper.IdCardValidator;
import shared.app.base.ui.helper.ImageLoader;
import framework.foundation.base.utils.helper.KeyboardUtils;
import app.base.ui.CryptoHelper;
import app.realname.RealNamePermission;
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

@RuntimePermissions
public class NewRealNameActivity extends MyBaseActivity {

    @BindView(com.company.project.R.id.ab_right)
    public TextView tvRightText;
    @BindView(R.id.tvFullName)
    public TextView tvFullName;
    @BindView(R.id.tvIdCard)
    public TextView tvIdCard;
    @BindView(R.id.tvBankCard)
    public TextView tvBankCard;
    @BindView(R.id.tvBank)
    public TextView tvBank;
    @BindView(R.id.tvBankAddress)
    public TextView tvBankAddress;
    @BindView(R.id.ivIDCardFront)
    public ImageView ivIDCardFront;
    @BindView(R.id.ivIDCardBackground)
    public ImageView ivIDCardBackground;
    @BindView(R.id.ivBankCardFront)
    public ImageView ivBankCardFront;
    @BindView(R.id.ivBankCardBackground)
    public ImageView ivBankCardBackground;
    @BindView(R.id.tvBankNet)
    public TextView tvBankNet;


    /**
     * Request codes for the four picker launches. onActivityResult uses them only to recognise
     * picker results, while the target slot is chosen by currentPicType.
     */
    private static final int idCardFrontRequestCode = 201;
    private static final int idCardBackRequestCode = 202;
    private static final int bankCardFrontRequestCode = 203;
    private static final int bankCardBackRequestCode = 204;

    /**
     * Picture names returned by the upload service. Each stays null until its upload succeeds, and
     * checkInput refuses submission while any of them is empty.
     */
    private String idCardFrontUrl;
    private String idCardBackUrl;
    private String bankCardFrontUrl;
    private String bankCardBackUrl;
    private Dialog loadingDialog;
    /**
     * Set from the region chooser result, or -1 if the extra is absent; zero until a region is
     * chosen. Passed to the branch chooser and sent in the submitted body.
     */
    private int provinceId;
    private int cityId;
    /**
     * Branch id from the branch chooser. It is reset to an empty string whenever the bank changes
     * or a new region is picked, because a branch belongs to that bank and region.
     */
    private String bankNetId;

    /**
     * Performs the image uploads. It is created in onCreate, so uploadPicture cannot run before
     * that.
     */
    private CryptoHelper imageUploader;

    //31、32：身份证正反面；33、34：银行卡正反面
    private int currentPicType = -1;

    /**
     * Checks the fields in display order and stops at the first problem with a single toast, so
     * the user fixes one thing at a time. Returns true only when every text field is filled, the
     * ID number passes validation, a branch id is set and all four photo URLs are present.
     */
    private boolean checkInput() {
        if (isViewEmpty(tvFullName)) {
            showToast("请输入姓名");
            return false;
        }
        if (isViewEmpty(tvIdCard)) {
            showToast("请输入身份证号");
            return false;
        } else {
            //校验身份证号
            String validate = IdCardValidator.validate(tvIdCard.getText().toString().trim());
            if (validate.length() > 0) {
                showToast(validate);
                return false;
            }
        }
        if (isViewEmpty(tvBankCard)) {
            showToast("请输入收款银行卡号");
            return false;
        }
        if (isViewEmpty(tvBank)) {
            showToast("请输入开户银行");
            return false;
        }
        if (isViewEmpty(tvBankAddress)) {
            showToast("请选择开户所属区域");
            return false;
        }
        // The branch label alone is not enough, so the id is checked too, because choosing a new
        // bank or region clears the id but a stale label could remain.
        if (isViewEmpty(tvBankNet) || isEmptyText(bankNetId) || bankNetId.isEmpty()) {
            showToast("请选择所属支行");
            return false;
        }
        if (TextUtils.isEmpty(idCardFrontUrl)) {
            showToast("请上传身份证正面照片");
            return false;
        }
        if (TextUtils.isEmpty(idCardBackUrl)) {
            showToast("请上传身份证反面照片");
            return false;
        }
        if (TextUtils.isEmpty(bankCardFrontUrl)) {
            showToast("请上传银行卡正面照片");
            return false;
        }
        if (TextUtils.isEmpty(bankCardBackUrl)) {
            showToast("请上传银行卡反面照片");
            return false;
        }
        return true;
    }

    /**
     * Builds the form as string key-value pairs. The region and address keys are fixed at "0", and
     * the numeric ids are turned into text, e.g. provinceId 12 becomes "12".
     */
    public Map<String, String> buildParams() {
        Map map = new HashMap<>();
        map.put("fullName", tvFullName.getText().toString());
        map.put("idCard", tvIdCard.getText().toString());
        map.put("bankCard", tvBankCard.getText().toString());
        map.put("bankDetailId", bankNetId);
        map.put("provinceRegionId", "0");
        map.put("cityRegionId", "0");
        map.put("districtRegionId", "0");
        map.put("provinceId", "" + provinceId);
        map.put("cityId", "" + cityId);
        map.put("address", "0");
        map.put("idPic1", idCardFrontUrl);
        map.put("idPic2", idCardBackUrl);
        map.put("bankPic1", bankCardFrontUrl);
        map.put("bankPic2", bankCardBackUrl);
        return map;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_real_name);
        setTitleText("实名认证");
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        // The action bar's right-hand text acts as the submit button, handled in onClick.
        tvRightText.setVisibility(View.VISIBLE);
        tvRightText.setText("提交");

        imageUploader = new CryptoHelper(activity);
        loadingDialog = new LoadingDialog(activity);

    }

    @Override
    public void onDestroy() {
        // Dismissing before super.onDestroy keeps the loading dialog's window from outliving the
        // activity if an upload is still showing it.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Shown when the user has permanently refused these permissions, so the app can no longer
     * prompt. The positive button sends them to the app's system settings page.
     */
    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void showCameraPermissionDenied() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("获取相机权限");
        builder.setMessage(
                "我们需要获取相机相关权限，用于拍摄证件；否则，你将无法正常使用本应用该功能" + "\n" + "设置路径：设置->应用->" + getResources().getString(R.string.app_name) + "->权限");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                builder.create().dismiss();
            }
        });
        builder.setPositiveButton("去设置", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                BaseActivity.openAppSettings(NewRealNameActivity.this);
            }
        });
        builder.show();
    }

    /**
     * Uploads the picked image. On success it previews the local file in the matching ImageView
     * and stores the returned "name" as that slot's URL. Nothing happens when no card slot has
     * been chosen yet or the path is null.
     */
    public void uploadPicture(final String path) {
        if (currentPicType == -1 || path == null) {
            return;
        }
        // Slots 31 and 32 are ID-card photos and anything else is a bank card; the label only
        // changes the toast text.
        String name = currentPicType == 31 || currentPicType == 32 ? "身份证" : "银行卡";

        loadingDialog.show();

        imageUploader.uploadImage(path, new UploadApi.UploadCallback() {
            private void showUploadFailure(String pictureTypeName) {
                showToast(pictureTypeName + "上传失败，请重新上传");
            }

            @Override
            public void onSuccess(JSONObject jsonObject) {
                // A response without a non-empty "name" counts as a failed upload even though the
                // request itself succeeded.
                String picUrl = jsonObject.optString("name", "");
                if (!TextUtils.isEmpty(picUrl)) {
                    // The slot is read when the response arrives, not when the upload started, so
                    // tapping another card before the callback changes where the result lands. Any
                    // value other than 31, 32 or 33 goes to the bank-card back slot.
                    if (currentPicType == 31) {
                        ImageLoader.loadImage(path, ivIDCardFront);
                        idCardFrontUrl = picUrl;
                    } else if (currentPicType == 32) {
                        ImageLoader.loadImage(path, ivIDCardBackground);
                        idCardBackUrl = picUrl;
                    } else if (currentPicType == 33) {
                        ImageLoader.loadImage(path, ivBankCardFront);
                        bankCardFrontUrl = picUrl;
                    } else {
                        ImageLoader.loadImage(path, ivBankCardBackground);
                        bankCardBackUrl = picUrl;
                    }
                    loadingDialog.dismiss();
                    showToast(name + "上传成功");
                } else {
                    loadingDialog.dismiss();
                    showToast(name + "上传失败，请重新上传");
                }

            }

            @Override
            public void onFailed() {
                loadingDialog.dismiss();
                // The failure toast is posted to the UI thread rather than shown directly from the
                // callback.
                runOnUiThread(() -> showUploadFailure(name));
            }
        });
    }


    /**
     * Called when the system suggests explaining the request first. proceed re-triggers the
     * permission prompt, and cancel abandons it, leaving the picker closed.
     */
    @OnShowRationale({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void showCameraRationale(final PermissionRequest request) {
        new AlertDialog.Builder(this).setMessage(getResources().getString(R.string.camera_permission_for_bar_scan))
                .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.proceed();
                    }
                }).setNegativeButton("不允许", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                request.cancel();
            }
        }).show();
    }

    /**
     * Runs only once camera and storage permissions are granted. Opens a single-image picker with
     * an adjustable 3:2 crop and compression, and camera shots go to the app's external pictures
     * directory. The choice comes back to onActivityResult under requestCode.
     */
    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void openPictureGallery(String val, String val1, int requestCode) {
        PictureSelector.create(activity).openGallery(PictureMimeType.ofImage())
                .isWeChatStyle(true)
                .imageEngine(GlideImageEngine.createEngine())
                .selectionMode(PictureConfig.SINGLE)
                .isEnableCrop(true)// 是否裁剪
                .withAspectRatio(3, 2)// 比例 1:1 3:4 3:2 16:9
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .rotateEnabled(true) // 裁剪是否可旋转图片
                .isCompress(true)// 是否压缩
                .setOutputCameraPath(getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                        .getAbsolutePath())
                .forResult(requestCode);
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result skips all handling, so backing out of a chooser leaves the form
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == idCardFrontRequestCode || requestCode == idCardBackRequestCode
                    || requestCode == bankCardFrontRequestCode || requestCode == bankCardBackRequestCode
            ){
                // Single selection mode means one item is expected. The compressed file is
                // preferred, with the cropped file as the fallback when compression produced no
                // path.
                List<LocalMedia> cuts = PictureSelector.obtainMultipleResult(data);
                String path = cuts.get(0).getCompressPath();
                if (TextUtils.isEmpty(path)) {
                    path = cuts.get(0).getCutPath();
                }
                uploadPicture(path);
            } else if (requestCode == 100) {
                String bankName = data.getStringExtra("bankName");
                // Picking a different bank clears the branch, since branches are bank-specific;
                // picking the same bank again keeps it.
                if (!bankName.equals(tvBank.getText().toString())) {
                    tvBankNet.setText("");
                    bankNetId = "";
                }
                tvBank.setText(bankName);
            } else if (requestCode == 105) {
                // A new region always clears the branch, even when the same region is chosen
                // again.
                provinceId = data.getIntExtra("provinceId", -1);
                cityId = data.getIntExtra("cityId", -1);
                tvBankAddress.setText(data.getStringExtra("name"));
                tvBankNet.setText("");
                bankNetId = "";
            } else if (requestCode == 110) {
                tvBankNet.setText(data.getStringExtra("bankName"));
                bankNetId = data.getStringExtra("bankId");
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @OnClick({R.id.ivChooseBank, R.id.tvBank, R.id.ivChooseBankAddress, R.id.tvBankAddress, R.id.llIDCardFront,
            R.id.llIDCardBackground, R.id.llBankCardFront, R.id.llBankCardBackground, R.id.tvBankNet,
            R.id.ivChooseBankNet, com.company.project.R.id.ab_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivChooseBank:
            case R.id.tvBank:
                KeyboardUtils.hideKeyboard(activity);
                startActivityForResult(new Intent(activity, ChooseBankActivity.class), 100);
                break;
            case R.id.ivChooseBankAddress:
            case R.id.tvBankAddress:
                KeyboardUtils.hideKeyboard(activity);
                startActivityForResult(new Intent(activity, ChooseProvinceActivity.class), 105);
                break;
            case R.id.ivChooseBankNet:
            case R.id.tvBankNet:
                // The branch chooser needs the card number, bank and region first, because it is
                // given the province, city and bank name to filter by.
                if (isViewEmpty(tvBankCard) || isViewEmpty(tvBank) || isViewEmpty(tvBankAddress)) {
                    showToast("请完善银行卡信息");
                    return;
                }
                Intent intent = new Intent(activity, ChooseBankNetActivity.class);
                intent.putExtra("provinceId", provinceId);
                intent.putExtra("cityId", cityId);
                intent.putExtra("bankName", tvBank.getText().toString());
                startActivityForResult(intent, 110);
                break;
            case R.id.llIDCardFront:
                // currentPicType must be set before the picker opens, because uploadPicture and
                // its callback read it to choose the target slot.
                currentPicType = 31;
                // Checks the camera and storage permissions and calls openPictureGallery once they
                // are granted; otherwise the rationale or denial handlers above run.
                RealNamePermission.openPictureGalleryWithPermissionCheck(
                    this,
                    FileUtils.getFile(getApplication(), "pic_" + currentPicType + "_12345.jpg").getAbsolutePath(),
                    "IDCardFront",
                    idCardFrontRequestCode);
                break;
            case R.id.llIDCardBackground:
                currentPicType = 32;
                RealNamePermission.openPictureGalleryWithPermissionCheck(
                    this,
                    FileUtils.getFile(getApplication(), "pic_" + currentPicType + "_12345.jpg").getAbsolutePath(),
                    "IDCardBack",
                    idCardBackRequestCode);
                break;
            case R.id.llBankCardFront:
                currentPicType = 33;
                RealNamePermission.openPictureGalleryWithPermissionCheck(
                    this,
                    FileUtils.getFile(getApplication(), "pic_" + currentPicType + "_12345.jpg").getAbsolutePath(),
                    "bankCard",
                    bankCardFrontRequestCode);
                break;
            case R.id.llBankCardBackground:
                currentPicType = 34;
                RealNamePermission.openPictureGalleryWithPermissionCheck(
                    this,
                    FileUtils.getFile(getApplication(), "pic_" + currentPicType + "_12345.jpg").getAbsolutePath(),
                    "bankCard",
                    bankCardBackRequestCode);
                break;
            case com.company.project.R.id.ab_right:
                //校验输入及图片上传结果，通过后提交数据
                if (checkInput()) {
                    buildParams();
                    // The body is built straight from the views and fields that checkInput has
                    // just validated, and a successful response closes the screen.
                    BodyRealNameProfile body = new BodyRealNameProfile(tvBankCard.getText().toString(),
                            tvIdCard.getText().toString(), bankNetId, tvFullName.getText().toString(), idCardFrontUrl,
                            idCardBackUrl, bankCardFrontUrl, bankCardBackUrl, cityId, provinceId);
                    RequestClient.getInstance().saveRealNameProfile(body).subscribe(new ProgressSubscriber<Object>(activity) {
                        @Override public void onNext(Object response) {
                            NewRealNameActivity.this.finish();
                        }
                    });
                }
                break;
        }
    }

    /**
     * Forwards the grant results so the permission check started in onClick can go on to open the
     * picker or run the denial handlers.
     */
    @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        RealNamePermission.onRequestPermissionsResult(this, requestCode, grantResults);
    }

}
