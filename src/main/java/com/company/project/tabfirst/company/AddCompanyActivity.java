/*
 * Collects a customer name, phone, device serial and, for new entries, an order number, then
 * creates or updates a company record through ListLoader. The mode depends on whether the
 * launching intent carries a "company" extra. With it, companyId is set, the form is prefilled and
 * the serial is locked. Without it, companyId stays null and the order number is required. The
 * serial can be typed or filled from a camera scan, and startScan is declared as needing the
 * camera permission.
 */
package com.company.project.tabfirst.company;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.project.R;
import com.company.project.common.api.callback.IBaseCallback;
import com.company.project.common.base.MyBaseActivity;
import com.company.project.main.view.MyZxingCodeActivity;
import com.company.project.tabfirst.model.Company;
import com.company.project.tabfirst.model.body.BodyAddCompany;
import com.company.project.tabfirst.model.body.BodyUpdateCompany;
import com.brabeno.basetools.activity.BaseActivity;

import app.company.fragment.CompanyPermissionHelper;
import app.company.api.ListLoader;
import shared.util.common.broadcast.BroadcastHelper;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class AddCompanyActivity extends MyBaseActivity {
    @BindView(R.id.etUserName)
    public EditText etUserName;
    @BindView(R.id.etPhone)
    public EditText etPhone;
    @BindView(R.id.etNo)
    public EditText etNo;
    @BindView(R.id.ivBarCode)
    public ImageView ivBarCode;

    @BindView(R.id.ll_order_verify)
    public LinearLayout mLLOrderVerify;
    @BindView(R.id.etOrderNo)
    public EditText etOrderNo;

    /**
     * Null or empty means add mode. onClick and validateInput both test it with TextUtils.isEmpty,
     * so only a non-empty id selects update.
     */
    private String companyId;
    private Company company;
    private ListLoader presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_company);
        setTitleText("提交信息");
        ButterKnife.bind(this);

        presenter = new ListLoader(this);

        // This local shadows the field. The field is assigned only when the extra is non-null, so
        // a plain launch leaves company and companyId null.
        Company company = (Company) getIntent().getSerializableExtra("company");
        if (company != null) {
            this.company = company;
            companyId = company.id;
            etUserName.setText(company.customerName);
            etPhone.setText(company.customerPhone);
            String deviceNum = company.deviceNum;
            // Every occurrence of that character is removed before display. The field is then
            // disabled, and the update body carries no serial, so this text is only shown and
            // never sent.
            deviceNum = deviceNum.replace("大", "");
            etNo.setText(deviceNum);

            // Edit mode locks the serial and hides the scan icon and the order-number row. This
            // matches validateInput, which skips the order-number check once companyId is set.
            etNo.setEnabled(false);
            ivBarCode.setVisibility(View.GONE);

            mLLOrderVerify.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackClick(View v) {
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        CompanyPermissionHelper.handleCameraResult(this, requestCode, grantResults);
    }

    /**
     * Declared as needing CAMERA. The rationale and never-ask-again handlers below cover the cases
     * where the permission is not yet granted.
     */
    @NeedsPermission(Manifest.permission.CAMERA)
    public void startScan() {
        Intent intent = new Intent(context, MyZxingCodeActivity.class);
        // Request code 1000 must match the check in onActivityResult, or the scanned value is
        // ignored.
        startActivityForResult(intent, 1000);
    }


    @OnShowRationale(Manifest.permission.CAMERA)
    public void showCameraRationale(final PermissionRequest request) {
        // Explains why the camera is needed and lets the user resume or abandon the pending
        // request through the PermissionRequest.
        new AlertDialog.Builder(this)
                .setMessage(getResources().getString(com.company.project.R.string.camera_permission_for_bar_scan))
                .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 再次执行请求
                        request.proceed();
                    }
                }).setNegativeButton("不允许", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 取消请求
                request.cancel();
            }
        }).show();
    }

    /**
     * Runs once the camera permission has been denied for good. From here the only way forward is
     * the system settings page opened by the positive button.
     */
    @OnNeverAskAgain(Manifest.permission.CAMERA)
    public void showCameraPermissionDenied() {
        //弹框提示用户手动打开
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("获取相机权限");
        builder.setMessage("我们需要获取相机相关权限，用于扫描机器序列码；否则，你将无法正常使用本应用该功能\n" +
                "设置路径：设置->应用->" + getResources().getString(R.string.app_name) + "->权限");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                builder.create().dismiss();
            }
        });
        builder.setPositiveButton("去设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                BaseActivity.goToAppSettings(AddCompanyActivity.this);
            }
        });
        builder.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the scanner is handled. Cancelled scans and other request
        // codes leave the serial unchanged.
        if (1000 == requestCode && Activity.RESULT_OK == resultCode) {
            String code = data.getStringExtra("code");
            if (null != code && code.length() > 0) {
                // Codes longer than 15 characters lose their first four characters and their last
                // one, so a 20-character code keeps indices 4 to 18, 15 characters in all. Codes
                // of 1 to 15 characters are used as is.
                if (code.length() > 15) {
                    code = code.substring(4, code.length() - 1);
                }
                etNo.setText(code);
            }
        }
    }

    @OnClick({com.company.project.R.id.btSubmit, R.id.ivBarCode})
    public void onClick(View view) {
        // Both bound views share this handler, so the view id picks the action.
        switch (view.getId()) {
            case R.id.ivBarCode:
                CompanyPermissionHelper.requestCamera(this);
                break;
            case com.company.project.R.id.btSubmit:
                if (TextUtils.isEmpty(companyId)) {
                    submitAddCompany();
                } else {
                    submitUpdateCompany();
                }
                break;
            default:
                break;
        }
    }

    public void submitAddCompany() {
        if (validateInput()) {
            // Add mode sends the serial and order number along with name and phone. All four
            // values are taken exactly as typed, without trimming.
            BodyAddCompany body = new BodyAddCompany(etNo.getText().toString(), etUserName.getText().toString(), etPhone.getText().toString(), etOrderNo.getText().toString());
            presenter.addCompany(body, new IBaseCallback() {
                @Override
                public void onSucceed() {
                    showToast("提交成功");
                    etUserName.setText("");
                    etPhone.setText("");
                    etNo.setText("");
                    // A successful add sends a broadcast with this action instead of setting a
                    // result, so only receivers registered for it refresh.
                    BroadcastHelper.send(context, "action_refresh_merchant_m_pos");
                    finish();
                }
            });
        }
    }

    public void submitUpdateCompany() {
        if (validateInput()) {
            // Update sends only id, name and phone. The locked serial and the hidden order number
            // are not part of the body.
            BodyUpdateCompany body = new BodyUpdateCompany(companyId, etUserName.getText().toString(), etPhone.getText().toString());
            presenter.updateCompany(body, new IBaseCallback() {
                @Override
                public void onSucceed() {
                    showToast("提交成功");
                    etUserName.setText("");
                    etPhone.setText("");
                    etNo.setText("");
                    // RESULT_OK tells the launching screen the edit went through. Unlike the add
                    // path, no broadcast is sent.
                    setResult(RESULT_OK);
                    finish();
                }
            });
        }
    }

    /**
     * Checks name, phone, serial, then order number, and stops at the first empty one with its
     * prompt, so each attempt shows at most one toast. The order number counts only in add mode.
     */
    private boolean validateInput() {
        if (isTextEmpty(etUserName)) {
            showToast("请输入客户姓名");
            return false;
        } else if (isTextEmpty(etPhone)) {
            showToast("请输入客户手机号");
            return false;
        } else if (isTextEmpty(etNo)) {
            showToast("请输入机器序列号");
            return false;
        } else if (TextUtils.isEmpty(companyId) && isTextEmpty(etOrderNo)) {
            showToast("请输入订单号后4位");
            return false;
        }
        return true;
    }
}
