/*
 * Shows a modal notice about signing two agreements and embeds both URLs in the text as clickable
 * links. Each link opens its URL in MyCommonWebPageActivity. The text and spans are built once, in
 * the constructor. The confirm button and dismiss() share the dismissed flag, so the dialog closes
 * at most once unless the flag is reset from outside.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.company.project.common.base.MyCommonWebPageActivity
import com.company.project.R

class ProtocolDialog constructor(
    private val mContext: Context,
    private val protocolUrlRYX1: String,
    private val protocolUrlRYX2: String
) :
    Dialog(mContext, R.style.dialog) {
    /**
     * Public flag that dismiss() sets after the first successful close. While it is true, further
     * dismiss() calls do nothing.
     */
    var dismissed = false
    /**
     * Returns the first occurrence only, or -1 when the URL is absent.
     */
    private fun indexOfUrl(content: String, url: String): Int {
        return content.indexOf(url)
    }

    init {
        setContentView(R.layout.dialog_protocol_ryx)
        setCanceledOnTouchOutside(false)
        findViewById<TextView>(com.company.project.R.id.tv_confirm).setOnClickListener {
            this.dismiss()
        }
        buildProtocolText()
    }

    private fun buildProtocolText() {
        val str = "尊敬的合作伙伴，您好！\n" +
            "\t\t\t\t现邀请您签约自由职业者业务合作协议，我司将委托资质方为您进行税务代征，为保证您的分润即时到账，请尽快进行签约，感谢您的配合。签约地址：云帆协议" +
            protocolUrlRYX1 + "，青禾" + protocolUrlRYX2 + "，如已签约，请忽略。"
        // Each span's range is the URL's first position in str up to that position plus its
        // length. For example, a URL starting at index 80 with length 20 covers [80, 100).
        val string: SpannableString = SpannableString(str)
        string.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                MyCommonWebPageActivity.startWithLinkUrl(mContext, "云帆协议", protocolUrlRYX1)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Both links are drawn in blue2 without the default underline.
                ds.color = context.resources.getColor(R.color.blue2)
                ds.isUnderlineText = false
            }

        }, indexOfUrl(str, protocolUrlRYX1), indexOfUrl(str, protocolUrlRYX1) + protocolUrlRYX1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        string.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                MyCommonWebPageActivity.startWithLinkUrl(mContext, "青禾协议", protocolUrlRYX2)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = context.resources.getColor(R.color.blue2)
                ds.isUnderlineText = false
            }

        }, indexOfUrl(str, protocolUrlRYX2), indexOfUrl(str, protocolUrlRYX2) + protocolUrlRYX2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val tvContent = findViewById<TextView>(com.company.project.R.id.tvContent)
        // Without LinkMovementMethod the TextView never passes taps to its ClickableSpans.
        tvContent.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight removes the colored background that would otherwise flash on the
        // tapped link.
        tvContent.highlightColor = Color.TRANSPARENT
        tvContent.text = string
    }

    // Dismisses only once; later calls are ignored until the flag is reset.
    override fun dismiss() {
        // Any exception from closing the window is printed and swallowed. dismissed stays false in
        // that case, so a later call tries again.
        try {
            if (!dismissed) {
                super.dismiss()
                dismissed = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
