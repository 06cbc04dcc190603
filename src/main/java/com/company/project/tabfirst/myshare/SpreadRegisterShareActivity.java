/*
 * Runs a promotion-sharing screen. On creation it sets the tip text and asks the server for the
 * share link, which it keeps in shareUrl. The share button fetches the link again while none is
 * held. Once a link is held, the button goes through a storage-permission check before ShareHelper
 * shares the link. The rationale and never-ask-again handlers show dialogs, and the second one
 * offers a jump to app settings. The UMShare API receives this activity's results and is released
 * when the activity is destroyed.
 */
package com.company.project.tabfirst.myshare;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.project.R;
import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.common.base.MyBaseActivity;
import com.brabeno.basetools.activity.BaseActivity;
import com.umeng.socialize.UMShareAPI;

import support.app.core.AppManager;
import app.core.base.util.helper.ShareHelper;
import app.share.permission.SpreadRegisterPermission;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.RuntimePermissions;

import permissions.dispatcher.PermissionRequest;

@RuntimePermissions
public class SpreadRegisterShareActivity extends MyBaseActivity {
    @BindView(R.id.tvShareTips)
    public TextView tvShareTips;

    /**
     * Link delivered by the server for argument "70". It stays null until a non-null response
     * arrives, and the share button treats null or empty as not loaded yet.
     */
    private String shareUrl;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spread_register_share);
        setTitleText("我要推广");
        // Binding must run before tvShareTips is used; without it the field is still null when the
        // next line dereferences it.
        ButterKnife.bind(this);
        tvShareTips.setText("分享到朋友圈或社交网络，可以获得更多的商户免费注册，分享越多，收益越多");
        loadShareInfo();
    }

    /**
     * The request is asynchronous and shareUrl is assigned only inside onNext. A null response
     * leaves shareUrl as it was, so the next tap on the share button simply asks again.
     */
    private void loadShareInfo() {

        RequestClient.getInstance().
                getArgById("70").
                subscribe(new ProgressSubscriber<Object>(this.context) {
                    @Override
                    public void onNext(Object o) {
                        if (o != null) {
                            AppManager.getInstance().refresh();
                            shareUrl = o.toString();
                        }
                    }
                });
    }

    @OnClick(R.id.btShare)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btShare:
                // A tap that comes before the response only starts another request and shares
                // nothing; the user has to tap again once the link has arrived.
                if (shareUrl == null || shareUrl.length() == 0) {
                    loadShareInfo();
                    return;
                }
                // The helper handles the storage permission for shareImage, which is marked
                // @NeedsPermission; the annotated handlers below cover the rationale and
                // never-ask-again outcomes.
                SpreadRegisterPermission.shareImageWithPermissionCheck(this);
                break;
        }
    }

    @NeedsPermission("android.permission.WRITE_EXTERNAL_STORAGE")
    public void shareImage() {
        new ShareHelper(SpreadRegisterShareActivity.this, context).share(shareUrl);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing the result on lets the permission helper decide, from the grant results, whether
        // shareImage or one of the denial handlers runs.
        SpreadRegisterPermission.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnNeverAskAgain("android.permission.WRITE_EXTERNAL_STORAGE")
    public void onWriteStorageNeverAskAgain() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        builder.setTitle("获取读取文件权限");
        builder.setMessage("我们需要获取读取文件权限，用于保存图片；否则，你将无法正常使用本应用该功能\n设置路径：设置->应用->" + getResources().getString(R.string.app_name) + "->权限");
        builder.setNegativeButton("取消", (dialog, which) -> builder.create().dismiss());
        // The positive button leaves the app for its system settings page, where the user can
        // grant the permission by hand.
        builder.setPositiveButton("去设置", (dialog, which) -> openAppSettings(dialog, which));
        builder.show();
    }

    /**
     * The parameters match the dialog click-listener shape so the method can be passed as that
     * listener.
     */
    private void openAppSettings(DialogInterface dialog, int which) {
        BaseActivity.goToAppSettings(context);
    }

    @OnShowRationale("android.permission.WRITE_EXTERNAL_STORAGE")
    public void showStorageRationale(final PermissionRequest request) {
        // proceed() lets the pending permission request go on to the system prompt, while cancel()
        // abandons it.
        new AlertDialog.Builder(this.context).setMessage(getResources().getString(R.string.extra_store_permission)).setPositiveButton("允许", (dialog, which) -> request.proceed()).setNegativeButton("不允许", (dialog, which) -> request.cancel()).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the share SDK's hold on this activity after the activity itself is torn down.
        UMShareAPI.get(this).release();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Share apps launched by the SDK report back through this activity, so their results are
        // forwarded to the SDK to finish the share flow.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
