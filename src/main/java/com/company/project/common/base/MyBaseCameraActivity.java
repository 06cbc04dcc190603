/*
 * Camera base activity built on BaseCameraActivity. It adds status bar styling, login checks,
 * title bar wiring and font-scale pinning, and an image upload helper that merges new upload URLs
 * with existing remote ones. onCreate asks for a 720 by 1280 camera size and pins sp to dp.
 * setContentView(int) then binds the back button and paints the status bar white.
 * setStatusBarStyle first makes the bar transparent, then tries dark icons and colors
 * statusBarView; subclasses must assign statusBarView for the color to show.
 */
package com.company.project.common.base;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.company.project.ApplicationContext;
import com.company.project.MainActivity;
import com.company.project.R;
import com.company.project.common.upload.ImageData;
import com.company.project.common.view.gesture.GestureValidateActivity;
import com.company.project.tabfour.login.LoginActivity;
import com.brabeno.basetools.basecamera.BaseCameraActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import app.core.base.AppConstants;
import lib.common.core.util.upload.ImageUploader;
import lib.common.core.util.system.AppStateUtils;
import lib.common.core.util.system.RomUtils;
import lib.common.core.util.system.StatusBarUtils;
import lib.gesture.lock.prefs.GesturePreferences;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class MyBaseCameraActivity extends BaseCameraActivity {

    /**
     * Subclasses assign this; while it is null, setStatusBarBackground does nothing.
     */
    public View statusBarView;
    private boolean gestureCheckPending = false;

    public boolean shouldCheckGesture() {
        return true;
    }

    private void checkGestureLock() {
        if (!shouldCheckGesture()) {
            return;
        }
        if (gestureCheckPending && !AppStateUtils.isInBackground(context)) {// 返回前台
            String gesturePwd = GesturePreferences.getPassword(ApplicationContext.spPassKey);
            boolean openLocus = GesturePreferences.getBoolean("gesture_security", false);
            if (openLocus  && !TextUtils.isEmpty(gesturePwd)) {
                GestureValidateActivity.launch(context,false);
            }
            gestureCheckPending = false;
        }
    }

    /**
     * Reads the platform status_bar_height dimension; returns 0 when the resource id is not found.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Dark icons are tried on API 23+ or when RomUtils reports one of two vendor ROMs. Elsewhere
     * dark icons are not available, so a white background is swapped for light gray. For example,
     * isDarkFont true, API 21 on a stock ROM and WHITE paints LTGRAY.
     */
    public void setStatusBarStyle(boolean isDarkFont, int bgColor) {
        setTranslucentStatusBar();
        if (isDarkFont) {
            if (Build.VERSION.SDK_INT >= 23 || RomUtils.isMiui() || RomUtils.isFlyme()) {
                setStatusBarDarkMode(true);
            } else {
                if (bgColor == Color.WHITE) {
                    bgColor = Color.LTGRAY;
                }
            }
        }
        setStatusBarBackground(bgColor);
    }

    /**
     * API 21+: content goes under a transparent status bar; API 19-20 use the translucent flag
     * instead; older versions are left as they are.
     */
    private void setTranslucentStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Three independent attempts run in order. Each reflective attempt catches and prints its own
     * exception, so a failure does not stop the next.
     */
    private void setStatusBarDarkMode(boolean darkmode) {
        try {
            Window window = getWindow();
            Class<? extends Window> clazz = getWindow().getClass();
            // The class is looked up by name at run time; on devices without it, Class.forName
            // throws and this block is skipped.
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int darkModeFlag = field.getInt(layoutParams);
            Method method = clazz.getMethod("setExtraFlags", int.class, int.class);
            if (darkmode) {
                // setExtraFlags takes a value and a mask: passing the flag as both sets it, and
                // passing 0 as the value clears it.
                method.invoke(window, darkModeFlag, darkModeFlag);//状态栏透明且黑色字体
            } else {
                method.invoke(window, 0, darkModeFlag);//清除黑色字体
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Window window = getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class
                    .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class
                    .getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            // The flag is a static field, hence getInt(null); the per-window bits live in the
            // meizuFlags field of the current attributes.
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            if (darkmode) {
                value |= bit;
            } else {
                value &= ~bit;
            }
            meizuFlags.setInt(lp, value);
            // The modified attributes only take effect once set back on the window.
            window.setAttributes(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This call replaces the whole visibility mask with these two flags, so LAYOUT_STABLE from
        // setTranslucentStatusBar is cleared.
        if (Build.VERSION.SDK_INT >= 23 && darkmode) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    private void setStatusBarBackground(int bgColor) {
        if (statusBarView != null) {
            statusBarView.setBackgroundColor(bgColor);
        }
    }

    /**
     * Does nothing when the layout lacks ab_title; the view is assumed to be a TextView.
     */
    public void setTitleText(String title) {
        View abTitle = findViewById(R.id.ab_title);
        if (abTitle != null) {
            ((TextView) abTitle).setText(title);
        }
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP finishes activities above an existing MainActivity; the tab goes in
     * the tab_index extra.
     */
    public void openMainTab(final int tabIndex) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("tab_index", tabIndex);
        startActivity(intent);
    }

    /**
     * Local images are uploaded and their URLs handed back after the remote ones; if there are
     * none, the remote URLs are returned as they are; null or empty input gives null.
     */
    public void uploadImages(List<ImageData> images, final ImageUploader.UploadCallback callback) {
        // The callback is null-checked only on this path; the later branches call it
        // unconditionally, so callers passing images must pass a callback.
        if (images == null || images.size() == 0) {
            if (callback != null) {
                callback.onResult(null);
            }
            return;
        }

        ArrayList<String> localPaths = new ArrayList<>();
        ArrayList<String> remotePaths = new ArrayList<>();
        // isLocal is tested first, so an item that is both goes to upload; items that are neither
        // are dropped.
        for (int i = 0; i < images.size(); i++) {
            if (images.get(i).isLocal()) {
                localPaths.add(images.get(i).localPath);
            } else if (images.get(i).isRemote()) {
                remotePaths.add(images.get(i).remoteUrl);
            }
        }

        //上传完成后的回调
        if (localPaths.size() == 0 && remotePaths.size() == 0) {
            callback.onResult(null);
        } else if (localPaths.size() == 0 && remotePaths.size() != 0) {
            callback.onResult(remotePaths);
        } else if (localPaths.size() != 0){
            // Example: one local a and one remote r1, with a uploaded as u1, reports [r1, u1],
            // remote URLs first. A null from the uploader reports null, and the remote URLs are
            // discarded.
            ImageUploader imageUploader = new ImageUploader(context, localPaths, uploaded -> {
                if (uploaded != null) {
                    remotePaths.addAll(uploaded);
                }
                callback.onResult(uploaded == null ? null : remotePaths);
            });
            imageUploader.start();
        }
    }

    public String joinWithComma(List<String> localPaths) {
        // Returns "" for null or empty input; ["a","b"] gives "a,b" with no trailing comma, and a
        // null element is written as null.
        if (localPaths == null || localPaths.size() == 0) {
            return "";
        }
        StringBuffer ret = new StringBuffer();
        for (int i = 0; i < localPaths.size(); i++) {
            if (i == 0) {
                ret.append(localPaths.get(i));
            } else {
                ret.append("," + localPaths.get(i));
            }
        }
        return ret.toString();
    }

    @Override
    public boolean isLoggedIn() {
        return checkLogin(false);
    }

    @Override
    public boolean checkLogin(boolean redirectLoginIfNot) {
        if (AppConstants.getInstance().getUserInfo() == null ) {
            if (redirectLoginIfNot) {
                openActivity(LoginActivity.class);
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Default back action closes the screen; subclasses override it.
     */
    public void  onBackClick(View view) {
        finish();
    }

    public String getToken(){
        String token= AppConstants.getInstance().getToken();
        return token;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested right after super.onCreate, before any other setup here.
        setCameraSize(720, 1280);
        //禁止app字体大小随系统字体大小改变
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Equal scaledDensity and density make sp render like dp; onRestart repeats this.
        dm.scaledDensity = dm.density;

        //友盟推送应用启动
        PushAgent.getInstance(this).onAppStart();
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        dm.scaledDensity = dm.density;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause in onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void setContentView(int layoutResId) {
        // The content must exist before initTitleBar looks up its views; the white status bar
        // follows.
        super.setContentView(layoutResId);
        initTitleBar();
        StatusBarUtils.setStatusBarColor(context, getResources().getColor(R.color.white));
    }

    /**
     * Binds the back view to onBackClick when the layout has ab_back.
     */
    private void initTitleBar() {
        View abBack = findViewById(R.id.ab_back);
        if (abBack != null) {
            abBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackClick(v);
                }
            });
        }
        abBack = findViewById(R.id.ab_back);
        if (abBack != null){
            abBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackClick(v);
                }
            });
        }

        View abTitle=findViewById(R.id.ab_title);
    }
}
