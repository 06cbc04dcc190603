/*
 * Shows a paged list of BigPos records from RequestClient in a SmartRefreshLayout, with
 * pull-to-refresh, load-more and two ConditionPopup filters. Paging uses a cursor: lastCreateTime
 * holds the createTime of the last row received, and an empty cursor means the next result
 * replaces the list instead of being appended. onActivityCreated must run initView, which sets up
 * the drawables, adapter and refresh listeners and starts the first load, before initFilters.
 * Choosing a filter updates statusId or wayId, sets isReady to false and calls autoRefresh;
 * onRefresh then clears the cursor and calls loadData, and showBigPosList sets isReady back to
 * true.
 */
package app.company.fragment

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import app.base.ui.AuthGuardFragment
import butterknife.ButterKnife
import com.company.project.common.api.ProgressSubscriber
import com.company.project.common.api.RequestClient
import com.company.project.tabfirst.company.CompanyPos2DetailActivity
import com.company.project.tabfirst.company.adapter.CompanyPos2Adapter
import com.company.project.tabfirst.model.BigPos
import com.company.project.tabfirst.model.body.BodyBigPosList
import com.company.project.tabfirst.model.body.CommonDataBean
import com.company.project.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.alibaba.fastjson.JSON
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import org.json.JSONException
import org.json.JSONObject

class BigPosListFragment : AuthGuardFragment() {

    /**
     * Created in initView and null until then, so the item-click handler and showBigPosList depend
     * on initView having run.
     */
    private var adapter: CompanyPos2Adapter? = null

    /**
     * Starts at "99" and is sent unchanged in every request; the status popup also preselects the
     * option whose id matches this value.
     */
    private var statusId: String = "99"    //审核状态id
    /**
     * Stays empty until a way option other than "99" is chosen.
     */
    private var wayId: String = ""    //入网方式id
    /**
     * Holds the paging cursor; an empty value makes the next response replace the list, and any
     * other value makes it append.
     */
    private var lastCreateTime: String = ""
    /**
     * Sent as a string; a page with exactly this many rows is the only case that keeps load-more
     * enabled.
     */
    private val pageSize = 20
    /**
     * Both arrow drawables are assigned in initView; the filter click and dismiss handlers read
     * them.
     */
    private lateinit var drawableUp: Drawable
    private lateinit var drawableDown: Drawable

    // filter popups only open while no filtered reload is pending
    private var isReady = true


    /**
     * Returns a new list on each call; the popup keeps its selection state in these bean objects.
     */
    private fun getWayOptions(): List<CommonDataBean> {
        val list = mutableListOf<CommonDataBean>()
        list.add(CommonDataBean("99", "全部"))
        list.add(CommonDataBean("01", "普通入网"))
        list.add(CommonDataBean("02", "快速入网"))
        list.add(CommonDataBean("03", "自主入网"))
        return list
    }

    private fun getStatusOptions(): List<CommonDataBean> {
        val list = mutableListOf<CommonDataBean>()
        list.add(CommonDataBean("99", "全部"))
        list.add(CommonDataBean("04", "已提交"))
        list.add(CommonDataBean("00", "审核中"))
        list.add(CommonDataBean("02", "已开通"))
        list.add(CommonDataBean("01", "审核失败"))
        return list
    }


    /**
     * Called from loadData's onNext. It stops both spinners, re-enables the filters, then replaces
     * or appends rows. Example: total 45, first page of 20 rows with an empty cursor: setData,
     * cursor moves to row 20's createTime, load-more stays on. Third page of 5 rows: addData, then
     * finishLoadMoreWithNoMoreData.
     */
    private fun showBigPosList(dataList: List<BigPos>, totalCount: Int) {
        val rootView = requireView()
        val refreshLayout = rootView.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
        isReady = true

        // Must be read before the cursor is moved below, or the first page would be appended.
        if (lastCreateTime == "") {
            adapter?.setData(dataList)
        } else {
            adapter?.addData(dataList)
        }

        // An empty page leaves the cursor unchanged.
        if (dataList.isNotEmpty()) {
            lastCreateTime = dataList[dataList.size - 1].createTime
        }
        // With total 20 and 20 rows returned, load-more stays enabled; the next request then
        // returns no rows and takes the no-more-data branch.
        if (dataList.size == pageSize && dataList.size <= totalCount) {
            refreshLayout.setEnableLoadMore(true)
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData()
        }

        // Uses the adapter's full count after the append, not this page's size, so an empty
        // load-more page keeps the list visible.
        if (adapter!!.count > 0) {
            val topView = rootView.findViewById<LinearLayout>(R.id.topView)
            topView.visibility = View.VISIBLE
            val tvCount = rootView.findViewById<TextView>(R.id.tvCount)
            tvCount.text = totalCount.toString()
            val listView = rootView.findViewById<ListView>(R.id.listView)
            listView.visibility = View.VISIBLE
            val dataEmptyView = rootView.findViewById<View>(R.id.emptyDataView)
            dataEmptyView.visibility = View.GONE
        } else {
            val tvCount = rootView.findViewById<TextView>(R.id.tvCount)
            tvCount.text = "0"
            val listView = rootView.findViewById<ListView>(R.id.listView)
            listView.visibility = View.GONE
            val dataEmptyView = rootView.findViewById<View>(R.id.emptyDataView)
            dataEmptyView.visibility = View.VISIBLE
        }
    }


    /**
     * Reads drawableUp and drawableDown from initView when a filter is clicked.
     */
    private fun initFilters() {

        var rootView = requireView()

        rootView.findViewById<ListView>(R.id.listView).setOnItemClickListener(object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Position indexes the adapter's data; the cast result is nullable.
                val bigPos = adapter?.getItem(position) as BigPos?
                CompanyPos2DetailActivity.start(mContext, bigPos)
            }
        })


        // 审核状态
        val conditionPopup = ConditionPopup(mContext, "审核状态", statusId, getStatusOptions()) {
            // Runs after a tap in the status popup; isReady = false blocks both filter bars until
            // showBigPosList runs, and autoRefresh reaches onRefresh, which clears the cursor.
            statusId = it.id
            rootView.findViewById<TextView>(R.id.tvStatus).text = (it.value)
            isReady = false
            rootView.findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        }

        // Highlights the label and shows the up arrow while the popup is open; the dismiss
        // listener restores the black text and down arrow.
        rootView.findViewById<TextView>(R.id.tvStatus).setOnClickListener { view ->
            if (isReady) {
                val tvStatus = rootView.findViewById<TextView>(R.id.tvStatus)
                tvStatus.setTextColor(resources.getColor(R.color.blue2))
                tvStatus.setCompoundDrawables(null, null, drawableUp, null)
                // Keeps a second click from showing the popup again while it is open.
                if (!conditionPopup.isShowing) {
                    conditionPopup.showAsDropDown(view, 0, 25)
                }
                // The listener is replaced on every click, so only one is active.
                conditionPopup.setOnDismissListener {
                    conditionPopup.setBackgroundAlpha(1.0f)
                    val tvStatus = rootView.findViewById<TextView>(R.id.tvStatus)
                    tvStatus.setTextColor(resources.getColor(R.color.common_text_black1))
                    tvStatus.setCompoundDrawables(null, null, drawableDown, null)
                }
            }
        }

        // 入网方式
        var defSelectId = "99"
        // The popup reads defSelectId once, at construction, for its preselection.
        val wayPopup = ConditionPopup(mContext, "入网方式", defSelectId, getWayOptions()) {
            defSelectId = it.id
            rootView.findViewById<TextView>(R.id.tvWay).text = it.value
            // Option "99" is sent as an empty wayId; any other option sends its own id.
            wayId = if (it.id == "99") "" else it.id
            isReady = false
            rootView.findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        }

        rootView.findViewById<TextView>(R.id.tvWay).setOnClickListener { view ->
            if (isReady) {
                val tvWay = rootView.findViewById<TextView>(R.id.tvWay)
                tvWay.setTextColor(resources.getColor(R.color.blue2))
                tvWay.setCompoundDrawables(null, null, drawableUp, null)
                if (!wayPopup.isShowing) {
                    wayPopup.showAsDropDown(view, 0, 25)
                }
                wayPopup.setOnDismissListener {
                    wayPopup.setBackgroundAlpha(1.0f)
                    val tvWay = rootView.findViewById<TextView>(R.id.tvWay)
                    tvWay.setTextColor(resources.getColor(R.color.common_text_black1))
                    tvWay.setCompoundDrawables(null, null, drawableDown, null)
                }
            }
        }
    }

    /**
     * Bounds are set because setCompoundDrawables draws a drawable at its existing bounds. The
     * refresh listener clears the cursor before loading; the load-more listener keeps it, so the
     * next page follows the last row.
     */
    private fun initView() {

        drawableUp = (resources.getDrawable(R.mipmap.arrow_down_selected_blue))
        drawableUp.setBounds(0, 0, drawableUp.minimumWidth, drawableUp.minimumHeight)

        drawableDown = (resources.getDrawable(R.mipmap.arrow_down_unselected))
        drawableDown.setBounds(0, 0, drawableDown.minimumWidth, drawableDown.minimumHeight)

        adapter = CompanyPos2Adapter(mContext, null)
        var rootView = requireView()
        val listView = rootView.findViewById<ListView>(R.id.listView)
        listView.adapter = adapter
        rootView.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                lastCreateTime = ""
                loadData(false)
            }
        })
                .setOnLoadMoreListener(object : OnLoadMoreListener {
                    override fun onLoadMore(refreshLayout: RefreshLayout) {
                        loadData(false)
                    }
                })

        // The first load passes true to show the progress UI; refresh and load-more pass false.
        loadData(true)
    }


    /**
     * Builds the request from the current filters, the cursor and pageSize. onNext reads the
     * "data" array and the "total" integer, and a JSONException is only printed. onError calls
     * super and then stops both spinners.
     */
    private fun loadData(showLoading: Boolean) {
        val req = BodyBigPosList(statusId, wayId, "", lastCreateTime, pageSize.toString())
        RequestClient.getInstance().getBigPosList(req).subscribe(object : ProgressSubscriber<Any>(mContext, showLoading) {
            override fun onNext(obj: Any) {
                try {
                    val jo = JSONObject(obj.toString())
                    // fastjson maps each array element to a BigPos.
                    val dataList = JSON.parseArray(jo.getJSONArray("data").toString(), BigPos::class.java)
                    val totalCount = jo.getInt("total")
                    showBigPosList(dataList, totalCount)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh().finishLoadMore()
            }
        })
    }

    /**
     * Registers the single action that onLoginBroadcast handles.
     */
    override fun getReceiverActions(): MutableList<String> {
        val actions = mutableListOf<String>()
        actions.add("action_refresh_merchant_big_pos")
        return actions
    }


    /**
     * Triggers autoRefresh, which reloads from the first page through onRefresh.
     */
    override fun onLoginBroadcast(context: Context?, intent: Intent?) {
        if (intent?.action == "action_refresh_merchant_big_pos") {
            val refreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            refreshLayout.autoRefresh()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
        initFilters()
    }

    /**
     * Inflates without a parent, keeps the view in mRootView and binds ButterKnife to it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_merchant_reg_b, null);
        mRootView = view
        ButterKnife.bind(this, view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
