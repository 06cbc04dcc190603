/*
 * Shows a modal confirm/cancel prompt that touching outside cannot close. Cancel only dismisses;
 * confirm calls the optional listener and then dismisses. setOnConfirmListener returns the dialog
 * so it can be chained before show().
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.TextView
import com.company.project.R

class ConfirmDialog(context: Context) : Dialog(context, R.style.dialog) {
    private var confirmListener: View.OnClickListener? = null

    init {
        setContentView(R.layout.dialog_notification_prompt)
        setCanceledOnTouchOutside(false)
        findViewById<TextView>(com.company.project.R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(com.company.project.R.id.tv_confirm).setOnClickListener {
            // The listener runs before dismiss(), so it still sees the dialog showing. If no
            // listener was set, the tap only closes the dialog.
            confirmListener?.onClick(it)
            dismiss()
        }
    }

    fun setOnConfirmListener(onClickListener: View.OnClickListener): ConfirmDialog {
        confirmListener = onClickListener
        return this
    }
}
