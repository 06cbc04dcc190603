/*
 * Shows a modal dialog that loads the given URL into a MyWebView and has one button to close it.
 * The page is loaded during construction, so the URL must be final when the dialog is created.
 * Touching outside the dialog does not close it.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.webkit.WebSettings
import android.widget.TextView
import com.company.project.common.view.MyWebView
import com.company.project.R

class WebRuleDialog(context: Context, val url: String) : Dialog(context, R.style.dialog) {
    init {
        setContentView(R.layout.dialog_web_rule)
        setCanceledOnTouchOutside(false)
        findViewById<TextView>(com.company.project.R.id.tv_confirm).setOnClickListener {
            dismiss()
        }
        loadWebPage()
    }

    private fun loadWebPage() {
        with(findViewById<MyWebView>(com.company.project.R.id.webView).settings) {
            defaultFontSize = 16
            javaScriptEnabled = true
            // Uses a cached copy even if stale, and goes to the network only when nothing is
            // cached.
            cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            blockNetworkImage = false
            blockNetworkLoads = false
            defaultTextEncodingName = "UTF-8"
            // SINGLE_COLUMN lays the page out so its text fits the dialog's width.
            layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        }
        findViewById<MyWebView>(com.company.project.R.id.webView).loadUrl(url)
    }
}
