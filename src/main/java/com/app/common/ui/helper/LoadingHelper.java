/*
 * Shows a short toast with a loading text, which the system removes on its own.
 */
package com.app.common.ui.helper;

import android.content.Context;
import android.widget.Toast;

/**
 * A short loading notice that needs no dismissing.
 */
public class LoadingHelper {

    public static void show(Context context) {
        Toast.makeText(context, "加载中…", Toast.LENGTH_SHORT).show();
    }
}
