/*
 * Shows a bottom sheet with share, save and cancel actions. The share and save taps call the
 * matching ShareListener method and then close the sheet. Cancel only closes it.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.company.project.R

class ShareQrCodeDialog(context: Context, listener: ShareListener) :
    Dialog(context, R.style.bottom_dialog) {
    init {
        setContentView(R.layout.dialog_qrcode)
        // The window is pinned to the bottom and stretched to full width. Its height follows the
        // content.
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        findViewById<TextView>(com.company.project.R.id.tv_share).setOnClickListener {
            listener.share()
            dismiss()
        }
        findViewById<TextView>(com.company.project.R.id.tv_save).setOnClickListener {
            listener.save()
            dismiss()
        }
        findViewById<TextView>(com.company.project.R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
    }
}
