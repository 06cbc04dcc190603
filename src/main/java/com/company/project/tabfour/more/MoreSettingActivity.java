/*
 * Builds a settings list of three rows (change password, change phone number, check for updates)
 * and routes taps by each row's display text. Password and phone changes open their own screens,
 * and the phone change is gated on the user's status being 3. The update path runs checkVersion,
 * which compares version strings, then promptUpdate. On API 26+, promptUpdate first makes sure the
 * app may install packages; if not, it sends the user to system settings and retries from
 * onActivityResult with the stored appInfo. The update dialog hands the download URL to
 * StoragePermission, downloadApk fetches the APK on a worker thread, and installApk launches the
 * system installer before the process exits.
 */
package com.company.project.tabfour.more;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;

import butterknife.ButterKnife;

import com.company.project.R;
import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.common.model.AppInfo;
import com.company.project.common.model.DataViewItem;
import com.company.project.common.model.DataViewType;
import com.company.project.main.view.MyBaseRecycleViewActivity;
import com.company.project.tabfour.login.model.User;
import com.company.project.tabfour.model.body.BodyCheckVersion;
import com.company.project.tabfour.more.adapter.DataViewMoreSettingAdapter;

import app.core.base.AppConstants;
import app.main.core.ui.helper.ApkDownloader;
import lib.app.core.ui.dialog.CallConfirmDialog;
import app.settlement.StoragePermission;
import shared.app.core.ui.view.dialog.UpdateDialog;
import common.list.adapter.base.BaseListAdapter2;
import lib.kit.core.util.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

/**
 * @describe 更多设置
 */

@RuntimePermissions
public class MoreSettingActivity extends MyBaseRecycleViewActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_recycle_view_with_refresh_top_margin;
    }

    @Override
    public String getToolbarTitle() {
        return "更多设置";
    }


    @Override
    public BaseListAdapter2 createAdapter() {
        return new DataViewMoreSettingAdapter();
    }


    /**
     * Row names double as keys: onItemClick matches on these exact strings, so renaming a row here
     * needs the same change there.
     */
    public List<DataViewItem> createSettingItems() {
        List<DataViewItem> items = new ArrayList<>();
        items.add(new DataViewItem("修改密码", DataViewType.DataViewType_Arrow));
        items.add(new DataViewItem("更换手机号", DataViewType.DataViewType_Arrow));
        items.add(new DataViewItem("检查更新", DataViewType.DataViewType_Arrow));
        return items;
    }

    @Override
    public void onItemClick(Object item, int position) {
        // The cast is unchecked; the adapter is filled in onCreate with the DataViewItem list
        // built by createSettingItems.
        DataViewItem dataViewItem = (DataViewItem) item;
        if (dataViewItem.name.equals("完善结算卡")) {

            User user = AppConstants.getInstance().getUser();
            // With no user there is no session to act on, so the code logs out, closes this screen
            // and skips the rest.
            if (user == null){
                logout();
                finish();
                return;
            }

            // Status 3 is the only value that opens the next screen; any other value shows a toast
            // saying real-name verification is required.
            if (user.status == 3){

                openActivity(ChangeSettlementCardActivity.class);
            }
            else{
                showToast("通过实名认证才能更换结算卡");
            }
        } else if (dataViewItem.name.equals("修改密码")) {
            openActivity(ChangePasswordActivity.class);
        } else if (dataViewItem.name.equals("更换手机号")) {
            User user;
            if ((user = AppConstants.getInstance().getUser()).status == 3) {
                openActivity(ChangePhoneStep1Activity.class);
            } else {
                showToast("通过实名认证才能更换手机号");
            }
        } else if (dataViewItem.name.equals("支付密码设置")) {

            if (AppConstants.getInstance().getUser().status == 3) {

                // The pay-setting screen opens only when queryPayPasswd emits onNext.
                RequestClient.getInstance().queryPayPasswd().subscribe(new ProgressSubscriber<Object>(context) {
                    @Override
                    public void onNext(Object result) {
                        openActivity(PaySettingHomeActivity.class);
                    }
                });

            }
            else {
                showToast("通过实名认证才能设置支付密码");
            }

        } else if (dataViewItem.name.equals("检查更新")) {
            checkVersion();
        }
    }


    /**
     * Kept so that showUpdateDialog can dismiss an earlier dialog before showing a new one, and so
     * that the click listener can close it.
     */
    private UpdateDialog updateDialog;
    /**
     * Called from the download thread, so the dismiss and the toast are posted to the UI thread.
     */
    private void showDownloadFailure(ProgressDialog progressDialog) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                showToast("下载更新失败");
            }
        });
    }


    private void checkVersion() {

        BodyCheckVersion params = new BodyCheckVersion("01");
        RequestClient.getInstance()
                .getAppInfo(params)
                .subscribe(new ProgressSubscriber<AppInfo>(context, false) {
                    @Override
                    public void onNext(AppInfo info) {

                        Log.d("AppInfo ", info == null ? "null" : String.valueOf(info.downUrl));
                        // A null info or an empty newVersion ends here silently, with no toast.
                        if (info != null && info.newVersion != null && !info.newVersion.isEmpty()){
                            // Versions are compared as integers after stripping the dots, and a
                            // "V" from the server value. For example, local "1.2.3" gives 123 and
                            // server "V1.2.4" gives 124; since 123 < 124 this calls promptUpdate,
                            // while an equal or higher local value shows the up-to-date toast.
                            int curVer =   StringUtils.toInt(AppConstants.versionName.replace(".",""));
                            int newVer =   StringUtils.toInt(info.newVersion.replace("V","").replace(".",""));
                            if (curVer < newVer){
                                promptUpdate(info);
                            }else{
                                showToast("已是最新版本");
                            }
                        }
                    }
                });
    }

    /**
     * PermissionsDispatcher generates a wrapper for this method that runs it only once
     * WRITE_EXTERNAL_STORAGE is granted.
     */
    @NeedsPermission(value = {Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void downloadApk(final String downurl) {
        // The progress dialog cannot be cancelled and is passed to ApkDownloader along with the
        // URL; it stays up until install or failure.
        final ProgressDialog progressDialog = new ProgressDialog(MoreSettingActivity.this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage("正在下载更新");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.show();
        // The download blocks, so it runs on a plain thread; either a null file or any exception
        // ends in showDownloadFailure.
        new Thread() {
            public void run() {
                try {
                    File file = ApkDownloader.download(downurl, progressDialog);
                    sleep(500);
                    if (file != null) {
                        // Launching the installer, dismissing the dialog, finishing and
                        // System.exit all run on the UI thread. The exit ends the whole process
                        // right after the installer intent is started.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                installApk(file);
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                finish();
                                System.exit(0);
                            }
                        });
                    } else {
                        showDownloadFailure(progressDialog);
                    }
                } catch (Exception ex) {
                    showDownloadFailure(progressDialog);
                }
            }
        }.start();
    }


    /**
     * On API 26+ the app must be allowed to request package installs before the update dialog is
     * shown; below that level the dialog shows directly.
     */
    public void promptUpdate(AppInfo appInfo) {
        if (Build.VERSION.SDK_INT >= 26) {
            boolean canInstall = getPackageManager().canRequestPackageInstalls();
            if (canInstall) {
                showUpdateDialog(appInfo.downUrl, appInfo.forceUpdate, appInfo.newVersion, appInfo.updateDescription);
            } else {

                // Without install permission, a confirm dialog explains the need; confirming
                // stores appInfo and opens the unknown-sources settings.
                final CallConfirmDialog dialog = new CallConfirmDialog(context);
                dialog.showConfirm("安装应用需要打开未知来源权限，请去设置中开启权限", new CallConfirmDialog.CallConfirmListener() {
                    @Override
                    public void onConfirm() {

                        if (Build.VERSION.SDK_INT >= 26) {
                            // remembered so the prompt can be shown again after returning from settings
                            MoreSettingActivity.this.appInfo = appInfo;
                            openUnknownSourceSettings();
                        }
                    }
                });
            }
        } else {
            showUpdateDialog(appInfo.downUrl, appInfo.forceUpdate, appInfo.newVersion, appInfo.updateDescription);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void openUnknownSourceSettings() {
        // The package: URI scopes the settings screen to this app.
        Uri packageURI = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        // Request code 10086 is the value onActivityResult checks before re-running promptUpdate.
        startActivityForResult(intent, 10086);
    }

    /**
     * Set only when the user is sent to unknown-source settings; onActivityResult reads it to
     * retry, and installApk clears it.
     */
    private AppInfo appInfo;

    public void showUpdateDialog(final String downUrl, String forceUpdate, String newVersion, String updateDescription) {

        // Any dialog still showing is dismissed first, so only one is live at a time.
        if (updateDialog != null && updateDialog.isShowing()){
            updateDialog.dismiss();
        }
        updateDialog = new UpdateDialog(context);
        updateDialog.setDescription(updateDescription);
        updateDialog.setVersion(newVersion);
        updateDialog.setCancelable(false);
        updateDialog.setCanceledOnTouchOutside(false);
        // Any button closes the dialog, but only btn_ok also hands the download URL to
        // StoragePermission.requestSave.
        updateDialog.setOnButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.btn_ok) {
                    StoragePermission.requestSave(MoreSettingActivity.this, downUrl);
                }
                updateDialog.dismiss();
            }
        });

        // Force update is enabled only for the exact value "01"; forceUpdate must be non-null here
        // or equals throws.
        if (forceUpdate.equals("01")) {
            updateDialog.enableForceUpdate();
        }
        updateDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This runs for any result code. Re-entering promptUpdate re-reads
        // canRequestPackageInstalls and then either shows the update dialog or asks again.
        if (requestCode == 10086) {
            if (appInfo != null) {
                promptUpdate(appInfo);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        finishRefresh();
        // The list is static and is set once here from createSettingItems.
        adapter.setData(createSettingItems());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are forwarded to StoragePermission, the counterpart of requestSave in
        // the update dialog.
        StoragePermission.onStoragePermissionResult(this, requestCode, grantResults);
    }

    public void installApk(File saveFile) {
        Intent installIntent = new Intent();
        // 执行动作
        installIntent.setAction(Intent.ACTION_VIEW);
        installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri data = Uri.fromFile(saveFile);

        if (Build.VERSION.SDK_INT >= 24 ) {
            //android 7.0版本 加载apk的File Uri是content:，其他版本加载apk的File Uri是file:
            data = FileProvider.getUriForFile(context, "com.nf.ewallet.fileprovider", saveFile);
            // The installer runs in another app, so it needs a read grant for the content: URI.
            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

        installIntent.setDataAndType(data, "application/vnd.android.package-archive");
        startActivity(installIntent);


        // Clearing the stored info stops a later return from settings from prompting again.
        if (appInfo != null) {
            appInfo = null;
        }
    }


}
