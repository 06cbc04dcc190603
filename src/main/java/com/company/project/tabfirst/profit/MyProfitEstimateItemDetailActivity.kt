/*
 * Shows one settlement record passed through an intent extra. Callers open it with the companion
 * start, which puts the serializable item under a private key. onCreate reads the item back with
 * the same key and fills the views with the amount, a fee derived from two amounts, the time, a
 * masked card number, the bank name and the status.
 */
package com.company.project.tabfirst.profit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.company.project.R
import com.company.project.common.base.MyBaseActivity
import com.company.project.tabfirst.model.MyProfitEstimateItem
import kotlinx.android.synthetic.main.activity_my_profit_estimate_item_detail.*

class MyProfitEstimateItemDetailActivity : MyBaseActivity() {

    companion object {

        private const val PARAM_DATA = "data"

        fun start(context: Context, data: MyProfitEstimateItem) {
            val intent = Intent(context, MyProfitEstimateItemDetailActivity::class.java)
            intent.putExtra(PARAM_DATA, data)
            context.startActivity(intent)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_profit_estimate_item_detail)
        setTitleText("结算详情")

        // Starting the activity without start's extra makes this cast fail.
        val data: MyProfitEstimateItem = intent.getSerializableExtra(PARAM_DATA) as MyProfitEstimateItem

        tvWithdrawalMoney.text = "￥" + data.cash
        // The fee is cash minus cashActualy; for example, "100" and "98.5" give 1.5. Both strings
        // must parse as floats, or toFloat throws.
        val serviceCharge = data.cash.toFloat() - data.cashActualy.toFloat()
        tvServiceMoney.text = "￥" + serviceCharge
        tvTime.text = data.paySubmitTime
        val bankNo: String = if (data.bankCard.isNotEmpty()) {
            // Keeps only the last four characters, so "6222001234" shows as "****  ****  ****
            // 1234". This assumes a non-empty card has at least four characters.
            val card = data.bankCard.substring(data.bankCard.length - 4)
            "****  ****  ****  $card"
        } else ""
        tvBankNo.text = bankNo
        tvBankName.text = data.bankName
        tvStatus.text = data.payFlg
    }
}
