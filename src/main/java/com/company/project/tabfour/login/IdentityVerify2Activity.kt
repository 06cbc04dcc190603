/*
 * Second step of SMS login. It shows the mobile number from the BodyLogin it receives, requests a
 * verification code for that number and logs in with the code. The send-code button starts a
 * CodeCountDownTimer only after the server answers the SMS request, and verifyAndLogin does
 * nothing until the timer reports a code as sent. The BodyLogin from the intent is filled with the
 * typed code and sent as the login request. When the response has no "androidUrl" key, the user is
 * stored, the logging-out flag is cleared and MainActivity opens as a fresh task.
 */
package com.company.project.tabfour.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.company.project.ApplicationContext
import com.company.project.MainActivity
import com.company.project.R
import com.company.project.common.api.ProgressSubscriber
import com.company.project.common.api.RequestClient
import com.company.project.common.base.MyBaseActivity
import com.company.project.tabfirst.model.body.BodySendCode
import com.company.project.tabfour.login.model.User
import com.company.project.tabfour.login.model.body.BodyLogin
import com.brabeno.basetools.BaseAppContext
import com.qiyukf.unicorn.api.Unicorn
import app.core.base.AppConstants
import lib.app.core.ui.widget.CodeCountDownTimer
import lib.json.parser.JsonUtils

/**
 * 身份验证2
 */
class IdentityVerify2Activity : MyBaseActivity(),CodeCountDownTimer.CountDownListener {
    companion object {
        /**
         * Used by IdentityVerifyActivity. The body travels as an intent extra and is cast back to
         * BodyLogin in onCreate.
         */
        fun start5(context: Context, body: BodyLogin) {
            val intent = Intent(context,IdentityVerify2Activity::class.java)
            intent.putExtra("body",body)
            context.startActivity(intent)
        }
    }

    private lateinit var body: BodyLogin
    private lateinit var time: CodeCountDownTimer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_identity_verify2)
        setTitleText("短信验证")
        body = intent.getSerializableExtra("body") as BodyLogin
        findViewById<TextView>(R.id.tvPhone).text = body.mobile
        // Built with 60000 ms and 1000 ms, the send-code button and this activity as
        // CountDownListener, so the timer calls back into resetSendButtonColor.
        time = CodeCountDownTimer(60000L, 1000L, findViewById(R.id.getPhoneCodeBtn),this@IdentityVerify2Activity)
        findViewById<Button>(R.id.getPhoneCodeBtn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                    val bodySendCode = BodySendCode(body.mobile, "telVerify")
                    RequestClient.getInstance().smsSendCode(bodySendCode)
                        .subscribe(object : ProgressSubscriber<Any>(mContext, true) {
                            override fun onNext(t: Any) {
                                showToast("获取验证码成功")
                                // The field is cleared and focused and the timer is started only
                                // inside onNext, so a failed SMS request leaves the timer
                                // unstarted and login stays blocked.
                                findViewById<EditText>(R.id.etVerifyCode).setText("")
                                findViewById<EditText>(R.id.etVerifyCode).isFocusableInTouchMode = true
                                findViewById<EditText>(R.id.etVerifyCode).requestFocus()

                                time.start()
                                findViewById<Button>(R.id.getPhoneCodeBtn).setTextColor(resources.getColor(R.color.common_text_gray1))
                                // The button is greyed and made unclickable while counting down.
                                // resetSendButtonColor restores only its colour.
                                findViewById<Button>(R.id.getPhoneCodeBtn).isClickable = false
                            }
                        })
            }
        })

        findViewById<TextView>(R.id.tvLogin).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                verifyAndLogin()
            }
        })
    }

    private fun verifyAndLogin() {
        // Both checks return early with a toast, so no login request is made until a code has been
        // sent and the field holds text.
        if (!time.isCodeSent()) {
            showToast("请先获取验证码")
            return
        }
        if (isEmptyInput(findViewById(R.id.etVerifyCode))) {
            showToast("请输入验证码")
            return
        }
        // The trimmed input is written into the same body object, so each new attempt overwrites
        // the previous code before the request.
        this.body.verificationCode = findViewById<EditText>(R.id.etVerifyCode).text.toString().trim()
        RequestClient.getInstance().login(body).subscribe(object :ProgressSubscriber<Any>(mContext,true){
            override fun onNext(t: Any) {
                // The response is parsed as a JSON object to test for "androidUrl". Only when that
                // key is absent is it parsed again as a User and stored, and only then does
                // navigation happen.
                if (!JsonUtils.parseJsonObject(t.toString())
                        .containsKey("androidUrl")
                ) {
                    Unicorn.logout()
                    AppConstants.getInstance().setUser(
                        JsonUtils.parseBean(
                            t.toString(),
                            User::class.java
                        )
                    )
                    //应用登录状态
                    (BaseAppContext.getInstance() as ApplicationContext).loggingOut = false
                    showToast("登录成功")
                    val intent = Intent(
                        this@IdentityVerify2Activity,
                        MainActivity::class.java
                    )
                    // NEW_TASK combined with CLEAR_TASK removes the existing activities, including
                    // both verification screens, so Back from MainActivity does not return to
                    // them.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)
                }
            }
        })
    }

    /**
     * Timer callback that only switches the text back to blue. It does not change the clickability
     * that was turned off after sending.
     */
    override fun resetSendButtonColor() {
        findViewById<Button>(R.id.getPhoneCodeBtn).setTextColor(resources.getColor(R.color.common_text_blue2))
    }
}
