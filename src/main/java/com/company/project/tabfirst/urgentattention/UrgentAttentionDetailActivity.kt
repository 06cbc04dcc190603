/*
 * Shows paged details for one urgent-attention type. start puts the type and title into the
 * intent, and getPageTitle shows that title or an empty string. loadData sends the type together
 * with the base class's current page and pageSize as strings, then passes the nested-list response
 * to setListData. On error, it ends the refresh and steps the page counter back by one.
 */
package com.company.project.tabfirst.urgentattention

import android.content.Context
import android.content.Intent
import app.project.ui.tabfirst.urgentattention.adapter.UrgentAttentionDetailAdapter
import common.list.adapter.base.BaseListAdapter2
import com.company.project.R
import com.company.project.common.api.ProgressSubscriber
import com.company.project.common.api.RequestClient
import com.company.project.main.view.MyBaseRecycleViewActivity
import com.company.project.tabfirst.urgentattention.model.UrgentAttentionDetailBean
import com.company.project.tabfirst.urgentattention.model.body.BodyUrgentAttention

class UrgentAttentionDetailActivity : MyBaseRecycleViewActivity() {

    companion object {

        private const val PARAMS_TYPE = "type"
        private const val PARAMS_TITLE = "title"

        fun start(context: Context, type: String, title: String) {

            val intent = Intent(context, UrgentAttentionDetailActivity::class.java)
            intent.putExtra(PARAMS_TYPE, type)
            intent.putExtra(PARAMS_TITLE, title)
            context.startActivity(intent)
        }
    }

    override fun getPageTitle(): String {
        val t = intent.getStringExtra(PARAMS_TITLE)
        // Falls back to an empty title when the activity is started without a title extra.
        return if (t == null) "" else t
    }


    override fun createAdapter(): BaseListAdapter2<*> {
        return UrgentAttentionDetailAdapter()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_urgent_attention_detail
    }

    override fun loadData(showProgress: Boolean) {
        val type = intent.getStringExtra(PARAMS_TYPE)
        // Sends the numbers as strings; for example, page 2 and pageSize 20 become "2" and "20".
        val body = BodyUrgentAttention(type, page.toString() + "", pageSize.toString() + "")
        val subscribe = object : ProgressSubscriber<List<List<UrgentAttentionDetailBean>>>(mContext, showProgress){
            override fun onNext(t: List<List<UrgentAttentionDetailBean>>) {
                setListData(t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                finishRefresh()
                // Steps the page back only while it is above the first page index. For example, a
                // failed request at page 3 leaves page at 2, and the counter never drops below the
                // first page index.
                if (page > getFirstPageIndex()) page--
            }
        }
        RequestClient.getInstance().getUrgentAttentionDetail(body).subscribe(subscribe)
    }
}
