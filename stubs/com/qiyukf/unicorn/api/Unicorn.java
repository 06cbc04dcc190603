/*
 * Stand-in for the Qiyu customer-service SDK (Unicorn), which no registry serves and which is a
 * remote service: opening a consultation shows a plain dialog with the service's title and the
 * consultation's source (who asks, from where, and the group); logging out of it, or clearing its
 * cached account, has nothing to end here.
 */
package com.qiyukf.unicorn.api;

import android.app.AlertDialog;
import android.content.Context;

public class Unicorn {

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(source.title + "\n" + source.uri + "\n" + source.groupId)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public static void logout() {
    }

    public static void clearCache() {
    }
}
