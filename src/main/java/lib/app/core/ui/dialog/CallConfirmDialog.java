/*
 * Builds AlertDialogs on the given Context. One general show method takes a title, message, button
 * texts and a confirm listener, and every other overload with that listener type forwards to it
 * with fixed defaults. A separate showDialog overload taking a Listener builds the agreement
 * dialog, whose message is a TextView with two clickable spans made by link. Each call builds and
 * shows a new dialog and returns it, so the caller can dismiss it.
 */
package lib.app.core.ui.dialog;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

/**
 * Confirmation dialogs: a message with a confirm button and an optional cancel button.
 */
public class CallConfirmDialog {

    /**
     * Heard only on the confirm button; the cancel button, the back key and an outside tap report
     * nothing.
     */
    public interface CallConfirmListener {
        void onConfirm();
    }

    /** Callbacks of the agreement dialog: its two document links and its two buttons. */
    public interface Listener {
        void onRegistClick();

        void onPrivacyClick();

        void onAgree();

        void onDisagree();
    }

    /**
     * appcompat's AlertDialog needs a Context with an AppCompat theme, such as the screen's
     * Activity; every show call uses this one.
     */
    private final Context context;

    public CallConfirmDialog(Context context) {
        this.context = context;
    }

    /**
     * Shows the message; a null title or cancel text leaves that part out. The listener hears only
     * the confirm button.
     */
    public AlertDialog show(String title, String message, String confirmText, String cancelText, CallConfirmListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(confirmText, (dialog, which) -> {
                    if (listener != null) {
                        listener.onConfirm();
                    }
                });
        // isEmpty treats "" like null, so an empty title or cancel text also leaves that part out.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            // With a null click listener the negative button only closes the dialog.
            builder.setNegativeButton(cancelText, null);
        }
        // setCancelable is not called on this path, so the back key can still close the dialog
        // without any callback.
        return builder.show();
    }

    /** Asks to confirm the message, such as a phone number to call, with the confirm text on the button. */
    public AlertDialog show(String message, String confirmText, CallConfirmListener listener) {
        // Fixes the cancel text as "取消"; the two-argument form below also fixes the confirm text
        // as "确定".
        return show(null, message, confirmText, "取消", listener);
    }

    public AlertDialog show(String message, CallConfirmListener listener) {
        return show(null, message, "确定", "取消", listener);
    }

    public AlertDialog show(String message, String confirmText, String cancelText, CallConfirmListener listener) {
        return show(null, message, confirmText, cancelText, listener);
    }

    /**
     * showConfirm, showConfirmDialog and the five-argument showDialog with a CallConfirmListener
     * all make the same call as show. Which showDialog runs depends on the type of the last
     * argument, so a bare null there is ambiguous and won't compile.
     */
    public AlertDialog showConfirm(String title, String message, String confirmText, String cancelText, CallConfirmListener listener) {
        return show(title, message, confirmText, cancelText, listener);
    }

    public AlertDialog showConfirmDialog(String title, String message, String confirmText, String cancelText, CallConfirmListener listener) {
        return show(title, message, confirmText, cancelText, listener);
    }

    public AlertDialog showDialog(String title, String message, String confirmText, String cancelText, CallConfirmListener listener) {
        return show(title, message, confirmText, cancelText, listener);
    }

    public AlertDialog showConfirm(String message, String confirmText, String cancelText, CallConfirmListener listener) {
        return show(null, message, confirmText, cancelText, listener);
    }

    public AlertDialog showConfirm(String message, CallConfirmListener listener) {
        return show(null, message, "确定", "取消", listener);
    }

    /**
     * The agreement dialog: 《服务协议》 and 《隐私政策》 in the content are links, and the two buttons
     * agree or disagree.
     */
    public AlertDialog showDialog(String title, String content, String agreeText, String disagreeText, Listener listener) {
        // Needs a non-null listener and content, since both are used without checks; each link
        // needs its word to appear in the content exactly, brackets included.
        SpannableString text = new SpannableString(content);
        // Only the first occurrence of each word becomes a link.
        link(text, "《服务协议》", listener::onRegistClick);
        link(text, "《隐私政策》", listener::onPrivacyClick);
        TextView message = new TextView(context);
        // 20dp converted to pixels, for example 60 px at density 3.0. The top gets half of that
        // and the bottom gets none.
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        message.setPadding(padding, padding / 2, padding, 0);
        message.setText(text);
        // Without LinkMovementMethod the spans are still drawn, but taps never reach
        // ClickableSpan.onClick.
        message.setMovementMethod(LinkMovementMethod.getInstance());
        // Not cancelable, so the back key and outside taps can't close it; only agree or disagree
        // close it, and either one also runs its callback.
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(message)
                .setCancelable(false)
                .setPositiveButton(agreeText, (dialog, which) -> listener.onAgree())
                .setNegativeButton(disagreeText, (dialog, which) -> listener.onDisagree())
                .show();
    }

    private static void link(SpannableString text, String word, Runnable action) {
        // indexOf searches the plain text; -1 means the word is absent, and the span is then
        // skipped instead of throwing.
        int start = text.toString().indexOf(word);
        if (start < 0) {
            return;
        }
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge from extending the
        // link.
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                action.run();
            }
        }, start, start + word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
