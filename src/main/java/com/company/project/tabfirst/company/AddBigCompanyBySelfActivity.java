/*
 * A form for a customer's name, phone and machine serial number that works in two modes, chosen by
 * the "bigCompany" intent extra. With no extra, customerId stays empty and submit sends a new
 * record that also needs an order number. With a BigPos extra, the fields are prefilled, the
 * serial and scanner are locked or hidden, and submit sends an update keyed by customerId. The
 * barcode icon goes through the camera permission flow to a scanner whose result fills the serial
 * field.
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
import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.common.base.MyBaseActivity;
import com.company.project.main.view.MyZxingCodeActivity;
import com.company.project.tabfirst.model.BigPos;
import com.company.project.tabfirst.model.body.BodyAddCompanyBySelf;
import com.company.project.tabfirst.model.body.BodyUpdateCompanyBySelf;
import com.brabeno.basetools.activity.BaseActivity;

import app.company.fragment.SelfPermissionHelper;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class AddBigCompanyBySelfActivity extends MyBaseActivity {

    @BindView(R.id.etUserName)
    public EditText etUserName;
    @BindView(R.id.etPhone)
    public EditText etPhone;
    @BindView(R.id.etNo)
    public EditText etNo;
    @BindView(R.id.ivBarCode)
    public ImageView ivBarCode;

    /**
     * This is null in add mode and set from the BigPos extra in update mode; both validateInput
     * and onClick branch on it.
     */
    private String customerId;

    @BindView(R.id.ll_order_verify)
    public LinearLayout mLLOrderVerify;
    @BindView(R.id.etOrderNo)
    public EditText etOrderNo;

    private void submitAdd() {
        if (!validateInput()) {
            return;
        }

        // All four fields have passed validateInput by now, including the order number, because
        // add mode has no customerId.
        BodyAddCompanyBySelf body = new BodyAddCompanyBySelf(etUserName.getText().toString(),
                etPhone.getText().toString(), etNo.getText().toString(), etOrderNo.getText().toString());
        RequestClient.getInstance().addCompanyBySelf(body)
                .subscribe(new ProgressSubscriber<Object>(context) {
                    @Override
                    public void onNext(Object obj) {
                        showToast("提交成功");
                        // RESULT_OK tells a caller that started this screen for a result that the
                        // submit went through.
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                });
    }

    /**
     * Its parameters match the dialog click listener so the positive button can forward to it;
     * both are ignored.
     */
    private void openAppSettings(DialogInterface dialog, int which){
        BaseActivity.startAppSettings(this);
    }

    private void submitUpdate() {
        if (!validateInput()) {
            return;
        }

        // An update sends only id, name and phone: the serial field is locked in this mode and the
        // order number is not sent.
        BodyUpdateCompanyBySelf body = new BodyUpdateCompanyBySelf(customerId,
                etUserName.getText().toString(),
                etPhone.getText().toString());
        RequestClient.getInstance().updateCompanyBySelf(body)
                .subscribe(new ProgressSubscriber<Object>(context) {
                    @Override
                    public void onNext(Object obj) {
                        showToast("提交成功");
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                });
    }

    /**
     * Checks the fields from top to bottom and reports only the first missing one. For example,
     * with the name filled but the phone empty, the user sees the phone prompt and nothing is
     * sent.
     */
    private boolean validateInput() {
        if (isTextEmpty(etUserName)) {
            showToast("请输入客户姓名");
            return false;
        }
        if (isTextEmpty(etPhone)) {
            showToast("请输入客户手机号");
            return false;
        }
        if (isTextEmpty(etNo)) {
            showToast("请输入机器序列号");
            return false;
        }

        // The order number is required only in add mode; in update mode its row is hidden, so it
        // could not be filled.
        if (TextUtils.isEmpty(customerId)) {
            if (isTextEmpty(etOrderNo)) {
                showToast("请输入订单号后4位");
                return false;
            }
        }

        return true;
    }


    @NeedsPermission(Manifest.permission.CAMERA)
    public void openScanner(){
        // Request code 1000 must match the check in onActivityResult, which reads the scanned text
        // from the "code" extra.
        startActivityForResult(new Intent(context, MyZxingCodeActivity.class), 1000);
    }

    @OnNeverAskAgain(Manifest.permission.CAMERA)
    public void onCameraPermissionDenied(){
        // Runs when camera access was refused with "don't ask again", so the system will not
        // prompt; the settings page is the only way forward.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("获取相机权限");
        builder.setMessage("我们需要获取相机相关权限，用于扫描机器序列码；否则，你将无法正常使用本应用该功能\n"
            + "设置路径：设置->应用->" + getResources().getString(R.string.app_name) + "->权限");
        builder.setNegativeButton("取消", (dialog, which) -> builder.create().dismiss());
        builder.setPositiveButton("去设置", (dialog, which) -> openAppSettings(dialog, which));
        builder.show();
    }

    @OnShowRationale(Manifest.permission.CAMERA)
    public void showCameraRationale(PermissionRequest request){
        // proceed asks for the permission again and cancel abandons it, so each button settles the
        // pending request.
        new AlertDialog.Builder(this)
                .setMessage(getResources().getString(R.string.camera_permission_for_bar_scan))
                .setPositiveButton("允许", (dialog, which) -> request.proceed())
                .setNegativeButton("不允许", (dialog, which) -> request.cancel())
                .show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans and other request codes leave the serial field unchanged.
        if(resultCode == Activity.RESULT_OK){
            if(requestCode == 1000) {
                String code = data.getStringExtra("code");
                etNo.setText(code);
            }
        }
    }

    @OnClick({com.company.project.R.id.btSubmit, R.id.ivBarCode})
    public void onClick(View view) {
        switch(view.getId()) {
            case com.company.project.R.id.btSubmit:
                // The mode is decided at click time from customerId, matching the check in
                // validateInput.
                if (TextUtils.isEmpty(customerId)) {
                    submitAdd();
                } else {
                    submitUpdate();
                }
                break;
            case R.id.ivBarCode:
                // openScanner is not called here directly; it needs CAMERA and is reached through
                // the permission helper.
                SelfPermissionHelper.requestCamera(this);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(
                R.layout.activity_add_big_company_by_self);
        ButterKnife.bind(this);
        setTitleText("自主入件");

        // A null extra means add mode: customerId stays null and every field stays editable.
        BigPos bigPos = (BigPos)getIntent().getSerializableExtra("bigCompany");
        if(bigPos != null) {
            customerId = bigPos.customerId;
            etUserName.setText(bigPos.customerName);
            etPhone.setText(bigPos.phone);
            etNo.setText(bigPos.machineSerialNumber);
            // In update mode the serial number cannot change: the field is disabled and both the
            // scan icon and the order-number row are hidden.
            etNo.setEnabled(false);
            ivBarCode.setVisibility(View.GONE);
            mLLOrderVerify.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the grant result to the helper that started the camera request.
        SelfPermissionHelper.handleCameraResult(this, requestCode, grantResults);
    }
}
