/*
 * Shows the user's QR business card: the cached avatar, phone and name, plus a QR code drawn from
 * a URL fetched at startup. The top-right button opens a share dialog whose save and share choices
 * request permissions through MyQcCardPermissions. The @NeedsPermission methods either write the
 * card layout to external storage as an image or pass qrContent to ShareHelper. registerUrl and
 * qrContent stay null until the fetch returns and refreshQrCode runs. UMShareAPI gets forwarded
 * activity results and is released in onDestroy.
 */
package com.company.project.tabfour.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.common.base.MyBaseActivity;
import com.company.project.tabfour.login.model.User;
import com.brabeno.basetools.activity.BaseActivity;
import com.company.project.R;
import com.umeng.socialize.UMShareAPI;

import app.core.base.AppConstants;
import app.ui.permission.MyQcCardPermissions;
import shared.app.base.ui.helper.ImageLoader;
import app.core.base.util.helper.ShareHelper;
import app.dialogs.ShareListener;
import app.dialogs.ShareQrCodeDialog;
import shared.tools.base.util.QrCodeUtils;

import java.io.File;
import java.io.FileOutputStream;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class MyQcCardActivity
  extends MyBaseActivity
{
  @BindView(R.id.ab_right)
  public ImageView abRight;
  @BindView(com.company.project.R.id.ivAvatar)
  public ImageView ivAvatar;
  @BindView(com.company.project.R.id.ll_saveBg)
  public LinearLayout ll_saveBg;
  @BindView(com.company.project.R.id.registerCodeIv)
    public ImageView registerCodeIv;
  @BindView(R.id.tvPhone)
   public TextView tvPhone;
  @BindView(com.company.project.R.id.tvUserName)
    public TextView tvUserName;
  private String registerUrl;
  /**
   * Copy of registerUrl made when the code is drawn; this is what shareCardImage sends.
   */
  private String qrContent;
  private User currentUser;
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(com.company.project.R.layout.activity_my_qc_card);
    ButterKnife.bind(this);
    
    setTitleText("我的二维码");
    abRight.setVisibility(View.VISIBLE);
    abRight.setImageResource(com.company.project.R.mipmap.navi_more);
    
    // Starts the asynchronous URL fetch before the cached profile is shown; the QR image appears
    // only when the response arrives.
    loadQrContent();
    
    User user = AppConstants.getUserCache().getCachedUser();
    if (user != null) {
      ImageLoader.displayImage(com.company.project.R.mipmap.my_default_avatar, user.avatar, ivAvatar);
      tvPhone.setText(user.mobile);
      String fullName = user.fullName;
      // A null fullName leaves tvUserName with whatever text the layout gave it.
      if (fullName != null) {
        tvUserName.setText(fullName);
      }
    }
    currentUser = user;
  }
  
  private void loadQrContent() {
    RequestClient.getInstance().getArgById("70").subscribe(new ProgressSubscriber<Object>(activity)
    {
      public void onNext(Object obj)
      {
        // A null response leaves the QR area empty; otherwise the URL is stored through the static
        // accessor and the bitmap rebuilt.
        if (obj != null) {
          MyQcCardActivity.setRegisterUrl(MyQcCardActivity.this, obj.toString());
          MyQcCardActivity.refreshQrCode(MyQcCardActivity.this);
        }
      }
    });
  }
  
  /**
   * Renders registerUrl as a 300 by 300 pixel QR bitmap, overlays the logo and shows the result; a
   * null URL returns without touching the view.
   */
  private void refreshQrCode() {
    if (registerUrl == null) {
      return;
    }
    qrContent = registerUrl;
    Bitmap qrCodeBitmap = QrCodeUtils.createQrCode(registerUrl, 300, 300);
    Bitmap qrCodeWithLogo = QrCodeUtils.addLogo(activity, qrCodeBitmap, com.company.project.R.mipmap.logo);
    // A null result from addLogo is reported with a toast and leaves the previous image in place.
    if (qrCodeWithLogo != null) {
      registerCodeIv.setImageBitmap(qrCodeWithLogo);
    } else {
      showToast("生成注册链接失败");
    }
  }
  
  /**
   * Snapshots ll_saveBg as it is currently drawn, so the saved card contains the QR code only if
   * it has already loaded.
   */
  @NeedsPermission({"android.permission.WRITE_EXTERNAL_STORAGE"})
  public void saveCardImage() {
    ll_saveBg.setDrawingCacheEnabled(true);
    ll_saveBg.buildDrawingCache();
    Bitmap bitmap = ll_saveBg.getDrawingCache();
    // Saves into a subdirectory of the external storage root, created with mkdir if absent; each
    // file is named from the current time in milliseconds, which keeps successive saves apart.
    String path = Environment.getExternalStorageDirectory() .getAbsolutePath() + File.separator + "lmp";
    File file = new File(path);
    if (!file.exists())
      file.mkdir();
    String str = System.currentTimeMillis() + ".jpg";
    File file2 = new File(file, str);
    try {
      FileOutputStream fOut = new FileOutputStream(file2);
      // The compress result decides the toast, but the media scan broadcast is sent either way so
      // the gallery indexes the new file.
      boolean success = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
      fOut.flush();
      fOut.close();
      Uri uri = Uri.fromFile(file2);
      Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri);
      getApplicationContext().sendBroadcast(intent);
      if (success) {
        showToast("保存图片成功");
      } else {
        showToast("保存图片失败");
      }
    }
    catch (Exception localException) {}
  }
  

  /**
   * Shares the QR content string through ShareHelper, not the saved image.
   */
  @NeedsPermission({"android.permission.WRITE_EXTERNAL_STORAGE"})
  public void shareCardImage()
  {
    new ShareHelper(this, activity).share(qrContent);
  }
  
  /**
   * Handles storage permission that the user has permanently denied; the positive button opens
   * this app's system settings page via onGoToSettings.
   */
  @OnNeverAskAgain({"android.permission.WRITE_EXTERNAL_STORAGE"})
  public void showPermissionSettingsDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    builder.setTitle("获取读取文件权限");
    builder.setMessage("我们需要获取读取文件权限，用于保存图片；否则，你将无法正常使用本应用该功能\n设置路径：设置->应用->" + getResources().getString(com.company.project.R.string.app_name) + "->权限");
    builder.setNegativeButton("取消", (dialog, which) -> builder.create().dismiss());
    builder.setPositiveButton("去设置", (dialog, which) -> onGoToSettings(dialog, which));
    builder.show();
  }
  

  /**
   * Shown when a rationale is needed; the buttons resume or cancel the pending PermissionRequest.
   */
  @OnShowRationale({"android.permission.WRITE_EXTERNAL_STORAGE"})
  public void showPermissionRationale(PermissionRequest request)
  {
    new AlertDialog.Builder(activity).setMessage(getResources().getString(com.company.project.R.string.extra_store_permission)).setPositiveButton("允许", (dialog, which) -> request.proceed()).setNegativeButton("不允许", (dialog, which) -> request.cancel()).show();
  }
  


  /**
   * The two dialog choices request different permissions through MyQcCardPermissions: storage for
   * save and photo for share.
   */
  @OnClick({R.id.ab_right})
  public void onClick(View v)
  {
    if (v.getId() == R.id.ab_right) {
      new ShareQrCodeDialog(activity, new ShareListener()
      {
        @Override
        public void save() {
          MyQcCardPermissions.requestStoragePermission(MyQcCardActivity.this);
        }
        
        @Override
        public void share()
        {
          MyQcCardPermissions.requestPhotoPermission(MyQcCardActivity.this);
        }
      }).show();
    }
  }
  


  @Override
  public void onDestroy()
  {
    super.onDestroy();
    // Releases UMShareAPI's hold on this activity once it is destroyed.
    UMShareAPI.get(this).release();
  }
  


  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // Forwards results so UMShareAPI can complete share flows that return to this activity.
    UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
  }
  


  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
  {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Forwards grant results to MyQcCardPermissions, the same helper that issued the requests.
    MyQcCardPermissions.onRequestPermissionsResult(this, requestCode, grantResults);
  }
  

  private void onGoToSettings(DialogInterface dialog, int which)
  {
    BaseActivity.openAppSettings(activity);
  }
  

  // Static accessors used by the anonymous callbacks
  public static String setRegisterUrl(MyQcCardActivity activity, String url) { activity.registerUrl = url; return url; }
  
  /**
   * Static bridge that lets the anonymous request callback call the private refreshQrCode.
   */
  public static void refreshQrCode(MyQcCardActivity activity) {
    activity.refreshQrCode();
  }
}
