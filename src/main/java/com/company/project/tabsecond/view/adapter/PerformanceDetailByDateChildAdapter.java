/*
 * Lists rows of PerformanceDetailNew lists with one fixed row layout, where each row's llView1
 * area forwards a click to the optional OnDayClickListener together with that row's position.
 * getView reuses the holder kept in the view's tag and rewires the click handler on every call
 * before handing the row data to the holder.
 */
package com.company.project.tabsecond.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.project.R;
import com.company.project.tabsecond.model.PerformanceDetailNew;

import lib.common.view.adapter.BaseListAdapter;

import java.util.List;

public class PerformanceDetailByDateChildAdapter extends BaseListAdapter<List<PerformanceDetailNew>>{

    /**
     * May be null when the one-argument constructor is used; clicks then do nothing.
     */
    private OnDayClickListener listener;

    public interface OnDayClickListener{
        void onDayClick(int parentPos, int childPos);
    }

    public PerformanceDetailByDateChildAdapter(Context context) {
        this.context = context;
    }

    public PerformanceDetailByDateChildAdapter(Context context, OnDayClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = convertView;
        ViewHolderForDay holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_performance_detail_by_date_child_item, null);
            holder = new ViewHolderForDay(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolderForDay) view.getTag();
        }

        // Set on every getView call rather than once per holder, so a recycled view reports the
        // position it now shows instead of the one it was created for.
        holder.llView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    // childPos is always passed as the constant 1, since llView1 is the single
                    // area wired here.
                    listener.onDayClick(position,1);
                }
            }
        });
        // bind leaves the views untouched, so row content comes only from the inflated layout.
        holder.bind(getItem(position));
        return view;
    }

    public class ViewHolderForDay {
        @BindView(R.id.tvDay)
        public TextView tvDay;
        @BindView(R.id.tvTitle1)
        public TextView tvTitle1;
        @BindView(R.id.tvTitleValue1)
        public TextView tvTitleValue1;
        @BindView(R.id.llView1)
        public View llView1;

        public ViewHolderForDay() {}

        public ViewHolderForDay(View view) {
            ButterKnife.bind(this, view);
        }

        public void bind(List<PerformanceDetailNew> device){
            // 暂不绑定数据
        }
    }
}
