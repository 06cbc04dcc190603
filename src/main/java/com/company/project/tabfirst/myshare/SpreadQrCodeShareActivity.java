/*
 * Shows a promotion card with a QR code of an invite code fetched from the server, plus the user's
 * name and phone. The user can share the code or save the card as an image. generateQrCode fills
 * inviteCode and the QR image asynchronously, and the share button falls back to fetching again
 * while inviteCode is still empty. Both share and save require write-storage permission, so clicks
 * go through SpreadQrCodePermission, which asks the system and shows showRationaleDialog or
 * showPermissionDeniedDialog as needed before calling the annotated method;
 * onRequestPermissionsResult feeds the system's answer back to it. UMShareAPI receives activity
 * results and is released on destroy.
 */
package com.company.project.tabfirst.myshare;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.project.R;
import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.common.base.MyBaseActivity;
import com.company.project.tabfour.login.model.User;
import com.brabeno.basetools.activity.BaseActivity;
import com.umeng.socialize.UMShareAPI;

import app.core.base.AppConstants;
import app.core.base.util.helper.ShareHelper;
import app.share.permission.SpreadQrCodePermission;
import shared.tools.base.util.QrCodeUtils;

import java.io.File;
import java.io.FileOutputStream;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class SpreadQrCodeShareActivity extends MyBaseActivity {
    /**
     * The action bar's right text view serves as the share button.
     */
    @BindView(com.company.project.R.id.ab_right)
    public TextView rightTextView;

    @BindView(R.id.llShareView)
    public View llShareView;
    @BindView(R.id.registerCodeIv)
    public ImageView registerCodeIv;
    @BindView(R.id.tvAccount)
    public TextView tvAccount;
    @BindView(com.company.project.R.id.tvName)
    public TextView tvName;
    @BindView(com.company.project.R.id.tvPhone)
    public TextView tvPhone;

    /**
     * Set only by generateQrCode's success callback; it is shared as-is and checked for emptiness
     * before sharing.
     */
    private String inviteCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spread_qr_code_share);
        setTitleText("二维码推广");

        ButterKnife.bind(this);

        // Turns the right action-bar text into a visible share action.
        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setText("分享");

        // Started before the user fields are read, but its result arrives later through the
        // callback.
        generateQrCode();

        User user = AppConstants.getInstance().getUser();
        // With no full name, the account line is hidden and the name and phone views keep their
        // layout text; otherwise all three are filled from the cached user.
        if(user.fullName==null||user.fullName.isEmpty()){
            tvAccount.setVisibility(View.GONE);
        }else{
            tvAccount.setText("优秀创业导师："+user.fullName);
            tvAccount.setVisibility(View.VISIBLE);
            tvName.setText(user.fullName);
            tvPhone.setText(user.mobile);
        }
    }

    private void generateQrCode() {
        RequestClient.getInstance().getArgById("70").subscribe(new ProgressSubscriber<Object>(context) {
            @Override
            public void onNext(Object s) {
                // A null result leaves inviteCode unset, so the next share tap fetches again.
                if (s!=null){
                    AppConstants.getInstance().getUser();
                    inviteCode = s.toString();
                    // The server value's string form is encoded with both size arguments at 350,
                    // and the app logo is then overlaid; a null from addLogo shows the toast about
                    // failing to create the register link.
                    Bitmap qrBitmap = QrCodeUtils.createQrBitmap(inviteCode, 350, 350);

                    //Logo图标
                    Bitmap logoBitmap = QrCodeUtils.addLogo(SpreadQrCodeShareActivity.this.context, qrBitmap, R.mipmap.logo);
                    if (logoBitmap != null) {
                        registerCodeIv.setImageBitmap(logoBitmap);
                    } else {
                        showToast("生成注册链接失败");
                    }

                }
            }
        });
    }

    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    public void saveShareImage() {
        //截取llShareView布局来生成图片
        llShareView.setDrawingCacheEnabled(true);
        // The drawing cache turns the card layout into a bitmap of what is on screen, so the saved
        // image matches the visible card, QR code included.
        llShareView.buildDrawingCache();
        Bitmap bitmap = llShareView.getDrawingCache();

        //保存路径地址
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "lmp";
        // Images go into a folder named lmp at the root of external storage, which is created on
        // the first save.
        File file = new File(path);
        if (!file.exists()) {
            file.mkdir();
        }

        //保存的文件名
        long l = System.currentTimeMillis();
        // The current time in milliseconds names the file, so each save creates a new file instead
        // of overwriting.
        String fileName = l + ".jpg";
        File bmpFile = new File(file, fileName);
        try {
            //输出流
            FileOutputStream outputStream = new FileOutputStream(bmpFile);
            //压缩输出
            boolean isSuccess = bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.flush();
            outputStream.close();


            // The media scan broadcast makes the new file visible to gallery apps.
            Uri uri = Uri.fromFile(bmpFile);
            //扫描广播
            getApplicationContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));

            // The result of compress, not the file write, decides which toast is shown.
            if (isSuccess) {
                showToast("保存图片成功");
            } else {
                showToast("保存图片失败");
            }

        } catch (Exception ex) {
        }
    }

    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    public void shareInviteCode() {
        // Passes the invite code string, not the saved image, to ShareHelper.
        new ShareHelper(this, context).share(inviteCode);
    }

    /**
     * Shown by the permission flow after the user has refused once; the positive button continues
     * the request and the negative one cancels it.
     */
    @OnShowRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    public void showRationaleDialog(PermissionRequest request) {
        AlertDialog.Builder bd = new AlertDialog.Builder(context);
        bd.setMessage(getResources().getString(R.string.extra_store_permission));
        bd.setPositiveButton("允许", (dialog, which) -> request.proceed());
        bd.setNegativeButton("不允许", ((dialog, which) -> request.cancel()));
        bd.show();
    }

    /**
     * Shown when the permission was denied with don't-ask-again, so the only way forward is the
     * app's system settings page, which the positive button opens.
     */
    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    public void showPermissionDeniedDialog() {
        AlertDialog.Builder bd = new AlertDialog.Builder(context);
        bd.setTitle("获取读取文件权限");
        bd.setMessage("我们需要获取读取文件权限，用于保存图片；否则，你将无法正常使用本应用该功能\n" +
                "设置路径：设置->应用->" + getResources().getString(R.string.app_name) + "->权限");
        bd.setNegativeButton("取消", (dialog, which) -> {
            AlertDialog alertDialog = bd.create();
            alertDialog.dismiss();
        });
        bd.setPositiveButton("去设置", ((dialog, which) -> {
            openPermissionSettings(dialog, which);
        }));
        bd.show();
    }

    /**
     * The dialog and which arguments only match the click listener's signature and are not used.
     */
    private void openPermissionSettings(DialogInterface dialog, int which) {
        BaseActivity.openAppSettings(context);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated method
        SpreadQrCodePermission.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnClick({R.id.ab_right, R.id.ab_saveImg})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.company.project.R.id.ab_right:
                // Without an invite code, a tap only starts a new fetch; the user has to tap again
                // to share once the code arrives.
                if (inviteCode==null || inviteCode.length()==0) {
                    generateQrCode();
                }else{
                    SpreadQrCodePermission.shareInviteCodeWithPermissionCheck(this);
                }
                break;
            case R.id.ab_saveImg:
                SpreadQrCodePermission.saveShareImageWithPermissionCheck(this);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards every result to UMShareAPI so that share flows started from this screen can
        // complete.
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the UMShareAPI instance held for this activity.
        UMShareAPI.get(this).release();
    }
}
