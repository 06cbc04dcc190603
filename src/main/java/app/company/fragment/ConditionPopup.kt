/*
 * Shows a titled popup with a three-column grid of options. The option whose id matches
 * selectItemId starts selected, and a tap makes the tapped option the only selected one, passes it
 * to the callback and dismisses the popup. Selection is kept in the isSelect flag of the
 * CommonDataBean objects that the caller passes in, so it lasts across openings of the same popup
 * instance.
 */
package app.company.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.company.project.tabfirst.model.body.CommonDataBean
import com.company.project.R
import common.list.adapter.base.BaseListAdapter2
import common.list.adapter.base.BaseListViewHolder
import common.list.adapter.base.ItemPayloads
import lib.base.ui.popup.BasePopupWindow

class ConditionPopup : BasePopupWindow {
    /**
     * The caller's list, whose isSelect flags are set directly by this popup.
     */
    var items: List<CommonDataBean>
    var callback: (CommonDataBean) -> Unit//回调接口

    /**
     * initContentView is called last, after the grid adapter and title are ready.
     */
    constructor(context: Context,
                title: String,
                selectItemId: String,
                dataList: List<CommonDataBean>,
                callback: (CommonDataBean) -> Unit) : super(context) {
        this.items = dataList
        this.callback = callback
        var inflate = LayoutInflater.from(mContext).inflate(R.layout.popwindow_merchant_reg_condition, null)
        var tvTitle = inflate.findViewById<TextView>(R.id.tvTitle)
        var recyclerView = inflate.findViewById<RecyclerView>(R.id.recyclerView)

        recyclerView.layoutManager = GridLayoutManager(mContext, 3)
        var adapter = ConditionAdapter()
        // preselect the item matching the current filter id
        for (item in this.items) {
            // Every item with a matching id is marked, so duplicate ids produce several
            // highlighted options.
            if (item.id == selectItemId) {
                item.isSelect = true
            }
        }
        adapter.setDataList(items)
        recyclerView.adapter = adapter
        tvTitle.text = title
        initContentView(inflate)
    }

    override fun getPopupStyle(): Int {
        return R.style.dialog
    }

    /**
     * Inner, so it can reach items, callback and dismiss of the popup.
     */
    inner class ConditionAdapter : BaseListAdapter2<CommonDataBean>() {
        override fun onCreateViewHolder(context: Context?, parent: ViewGroup?, viewType: Int): BaseListViewHolder<*> {
            return ConditionViewHolder(context, parent, R.layout.adapter_merchant_reg_condition_pop)
        }


        inner class ConditionViewHolder constructor(context: Context?, root: ViewGroup?, layout: Int)
            : BaseListViewHolder<CommonDataBean>(context, root, layout) {
            private val titleView: TextView by lazy {
                itemView.findViewById<TextView>(R.id.tvTitle)
            }


            /**
             * A null item leaves the row unchanged; otherwise the color reflects isSelect and a
             * new click listener is attached on every bind.
             */
            override fun bind(itemValue: CommonDataBean?, position: Int, listener: ItemPayloads<*>?) {
                if (itemValue != null) {
                    if (itemValue.isSelect) {
                        titleView.setTextColor(context!!.resources.getColor(R.color.blue2))
                    } else {
                        titleView.setTextColor(context!!.resources.getColor(R.color.common_text_black1))
                    }
                    titleView.text = itemValue.value
                    titleView.setOnClickListener(itemClickListener(itemValue));

                }
            }

            /**
             * clearSelection sets every flag to false first, so the toggle always sets the tapped
             * bean to true. The callback runs before dismiss, so the fragment's filter handler
             * runs before its dismiss listener.
             */
            inner class itemClickListener(data: CommonDataBean) : View.OnClickListener {
                private var bean = data
                override fun onClick(v: View?) {
                    clearSelection()
                    bean.isSelect = !bean.isSelect
                    notifyDataSetChanged()
                    callback(bean)
                    dismiss()
                }

            }

        }

        /**
         * Clears isSelect on every item in the popup's list and redraws the grid.
         */
        fun clearSelection() {
            for (item in items) {
                item.isSelect = false
            }
            notifyDataSetChanged()
        }
    }


}
