/*
 * Shows urgent-attention entries in a refreshable list. The base recycler activity calls these
 * overrides for the layout, title, adapter and data. loadData fetches the whole list in one
 * unpaged request and passes it to setListData. Tapping an entry opens the detail screen with that
 * entry's type and title.
 */
package com.company.project.tabfirst.urgentattention

import android.os.Bundle
import app.project.ui.tabfirst.urgentattention.adapter.UrgentAttentionAdapter
import common.list.adapter.base.BaseListAdapter2
import com.company.project.R
import com.company.project.common.api.ProgressSubscriber
import com.company.project.common.api.RequestClient
import com.company.project.main.view.MyBaseRecycleViewActivity
import com.company.project.tabfirst.urgentattention.model.UrgentAttentionBean

class UrgentAttentionActivity : MyBaseRecycleViewActivity() {

    override fun createAdapter(): BaseListAdapter2<*> {
        return UrgentAttentionAdapter()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_urgent_attention
    }

    override fun getPageTitle(): String {
        return "紧急关注"
    }

    override fun loadData(showProgress: Boolean) {
        val subscriber = object : ProgressSubscriber<List<UrgentAttentionBean>>(mContext, showProgress){
            override fun onNext(t: List<UrgentAttentionBean>) {
                setListData(t)
            }

            // On failure, both the refresh and load-more indicators are stopped, so neither stays
            // showing.
            override fun onError(e: Throwable) {
                super.onError(e)
                mRefreshLayout.finishRefresh().finishLoadMore()
            }
        }
        RequestClient.getInstance().getUrgentAttentionList().subscribe(subscriber)
    }

    override fun onItemClick(obj: Any?, position: Int) {
        // Assumes every adapter item is an UrgentAttentionBean.
        val data = obj as UrgentAttentionBean
        UrgentAttentionDetailActivity.start(this, data.type, data.title)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Turned off after super.onCreate, because loadData sends no page parameters and so there
        // are never further pages.
        mRefreshLayout.setEnableLoadMore(false)
    }
}
