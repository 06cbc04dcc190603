/*
 * Base activity that layers login checks, title bar wiring, a gesture-lock prompt and font-scale
 * pinning on BaseActivity. onStop records whether the app went to background, and the next
 * onResume uses that to decide on the gesture prompt. It then compares the current login state
 * with the last one to fire onLoggedIn. A receiver is registered in onCreate only for the actions
 * getBroadcastActions returns, and is unregistered in onDestroy. Title bar wiring happens inside
 * setContentView(int), so layouts set any other way get no back button handling.
 */
package com.company.project.common.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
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
import com.company.project.common.view.gesture.GestureValidateActivity;
import com.company.project.tabfour.login.LoginActivity;
import com.brabeno.basetools.activity.BaseActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import app.core.base.AppConstants;
import lib.common.core.util.system.AppStateUtils;
import lib.common.core.util.system.StatusBarUtils;
import lib.gesture.lock.prefs.GesturePreferences;

import java.util.ArrayList;
import java.util.List;

public class MyBaseActivity extends BaseActivity {
    /**
     * Stays null when getBroadcastActions is empty; onDestroy relies on that null to skip
     * unregistering.
     */
    private BroadcastReceiver broadcastReceiver;
    public View actionBarView;
    /**
     * -1 until the first onResume, then 1 for logged in and 0 for logged out; a move from 0 to 1
     * fires onLoggedIn.
     */
    private  int loginState=-1;

    /**
     * Set in onStop and cleared by checkGestureLock once the app is seen in the foreground again.
     */
    private boolean wasInBackground = false;


    /**
     * Prompts only when the last stop found the app in background and it is now in the foreground.
     * The gesture_security switch must be on and a gesture password stored. The flag is cleared
     * even when no prompt is shown, so each return gives at most one prompt.
     */
    private void checkGestureLock() {
        if (!shouldCheckGesture()) {
            return;
        }
        if (wasInBackground && !AppStateUtils.isInBackground(context)) {// 返回前台
            String gesturePwd = GesturePreferences.getPassword(ApplicationContext.spPassKey);
            boolean openLocus = GesturePreferences.getBoolean("gesture_security", false);
            if (openLocus  && !TextUtils.isEmpty(gesturePwd)) {
                GestureValidateActivity.launch(context,false);
            }
            wasInBackground = false;
        }
    }

    /**
     * Subclasses return false to skip the gesture prompt on their screen.
     */
    public boolean shouldCheckGesture() {
        return true;
    }
    /**
     * Hook run from onResume when the login state goes from 0 to 1.
     */
    public void onLoggedIn(){

    }
    /**
     * actionBarView stays null when the layout has no layout_ab; the back view, when present, is
     * bound to onBackClick.
     */
    private void initTitleBar() {
        actionBarView=findViewById(R.id.layout_ab);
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
    /**
     * Default back action closes the screen; subclasses override to intercept.
     */
    public void  onBackClick(View view){
        finish();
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

    public String getToken(){
        String token=AppConstants.getInstance().getToken();
        return  token;
    }

    /**
     * Setting loginState to 0 makes the first onResume after a new login fire onLoggedIn.
     */
    public void logout() {
        AppConstants.getInstance().clearLoginInfo();
        loginState=0;
        openActivity(LoginActivity.class);
        ApplicationContext.appForeground = true;
    }

    /**
     * Only on API 21 and up: content is laid out under the status and navigation bars, and the
     * status bar is painted transparent; older versions are left unchanged.
     */
    public void setStatusBarTransparent() {
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    public void initTitle(String title) {
        setTitleText(title);
    }

    /**
     * Does nothing when the layout lacks ab_title; the view is assumed to be a TextView.
     */
    public void setTitleText(String title){
        View abTitle=findViewById(R.id.ab_title);
        if (abTitle != null){
            ((TextView) abTitle).setText(title);
        }

    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP finishes the activities above MainActivity if it is already in the
     * task; the tab goes in the tab_index extra.
     */
    public void openMainTab(final int tabIndex) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("tab_index", tabIndex);
        startActivity(intent);
    }

    /**
     * 防止系统字体影响界面
     */
    @Override
    public Resources getResources(){
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config,res.getDisplayMetrics() );
        return res;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //禁止app字体大小随系统字体大小改变：
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Making scaledDensity equal density makes sp render like dp; onRestart repeats this.
        dm.scaledDensity = dm.density;

        //友盟推送应用启动
        PushAgent.getInstance(this).onAppStart();

        // No receiver is created for an empty list, which is the default.
        List<String> actions = getBroadcastActions();
        if (!actions.isEmpty()) {
            IntentFilter filter = new IntentFilter();
            for (String action : actions) {
                filter.addAction(action);
            }
            broadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    onBroadcastReceived(context, intent);
                }
            };
            // Paired with unregisterReceiver in onDestroy; without it the receiver would outlive
            // the activity.
            registerReceiver(broadcastReceiver, filter);
        }
    }

    /** The app broadcasts that this screen hears, with onBroadcastReceived; none by default. */
    public List<String> getBroadcastActions() {
        return new ArrayList<>();
    }

    /**
     * Hook for the actions from getBroadcastActions; empty by default.
     */
    public void onBroadcastReceived(Context context, Intent intent) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with MobclickAgent.onResume in onResume.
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
        MobclickAgent.onResume(this);
        // The gesture check runs before the login comparison on each resume.
        checkGestureLock();
        int state=isLoggedIn()? 1 : 0;
        // Example: the first resume while logged out stores 0. After logging in and coming back,
        // state is 1, so onLoggedIn runs and 1 is stored. A screen first shown while logged in
        // never fires it.
        if (loginState==-1){
            loginState=state;
        }else {
            if (loginState==0&&state!=0){
                //登录后执行的动作
                onLoggedIn();
            }
            loginState=state;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Read by checkGestureLock on the next onResume.
        wasInBackground = AppStateUtils.isInBackground(context);
    }

    @Override
    public void setContentView(int layoutResId) {
        // The content must be set before initTitleBar so its findViewById calls see the new views;
        // the white status bar color is applied afterwards.
        super.setContentView(layoutResId);
        initTitleBar();
        StatusBarUtils.setStatusBarColor(context, getResources().getColor(R.color.white));
    }

}
