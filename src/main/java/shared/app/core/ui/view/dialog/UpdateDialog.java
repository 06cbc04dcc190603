/*
 * The layout is set in the constructor, so the setters can find their views right away. A caller
 * sets the version, description, optional force and listener, then shows the dialog.
 */
package shared.app.core.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.company.project.R;

/**
 * Offers a newer version of the app: its number and what changed, to update now (btn_ok) or later
 * (btn_cancel, which a forced update hides).
 */
public class UpdateDialog extends Dialog {

    public UpdateDialog(Context context) {
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_update);
    }

    /**
     * The shown text is a fixed label followed by the version.
     */
    public void setVersion(String version) {
        ((TextView) findViewById(R.id.tvVersion)).setText("新版本：" + version);
    }

    public void setDescription(String description) {
        ((TextView) findViewById(R.id.tvDescription)).setText(description);
    }

    public void enableForceUpdate() {
        // GONE also frees the button's space; the dialog's own cancelable setting is left as it
        // was.
        findViewById(R.id.btn_cancel).setVisibility(View.GONE);
    }

    /** The listener hears both buttons, told apart by their ids. */
    public void setOnButtonClickListener(View.OnClickListener listener) {
        // The hidden cancel button still holds the listener after enableForceUpdate.
        findViewById(R.id.btn_ok).setOnClickListener(listener);
        findViewById(R.id.btn_cancel).setOnClickListener(listener);
    }
}
