/*
 * Fills the rows of a list of exchange records. Each row shows its 1-based position, the device
 * number, a validity period running from the record's circle time to its overdue date, and the
 * days left until that end date. A row view is inflated once and then reused, with its ViewHolder
 * kept in the view's tag. The status given at construction decides whether the days-left text is
 * shown at all.
 */
package com.company.project.tabfirst.loopTerminal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.project.R;
import com.company.project.tabfirst.model.ExchangeRecordBean;

import framework.core.base.util.helper.DateUtils;
import lib.common.view.adapter.BaseListAdapter;

public class ExchangeRecordAdapter extends BaseListAdapter<ExchangeRecordBean> {
    private Context context;
    /**
     * Compared with "01" for every row; only that value makes the days-left text visible.
     */
    private String status;
    public ExchangeRecordAdapter(Context context, String status) {
        this.status = status;
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //绑定ViewHolder与实例
        ViewHolder holder;
        // A null convertView means no recycled row is available, so the layout is inflated and a
        // new holder is bound to it; otherwise the holder stored in the tag is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout
                    .adapter_exchange_record_item,null);
            holder = new ViewHolder(convertView);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ExchangeRecordBean  exchangeRecordBean = getItem(position);

        // The list position is 0-based, so position 0 shows "1" and position 4 shows "5".
        holder.mTvNumber.setText(position + 1 +"");
        holder.mTvTitle.setText(exchangeRecordBean.getDeviceNum());

        try {
            String effectiveEndDate = DateUtils.format(DateUtils.parse(exchangeRecordBean
                    .getReachStandardOverdueDate()));
            String effectiveStartDate = DateUtils.format(DateUtils.parse(exchangeRecordBean
                    .getCircleTime()));
            holder.mTvContent.setText(String.format("有效期%s至%s",effectiveStartDate,
                    effectiveEndDate));
            // Days are counted from today to the formatted end date.
            int day = DateUtils.daysBetween(DateUtils.today(),effectiveEndDate);
            holder.mTvTips.setText(String.format("剩余%d天",day));
        }catch (Exception e){
            holder.mTvContent.setText(String.format("有效期%s至%s","0","0"));
            holder.mTvTips.setText(String.format("剩余%d天",0));
        }

        holder.mTvTips.setVisibility("01".equals(status)?
                View.VISIBLE:View.GONE
        );

        return convertView;
    }


    public  class  ViewHolder{
        @BindView(R.id.tv_number)
        public TextView mTvNumber;
        @BindView(R.id.tv_title)
        public TextView mTvTitle;
        @BindView(R.id.tv_content)
        public TextView mTvContent;
        @BindView(R.id.tv_tips)
        public TextView mTvTips;

        public ViewHolder(View convertView) {
            ButterKnife.bind(this,convertView);
        }
    }
}
