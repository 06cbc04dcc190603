/*
 * Shows monthly income history as header rows, and tapping a header opens one detail row beneath
 * it. Items with showType 0 are headers drawn by TitleViewHolder. An open header gets a copy of
 * itself with showType 1 inserted right after it, and ItemViewHolder draws that copy. toggleExpand
 * removes any earlier copy before adding a new one, and it keeps expandedPosition in step with
 * those list changes before redrawing.
 */
package com.company.project.tabfirst.profit.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.company.project.R;
import com.company.project.tabfirst.model.MyIncomeDetail;

import common.list.adapter.base.BaseListViewHolder;
import common.list.adapter.base.BaseListAdapter2;
import common.list.adapter.base.ItemPayloads;

import java.util.Locale;

public class MyHistoryProfitRecycleAdapter extends BaseListAdapter2<MyIncomeDetail> {


    /**
     * Index of the header whose detail copy sits at expandedPosition+1, or -1 when no header is
     * open.
     */
    private int expandedPosition = -1;

    @Override
    public BaseListViewHolder onCreateHolder(Context mContext, ViewGroup parent, int viewType) {
        // View type 0 builds a header holder, and every other value builds a detail holder.
        return viewType == 0 ? new TitleViewHolder(mContext, parent, R.layout.adapter_my_history_profit_header) :
                new ItemViewHolder(mContext, parent, R.layout.adapter_my_history_profit_item);
    }
    @Override
    public int getViewType(int position) {//根据position的值选择不同的item
        // Positions past the end fall back to the header type 0.
        return position < getItemCount() ? getItemAt(position).showType : 0;
    }

    public void toggleExpand(int position){
        // Out-of-range positions and taps on detail rows (showType not 0) are ignored.
        if(position>=getItemCount())
            return;
        MyIncomeDetail detail = getItemAt(position);
        if(detail.showType!=0)
            return;
        if(expandedPosition==-1){

            MyIncomeDetail newAdded = detail.copy();
            newAdded.showType = 1;
            getDataList().add(position+1,newAdded);
            expandedPosition = position;
        }else{
            // Tapping the open header again only removes its copy, which closes it.
            if(expandedPosition==position){
                getDataList().remove(position+1);
                expandedPosition = -1;
            }else{
                // Example: header 2 is open with its copy at 3, and header 5 is tapped. Removing
                // index 3 shifts that header to 4, so the new copy goes in at 5 and
                // expandedPosition becomes 4. If header 0 is tapped instead, nothing shifts, so
                // the copy goes in at 1 and expandedPosition becomes 0.
                getDataList().remove(expandedPosition+1);
                MyIncomeDetail newAdded = detail.copy();
                newAdded.showType = 1;
                if(position>expandedPosition) {
                    getDataList().add(position, newAdded);
                    expandedPosition = position-1;
                }
                else {
                    getDataList().add(position + 1, newAdded);
                    expandedPosition = position;
                }
            }
        }

        // Redrawing the whole list also refreshes every header arrow from the new
        // expandedPosition.
        notifyDataSetChanged();
    }

    public class TitleViewHolder extends BaseListViewHolder<MyIncomeDetail> {
        @BindView(R.id.tvTitle)
        public TextView tvTitle;

        @BindView(R.id.ivArrow)
        public ImageView ivArrow;

        public TitleViewHolder(Context context, ViewGroup root, int layoutId) {
            super(context, root, layoutId);
        }

        @Override
        public void onBind(MyIncomeDetail item, final int position, ItemPayloads payloads) {
            if(item!=null){
                // A tradeMonth in the form YYYY-MM becomes the app name followed by year年month月收益;
                // a value without a dash is shown unchanged.
                if (item.tradeMonth.contains("-")) {
                    String month = item.tradeMonth;
                    String[] arr = month.split("-");
                    String text = String.format(Locale.getDefault(), "%s%s年%s月收益", getContext().getResources().getString(R.string.app_name), arr[0], arr[1]);
                    tvTitle.setText(text);
                } else {
                    tvTitle.setText(item.tradeMonth);
                }

                // The arrow points up only on the header whose position matches the open one.
                if(expandedPosition==position){
                    ivArrow.setImageResource(R.mipmap.history_earn_uparrow);
                }else{
                    ivArrow.setImageResource(R.mipmap.history_earn_downarrow);
                }


            }


        }
    }

    public class ItemViewHolder extends BaseListViewHolder<MyIncomeDetail>{
        @BindView(R.id.tvTotal)
        public TextView tvTotal;
        @BindView(R.id.tvIncome)
        public TextView tvIncome;

        public ItemViewHolder(Context context, ViewGroup root, int layoutId) {
            super(context, root, layoutId);
        }

        @Override
        public void onBind(MyIncomeDetail item, final int position, ItemPayloads payloads) {
            if(item!=null){
                // The detail row labels the totals it copied from its header, trade amount and
                // profit, as 交易额 and 收益.
                tvTotal.setText(String.format(Locale.getDefault(), "交易额：%s", item.tradeAmountTotal));
                tvIncome.setText(String.format(Locale.getDefault(), "收益：%s", item.profitAmountTotal));

            }
        }
    }


}
