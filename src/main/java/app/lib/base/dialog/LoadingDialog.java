/*
 * Builds its layout in code: a centred, vertical white panel with a spinner above a line of text,
 * shown in the dialog style. It cannot be cancelled by the user, so the caller must dismiss it.
 */
package app.lib.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.company.project.R;

/**
 * A waiting dialog: a spinner over "请稍候".
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.dialog);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        // 24 dp turned into pixels by hand: on a screen of density 3 that is 72 px.
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        content.setBackgroundResource(R.color.white);
        content.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText("请稍候");
        content.addView(text);
        setContentView(content);
        setCancelable(false);
    }
}
