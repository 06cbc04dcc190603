/*
 * First identity-check step. It holds the BodyLogin received through the intent and, when the
 * continue view is tapped, passes it unchanged to IdentityVerify2Activity for the SMS step.
 */
package com.company.project.tabfour.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.company.project.R
import com.company.project.common.base.MyBaseActivity
import com.company.project.tabfour.login.model.body.BodyLogin

/**
 * 身份验证
 */
class IdentityVerifyActivity : MyBaseActivity() {
    companion object {
        fun start(
            context: Context,
            body: BodyLogin
        ) {
            val intent = Intent(context, IdentityVerifyActivity::class.java)
            intent.putExtra("body", body)
            context.startActivity(intent)
        }
    }

    private lateinit var body: BodyLogin

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_identity_verify)
        setTitleText("身份验证")
        // The cast relies on start having put a BodyLogin under "body". The lateinit field is read
        // only later, in the click handler.
        body = intent.getSerializableExtra("body") as BodyLogin
        findViewById<TextView>(R.id.tv_go).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                IdentityVerify2Activity.start5(mContext, body)
            }
        })
    }
}
