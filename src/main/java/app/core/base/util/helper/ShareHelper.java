/*
 * Builds a text/plain ACTION_SEND intent and starts the system chooser from the stored activity.
 * The one-argument share uses the default title and no description.
 */
package app.core.base.util.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Shares a link through the system share sheet.
 */
public class ShareHelper {

    private final Activity activity;

    public ShareHelper(Activity activity, Context context) {
        this.activity = activity;
    }

    public void share(String url) {
        share(url, "分享", null);
    }

    public void share(String url, String title, String description) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        // Description "Hi" with url u sends "Hi", a newline, then u; a null description sends the
        // url alone.
        intent.putExtra(Intent.EXTRA_TEXT, (description == null ? "" : description + "\n") + url);
        activity.startActivity(Intent.createChooser(intent, title));
    }
}
