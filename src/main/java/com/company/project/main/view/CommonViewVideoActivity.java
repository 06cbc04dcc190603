/*
 * Plays a single video passed in the Intent, with a thumbnail picture shown before playback, and
 * lets the user share the video through ShareHelper. launch puts in the three extras that onCreate
 * reads. Lifecycle overrides keep the player and the share SDK in step with the activity: playback
 * is released on pause, back presses go to the player first, and the share SDK gets activity
 * results and is released on destroy. Storage permission handling is declared with
 * PermissionsDispatcher annotations on download. A rationale dialog explains the request, and
 * another dialog points to the app settings when the user has chosen never to be asked again.
 */
package com.company.project.main.view;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.company.project.R;
import com.company.project.common.base.MyBaseActivity;
import com.brabeno.basetools.activity.BaseActivity;
import com.umeng.socialize.UMShareAPI;

import com.app.core.utils.helper.Downloader;
import shared.app.base.ui.helper.ImageLoader;
import com.app.core.social.share.ShareHelper;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class CommonViewVideoActivity extends MyBaseActivity {
    @BindView(R.id.videoView)
    public JzvdStd videoPlayer;
    @BindView(R.id.iv_share)
    public ImageView ivShare;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_view_video);
        ButterKnife.bind(this);

        String videoPath = getIntent().getStringExtra("videoPath");
        String detailPic = getIntent().getStringExtra("picPath");
        String videoTitle = getIntent().getStringExtra("videoTitle");

        // Both the path and the picture must be non-null and non-empty before the player is set up.
        if (videoPath != null && !videoPath.isEmpty() && detailPic != null && !detailPic.isEmpty()) {
            ImageLoader.load(detailPic, R.mipmap.goods_placeholder, videoPlayer.thumbImageView);
            videoPlayer.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            // The player is given an empty title; videoTitle is used only for sharing.
            videoPlayer.setUp(videoPath, "");
        }

        // The share button is wired even when the player was not set up, passing along whatever
        // path and title came in the extras.
        ivShare.setOnClickListener(v -> {
            share(videoPath, videoTitle, v);
        });
    }

    private void share(String path, String title, View v) {
        ShareHelper.share(CommonViewVideoActivity.this, path, title);
    }

    public static void launch(Context context, String picPath, String videoPath, String title) {
        Intent intent = new Intent(context, CommonViewVideoActivity.class);
        intent.putExtra("picPath", picPath);
        intent.putExtra("videoPath", videoPath);
        intent.putExtra("videoTitle", title);

        context.startActivity(intent);
    }

    private void openAppSettings(DialogInterface dialogInterface, int i) {
        BaseActivity.startAppSettings(CommonViewVideoActivity.this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding every result lets the share SDK see the results of the screens it starts.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing all players on pause stops playback once the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the player used the press itself, for example to leave
        // full screen, and then the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UMShareAPI.get(this).release();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ShareHelper.onPermissionResult(this, requestCode, grantResults);
    }

    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void download(String path,String name) {
        Downloader d = new Downloader(CommonViewVideoActivity.this, context);
        d.download(path,context.getString(R.string.app_name), name);
    }

    @OnShowRationale({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void showStorageRationale(PermissionRequest request) {
        // The dialog lets the user go on with the permission request or cancel it; request.proceed
        // asks the system again.
        new AlertDialog.Builder(CommonViewVideoActivity.this)
                .setMessage(getResources().getString(R.string.extra_store_permission))
                .setPositiveButton("允许", (dialog, which) -> request.proceed())
                .setNegativeButton("不允许", (dialog, which) -> request.cancel())
                .show();
    }


    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onStoragePermissionDenied() {
        AlertDialog.Builder builder = new AlertDialog.Builder(CommonViewVideoActivity.this);
        builder.setTitle("获取文件存储权限");
        builder.setMessage("我们需要获取文件存储相关权限，用于分享；否则，你将无法正常使用本应用该功能\n设置路径：设置->应用->" + getResources().getString(R.string.app_name) + "->权限");
        builder.setNegativeButton("取消", (dialogInterface, i) -> builder.create().dismiss());
        // The settings button opens this app's system settings page, where the permission can be
        // granted by hand.
        builder.setPositiveButton("去设置", (dialogInterface, i) -> openAppSettings(dialogInterface, i));
        builder.show();
    }


}
