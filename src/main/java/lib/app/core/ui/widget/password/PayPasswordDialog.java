/*
 * A Dialog with the project's dialog style and the pay-password layout. The constructor calls show
 * itself, so creating one puts it on screen and callers need not show it again.
 */
package lib.app.core.ui.widget.password;

import android.app.Dialog;
import android.content.Context;

import com.company.project.R;
import com.company.project.common.view.PayPsdInputView;

/**
 * Asks for the six-digit pay password; it shows as soon as it is made.
 */
public class PayPasswordDialog extends Dialog {

    public PayPasswordDialog(Context context) {
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_pay_password);
        show();
    }

    public PayPsdInputView getPasswordView() {
        // Looked up on every call; this works because setContentView ran in the constructor.
        return findViewById(R.id.password);
    }
}
