/*
 * Static helpers that make the status bar transparent and switch its icons and text to a dark
 * style. setStatusBarDarkMode is the entry point. It first makes the bar transparent, then on API
 * 23 and later uses the platform light-status-bar flag. Otherwise it tries the reflective
 * STYLE_MIUI or STYLE_FLYME hooks picked by RomUtils, and as a last resort paints the bar grey.
 * The reflective setters catch and print any exception, so on a ROM without the expected hidden
 * fields or methods they change nothing.
 */
package com.company.project.common.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import lib.common.core.util.system.RomUtils;
import app.core.base.util.helper.SystemBarTint;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 状态栏工具
 */

public class StatusBarUtil2 {

    @Retention(RetentionPolicy.SOURCE)
    public @interface ViewType {
    }

    /**
     * Style values for setStatusBarMode; any other int falls through its switch and does nothing.
     */
    public static final int STYLE_MIUI = 0;                    // MIUI小米
    public static final int STYLE_FLYME = 1;                   // 魅族flyme

    public static final int STYLE_M = 3;                // 6.0以上原生支持的状态栏模式

    public StatusBarUtil2() {

    }

    /**
     * 设置6.0以上原生支持的状态栏字体颜色
     *
     * @param activity
     */
    public static void setLightStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= 23) {
            // setSystemUiVisibility replaces the decor view's whole flag value rather than adding
            // to it, so LAYOUT_FULLSCREEN is repeated here to keep the layout under the bar.
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    /**
     * 设置魅族flyme的浅色状态栏
     *
     * @param activity
     * @param dark
     */

    public static void setFlymeLightStatusBar(Activity activity, boolean dark) {
        // Reads the hidden flag bit and the current meizuFlags value from the window's
        // LayoutParams, sets or clears that bit, then writes the params back with setAttributes so
        // the window applies the change.
        try {
            Window window = activity.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            // The flag is a static field, so getInt(null) works; meizuFlags is an instance field
            // read from this window's params.
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            if (dark) {
                value |= bit;
            } else {
                // Only the flag bit changes: for example, value 0b0110 with bit 0b0100 becomes
                // 0b0010.
                value &= ~bit;
            }
            meizuFlags.setInt(lp, value);
            window.setAttributes(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 状态栏设置深色模式
     *
     * @param activity
     * @param dark
     */
    public static void setStatusBarDarkMode(Activity activity, boolean dark) {
        // 先设置为透明状态栏
        setTransparentStatusBar(activity);
        // When dark is false, only the transparency step above runs.
        if (dark) {
            if (Build.VERSION.SDK_INT >= 23) {
                // 6.0以后，原生支持
                setStatusBarMode(activity, STYLE_M);
            } else if (RomUtils.isMiui()) {
                setStatusBarMode(activity, STYLE_MIUI);
            } else if (RomUtils.isFlyme()) {
                setStatusBarMode(activity, STYLE_FLYME);
            } else {
                // 其他系统无法设置深色字体，改用灰色状态栏
                setStatusBarColor(activity, 0xffcccccc);
            }
        }
    }

    /**
     * 该方法用于切换到miui的原生状态栏
     *
     * @param activity
     * @param dark
     */
    public static void setMiuiLightStatusBar(Activity activity, boolean dark) {
        // setExtraFlags takes a value and a mask, so passing the flag as both sets it, and passing
        // 0 with the flag as mask clears it.
        try {
            Window window = activity.getWindow();
            Class clazz = activity.getWindow().getClass();
            Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            // The field is static, so the object passed to getInt is not used.
            int darkModeFlag = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            if (dark) {
                extraFlagField.invoke(window, darkModeFlag, darkModeFlag);//状态栏黑色字体
            } else {
                extraFlagField.invoke(window, 0, darkModeFlag);//清除黑色字体
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置状态栏颜色
     *
     * @param activity
     * @param color
     */
    public static void setStatusBarColor(Activity activity, int color) {
        // On API 21 and later the bar is coloured directly, on 19 and 20 SystemBarTint paints over
        // a translucent bar, and below 19 nothing happens.
        if (Build.VERSION.SDK_INT >= 21) {
            activity.getWindow().setStatusBarColor(color);
        } else if (Build.VERSION.SDK_INT >= 19) {
            // 先设置透明状态栏，再着色
            setTransparentStatusBar(activity);
            SystemBarTint tint = new SystemBarTint(activity);
            tint.setStatusBarTintEnabled(true);
            tint.setStatusBarTintColor(color);
        }
    }

    /**
     * 状态栏设置模式，参见上面的STYLE_MIUI,STYLE_FLYME,STYLE_M
     *
     * @param activity
     * @param style
     */
    public static void setStatusBarMode(Activity activity, @ViewType int style) {
        switch (style) {
            case STYLE_MIUI:
                setMiuiLightStatusBar(activity, true);
                break;

            case STYLE_FLYME:
                setFlymeLightStatusBar(activity, true);
                break;

            case STYLE_M:
                setLightStatusBar(activity);
                break;

        }
    }


    /**
     * 设置透明状态栏
     *
     * @param activity
     */
    @TargetApi(19)
    public static void setTransparentStatusBar(Activity activity) {
        // 5.0以上，修改标志位
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // 先清除半透明状态栏的flag
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // 布局延伸到状态栏下
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // 允许绘制系统栏背景
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // setStatusBarColor only takes effect with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and
            // FLAG_TRANSLUCENT_STATUS cleared, which is why both flag calls come first.
            window.setStatusBarColor(Color.TRANSPARENT);
            // 4.4-5.0，设置透明
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On API 19 and 20 a translucent bar is the closest this level allows; below 19
            // neither branch runs and the bar is left as it was.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }


}
