/*
 * Shows one bound bank card passed in through the "cardBean" intent extra and lets the user unbind
 * it. Tapping the unbind row opens a confirmation dialog. Confirming calls unbindCard, which sends
 * the card id to the server. On a response it shows the reply as a toast, broadcasts a card-list
 * refresh and closes the screen.
 */
package com.company.project.tabfour.bankcard.view

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.company.project.R
import com.company.project.common.api.ProgressSubscriber
import com.company.project.common.api.RequestClient
import com.company.project.common.base.MyBaseActivity
import com.company.project.tabfour.bankcard.model.MyCard
import com.company.project.tabfour.bankcard.model.body.BodyUnCard
import lib.app.core.ListConstants
import lib.app.core.ui.dialog.CallConfirmDialog
import shared.app.base.ui.helper.ImageLoader
import shared.util.common.broadcast.BroadcastHelper

/**
 * 银行卡管理
 */
class CardManagerActivity : MyBaseActivity() {

    /**
     * Set once in onCreate from the intent and read again in unbindCard, where its id becomes the
     * request body.
     */
    private var card: MyCard? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_card_manager)
        setTitleText("银行卡管理")
        card = intent.getSerializableExtra("cardBean") as MyCard
        if (card != null) {
            val logoIV = findViewById<View>(R.id.bankLogoIv) as ImageView
            ImageLoader.loadImage(card?.logo, logoIV)

            val nameTV = findViewById<View>(R.id.bankCardNameTv) as TextView
            nameTV.text = card?.cardName

            val typeTV = findViewById<View>(R.id.bankCardTypeTv) as TextView
            typeTV.text = card?.cardTypeName

            val numTV = findViewById<View>(R.id.bankCardNumTv) as TextView
            numTV.text = card?.cardNumberFormat
        }

        // Only the dialog's onConfirm callback is supplied, so unbindCard runs only after the user
        // confirms.
        findViewById<LinearLayout>(R.id.llUnBind).setOnClickListener {
            val callConfirmDialog = CallConfirmDialog(mContext)
            callConfirmDialog.showDialog("解绑提示", "解除绑定后支付相关功能将不可使用",
                "确定解除", "取消", object : CallConfirmDialog.CallConfirmListener {
                    override fun onConfirm() {
                        unbindCard()
                    }
                })
        }
    }

    /**
     * 解绑银行卡
     */
    private fun unbindCard() {
        val body = BodyUnCard(card?.id)
        RequestClient.getInstance().untiedUserCard(body).subscribe(object : ProgressSubscriber<Any>(mContext, true) {
            override fun onNext(t: Any) {
                showToast(t.toString())
                //发送广播刷新列表
                BroadcastHelper.sendBroadcast(mContext, ListConstants.REFRESH_BANK_CARD_LIST)
                finish()
            }
        })
    }
}
