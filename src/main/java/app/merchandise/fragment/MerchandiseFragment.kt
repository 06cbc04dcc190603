/*
 * Shows a paged list of MerchandiseList rows with pull-to-refresh and load-more. Two cursor fields
 * are kept in step: a refresh clears both, and after each non-empty page both take the last row's
 * values. lastId is sent in the request, while whether lastTime is empty decides if showList
 * replaces or appends rows. Tapping a row opens the detail screen with that row's id.
 */
package app.merchandise.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import app.base.ui.AuthGuardFragment
import butterknife.ButterKnife
import com.company.project.R
import com.company.project.common.api.ProgressSubscriber
import com.company.project.common.api.RequestClient
import com.company.project.tabfirst.merchandise.MerchandiseDetailActivity
import com.company.project.tabfirst.merchandise.adapter.MerchandiseListAdapter
import com.company.project.tabfirst.model.MerchandiseList
import com.company.project.tabfirst.model.body.BodyMerchandiseList
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.fragment_materiel_mall.*

class MerchandiseFragment : AuthGuardFragment() {

    private var adapter: MerchandiseListAdapter? = null
    private var lastTime = ""
    // Request cursor; cleared only together with lastTime, so the replace-or-append choice matches
    // the page requested.
    private var lastId = ""
    private val pageSize = 20

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewRoot = inflater.inflate(R.layout.fragment_materiel_mall, null)
        //绑定ButterKnife
        ButterKnife.bind(this, viewRoot)
        return viewRoot
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // initViews needs the inflated layout, so it runs after onCreateView.
        super.onActivityCreated(savedInstanceState)
        //初始化数据
        initViews()
    }

    /**
     * 初始化数据
     */
    private fun initViews() {

        adapter = MerchandiseListAdapter(mContext)
        listView.adapter = adapter
        /*下拉刷新*/
        refreshLayout
                .setOnRefreshListener(object : OnRefreshListener {
                    override fun onRefresh(it: RefreshLayout) {
                        // Both cursors are cleared, so the request asks for the first page and
                        // showList replaces the list.
                        lastTime = ""
                        lastId = ""
                        loadPage(false)
                    }
                })
                .setOnLoadMoreListener(object : OnLoadMoreListener {
                    override fun onLoadMore(it: RefreshLayout) {
                        loadPage(false)
                    }
        })

        loadPage(true)

        listView.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The item is cast to MerchandiseList?, so a null item sends a null orderId.
                val model: MerchandiseList? = adapter?.getItem(position) as MerchandiseList?
                val intent = Intent(mContext, MerchandiseDetailActivity::class.java)
                intent.putExtra("orderId", model?.id)
                // Started without asking for a result, so returning from the detail screen does
                // not reload this list.
                startActivity(intent)
            }
        }
    }

    private fun loadPage(isLoading: Boolean) {
        // The last row's id is sent as the cursor; an empty value requests the first page.
        val body:BodyMerchandiseList = BodyMerchandiseList(lastId, "", pageSize.toString())
        RequestClient.getInstance().merchandiseList(body)
                .subscribe(object : ProgressSubscriber<List<MerchandiseList>>(mContext, isLoading){
                    override fun onNext(objs: List<MerchandiseList>) {
                        showList(objs)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // A failed request only stops the indicators, because showList returns
                        // early on null.
                        showList(null)
                    }
                })
    }

    fun showList(objs: List<MerchandiseList>?) {
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
        if (objs == null) return
        // Load-more stays on only for a full page of 20 rows; e.g. 20 rows keeps it on, 19 or 0
        // turns it off.
        if (objs.size == pageSize)
            refreshLayout.setEnableLoadMore(true)
        else
            refreshLayout.setEnableLoadMore(false)
        // Read before the cursors move below: an empty lastTime means this page is the first, so
        // it replaces the old rows.
        if (lastTime.isEmpty())
            adapter?.setData(objs)
        else
            adapter?.addData(objs)

        if (objs.isNotEmpty()) {
            val stu = objs[objs.size - 1]
            lastTime = stu.createTime
            lastId = stu.id
        }

        // Uses the adapter's whole count, so an empty later page still shows the earlier rows.
        if (adapter != null && adapter!!.count > 0) {
            listView.visibility = View.VISIBLE
            emptyDataView.visibility = View.GONE
        } else {
            listView.visibility = View.GONE
            emptyDataView.visibility = View.VISIBLE
        }
    }
}
