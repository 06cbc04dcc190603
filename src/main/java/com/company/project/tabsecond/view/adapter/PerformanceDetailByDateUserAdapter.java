/*
 * Lists TeamMember entries by name and highlights one selected row with a blue background and
 * white text, drawing all other rows white with black text. setSelectedUserId changes the
 * selection and redraws the list.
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
import com.company.project.tabthree.model.TeamMember;

import lib.common.view.adapter.BaseListAdapter;

public class PerformanceDetailByDateUserAdapter extends BaseListAdapter<TeamMember>{

    /**
     * "-1" means no user chosen, and getView then highlights the first row instead.
     */
    private String selectedUserId = "-1";

    public PerformanceDetailByDateUserAdapter(Context context) {
        this.context = context;
    }

    public void setSelectedUserId(String selectedUserId){
        this.selectedUserId = selectedUserId;
        // Makes visible rows go through getView again, so the highlight moves at once.
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = convertView;
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_performance_detail_by_date_user_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        TeamMember item = getItem(position);
        holder.bind(item);
        // For example, with selectedUserId "-1" only position 0 is highlighted; with "42" every
        // row whose userId equals "42" is highlighted, and none if no userId matches.
        if ((selectedUserId.equals("-1") && position == 0) || ( !selectedUserId.equals("-1") && item.userId.equals(selectedUserId))){
            holder.llContainer.setBackgroundColor(context.getResources().getColor(R.color.common_btn_bg_blue1));
            holder.tvName.setTextColor(context.getResources().getColor(R.color.white));
        }else {
            holder.llContainer.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.tvName.setTextColor(context.getResources().getColor(R.color.black));
        }
        return view;
    }

    public class ViewHolder {
        @BindView(R.id.llContainer)
        public View llContainer;
        @BindView(com.company.project.R.id.tvName)
        public TextView tvName;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void bind(TeamMember item){
            // A null or empty userName gets a fixed placeholder label instead of a blank name.
            if (item.userName == null || item.userName.isEmpty()){
                tvName.setText("未实名");
            }else {
                tvName.setText(item.userName);
            }
        }
    }
}
