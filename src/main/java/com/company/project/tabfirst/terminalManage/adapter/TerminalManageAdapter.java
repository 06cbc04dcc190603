/*
 * Backs a list of terminal summaries. Each row shows a total-count line whose label depends on the
 * item's type code, followed by six status counts. getView reuses the passed-in row when there is
 * one and keeps its ViewHolder in the view's tag. As a result, ButterKnife looks up views only
 * once per inflated row.
 */
package com.company.project.tabfirst.terminalManage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.project.R;
import com.company.project.tabfirst.model.TerminalManageBean;

import lib.common.view.adapter.BaseListAdapter;

public class TerminalManageAdapter extends BaseListAdapter<TerminalManageBean> {
    public TerminalManageAdapter(Context c) {
        super(c);
    }

    @Override
    public View getView(int i, View v, ViewGroup vg) {
        ViewHolder mHolder;
        if (v == null) {
            // Inflating with a null parent skips the parent's layout params. The new row's holder
            // is stored as the tag for reuse on later calls.
            v = LayoutInflater.from(context).inflate(R.layout.adapter_terminal_manage_item, null);
            mHolder = new ViewHolder(v);
            v.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) v.getTag();
        }
        final TerminalManageBean item = getItem(i);
        // Each of the three type codes picks its own label format around the device count. Any
        // other code sets no total text here.
        switch (item.getType()) {
            case "01":
                mHolder.mTvTotalNum.setText(String.format("终端总数量：%s", item.getDeviceCount()));
                break;
            case "02":
                mHolder.mTvTotalNum.setText(String.format("采购终端总数量：%s", item.getDeviceCount()));
                break;
            case "03":
                mHolder.mTvTotalNum.setText(String.format("拨出终端总数量：%s", item.getDeviceCount()));
                break;
        }
        // The six counts are shown exactly as the bean returns them, with no formatting.
        mHolder.mTvUnBind.setText(item.getUnBinding());
        mHolder.mTvBind.setText(item.getBinding());
        mHolder.mTvUnTying.setText(item.getUntying());
        mHolder.mTvUnCashBack.setText(item.getUnCashBack());
        mHolder.mTvCashBacked.setText(item.getCashBacked());
        mHolder.mTvCashBackOver.setText(item.getCashBackOver());
        return v;
    }

    public class ViewHolder {
        @BindView(R.id.tv_totalNum)
        public TextView mTvTotalNum;
        @BindView(R.id.tv_unbind)
        public TextView mTvUnBind;
        @BindView(R.id.tv_bind)
        public TextView mTvBind;
        @BindView(R.id.tv_untying)
        public TextView mTvUnTying;
        @BindView(R.id.tv_unCashBack)
        public TextView mTvUnCashBack;
        @BindView(R.id.tv_cashBacked)
        public TextView mTvCashBacked;
        @BindView(R.id.tv_cashBackOver)
        public TextView mTvCashBackOver;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
