/*
 * Lists terminals by device number. When built with selectable true, tapping a row toggles a
 * selection flag on that item. The flag lives on each ChooseTerminalBean, so selection survives
 * scrolling and rebinding, and getSelectedCount tallies it over the adapter's data list. Each
 * toggle redraws the list and then reports the tap through the row's ItemPayloads.
 */
package com.company.project.tabfirst.terminalManage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import butterknife.BindView;

import com.company.project.R;
import com.company.project.tabfirst.model.ChooseTerminalBean;

import common.list.adapter.base.BaseListViewHolder;
import common.list.adapter.base.BaseListAdapter2;
import common.list.adapter.base.ItemPayloads;

public class ChooseTerminalAdapter extends BaseListAdapter2<ChooseTerminalBean> {

    /**
     * Fixed at construction. It decides for every row whether the check icon shows and whether
     * taps toggle selection.
     */
    private boolean selectable;

    public ChooseTerminalAdapter(boolean selectable) {
        this.selectable = selectable;
    }

    @Override
    public BaseListViewHolder createViewHolder(Context context, ViewGroup parent, int viewType) {
        return new ViewHolder(context, parent, R.layout.adapter_choose_terminal);
    }

    public class ViewHolder extends BaseListViewHolder<ChooseTerminalBean> {

        @BindView(R.id.itemView)
        public LinearLayout llItemView;
        @BindView(R.id.tv_device_num)
        public TextView tvDeviceNum;
        @BindView(R.id.ivCheck)
        public ImageView ivCheck;

        public ViewHolder(Context context, ViewGroup parent, int layoutRes) {
            super(context, parent, layoutRes);
        }

        @Override
        public void bindData(ChooseTerminalBean dataBean, int position, ItemPayloads itemPayLoads) {
            tvDeviceNum.setText(dataBean.getDeviceNum());
            ivCheck.setVisibility(selectable ? View.VISIBLE : View.GONE);
            ivCheck.setImageResource(dataBean.isSelect ? R.mipmap.terminal_selected : R.mipmap.terminal_unselect);
            if (selectable) {
                llItemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The flag is flipped before the redraw and the callback, so a
                        // getSelectedCount call from inside onItemClick already counts this tap.
                        dataBean.isSelect = !dataBean.isSelect;
                        notifyDataSetChanged();
                        // Reports the tap with R.id.ivCheck as the view id, even though the
                        // listener sits on the whole row container.
                        itemPayLoads.onItemClick(dataBean, R.id.ivCheck, position);
                    }
                });
            }
        }
    }

    /**
     * 获取选中数量
     */
    public int getSelectedCount() {
        // Counts beans whose isSelect is set. An empty list gives 0.
        int count = 0;
        List<ChooseTerminalBean> list = getDataList();
        for (ChooseTerminalBean bean : list) {
            if (bean.isSelect) count++;
        }
        return count;
    }
}
