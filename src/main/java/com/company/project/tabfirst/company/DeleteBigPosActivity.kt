/*
 * Shows the merchant record passed in through the launching Intent and deletes it once the user
 * has confirmed with an SMS code. The code is sent to the logged-in user's own mobile, which is
 * shown in masked form. Submitting is allowed only after a code request has succeeded, which
 * starts a 60-second countdown on the request button. A successful delete returns RESULT_OK to the
 * caller and closes the screen.
 */
package com.company.project.tabfirst.company

import android.app.Activity
import android.os.Bundle

import com.company.project.R
import com.company.project.common.api.ProgressSubscriber
import com.company.project.common.api.RequestClient
import com.company.project.common.base.MyBaseActivity
import com.company.project.tabfirst.model.BigPos
import com.company.project.tabfirst.model.body.BodyDeleteBigPos
import com.company.project.tabfirst.model.body.BodySendCode
import com.company.project.tabfour.login.model.User

import app.core.base.AppConstants
import lib.app.core.ui.widget.CodeCountDownTimer
import lib.common.base.util.PhoneValidator

import kotlinx.android.synthetic.main.activity_delete_big_pos.*

class DeleteBigPosActivity : MyBaseActivity(), CodeCountDownTimer.CountDownListener {

    // Built on first use (lazily): 60 000 ms in total with a 1 000 ms tick, bound to the request
    // button, with this activity receiving onTimerFinish.
    private val countDownTimer: CodeCountDownTimer by lazy {
        CodeCountDownTimer(60 * 1000L, 1000L, getPhoneCodeBtn,this)
    }

    private val user: User by lazy {
        AppConstants.getInstance().user }

    private lateinit var bigPos: BigPos

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_delete_big_pos)
        setTitleText("商户删除")

        // The Intent must carry a BigPos under "data"; the cast fails if the extra is missing or
        // of another type.
        bigPos = intent.getSerializableExtra("data") as BigPos

        tvName.text = bigPos.customerName
        tvPhone.text = bigPos.phone
        tvSN.text = bigPos.machineSerialNumber
        tvBusinessId.text = bigPos.businessId

        // mask the middle digits of the bound mobile number
        tvVerifyPhone.text = "${user.mobile.substring(0,3)}****${user.mobile.substring(7,user.mobile.length)}"


        initListener()
    }

    private fun initListener() {
        getPhoneCodeBtn.setOnClickListener {
            // The masked label is only checked for being non-empty, for example 13812345678 is
            // shown as 138****5678. The unmasked user.mobile is what gets validated and sent.
            if (!isTextEmpty(tvVerifyPhone) &&
                    PhoneValidator.isMobile(user.mobile)
            ) {
                val codeBean = BodySendCode(user.mobile, "bPosDelete")
                RequestClient.getInstance().smsSendCode(codeBean)
                    .subscribe(object : ProgressSubscriber<Any>(activity) {
                        override fun onNext(t: Any) {
                            tvVerifyCode.setText("")
                            // A non-empty String reply from the server is shown to the user; other
                            // replies are ignored, but the field reset and countdown still run.
                            if (t is String && t.isNotEmpty()) {
                                showMessage(t)
                            }
                            tvVerifyCode.isFocusableInTouchMode = true
                            tvVerifyCode.requestFocus()
                            // Starting the timer here is what later lets checkInput pass, so
                            // submit depends on this success path having run at least once.
                            countDownTimer.start()
                            getPhoneCodeBtn.setTextColor(resources.getColor(R.color.common_text_gray1))
                            // The button is greyed out and made unclickable; onTimerFinish only
                            // restores the colour.
                            getPhoneCodeBtn.isClickable = false
                        }
                    })
            }
        }

        btSubmit.setOnClickListener {
            if (checkInput()) {
                val verifyCode = tvVerifyCode.text.toString()
                val customerId = bigPos.customerId
                // The delete request carries the entered code and the record's customerId, not its
                // businessId or serial number.
                val bodyDeleteBigPos = BodyDeleteBigPos(verifyCode, customerId)
                RequestClient.getInstance().delBigPos(bodyDeleteBigPos)
                    .subscribe(object : ProgressSubscriber<Any>(activity) {
                        override fun onNext(t: Any) {
                            showToast("删除成功")
                            // RESULT_OK tells the launching screen the record is gone so it can
                            // refresh.
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                    })
            }
        }
    }

    private fun checkInput(): Boolean {
        // hasStarted is used as proof that a code was requested, not that it is still within its
        // 60 seconds.
        if (!countDownTimer.hasStarted()) {
            showToast("请先获取验证码")
            return false
        }

        if (isTextEmpty(tvVerifyCode)) {
            showToast("请输入验证码")
            return false
        }
        return true
    }

    // Puts the request button back to its active blue once the countdown ends.
    override fun onTimerFinish() {
        getPhoneCodeBtn.setTextColor(resources.getColor(R.color.common_text_blue2))
    }
}
