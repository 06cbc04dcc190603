/*
 * Collects the second step of a merchant registration, keeping its values in the shared BigPos
 * held by AppConstants. onCreate restores earlier values and picks which layout blocks show, based
 * on BigPos.insertType and the "doorPic" extra. Clicks open a type chooser, an area picker or an
 * image picker. Each picked image goes through uploadPicture, which stores the returned name and
 * the local path. saveBigPos copies these fields back into BigPos on delete, after an upload,
 * before step 3, on back and on destroy. The next button runs validateInput and then a server area
 * check, and opens step 3 only when that check succeeds.
 */
package com.company.project.tabfirst.company;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.project.R;
import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.common.base.MyBaseActivity;
import com.company.project.common.base.MyCommonWebPageActivity;
import com.company.project.tabfirst.model.BigPos;
import com.company.project.tabfirst.model.body.BodyCheckBigPosArea;
import com.company.project.tabfirst.model.body.BodyNull;
import com.brabeno.basetools.activity.BaseActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import app.core.base.AppConstants;
import app.company.fragment.Step2PermissionHelper;
import app.core.base.util.helper.AreaLoader;
import app.core.common.util.helper.ClickGuard;
import app.core.base.util.helper.GlideImageEngine;
import shared.app.base.ui.helper.ImageLoader;
import lib.app.core.ui.popup.ListItemClickHelper;
import app.core.base.common.api.UploadApi;
import app.core.base.util.ui.picker.AreaPicker;
import app.base.ui.CryptoHelper;
import app.lib.base.dialog.LoadingDialog;
import app.lib.common.file.FileHelper;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class AddBigCompanyStep2Activity extends MyBaseActivity {

    /**
     * Set only in onCreate when a shared BigPos exists. saveBigPos and validateInput fetch their
     * own copy from AppConstants rather than reading this field.
     */
    private BigPos bigPos;
    @BindView(com.company.project.R.id.ab_right)
    public TextView tvRightText;

    // 商户名称
    @BindView(R.id.tvShmc)
    public TextView tvShmc;
    // 商户类型码
    @BindView(R.id.tvTypeCode)
    public TextView tvTypeCode;
    // 营业范围
    @BindView(R.id.tvOperateScope)
    public TextView tvOperateScope;
    // MCC
    @BindView(R.id.tvMCC)
    public TextView tvMCC;
    // 区域
    @BindView(R.id.tvAddress)
    public TextView tvAddress;
    /**
     * Province, city and district objects from the area picker's onSelected, always set together.
     * They stay null when the address was restored from BigPos.region, and that null tells the
     * ab_right case to rebuild the address from tvAddress text instead.
     */
    private JSONObject regionJson1;
    private JSONObject regionJson2;
    private JSONObject regionJson3;
    // 经营地点
    @BindView(R.id.tvZjdz)
    public TextView tvZjdz;
    /**
     * Its state is mirrored into isCheck by onOtherInfoToggled, and it shows or hides llOther.
     */
    @BindView(R.id.mSwitch)
    public Switch mSwitch;
    @BindView(R.id.ivBusinessLicense)
    public ImageView ivBusinessLicense;
    @BindView(R.id.ivDeleteLicense)
    public ImageView ivDeleteLicense;

    @BindView(R.id.ivMenTouPicIn)
    public ImageView ivMenTouPicIn;
    @BindView(R.id.ivMenTouPicOut)
    public ImageView ivMenTouPicOut;
    @BindView(R.id.ivShouYinTaiPicIn)
    public ImageView ivShouYinTaiPicIn;
    @BindView(R.id.ivShouYinTaiPicOut)
    public ImageView ivShouYinTaiPicOut;
    @BindView(R.id.ivZYYeWuPicIn)
    public ImageView ivZYYeWuPicIn;
    @BindView(R.id.ivZYYeWuPicOut)
    public ImageView ivZYYeWuPicOut;
    /**
     * Two alternative photo blocks, shown one at a time by onCreate for insertType "01" according
     * to isDoorPhotoPic. Picked photos go into the Out views when isDoorPhotoPic is true and into
     * the In views otherwise.
     */
    @BindView(R.id.llStoreInfoIn)
    public LinearLayout llStoreInfoIn;
    @BindView(R.id.llStoreInfoOut)
    public LinearLayout llStoreInfoOut;

    /**
     * Picture selector request codes. onActivityResult handles all four the same way; picType, not
     * the code, decides which slot receives the uploaded image. The type chooser uses 10000 and
     * step 3 uses 999, written inline.
     */
    private static final int REQUEST_BUSINESS_LICENSE = 206;
    private static final int REQUEST_MEN_TOU_PIC = 2061;
    private static final int REQUEST_SHOU_YIN_TAI_PIC = 2062;
    private static final int REQUEST_ZY_YE_WU_PIC = 2063;

    /**
     * Set to 15, 21, 22 or 23 by the click that opens the picker, and read again inside the upload
     * callback, so it must not change before an upload finishes. The value -1 means nothing has
     * been picked yet, and uploadPicture then returns without doing anything.
     */
    private int picType = -1;
    private CryptoHelper uploader;
    private Dialog loadingDialog;

    private boolean isCheck = false;
    private String typeCode = "";
    private String typeName = "";
    private String mccName = "";
    private String mccCode = "";
    /**
     * Each image keeps two values: the *Path field holds the "name" returned by the upload, and
     * the *PicPath field holds the local file path used for display. validateInput accepts an
     * image when either value is non-empty.
     */
    private String businessLicensePicPath;
    private String businessLicensePath;

    /**
     * Replaced in onCreate whenever an intent is present. It becomes true only when the "doorPic"
     * extra equals "0"; a missing extra makes it false.
     */
    private boolean isDoorPhotoPic = true;
    private String doorPhotoPath;
    private String doorPhotoPicPath;
    private String cashDeskPhotoPath;
    private String cashDeskPhotoPicPath;
    private String workPhotoPath;
    private String workPhotoPicPath;

    /**
     * Filled by loadProvincialAreas and passed to the area picker. It stays null until that
     * request's onNext parses the response.
     */
    private JSONArray provinceArray;
    private String merchantNameUrl;

    // 微信号、邮箱、以及商家图片
    @BindView(R.id.etWeiChat)
    public EditText etWeiChat;
    @BindView(R.id.etEMail)
    public EditText etEMail;
    @BindView(R.id.rrShmcTitle)
    public RelativeLayout rrShmcTitle;
    @BindView(R.id.ll_other)
    public LinearLayout llOther;
    @BindView(R.id.ll_business_picture)
    public LinearLayout llBusinessPicture;
    @BindView(R.id.ll_type_code)
    public LinearLayout llTypeCode;

    /**
     * Wired to mSwitch in onCreate. It keeps isCheck in step with the switch, which saveBigPos and
     * validateInput both consult.
     */
    private void onOtherInfoToggled(CompoundButton buttonView, boolean isChecked) {
        isCheck = isChecked;
        llOther.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }


    @OnClick({com.company.project.R.id.ab_right, R.id.ivShowNameRule, R.id.tvAddress, R.id.ivChooseAddress,
            R.id.llBusinessLicense, R.id.rr_TypeCode, R.id.ivDeleteLicense, R.id.llMenTouPicIn,
            R.id.llShouYinTaiPicIn, R.id.llZYYeWuPicIn, R.id.llMenTouPicOut, R.id.llShouYinTaiPicOut,
            R.id.llZYYeWuPicOut})
    public void onClick(View view) {
        // When ClickGuard.check() returns false, the click is dropped before any case runs.
        if (!ClickGuard.check()) {
            return;
        }
        switch (view.getId()) {
            // Resets the licence to its placeholder image, clears both licence fields and hides
            // the delete icon, then saves at once.
            case R.id.ivDeleteLicense:
                ivBusinessLicense.setImageResource(R.mipmap.business_license);
                businessLicensePath = "";
                businessLicensePicPath = "";
                ivDeleteLicense.setVisibility(View.GONE);
                saveBigPos();
                break;
            case R.id.rr_TypeCode:
                // The result comes back in onActivityResult under 10000, carrying the typeName,
                // typeCode, mccName and mccCode extras.
                startActivityForResult(new Intent(this, ChoiceBusynessTypeActivity.class), 10000);
                break;
            case R.id.ivChooseAddress:
            case R.id.tvAddress:
                AreaLoader.load(mActivity);
                // The picker receives provinceArray as loaded earlier. Its callback stores all
                // three region objects and shows their "region" names joined by single spaces.
                new ListItemClickHelper(this)
                        .show(provinceArray, new AreaPicker.AreaCallback() {
                            @Override
                            public void onSelected(JSONObject province, JSONObject city,
                                                   JSONObject district) {
                                regionJson1 = province;
                                regionJson2 = city;
                                regionJson3 = district;

                                // optString with a "" default makes a missing key an empty part.
                                // For example, names P, C and D display as "P C D".
                                String provinceName = province.optString("region", "");
                                String cityName = city.optString("region", "");
                                String districtName = district.optString("region", "");
                                String address = provinceName + " " + cityName + " " + districtName;
                                tvAddress.setText(address);

                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                break;
            case com.company.project.R.id.ab_right:
                if (validateInput()) {

                    String region, city, district;
                    // The fallback splits the displayed text on "_": "P_C_D" gives P, C and D,
                    // while "P" gives P, "" and "". Text with no underscore becomes the region and
                    // leaves city and district empty.
                    if (regionJson1 != null) {
                        region = regionJson1.optString("region", "");
                        city = regionJson2.optString("region", "");
                        district = regionJson3.optString("region", "");
                    } else {
                        String storeAddress = tvAddress.getText().toString();
                        String[] addressParts = storeAddress.split("_");

                        region = addressParts.length >= 1 ? addressParts[0] : "";
                        city = addressParts.length >= 2 ? addressParts[1] : "";
                        district = addressParts.length >= 3 ? addressParts[2] : "";

                    }

                    // The parts are joined with single spaces, so P, C and D become "P C D". The
                    // licence value is the uploaded name, or "" when none has been stored.
                    String address = region + " " + city + " " + district;
                    String licenseNo = businessLicensePath != null ? businessLicensePath : "";
                    BodyCheckBigPosArea bodyCheckBody = new BodyCheckBigPosArea(address, licenseNo);
                    // goToStep3 is called only from onNext, so step 3 opens only after the area
                    // check returns a result.
                    RequestClient.getInstance().checkBigposArea(bodyCheckBody).subscribe(new ProgressSubscriber<Object>(mActivity) {

                        @Override
                        public void onNext(Object returnResp) {
                            goToStep3();
                        }
                    });
                }
                break;
            case R.id.ivShowNameRule:
                // merchantNameUrl is set by loadMerchantNameUrl and stays null until that
                // request's onNext runs.
                MyCommonWebPageActivity.start(mActivity, "商户简称规则", merchantNameUrl);
                break;
            case R.id.llBusinessLicense:
                // picType is set before the picker opens so the later upload knows which slot to
                // fill. The file name embeds it, for example "pic_15_12345.jpg" for the licence.
                picType = 15;
                String photoPath15 = FileHelper.createFile(getApplication(), "pic_" + picType + "_12345.jpg").getAbsolutePath();
                Step2PermissionHelper.openPictureSelectorWithPermissionCheck(this, photoPath15, "general",
                        REQUEST_BUSINESS_LICENSE);
                break;
            case R.id.llMenTouPicIn:
            case R.id.llMenTouPicOut:
                picType = 21;
                String photoPath = FileHelper.createFile(getApplication(), "pic_" + picType + "_12345.jpg").getAbsolutePath();
                Step2PermissionHelper.openPictureSelectorWithPermissionCheck(this, photoPath, "general", REQUEST_MEN_TOU_PIC);
                break;
            case R.id.llShouYinTaiPicIn:
            case R.id.llShouYinTaiPicOut:
                picType = 22;
                String photoPath2 = FileHelper.createFile(getApplication(), "pic_" + picType + "_12345.jpg").getAbsolutePath();
                Step2PermissionHelper.openPictureSelectorWithPermissionCheck(this, photoPath2, "general", REQUEST_SHOU_YIN_TAI_PIC);
                break;
            case R.id.llZYYeWuPicIn:
            case R.id.llZYYeWuPicOut:
                picType = 23;
                String photoPath3 = FileHelper.createFile(getApplication(), "pic_" + picType + "_12345.jpg").getAbsolutePath();
                Step2PermissionHelper.openPictureSelectorWithPermissionCheck(this, photoPath3, "general", REQUEST_ZY_YE_WU_PIC);
                break;
            default:
                break;
        }
    }

    /**
     * Copies screen state into the shared BigPos. Most values are copied only when non-empty, so a
     * blank field never overwrites a stored one. The exceptions are weiXin and email, which are
     * always written, and the photo fields when isDoorPhotoPic is false, which are written as they
     * are, even when empty or null. Returns silently when no BigPos exists.
     */
    private void saveBigPos() {
        BigPos bigPos = AppConstants.getInstance().getBigPos();
        if (bigPos == null) {
            return;
        }
        String insertType = bigPos.insertType;
        // For insertType "01" the name is stored with every space removed, so "A B C" becomes
        // "ABC". Other types store typeCode and mccCode instead, but only while their labels show
        // text.
        if ("01".equals(insertType)) {
            CharSequence shmc = tvShmc.getText();
            if (shmc != null && !shmc.toString().isEmpty()) { // 商户名称
                // replace所有的空格
                bigPos.businessName = tvShmc.getText().toString().replaceAll(" ", "");
            }
        } else {
            CharSequence typeCode = tvTypeCode.getText();
            if (typeCode != null && !typeCode.toString().isEmpty()) { // 商户类型码
                bigPos.typeCode = this.typeCode;
            }

            CharSequence mccName = tvMCC.getText();
            if (mccName != null && !mccName.toString().isEmpty()) { // MCC码名称
                bigPos.mccCode = mccCode;
            }
        }


        CharSequence region = tvAddress.getText();
        if (region != null && !region.toString().isEmpty()) {// 所在地区
            bigPos.region = tvAddress.getText().toString();
        }

        CharSequence detailAddress = tvZjdz.getText();
        if (detailAddress != null && !detailAddress.toString().isEmpty()) {// 详细地址
            bigPos.detailAddress = tvZjdz.getText().toString();
        }

        if (!isEmptyValue(businessLicensePath)) {// 营业执照
            bigPos.businessLicensePicture = businessLicensePath;
        }
        if (!isEmptyValue(businessLicensePicPath)) {// 营业执照本地路径
            bigPos.businessLicensePicturePic = businessLicensePicPath;
        }

        // With the switch off, the text fields are cleared and the In images are reset to
        // placeholders. The photo fields are cleared only when isDoorPhotoPic is false, because in
        // that mode the photos belong to the optional block.
        if (!isCheck) { // 不保存微信号、邮箱以及商家图片
            etWeiChat.setText("");
            etEMail.setText("");
            ivMenTouPicIn.setImageResource(R.mipmap.storefront);
            ivShouYinTaiPicIn.setImageResource(R.mipmap.casherdesk);
            ivZYYeWuPicIn.setImageResource(R.mipmap.indoorscene);
            if (!isDoorPhotoPic) {
                doorPhotoPath = "";
                doorPhotoPicPath = "";
                cashDeskPhotoPath = "";
                cashDeskPhotoPicPath = "";
                workPhotoPath = "";
                workPhotoPicPath = "";
            }
        }
        // Written after the clearing step above, so with the switch off both fields become empty
        // strings.
        bigPos.weiXin = etWeiChat.getText().toString();
        bigPos.email = etEMail.getText().toString();

        // In this mode the photos are required and are copied only when non-empty. In the other
        // mode they are copied unconditionally, so values cleared above also clear the stored
        // ones.
        if (isDoorPhotoPic) {
            if (!isEmptyValue(doorPhotoPath)) {// 门头照
                bigPos.doorPhoto = doorPhotoPath;
            }
            if (!isEmptyValue(doorPhotoPicPath)) {// 门头照
                bigPos.doorPhotoPic = doorPhotoPicPath;
            }

            if (!isEmptyValue(cashDeskPhotoPath)) {// 收银台
                bigPos.cashDeskPhoto = cashDeskPhotoPath;
            }
            if (!isEmptyValue(cashDeskPhotoPicPath)) {// 收银台
                bigPos.cashDeskPhotoPic = cashDeskPhotoPicPath;
            }

            if (!isEmptyValue(workPhotoPath)) {// 主营业务
                bigPos.workPhoto = workPhotoPath;
            }
            if (!isEmptyValue(workPhotoPicPath)) {// 主营业务
                bigPos.workPhotoPic = workPhotoPicPath;
            }
        } else {

            bigPos.doorPhoto = doorPhotoPath;
            bigPos.doorPhotoPic = doorPhotoPicPath;

            bigPos.cashDeskPhoto = cashDeskPhotoPath;
            bigPos.cashDeskPhotoPic = cashDeskPhotoPicPath;

            bigPos.workPhoto = workPhotoPath;
            bigPos.workPhotoPic = workPhotoPicPath;
        }
        // Writes the updated object back so later steps read the same values.
        AppConstants.getInstance().setBigPos(bigPos);
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which shows one toast and returns
     * false. The checks specific to insertType "01" or to other types come first, then the shared
     * checks. A missing BigPos returns false with no toast.
     */
    private boolean validateInput() {
        BigPos bigPos = AppConstants.getInstance().getBigPos();
        if (bigPos == null) {
            return false;
        }
        String insertType = bigPos.insertType;
        if ("01".equals(insertType)) {
            if (isEmptyText(tvShmc)) {
                showToast("请输入商户名称");
                return false;
            }
            if (isEmptyValue(businessLicensePath) && isEmptyValue(businessLicensePicPath)) {
                showToast("请上传营业执照");
                return false;
            }

            // The three photos are required whenever isDoorPhotoPic is true. In the other mode
            // they are required only when the switch is on, in the block below.
            if (isDoorPhotoPic) {
                if (isEmptyValue(doorPhotoPath) && isEmptyValue(doorPhotoPicPath)) {
                    showToast("请上传门头照片");
                    return false;
                }
                if (isEmptyValue(cashDeskPhotoPath) && isEmptyValue(cashDeskPhotoPicPath)) {
                    showToast("请上传收银台照片");
                    return false;
                }
                if (isEmptyValue(workPhotoPath) && isEmptyValue(workPhotoPicPath)) {
                    showToast("请上传主营业务照片");
                    return false;
                }
            }

            // 如果开关打开，检查 etWeiChat、etEMail 和以上几项是否有值
            if (isCheck) {
                if (isEmptyText(etWeiChat)) {
                    showToast("请输入微信号");
                    return false;
                }
                if (isEmptyText(etEMail)) {
                    showToast("请输入邮箱");
                    return false;
                }

                if (!isDoorPhotoPic) {
                    if (isEmptyValue(doorPhotoPath) && isEmptyValue(doorPhotoPicPath)) {
                        showToast("请上传门头照片");
                        return false;
                    }
                    if (isEmptyValue(cashDeskPhotoPath) && isEmptyValue(cashDeskPhotoPicPath)) {
                        showToast("请上传收银台照片");
                        return false;
                    }
                    if (isEmptyValue(workPhotoPath) && isEmptyValue(workPhotoPicPath)) {
                        showToast("请上传主营业务照片");
                        return false;
                    }
                }
            }

        } else {
            if (isEmptyText(tvTypeCode)) {
                showToast("请选择商户类型");
                return false;
            }
            if (isEmptyText(tvMCC)) {
                showToast("请选择MCC");
                return false;
            }
        }


        // 公共的内容：商户名称，所在地区，经营地点
        if (tvShmc.getText().toString().trim().length() > 20) {
            showToast("商户名称不得超过20个字符");
            return false;
        }

        if (isEmptyText(tvAddress)) {
            showToast("请选择所在地区");
            return false;
        }

        if (isEmptyText(tvZjdz)) {
            showToast("请填写店铺经营地址");
            return false;
        }

        return true;
    }

    /**
     * Saves first so step 3 reads the current values from AppConstants. Its OK result, code 999,
     * closes this screen as well.
     */
    private void goToStep3() {
        saveBigPos();
        startActivityForResult(new Intent(this, AddBigCompanyStep3Activity.class), 999);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only OK results are handled here. Cancelled pickers and every other code fall through to
        // super.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_BUSINESS_LICENSE || requestCode == REQUEST_MEN_TOU_PIC || requestCode == REQUEST_SHOU_YIN_TAI_PIC || requestCode == REQUEST_ZY_YE_WU_PIC) {
                // Selection mode is single, so the first item is the picked image. The compressed
                // path is preferred, and the crop path is used when no compressed path is set.
                List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                LocalMedia media = result.get(0);
                String path;
                if (!TextUtils.isEmpty(media.getCompressPath())) {
                    path = media.getCompressPath();
                } else {
                    path = media.getCutPath();
                }
                uploadPicture(path);
            } else if (requestCode == 10000) { // 选择商户类型码
                // These values stay in fields and the labels. saveBigPos copies typeCode and
                // mccCode into BigPos only while tvTypeCode and tvMCC show text.
                typeName = data.getStringExtra("typeName");
                typeCode = data.getStringExtra("typeCode");
                mccName = data.getStringExtra("mccName");
                mccCode = data.getStringExtra("mccCode");
                tvTypeCode.setText(typeName);
                tvMCC.setText(mccName);

            } else if (requestCode == 999) {
                // Step 3 succeeded, so OK is passed back to whoever opened this screen, and it
                // finishes.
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
     * 返回
     */
    @Override
    public void onBackClick(View v) {
        // Saves before finishing so that going back keeps entered values. onDestroy saves again
        // afterwards.
        saveBigPos();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_big_pos_step2);
        setTitleText("商户信息");
        // Binding must follow setContentView so the annotated views exist; every later line uses
        // them.
        ButterKnife.bind(this);
        tvRightText.setVisibility(View.VISIBLE);
        tvRightText.setText("下一步");
        uploader = new CryptoHelper(mActivity);
        loadingDialog = new LoadingDialog(mActivity);

        if (getIntent() != null) {
            String doorPic = getIntent().getStringExtra("doorPic");
            // For example, an intent with doorPic "0" gives true and shows the Out photo block.
            // "1" or no extra gives false and uses the In block.
            isDoorPhotoPic = "0".equals(doorPic);
        }

        // Attached before setChecked below so that restoring a saved weiXin also reveals llOther.
        // isCheck is then assigned directly to cover the case where the state does not change and
        // the listener does not fire.
        mSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onOtherInfoToggled(buttonView, isChecked));
        BigPos bigPos = AppConstants.getInstance().getBigPos();

        // 加载以前的数据
        if (bigPos != null) {
            this.bigPos = bigPos;
            if (!isEmptyValue(bigPos.detailAddress)) {
                tvZjdz.setText(bigPos.detailAddress);
            }

            if (!isEmptyValue(bigPos.region)) {
                tvAddress.setText(bigPos.region);
            }

            if (!isEmptyValue(bigPos.businessLicensePicturePic)) {
                ImageLoader.loadImage(bigPos.businessLicensePicturePic, ivBusinessLicense);
            }

            String insertType = bigPos.insertType;
            // insertType "01" shows the name row and licence and hides the type code row; other
            // types do the reverse.
            if ("01".equals(insertType)) {
                rrShmcTitle.setVisibility(View.VISIBLE);
                llTypeCode.setVisibility(View.GONE);
                llBusinessPicture.setVisibility(View.VISIBLE);

                if (!isEmptyValue(bigPos.businessName)) { // 商户名称
                    tvShmc.setText(bigPos.businessName);
                }
                if (isDoorPhotoPic) {
                    llStoreInfoOut.setVisibility(View.VISIBLE);
                    llStoreInfoIn.setVisibility(View.GONE);
                } else {
                    llStoreInfoOut.setVisibility(View.GONE);
                    llStoreInfoIn.setVisibility(View.VISIBLE);
                }


            } else {
                rrShmcTitle.setVisibility(View.GONE);
                llTypeCode.setVisibility(View.VISIBLE);
                llBusinessPicture.setVisibility(View.GONE);
            }

            mSwitch.setChecked(!TextUtils.isEmpty(bigPos.weiXin));
            isCheck = mSwitch.isChecked();

            if (!isEmptyValue(bigPos.weiXin)) {
                etWeiChat.setText(bigPos.weiXin);
            }
            if (!isEmptyValue(bigPos.email)) {
                etEMail.setText(bigPos.email);
            }

            // Restores each photo into the view of the active block, plus both its fields, but
            // only when a local path was stored.
            if (!isEmptyValue(bigPos.doorPhotoPic)) {
                ImageLoader.loadImage(bigPos.doorPhotoPic, isDoorPhotoPic ? ivMenTouPicOut : ivMenTouPicIn);
                doorPhotoPath = bigPos.doorPhoto;
                doorPhotoPicPath = bigPos.doorPhotoPic;
            }

            if (!isEmptyValue(bigPos.cashDeskPhotoPic)) {
                ImageLoader.loadImage(bigPos.cashDeskPhotoPic, isDoorPhotoPic ? ivShouYinTaiPicOut : ivShouYinTaiPicIn);
                cashDeskPhotoPath = bigPos.cashDeskPhoto;
                cashDeskPhotoPicPath = bigPos.cashDeskPhotoPic;
            }

            if (!isEmptyValue(bigPos.workPhotoPic)) {
                ImageLoader.loadImage(bigPos.workPhotoPic, isDoorPhotoPic ? ivZYYeWuPicOut : ivZYYeWuPicIn);
                workPhotoPath = bigPos.workPhoto;
                workPhotoPicPath = bigPos.workPhotoPic;
            }

            // These names are copied whether or not a local path existed, so a stored upload name
            // alone still passes validateInput.
            this.businessLicensePath = this.bigPos.businessLicensePicture;
            this.doorPhotoPath = this.bigPos.doorPhoto;
            this.cashDeskPhotoPath = this.bigPos.cashDeskPhoto;
            this.workPhotoPath = this.bigPos.workPhoto;

        }
        // Both requests run asynchronously. Until they answer, merchantNameUrl and provinceArray
        // remain null.
        loadMerchantNameUrl();
        loadProvincialAreas();
    }

    private void loadMerchantNameUrl() {
        RequestClient.getInstance().getAgreementList().subscribe(new ProgressSubscriber<Object>(mActivity) {
            @Override
            public void onNext(Object returnResp) {
                try {
                    // The response is parsed from its string form. A missing "merchantNameUrl" key
                    // makes getString throw, which is caught and printed, leaving the field
                    // unchanged.
                    JSONObject jsonObject = new JSONObject(returnResp.toString());
                    merchantNameUrl = jsonObject.getString("merchantNameUrl");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void loadProvincialAreas() {
        BodyNull bn = new BodyNull();
        RequestClient.getInstance().getProvincialAreas(bn).subscribe(new ProgressSubscriber<Object>(mActivity) {
            @Override
            public void onNext(Object returnResp) {
                try {
                    // A response that is not a JSON array is caught and printed, and provinceArray
                    // keeps its previous value.
                    JSONArray jsonArray = new JSONArray(returnResp.toString());
                    provinceArray = jsonArray;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    public void onDestroy() {

        // The dialog is dismissed and the state saved before super.onDestroy, while the bound
        // views can still be read by saveBigPos.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        saveBigPos();

        super.onDestroy();
    }


    /**
     * Runs once CAMERA and WRITE_EXTERNAL_STORAGE are granted. It opens a single-image gallery
     * with free-style cropping, no rotation and compression, and saves camera shots in the app's
     * external pictures folder. The result arrives in onActivityResult under resultcode, which is
     * one of the four picture request codes.
     */
    @NeedsPermission({"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void openPictureSelector(String returnedClassName, String returnedMethodName,
                                    int resultcode) {
        PictureSelector.create(mActivity)
                .openGallery(PictureMimeType.ofImage())
                .isWeChatStyle(true)
                .imageEngine(GlideImageEngine.create())
                .selectionMode(PictureConfig.SINGLE) //多选or单选
                .isEnableCrop(true)
                .freeStyleCropEnabled(true)
                .rotateEnabled(false)
                .isCompress(true)
                .setOutputCameraPath(getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath())
                .forResult(resultcode);
    }

    /**
     * Shown before the system prompt. "允许" continues the pending request and "不允许" cancels it.
     */
    @OnShowRationale({"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void showCameraRationale(PermissionRequest request) {

        new AlertDialog.Builder(this).setMessage(getResources().getString(R.string.camera_permission_for_bar_scan))
                .setPositiveButton("允许", (dialog, which) -> request.proceed())
                .setNegativeButton("不允许", (dialog, which) -> request.cancel())
                .show();


    }

    /**
     * Reached when the user has blocked the prompt. The positive button opens this app's system
     * settings so the permissions can be enabled there.
     */
    @OnNeverAskAgain({"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void onCameraPermissionDenied() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("获取相机权限");
        builder.setMessage("我们需要获取相机相关权限，用于拍摄证件；否则，你将无法正常使用本应用该功能" + "\n" + "设置路径：设置->应用->" + getResources().getString(R.string.app_name) + "->权限");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AlertDialog dialog1 = builder.create();
                dialog1.dismiss();
            }
        });
        builder.setPositiveButton("去设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                BaseActivity.openAppSettings(AddBigCompanyStep2Activity.this);
            }
        });
        builder.show();
    }

    /**
     * Forwards the outcome to Step2PermissionHelper, which started the request from the click
     * handler.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Step2PermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Does nothing when no slot has been chosen or the path is null. Otherwise it shows the
     * loading dialog and hands the local path to uploader. A success callback with a non-empty
     * "name" shows the image, stores that name and the path in the slot's fields, and saves. An
     * empty name is reported as a failed upload.
     */
    public void uploadPicture(String path) {
        if (picType == -1 || path == null) {
            return;
        }
        String name = "";
        if (picType == 23) {
            name = "主营业务照片";
        } else if (picType == 22) {
            name = "收银台照片";
        } else if (picType == 21) {
            name = "门头照片";
        } else if (picType == 15) {
            name = "营业执照";
        }
        final String finalName = name;
        loadingDialog.show();
        uploader.encryptWithPrivateKey(path, new UploadApi.UploadCallback() {
            @Override
            public void onSuccess(JSONObject object) {
                loadingDialog.hide();
                String pictureLicensePath = object.optString("name", "");
                if (!TextUtils.isEmpty(pictureLicensePath)) {
                    if (picType == 15) {
                        ImageLoader.loadLocalImage(path, ivBusinessLicense);
                        businessLicensePath = pictureLicensePath;
                        businessLicensePicPath = path;
                    }
                    if (picType == 21) {
                        ImageLoader.loadLocalImage(path, isDoorPhotoPic ? ivMenTouPicOut : ivMenTouPicIn);
                        doorPhotoPath = pictureLicensePath;
                        doorPhotoPicPath = path;
                    }

                    if (picType == 22) {
                        ImageLoader.loadLocalImage(path, isDoorPhotoPic ? ivShouYinTaiPicOut : ivShouYinTaiPicIn);
                        cashDeskPhotoPath = pictureLicensePath;
                        cashDeskPhotoPicPath = path;
                    }
                    if (picType == 23) {
                        ImageLoader.loadLocalImage(path, isDoorPhotoPic ? ivZYYeWuPicOut : ivZYYeWuPicIn);
                        workPhotoPath = pictureLicensePath;
                        workPhotoPicPath = path;
                    }

                    showToast(finalName + "上传成功");
                    saveBigPos();

                } else {
                    showToast(finalName + "上传失败，请重新上传");
                }
            }

            @Override
            public void onFailed() {
                // Dismisses the dialog and posts the failure toast through runOnUiThread. No
                // fields change, so the slot keeps its previous image.
                loadingDialog.dismiss();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast(finalName + "上传失败，请重新上传");
                    }
                });
            }
        });
    }

}
