/*
 * Collects the applicant's name, phone number and ID number, checks a one-time SMS code, uploads
 * three ID photos, and then hands off to AddBigCompanyStep2Activity. The draft record is a BigPos
 * kept in the AppConstants singleton, so both steps read and write the same object. Sending a code
 * starts a 60-second countdown, and validateInput refuses to continue until that countdown has
 * started. Each photo tap sets picType, opens a single-image picker, and sends the picked file to
 * uploadPicture, which stores the server-side name returned for it. canSubmit records whether the
 * code still needs verifying: true means verify first, and false lets "next" go straight to step 2
 * unless the phone number has changed.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.common.base.MyBaseActivity;
import com.company.project.tabfirst.model.BigPos;
import com.company.project.tabfirst.model.body.BodySendCode;
import com.company.project.tabfirst.model.body.BodyVerifyCode;
import com.brabeno.basetools.activity.BaseActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.company.project.R;

import app.core.base.AppConstants;
import app.base.ui.CryptoHelper;
import app.core.base.common.api.UploadApi;
import lib.app.core.ui.widget.CodeCountDownTimer;
import app.core.common.util.helper.ClickGuard;
import app.core.base.util.helper.GlideImageEngine;
import app.core.common.util.helper.IdCardValidator;
import shared.app.base.ui.helper.ImageLoader;
import app.company.fragment.Step1PermissionHelper;
import app.lib.base.utils.LogUtils;
import lib.common.base.util.PhoneValidator;
import app.lib.common.file.FileHelper;
import app.lib.base.dialog.LoadingDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.RuntimePermissions;

import permissions.dispatcher.PermissionRequest;

@RuntimePermissions
public class AddBigCompanyStep1Activity extends MyBaseActivity implements CodeCountDownTimer.CountDownListener{
    @BindView(R.id.tvPhone)
    public TextView tvPhone;
    @BindView(R.id.tvVerifyCode)
    public TextView tvVerifyCode;
    @BindView(com.company.project.R.id.tvFullName)
    public TextView tvFullName;
    @BindView(com.company.project.R.id.tvIdCard)
    public TextView tvIdCard;
    @BindView(R.id.getPhoneCodeBtn)
    public Button getPhoneCodeBtn;
    @BindView(R.id.ab_right)
    public TextView tvRightText;

    @BindView(com.company.project.R.id.ivIDCardFront)
    public ImageView ivIDCardFront;
    @BindView(com.company.project.R.id.ivIDCardBackground)
    public ImageView ivIDCardBackground;
    @BindView(com.company.project.R.id.ivBankCardAndUser)
    public ImageView ivBankCardAndUser;

    /**
     * Request codes for the three pickers, which onActivityResult sorts apart from 999, the code
     * used to open step 2.
     */
    private static final int REQUEST_ID_FRONT = 201;
    private static final int REQUEST_ID_BACK = 202;
    private static final int REQUEST_BANK_CARD = 205;
    /**
     * Photo slot being filled: 11 is the ID front, 12 the ID back, 13 the handheld photo, and -1
     * means no picker has been opened yet, which makes uploadPicture do nothing.
     */
    private int picType = -1;

    private CryptoHelper uploader;
    private Dialog loadingDialog;

    private String customerId = null;
    private BigPos bigPos;

    /**
     * True until a code has been verified in this screen; a new SMS send or a changed phone number
     * sets it back to true.
     */
    private boolean canSubmit = true;
    /**
     * Set from the "insertType" extra only when no existing record is passed in; "01" selects the
     * "posGeneral" SMS type and any other value selects "posFast".
     */
    private String insertType = "";

    /**
     * These hold the names returned by the upload service (or the stored names from a passed-in
     * record), not local file paths.
     */
    private String identityCardFrontPath; // 身份证正面
    private String identityCardBackPath; // 身份证背面
    private String handheldPhotoPath; // 手持身份证

    /**
     * Read from the configuration response and forwarded to step 2 as the "doorPic" extra; it
     * stays null if that request fails or the key is missing.
     */
    private String doorPic;
    private CodeCountDownTimer countDownTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.company.project.R.layout.activity_add_big_pos_step1);
        setTitleText("申请人信息");
        ButterKnife.bind(this);
        tvRightText.setVisibility(View.VISIBLE);
        tvRightText.setText("下一步");

        uploader = new CryptoHelper(activity);
        loadingDialog = new LoadingDialog(activity);

        Intent intent = getIntent();
        // A "bigCompany" extra means an existing record is being edited: the …Pic URL fields fill
        // the previews, and the matching name fields seed the three photo fields so validation
        // passes without uploading again.
        BigPos bigCompany=(BigPos)intent.getSerializableExtra("bigCompany");
        if(bigCompany!=null){
            customerId = bigCompany.customerId;
            tvFullName.setText(bigCompany.customerName);
            tvPhone.setText(bigCompany.phone);
            tvIdCard.setText(bigCompany.identityCard);
            this.bigPos = bigCompany;
            this.bigPos = bigCompany;
            if(!isStringEmpty(bigPos.identityCardzmPic))
            {
                ImageLoader.loadUrl(bigPos.identityCardzmPic, ivIDCardFront);
            }
            if(!isStringEmpty(bigPos.identityCardbmPic))
            {
                ImageLoader.loadUrl(bigPos.identityCardbmPic, ivIDCardBackground);
            }
            if(!isStringEmpty(bigPos.scidentityCardzmPic))
            {
                ImageLoader.loadUrl(bigPos.scidentityCardzmPic, ivBankCardAndUser);
            }
            identityCardFrontPath = this.bigPos.identityCardzm;
            identityCardBackPath = this.bigPos.identityCardbm;
            handheldPhotoPath = this.bigPos.scidentityCardzm;
            // Places the record in the singleton so the later "next" and verify branches update it
            // in place instead of creating a new one.
            AppConstants.getInstance().setBigPos(this.bigPos);
        }else{
            insertType = getIntent().getStringExtra("insertType");
        }
        // 60 000 ms in total with 1 000 ms ticks, driving getPhoneCodeBtn; this activity is the
        // listener, so onCountDownFinish turns the button blue again.
        countDownTimer=new CodeCountDownTimer(60000L,1000L,getPhoneCodeBtn,this);

        loadConfigParams();
    }

    @Override
    public void onDestroy() {
        // resetAndExit clears the shared BigPos here, so the draft lives only as long as this
        // first step; it is still present while step 2 runs on top.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        resetAndExit();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Grant results go to Step1PermissionHelper so it can decide whether the pending picker
        // call may go ahead.
        Step1PermissionHelper.handleResult(this, requestCode, grantResults);

    }

    /**
     * Checks fields in screen order and shows a toast for only the first problem, so fixing one
     * field may reveal the next.
     */
    private boolean validateInput() {
        if (isTextEmpty(tvFullName)) {
            showToast("请输入商户姓名");
            return false;
        }

        if (isTextEmpty(tvPhone)) {
            showToast("请输入商户手机号码");
            return false;
        }

        if (isTextEmpty(tvIdCard)) {
            showToast("请输入商户身份证号");
            return false;
        }
        // Checked again after trimming so an ID made only of spaces is also rejected.
        String idCard = tvIdCard.getText().toString().trim();
        if (idCard.length() == 0) {
            showToast("请输入商户身份证号");
            return false;
        }

        // IdCardValidator.validate returns an empty string for a valid number and a message
        // otherwise.
        String error = IdCardValidator.validate(idCard);
        if (error.length() > 0) {
            showToast(error);
            return false;
        }

        // Characters at indices 6 to 13 are read as a yyyyMMdd birth date, e.g. "19900101" for 1
        // January 1990; any exception from substring, parse or checkBirthDate is caught here and
        // does not stop validation.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        try {
            IdCardValidator.checkBirthDate(sdf.parse(idCard.substring(6,14)));
        } catch (Exception e) {
        }
        // The timer starts only after a successful SMS send, so this confirms a code was actually
        // requested in this session.
        if (!countDownTimer.isStarted()) {
            showToast("请先获取验证码");
            return false;
        }

        if (isTextEmpty(tvVerifyCode))
        {
            showToast("请输入验证码");
            return false;
        }

        // Each photo counts only after a successful upload has stored its server name (or after a
        // passed-in record supplied one).
        if(TextUtils.isEmpty(identityCardFrontPath))
        {
            showToast("请上传身份证正面照片");
            return false;
        }
        if(TextUtils.isEmpty(identityCardBackPath))
        {
            showToast("请上传身份证反面照片");
            return false;
        }
        if(TextUtils.isEmpty(handheldPhotoPath))
        {
            showToast("请上传手持身份证照片");
            return false;
        }

        return true;
    }

    /**
     * Fetches configuration once at startup, only to pick up the "doorPic" value that step 2
     * needs.
     */
    private void loadConfigParams(){
        RequestClient.getInstance().getConfigureParamList().subscribe(new ProgressSubscriber<Object>(activity, false) {
            @Override
            public void onNext(Object list) {
                JSONObject jsonObject;
                try {
                    // The result is turned back into text and parsed again as JSON; a parse error
                    // or missing key is printed and leaves doorPic unchanged.
                    jsonObject = new JSONObject(list.toString());
                    doorPic = jsonObject.getString("doorPic");
                } catch (JSONException e) {
                    e.printStackTrace();
                }



            }
        });
    }

    @OnClick({R.id.ab_right, R.id.getPhoneCodeBtn, com.company.project.R.id.llIDCardFront, com.company.project.R.id.llIDCardBackground, com.company.project.R.id.llBankCardAndUser})
    public void onClick(View v) {

        // ClickGuard.canClick gates every click so rapid repeated taps are ignored.
        if (ClickGuard.canClick()) {
            switch (v.getId()) {
                case R.id.getPhoneCodeBtn:
                    if (isTextEmpty(tvPhone)) {
                        showToast("请先填写商户手机号码");
                    } else if (!isTextEmpty(tvPhone) && PhoneValidator.isMobile(tvPhone.getText().toString())) {
                        // The SMS type follows insertType: "01" gives "posGeneral", and anything
                        // else, including the empty value used when editing, gives "posFast".
                        BodySendCode body=new BodySendCode(tvPhone.getText().toString(),insertType.equals("01")?"posGeneral":"posFast");
                        RequestClient.getInstance()
                                .smsSendCode(body)
                                .subscribe(new ProgressSubscriber<Object>(activity){
                                    @Override
                                    public void onNext(Object obj) {
                                        // A fresh code invalidates any earlier verification, so
                                        // canSubmit returns to true and the code field is cleared
                                        // and re-enabled.
                                        canSubmit = true;
                                        tvVerifyCode.setEnabled(true);
                                        tvVerifyCode.setText("");
                                        // A non-empty string in the response is shown as a long
                                        // toast.
                                        if (obj instanceof String) {
                                            String code = (String) obj;
                                            if (!code.isEmpty()) {
                                                showLongToast(code);
                                            }
                                        }
                                        tvVerifyCode.setFocusableInTouchMode(true);
                                        tvVerifyCode.requestFocus();
                                        // Starting the timer here is what later lets validateInput
                                        // pass its "code requested" check; the button stays greyed
                                        // and unclickable from this point.
                                        countDownTimer.start();
                                        getPhoneCodeBtn.setTextColor(getResources().getColor(com.company.project.R.color.common_text_gray1));
                                        getPhoneCodeBtn.setClickable(false);
                                    }
                                });



                    } else {
                        showToast("请填写正确的手机号码");
                    }

                    break;
                case R.id.ab_right:
                    // Verification has already succeeded on this screen, so the code is not sent
                    // to the server again; only a changed phone number forces a new code.
                    if (!canSubmit) {
                        BigPos bigPos1=AppConstants.getInstance().getBigPos();
                        BigPos bigPos = null;
                        if(!bigPos1.phone.equals(tvPhone.getText().toString().trim())){
                            canSubmit = true;
                            tvVerifyCode.setText("");
                            tvVerifyCode.setEnabled(true);
                            showToast("手机号已改变，请重新获得验证码");
                        }else {
                            if(bigPos1==null){
                                bigPos=new BigPos();
                            }else {
                                bigPos=bigPos1;
                            }
                            // Copies the current form into the shared record before reopening step
                            // 2, so edits made after returning are kept; insertType is not touched
                            // here because the verify branch already stored it.
                            bigPos.customerName=tvFullName.getText().toString().trim();
                            bigPos.phone=tvPhone.getText().toString().trim();
                            bigPos.identityCard=tvIdCard.getText().toString().trim();
                            bigPos.verifyCode=tvVerifyCode.getText().toString().trim();
                            bigPos.identityCardzm = identityCardFrontPath;
                            bigPos.identityCardbm = identityCardBackPath;
                            bigPos.scidentityCardzm = handheldPhotoPath;
                            canSubmit = false;
                            AppConstants.getInstance().setBigPos(bigPos);
                            Intent intent = new Intent(AddBigCompanyStep1Activity.this, AddBigCompanyStep2Activity.class);
                            intent.putExtra("doorPic", doorPic);
                            // Request code 999 links step 2's result back to onActivityResult,
                            // which finishes this screen as well.
                            startActivityForResult(intent,999);
                        }

                    } else if (validateInput()) {
                        // Runs only after validateInput passes; the record is built and step 2
                        // opened only in onNext, so a failed verification leaves the form as it
                        // is.
                        BodyVerifyCode body=new BodyVerifyCode(tvPhone.getText().toString(),tvVerifyCode.getText().toString());
                        RequestClient.getInstance()
                                .smsVerifyCode(body)
                                .subscribe(new ProgressSubscriber<Object>(activity){
                                    @Override
                                    public void onNext(Object o) {
                                        BigPos bigPos1=AppConstants.getInstance().getBigPos();
                                        BigPos bigPos;
                                        if(bigPos1==null){
                                            bigPos=new BigPos();
                                        }else {
                                            bigPos=bigPos1;
                                        }
                                        bigPos.customerName=tvFullName.getText().toString().trim();
                                        bigPos.phone=tvPhone.getText().toString().trim();
                                        bigPos.identityCard=tvIdCard.getText().toString().trim();
                                        bigPos.verifyCode=tvVerifyCode.getText().toString().trim();
                                        bigPos.identityCardzm = identityCardFrontPath;
                                        bigPos.identityCardbm = identityCardBackPath;
                                        bigPos.scidentityCardzm = handheldPhotoPath;
                                        // insertType is empty when editing, so the existing record
                                        // keeps its own value.
                                        if(!TextUtils.isEmpty(insertType)){
                                            bigPos.insertType=insertType;
                                        }
                                        // Once verified, the code field is locked and canSubmit is
                                        // false, so later "next" taps take the shortcut branch
                                        // above.
                                        canSubmit = false;
                                        tvVerifyCode.setEnabled(false);
                                        AppConstants.getInstance().setBigPos(bigPos);
                                        Intent intent = new Intent(AddBigCompanyStep1Activity.this, AddBigCompanyStep2Activity.class);
                                        intent.putExtra("doorPic", doorPic);
                                        startActivityForResult(intent,999);
                                    }
                                });
                    }
                    break;

                case com.company.project.R.id.llIDCardFront:
                    // Each photo case records its slot before opening the picker, because
                    // uploadPicture uses picType rather than the request code to decide which
                    // field to fill; here the file name is "pic_11_12345.jpg".
                    picType = 11;
                    File file11 = FileHelper.getFile(getApplication(), "pic_" + picType + "_12345.jpg");
                    // The call goes through Step1PermissionHelper with this activity, the file
                    // path, a type label and the request code that will come back in
                    // onActivityResult.
                    Step1PermissionHelper.openGalleryPickerWithPermissionCheck(AddBigCompanyStep1Activity.this, file11.getAbsolutePath(), "IDCardFront", REQUEST_ID_FRONT);

                    break;

                case com.company.project.R.id.llIDCardBackground:
                    picType = 12;
                    File file12 = FileHelper.getFile(getApplication(), "pic_" + picType + "_12345.jpg");
                    Step1PermissionHelper.openGalleryPickerWithPermissionCheck(AddBigCompanyStep1Activity.this, file12.getAbsolutePath(), "IDCardBack", REQUEST_ID_BACK);

                    break;

                case com.company.project.R.id.llBankCardAndUser:
                    picType = 13;
                    File file13 = FileHelper.getFile(getApplication(), "pic_" + picType + "_12345.jpg");
                    Step1PermissionHelper.openGalleryPickerWithPermissionCheck(AddBigCompanyStep1Activity.this, file13.getAbsolutePath(), "general", REQUEST_BANK_CARD);
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Annotated for the camera and storage permissions; it opens a single-image gallery with
     * free-form cropping, rotation off and compression on, and camera shots go to the app's
     * external Pictures folder.
     */
    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void openGalleryPicker(String tempPath,String type, int requestCode) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .isWeChatStyle(true)
                .imageEngine(GlideImageEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)
                .isEnableCrop(true)
                .freeStyleCropEnabled(true).rotateEnabled(false)
                .isCompress(true)
                .setOutputCameraPath(getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath())
                .forResult(requestCode);
    }


    /**
     * Only a RESULT_OK result is handled here; cancelled pickers and a cancelled step 2 both go to
     * the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == RESULT_OK) {

            if (requestCode == REQUEST_ID_FRONT
                    || requestCode == REQUEST_ID_BACK || requestCode == REQUEST_BANK_CARD) {
                // Single-selection mode, so only the first item is used; the compressed file is
                // preferred and the cropped file is the fallback.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                LocalMedia media = selectList.get(0);
                String path = media.getCompressPath();
                if (TextUtils.isEmpty(path)) {
                    path = media.getCutPath();
                }
                uploadPicture(path);

            } else if (requestCode == 999) { // 从第二步页面返回
                setResult(RESULT_OK);
                finish();
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        } else {

            super.onActivityResult(requestCode, resultCode, data);

        }
    }

    /**
     * Clears the shared draft before finishing; also called from onDestroy, so any exit from this
     * screen discards the record.
     */
    public void resetAndExit() {
        AppConstants.getInstance().setBigPos(null);
        finish();
    }

    public void uploadPicture(String path)
    {
        // Does nothing when no slot is selected or the picker gave no path.
        if((picType != -1) && (path!= null))
        {
            String picTypeName = "";
            // The label is used only for the log line and the success or failure toasts.
            if(picType == 11)
            {
                picTypeName = "身份证正面";
            }
            else if(picType == 12)
            {
                picTypeName = "身份证背面";
            }
            if(picType == 13)
            {
                picTypeName = "手持照片";
            }
            LogUtils.log("PicUpload",picTypeName+path);
            // The loading dialog stays up until one of the callbacks dismisses it.
            loadingDialog.show();
            final String pic_type_ = picTypeName;
            uploader.uploadImage(path, new UploadApi.UploadCallback(){

                @Override
                public void onSuccess(JSONObject resule) {
                    // The service's "name" field is the reference kept for the record; an empty or
                    // missing name counts as a failed upload.
                    String value_url = resule.optString("name", "");
                    if (!TextUtils.isEmpty(value_url) && !TextUtils.isEmpty(value_url)) {
                        // The preview shows the local file, while the stored field gets the server
                        // name that step 2 will submit.
                        if(picType == 11)
                        {
                            ImageLoader.loadFile(path, ivIDCardFront);
                            identityCardFrontPath = value_url;
                        }
                        else if(picType == 12)
                        {
                            ImageLoader.loadFile(path, ivIDCardBackground);
                            identityCardBackPath = value_url;
                        }
                        else if(picType == 13)
                        {
                            ImageLoader.loadFile(path, ivBankCardAndUser);
                            handheldPhotoPath = value_url;
                        }

                        loadingDialog.dismiss();
                        showToast(pic_type_+"上传成功");
                    } else {
                        loadingDialog.dismiss();
                        showToast(pic_type_+"上传失败，请重新上传");
                    }
                }

                @Override
                public void onFailed() {
                    loadingDialog.dismiss();
                    // The toast is posted with runOnUiThread so it is shown on the UI thread.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            showToast(pic_type_+"上传失败，请重新上传");
                        }
                    });
                    
                }

            });
        }
    }

    /**
     * Explains why the camera and storage permissions are needed; "允许" continues the pending
     * request and "不允许" cancels it.
     */
    @OnShowRationale({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void showCameraRationale(final PermissionRequest request) {
        new AlertDialog.Builder(this)
                .setMessage(getResources().getString(com.company.project.R.string.camera_permission_for_bar_scan))
                .setPositiveButton("允许", (dialog, which) -> request.proceed())
                .setNegativeButton("不允许", (dialog, which) -> request.cancel())
                .show();
    }

    /**
     * Shown after the permissions are permanently refused: only the system settings screen can
     * grant them now, and the message includes the app's name in the settings path.
     */
    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onCameraPermissionDenied() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("获取相机权限");
        builder.setMessage("我们需要获取相机相关权限，用于拍摄证件；否则，你将无法正常使用本应用该功能\n设置路径：设置->应用->"+getResources().
                getString(com.company.project.R.string.app_name)+"->权限");
        builder.setNegativeButton("取消", (dialog, which) -> builder.create().dismiss());
        builder.setPositiveButton("去设置", (dialog, which) -> {
                openAppSettings(dialog,which);
        });
        builder.show();
    }

    /**
     * The dialog arguments are not used; it opens this app's settings page through
     * BaseActivity.goToAppSettings.
     */
    private void openAppSettings(DialogInterface dialog, int which) {
        BaseActivity.goToAppSettings(this);
    }

    @Override
    public void onCountDownFinish() {
        getPhoneCodeBtn.setTextColor(getResources().getColor(com.company.project.R.color.common_text_blue2));
    }
}
