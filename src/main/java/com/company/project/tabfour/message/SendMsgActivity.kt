/*
 * Screen for submitting a team message request. The action-bar button reads the title and body
 * fields, rejects either if empty, then sends both as BodySendMsg through RequestClient. On
 * success it shows the server's reply and closes. Progress display and errors are left to
 * ProgressSubscriber.
 */
package com.company.project.tabfour.message

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.company.project.R
import com.company.project.common.api.ProgressSubscriber
import com.company.project.common.api.RequestClient
import com.company.project.common.base.MyBaseActivity
import com.company.project.tabfour.model.body.BodySendMsg

class SendMsgActivity : MyBaseActivity() {
    private fun submitTeamMessage(title: String, content: String) {
        val msg = BodySendMsg(title, content)
        RequestClient.getInstance().sendTeamMsg(msg).subscribe(object : ProgressSubscriber<Any>(mContext) {
            // onNext shows the response's toString() text and closes the screen. Only this success
            // path finishes the activity.
            override fun onNext(t: Any) {
                showMessage(t.toString())
                finish()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_send_msg)
        setTitleText("发送团队消息申请")
        findViewById<TextView>(R.id.ab_right).let {
            it.text = "提交"
            it.visibility = View.VISIBLE
            it.setOnClickListener {
                // Both fields are trimmed, so whitespace-only input counts as empty. The title is
                // checked first, so only one prompt is shown per tap.
                val title = findViewById<EditText>(R.id.etTitle).text.toString().trim()
                val content = findViewById<EditText>(R.id.etContent).text.toString().trim()
                if (title.isEmpty()) {
                    showMessage("请输入标题")
                    return@setOnClickListener
                }
                if (content.isEmpty()) {
                    showMessage("请输入正文")
                    return@setOnClickListener
                }
                submitTeamMessage(title, content)
            }
        }
    }
}
