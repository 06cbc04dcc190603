/*
 * Shows a list whose rows each hold a list of PerformanceDetailNew records, drawing each row as a
 * nested MyListView filled by a PerformanceDetailAdapter. The mode passed to the constructor picks
 * one row layout and holder type for all rows. Each holder builds a fresh child adapter and
 * item-click handler on every bind. Taps inside a nested list go to the optional
 * OnChildClickListener as the outer row position plus the tapped inner position.
 */
package com.company.project.tabsecond.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.project.R;
import com.brabeno.basetools.view.listview.MyListView;
import com.company.project.tabsecond.model.PerformanceDetailNew;

import app.ui.performance.PerformanceDetailAdapter;

import lib.common.view.adapter.BaseListAdapter;

import java.util.List;

public class PerformanceDetailByDateAdapter extends BaseListAdapter<List<PerformanceDetailNew>> {

    /**
     * Fixed at construction, since only the constructors assign it, so a recycled convertView
     * always carries the holder type that this mode expects.
     */
    private int mode; //1:月视图；其他：日视图
    /**
     * Stays null with the two-argument constructor; both holders then ignore taps.
     */
    private OnChildClickListener listener;

    /**
     * Reassigned by every holder bind, so it refers to the child adapter of whichever row was
     * bound last.
     */
    private PerformanceDetailAdapter childAdapter;

    /**
     * parentPos is the row index in this adapter, and childPos is the tapped index inside that
     * row's nested list.
     */
    public interface OnChildClickListener{
        void onChildClick(int parentPos, int childPos);
    }

    public PerformanceDetailByDateAdapter(Context context, int mode) {
        this.context = context;
        this.mode = mode;
    }

    public PerformanceDetailByDateAdapter(Context context, int mode, OnChildClickListener listener) {
        this.context = context;
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = convertView;
        if(mode==1){
            ViewHolderForMonth holder;
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.adapter_performance_detail_by_month_item, null);
                holder = new ViewHolderForMonth(view);
                // Storing the holder on the view lets a recycled convertView reuse it without
                // another view lookup.
                view.setTag(holder);
            } else {
                holder = (ViewHolderForMonth) view.getTag();
            }
            // Runs for new and recycled views alike, so the nested list always shows the current
            // row's data.
            holder.bind(position,getItem(position));
        }else{
            ViewHolderForDay holder;
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.adapter_performance_detail_by_date_item, null);
                holder = new ViewHolderForDay(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolderForDay) view.getTag();
            }
            holder.bind(position,getItem(position));
        }
        return view;
    }

    public class ViewHolderForMonth {
        @BindView(com.company.project.R.id.listView)
        public MyListView listView;

        public ViewHolderForMonth(View view) {
            ButterKnife.bind(this, view);
        }

        public void bind(int position,List<PerformanceDetailNew> datas){

            childAdapter = new PerformanceDetailAdapter(position,datas);
            listView.setAdapter(childAdapter);
            // The lambda captures this bind's datas and position, replacing any handler left from
            // the row the view showed before.
            listView.setOnItemClickListener((parent, view, childPos, id) ->onChildItemClick(datas,position,parent, view,childPos,id));
        }

        private void onChildItemClick(List<PerformanceDetailNew> datas,int position,AdapterView<?> parent, View view, int childPos, long id){
            if(listener!=null){
                // Month rows report only taps on entries whose child list is non-null and
                // non-empty, with childPos indexing datas directly. For example, a tap at childPos
                // 2 whose entry has an empty child list is ignored.
                if(datas.get(childPos).child!=null && datas.get(childPos).child.size()>0){
                    listener.onChildClick(position,childPos);
                }
            }
        }
    }

    public class ViewHolderForDay {
        @BindView(com.company.project.R.id.listView)
        public MyListView listView;

        public ViewHolderForDay() {}

        public ViewHolderForDay(View view) {
            ButterKnife.bind(this, view);
        }

        public void bind(int position,List<PerformanceDetailNew> datas){

            childAdapter = new PerformanceDetailAdapter(position,datas);
            listView.setAdapter(childAdapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int childPosition, long id) {
                    // Unlike the month holder, this forwards every tap when a listener exists,
                    // without checking the tapped entry.
                    if (listener != null) {
                        listener.onChildClick(position,childPosition);
                    }
                }
            });
        }
    }
}
