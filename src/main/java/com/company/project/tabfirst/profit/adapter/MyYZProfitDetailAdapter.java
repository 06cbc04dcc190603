/*
 * Lists deduction instalments, one row per record. Each holder's constructor stores its context in
 * the adapter-wide hostContext, which onBind then uses for colours. onBind turns the state code
 * into a deducted or not-deducted label, prefixes the deduction day and amount, and numbers the
 * instalment from the row position.
 */
package com.company.project.tabfirst.profit.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.company.project.R;
import com.company.project.tabfirst.model.YzsyDetailBean;

import common.list.adapter.base.BaseListViewHolder;
import common.list.adapter.base.BaseListAdapter2;
import common.list.adapter.base.ItemPayloads;

public class MyYZProfitDetailAdapter extends BaseListAdapter2<YzsyDetailBean> {
    /**
     * Overwritten by each new holder's constructor and read in onBind to resolve colour resources.
     */
    private Context hostContext;

    @Override
    public BaseListViewHolder onCreateHolder(Context mContext, ViewGroup parent, int viewType) {
        return new ViewHolder(mContext, parent, R.layout.adapter_my_yz_profit_detail_item);
    }

    public class ViewHolder extends BaseListViewHolder<YzsyDetailBean>{
        @BindView(R.id.tvCurMonth)
        public TextView tvCurMonth;
        @BindView(R.id.tvPayMoney)
        public TextView tvPayMoney;
        @BindView(R.id.tvState)
        public TextView tvState;
        @BindView(R.id.tvcount)
        public TextView tvcount;

        public ViewHolder(Context context, ViewGroup root, int layoutId) {
            super(context, root, layoutId);
            hostContext = context;
        }

        @Override
        public void onBind(YzsyDetailBean yzsyDetailBean, int position, ItemPayloads payloads) {
            if(yzsyDetailBean!=null){
                // Only state "12" counts as deducted, and then the text colour is left untouched.
                // Every other state, including an empty one, shows 未扣除 in black1.
                if (yzsyDetailBean.state.equals("12")) {
                    tvState.setText("已扣除");
                } else {
                    tvState.setText("未扣除");
                    tvState.setTextColor(hostContext.getResources().getColor(R.color.common_text_black1));
                }
                tvCurMonth.setText("扣款日："+yzsyDetailBean.curmonth);
                // The amount gets a ¥ prefix; for example, paymoney 100 is shown as ¥100.
                tvPayMoney.setText("¥"+yzsyDetailBean.paymoney);
                // Instalments count from one: position 0 is shown as 第1期, and position 4 as 第5期.
                tvcount.setText("第"+(position+1)+"期");

            }
        }
    }


}
