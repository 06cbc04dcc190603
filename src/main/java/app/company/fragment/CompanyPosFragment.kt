/*
 * Shows a paged list of Company records from the getPosJhList request, with pull-to-refresh and
 * load-more. Paging hangs on lastTime: a refresh clears it, each request sends it, and after each
 * page it takes the createTime of the last row received. loadPage fetches and parses a page, and
 * showList fills the adapter, sets load-more and toggles the empty view. A matching broadcast or a
 * RESULT_OK return starts a refresh through the refresh layout.
 */
package app.company.fragment

import android.app.Activity
import android.content.Context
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
import com.company.project.tabfirst.company.CompanyPos1DetailActivity
import com.company.project.tabfirst.company.adapter.CompanyPos1Adapter
import com.company.project.tabfirst.model.Company
import com.company.project.tabfirst.model.body.BodyPosJhList
import com.alibaba.fastjson.JSON
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.fragment_merchant_reg_m.*
import org.json.JSONException
import org.json.JSONObject

class CompanyPosFragment : AuthGuardFragment() {

    private var adapter: CompanyPos1Adapter? = null
    /**
     * Paging cursor: empty means the first page, which showList replaces rather than appends.
     */
    private var lastTime = ""
    private val pageSize = 20
    override fun getReceiverActions(): MutableList<String> {
        var list = mutableListOf<String>()
        list.add("action_refresh_merchant_m_pos")
        return list
    }

    override fun onLoginBroadcast(context: Context?, intent: Intent?) {
        // Other actions are ignored; autoRefresh runs the OnRefreshListener from initViews, so the
        // cursor is reset first.
        if (intent?.action == "action_refresh_merchant_m_pos") {
            refreshLayout.autoRefresh()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The synthetic view properties such as refreshLayout and listView resolve against the
        // layout returned here.
        viewRoot = inflater.inflate(R.layout.fragment_merchant_reg_m, null)
        //绑定ButterKnife
        ButterKnife.bind(this, viewRoot)
        return viewRoot
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // initViews touches listView and refreshLayout, so it must run after onCreateView has
        // inflated them.
        super.onActivityCreated(savedInstanceState)
        //初始化数据
        initViews()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any request code counts, including 99 from the item click; a RESULT_OK return reloads
        // from the first page.
        if (resultCode == Activity.RESULT_OK) {
            refreshLayout.autoRefresh()
        }
    }

    /**
     * 初始化数据
     */
    private fun initViews() {

        adapter = CompanyPos1Adapter(mContext, null)
        listView.adapter = adapter
        /*下拉刷新*/
        refreshLayout
                .setOnRefreshListener(object : OnRefreshListener {
                    override fun onRefresh(it: RefreshLayout) {
                        // Clearing the cursor makes the next showList replace the list instead of
                        // appending.
                        lastTime = ""
                        loadPage(false)
                    }
                })
                .setOnLoadMoreListener(object : OnLoadMoreListener {
                    override fun onLoadMore(it: RefreshLayout) {
                        loadPage(false)
                    }
        })

        // Only this first load passes true to ProgressSubscriber; both gesture loads pass false.
        loadPage(true)

        listView.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val intent = Intent(mContext, CompanyPos1DetailActivity::class.java)
                // The clicked Company goes to the detail screen, and request code 99 returns its
                // result to onActivityResult.
                intent.putExtra("extraInfo", adapter?.getItem(position))
                startActivityForResult(intent, 99)
            }
        }
    }

    private fun loadPage(isLoading: Boolean) {

        // lastTime is the cursor and pageSize is sent as a string; the third field is left empty.
        val body  = BodyPosJhList(lastTime, pageSize.toString(), "")
        RequestClient.getInstance().getPosJhList(body)
                .subscribe(object : ProgressSubscriber<Any>(mContext, isLoading){
                    override fun onNext(objs: Any) {

                        try {
                            // The reply is read as a JSON object with a data array of Company rows
                            // and an integer total, e.g. total 45 with 20 rows in data.
                            val jsonObject: JSONObject = JSONObject(objs.toString())
                            var arr = JSON.parseArray(jsonObject.getJSONArray("data").toString(), Company::class.java)
                            var total = jsonObject.getInt("total")
                            showList(arr, total)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // Both indicators are stopped because either a refresh or a load-more may
                        // be pending; list and cursor stay unchanged.
                        refreshLayout.finishRefresh()
                        refreshLayout.finishLoadMore()
                    }
                })
    }

    private fun showList(objs: List<Company>?, total: Int) {

        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()

        // This check must run before lastTime moves to the new last row below, or a first page
        // would be appended to the old rows.
        if (lastTime == "") {
            adapter?.setData(objs)
            listView.smoothScrollToPosition(0)
        } else {
            adapter?.addData(objs)
        }

        if (!objs!!.isEmpty()) {
            val model = objs[objs.size - 1]
            lastTime = model.createTime
        }

        // Example: 20 rows with total 45 keeps load-more on; 12 rows, or 20 rows with total 19,
        // turns it off.
        if (objs.size == pageSize && objs.size <= total) {
            refreshLayout.setEnableLoadMore(true)
        } else {
            refreshLayout.setEnableLoadMore(false)
        }

        // Uses the adapter's whole count, so an empty later page still shows earlier rows; the
        // header shows the server total, not the rows loaded.
        if (adapter!!.count > 0) {
            topView.visibility = View.VISIBLE
            tvCount.text = total.toString()
            listView.visibility = View.VISIBLE
            emptyDataView.visibility = View.GONE
        } else {
            tvCount.text = "0"
            listView.visibility = View.GONE
            emptyDataView.visibility = View.VISIBLE
        }

    }

}
