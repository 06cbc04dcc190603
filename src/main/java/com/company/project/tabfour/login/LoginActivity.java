/*
 * Provides the password login screen, which also shows forced-logout notices and handles an app
 * update offered by the login response. onCreate binds views, creates the presenter, prefills the
 * account and shows a notice chosen by the incoming code extra. login validates the input and
 * hands the credentials to the presenter, which reports back through onSucceed or showLoginError.
 * When a success response carries androidUrl, the flow runs showUpdateDialog, installApk, the
 * permission helper, downloadApk on a background thread, then openApkFile, and finally exits the
 * process. The logo image is looked up in saved preferences, keyed by an 11-character account.
 */
package com.company.project.tabfour.login;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.company.project.ApplicationContext;
import com.company.project.MainActivity;
import com.company.project.R;
import com.company.project.common.base.MyBaseActivity;
import com.company.project.tabfour.login.model.body.BodyLogin;
import com.brabeno.basetools.BaseAppContext;
import com.brabeno.basetools.activity.BaseActivity;
import com.qiyukf.unicorn.api.Unicorn;

import app.core.base.AppConstants;
import app.wallet.client.tabfour.login.LoginPermissionHelper;
import app.wallet.client.tabfour.login.view.LoginView;
import app.wallet.client.tabfour.login.presenter.LoginPresenter;
import app.main.core.ui.helper.ApkDownloader;
import lib.app.core.ui.dialog.CallConfirmDialog;
import shared.app.base.ui.helper.ImageLoader;
import com.app.common.ui.helper.LoadingHelper;
import shared.core.base.util.helper.SessionHelper;
import app.main.core.ui.widget.dialog.IdentityStarter;
import lib.gesture.lock.prefs.GesturePreferences;
import lib.base.ui.util.ToastUtils;

import java.io.File;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.RuntimePermissions;

/**
 * Description : 密码登录界面
 */

@RuntimePermissions
public class LoginActivity extends MyBaseActivity implements LoginView {

    @BindView(R.id.etAccount)
    public EditText etAccount;
    @BindView(R.id.etPassword)
    public EditText etPassword;
    @BindView(R.id.ivLogo)
    public ImageView ivLogo;
    @BindView(R.id.ivLoginAccountClear)
    public ImageView ivLoginAccountClear;
    @BindView(R.id.ivPasswordEye)
    public ImageView ivPasswordEye;

    /**
     * Created in onCreate with this activity as both its context and its view callback.
     */
    private LoginPresenter presenter;
    /**
     * Fallback image used whenever no saved image URL exists for the account.
     */
    public int defaultLogoRes = R.mipmap.login_bg;

    private IdentityStarter dialog;

    private void initView() {
        // Restores the account that login() last saved, so a returning user only has to type the
        // password.
        String username = GesturePreferences.getString("username", "");
        if (!username.isEmpty()) {
            etAccount.setText(username);
        }
        etPassword.setOnEditorActionListener((v, actionId, event) ->
                onPasswordEditorAction(v, actionId, event)
        );

        // Only an 11-character account is used as a preferences key for a saved image URL. Any
        // other length, or a missing URL, loads the default image with an empty URL.
        if (etAccount.getText().length() == 11) {
            String url = GesturePreferences.getString(etAccount.getText().toString(), "");
            if (url != null && !url.isEmpty()) {
                ImageLoader.load(url, defaultLogoRes, true, ivLogo);
            } else {
                ImageLoader.load("", defaultLogoRes, true, ivLogo);
            }
        } else {
            ImageLoader.load("", defaultLogoRes, true, ivLogo);
        }
        etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button follows whether there is text. The focus listener below hides
                // it when focus leaves the field.
                if (s.length() > 0) {
                    ivLoginAccountClear.setVisibility(View.VISIBLE);
                } else {
                    ivLoginAccountClear.setVisibility(View.INVISIBLE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Repeats the lookup from initView on every edit. For example, typing the 11th
                // digit loads that account's saved image, and deleting one digit reverts to the
                // default.
                if (s.length() == 11) {
                    String imageUrl = GesturePreferences.getString(s.toString(), "");
                    if (imageUrl != null && !imageUrl.isEmpty()) {
                        ImageLoader.load(imageUrl, defaultLogoRes, true, ivLogo);
                    } else {
                        ImageLoader.load("",defaultLogoRes,true,ivLogo);
                    }
                } else {
                    ImageLoader.load("", defaultLogoRes, true, ivLogo);
                }
            }
        });
        etAccount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && etAccount.getText().length() > 0) {
                    ivLoginAccountClear.setVisibility(View.VISIBLE);
                } else {
                    ivLoginAccountClear.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Done on the keyboard logs in just like the button. Other actions return false so their
     * default handling continues.
     */
    private boolean onPasswordEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            login();
            return true;
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setTitleText("登录");
        ButterKnife.bind(this);
        presenter = new LoginPresenter(this, this);
        // Runs only when the application info carries the debuggable flag. initView runs after
        // this block and replaces the account text whenever a saved username exists.
        boolean isDebuggable = (0 != (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
        if (isDebuggable) {
            etAccount.setText("13800000001");
            etPassword.setText("<password-1>");
            etAccount.setText("13800000002");
            etPassword.setText("<password-2>");
            etAccount.setText("13800000003");
            etPassword.setText("<password-3>");
            etAccount.setText("13800000004");
            etPassword.setText("<password-4>");
            etAccount.setText("13800000005");
            etPassword.setText("<password-5>");
            etAccount.setText("13800000006");
            etPassword.setText("<password-6>");
            etAccount.setText("13800000003");
            etPassword.setText("<password-3>");
        }
        initView();

        Intent intent = getIntent();
        // The code extra selects a notice: 401 shows a re-login toast and 201 shows a dialog
        // saying the account signed in on another device. Any other value shows nothing.
        if (intent != null && intent.getStringExtra("code") != null) {
            String code = intent.getStringExtra("code");
            if (code.equals("401")) {
                ToastUtils.show("请重新登录");
            } else if (code.equals("201")) {
                new CallConfirmDialog(context).show(null, "您的账号已在其他设备登录，此设备已退出，如果非本人操作，请您及时修改密码，注意账号安全", "确定", null, new CallConfirmDialog.CallConfirmListener() {
                    @Override
                    public void onConfirm() {

                    }
                });
            }
        }
    }

    //监听Android系统返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back clears the app constants and the session before closing. True is returned for every
        // key, so no key event reaches the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppConstants.getInstance().clear();
            SessionHelper.clear();
            finish();
        }
        return true;
    }

    @Override
    public boolean shouldCheckGesture() {
        return false;
    }

    @OnClick({R.id.ivPasswordEye, R.id.btnLogin, R.id.tvRegist, R.id.ivLoginAccountClear, R.id.tvForgetPsd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivPasswordEye:
                // The field is treated as visible only when its input type equals the
                // visible-password variation exactly. Any other type switches it to visible.
                if (etPassword.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    ivPasswordEye.setImageResource(R.mipmap.eye_close);
                } else {
                    etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    ivPasswordEye.setImageResource(R.mipmap.eye_open);
                }
                // Puts the cursor back at the end of the text after the input type changes.
                etPassword.setSelection(etPassword.getText().length());
                break;
            case R.id.btnLogin:
                login();
                break;
            case R.id.tvRegist:
                openPage(RegistActivity.class);
                break;
            case R.id.ivLoginAccountClear:
                // The password is cleared together with the account.
                etAccount.setText("");
                etPassword.setText("");
                break;
            case R.id.tvForgetPsd:
                ForgetPasswordActivity.start4(context);
                break;

        }
    }

    /**
     * The loading indicator and the session clear come before the request. The account is saved as
     * the username before the result is known, so even a failed attempt prefills it next time.
     */
    private void login() {
        if (validateInput()) {
            LoadingHelper.show(context);
            SessionHelper.clear();
            String account = getTrimmedText(etAccount);
            // Unlike on the reset screen, the password is trimmed here before it is sent.
            String psd = getTrimmedText(etPassword);
            GesturePreferences.putString("username", account);
            presenter.login(account, psd, null);
        }
    }

    @Override
    public void onSucceed(Object obj) {
        // The response is parsed from its string form. An androidUrl key means the update dialog
        // is shown instead of the main screen.
        Unicorn.logout();
        JSONObject json = JSON.parseObject(obj.toString());
        if (!json.containsKey("androidUrl")) {
            ((ApplicationContext) BaseAppContext.getInstance()).loggingOut = false;
            // Finishing after openPage removes this screen from the back stack, so Back from the
            // main screen does not return here.
            LoadingHelper.show(context);
            showToast("登录成功");
            openPage(MainActivity.class);
            finish();
        } else {
            showUpdateDialog(json);
        }
    }

    @Override
    public void showLoginError(BodyLogin loginData) {
        // Hands the login data returned by the presenter to the identity verification screen.
        IdentityVerifyActivity.Companion.start(context, loginData);
    }

    private boolean validateInput() {
        if (isBlank(etAccount)) {
            showToast("请输入账号");
            return false;
        } else if (isBlank(etPassword)) {
            showToast("请输入密码");
            return false;
        }
        return true;
    }

    //================================================ 版本升级检测 ==============================================================

    private void showUpdateDialog(JSONObject json) {
        new CallConfirmDialog(context).show("发现新版本", "有新版本，请前往应用商店更新", "立即更新", null, new CallConfirmDialog.CallConfirmListener() {
            @Override
            public void onConfirm() {
                // 服务器下载链接
                String url = json.getString("androidUrl");
                // The URL is read only when the user confirms the dialog.
                LoginActivity.this.installApk(url);
            }
        });
    }

    public void installApk(String url) {
        // From Android 8.0 this app must be allowed to install unknown apps; without that, the
        // user is sent to settings and no download starts. Older versions go straight to the
        // storage permission request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean installAllowed = getPackageManager().canRequestPackageInstalls();
            if (!installAllowed) {
                new CallConfirmDialog(context).showConfirm("安装应用需要打开未知来源权限，请去设置中开启权限",
                        new CallConfirmDialog.CallConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // Repeating the version check meets the API-level requirement of
                                // openUnknownSourcesSettings inside the callback.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    openUnknownSourcesSettings();
                                }
                            }
                        });
            } else {
                LoginPermissionHelper.requestStoragePermission(LoginActivity.this, url);
            }
        } else {
            LoginPermissionHelper.requestStoragePermission(LoginActivity.this, url);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void openUnknownSourcesSettings() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        // onActivityResult only calls super, so nothing resumes the install after the settings
        // screen returns; the user must tap update again.
        startActivityForResult(intent, 10086);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reached through the permission helper once storage permission is granted.
     */
    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    public void downloadApk(String downloadUrl) {
        final String dUrl = downloadUrl;
        final ProgressDialog progressDialog = new ProgressDialog(LoginActivity.this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage("正在下载更新");
        progressDialog.setCanceledOnTouchOutside(false);
        // The user cannot dismiss the dialog, so it stays up until the success or failure path
        // closes it.
        progressDialog.setCancelable(false);
        progressDialog.show();
        new Thread() {
            public void run() {
                try {
                    // The download blocks, so it runs on a new thread, and the dialog is passed to
                    // the downloader along with the URL.
                    final File file = ApkDownloader.download(dUrl, progressDialog);
                    Thread.sleep(500);
                    if (file != null) {
                        // UI work returns to the main thread: the installer is launched, the
                        // dialog is dismissed, then the activity finishes and the process exits.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                openApkFile(file);
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                finish();
                                System.exit(0);
                            }
                        });
                    } else {
                        // A null file and any exception both end in the same failure toast on the
                        // main thread.
                        showDownloadFailed(progressDialog);
                    }
                } catch (Exception e) {
                    showDownloadFailed(progressDialog);
                }
            }
        }.start();
    }

    public void openApkFile(File file) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From Android 7.0 a file URI cannot be passed to another app, so a FileProvider content
        // URI with read permission is used instead.
        Uri uri = Uri.fromFile(file);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, "com.nf.ewallet.fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        startActivity(intent);
    }

    private void showDownloadFailed(final ProgressDialog progressDialog) {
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

    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    public void showStoragePermissionDenied() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("获取存储权限");
        // The message includes the app name so the user can find this app in the system settings
        // path it describes.
        builder.setMessage("我们需要获取存储权限，" + "用于更新新版本；否则，你将无法正常使用本应用该功能" + "\n" + "设置路径：设置->应用->" + getResources().getString(R.string.app_name) + "->权限");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                builder.create().dismiss();
            }
        });
        builder.setPositiveButton("去设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                BaseActivity.openAppSettings(LoginActivity.this);
            }
        });
        builder.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to the helper, so the annotated download or never-ask handler runs.
        LoginPermissionHelper.onRequestPermissionsResult(LoginActivity.this, requestCode, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
