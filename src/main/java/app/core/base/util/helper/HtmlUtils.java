/*
 * Escapes the text's HTML characters, turns newlines into line breaks and wraps it all in a UTF-8
 * page.
 */
package app.core.base.util.helper;

import android.text.TextUtils;

/**
 * Turns plain text into a page for a WebView.
 */
public class HtmlUtils {

    public static String textToHtml(String text) {
        return "<html><head><meta charset=\"utf-8\"></head><body>"
                + TextUtils.htmlEncode(text).replace("\n", "<br/>") + "</body></html>";
    }
}
