/*
 * Lists TeamMember entries in one of two row styles, chosen once when the adapter is built, and
 * passes taps on a row's phone icon to a listener together with that member. The viewType given to
 * the constructor is returned for every position, so the whole list uses either the audit layout
 * or the plain one. The audit holder extends the plain holder: it runs the plain binding first,
 * then overwrites the name and adds a user count.
 */
package com.company.project.tabthree.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.company.project.R;
import com.company.project.tabthree.model.TeamMember;

import common.list.adapter.base.BaseListAdapter2;
import common.list.adapter.base.BaseListViewHolder;
import common.list.adapter.base.ItemPayloads;

public class TeamPartnerAdapter extends BaseListAdapter2<TeamMember> {

    /**
     * 0 selects the audit row, and any other value selects the plain row.
     */
    private int viewType = 0;
    private OnPhoneCallListener listener;

    public TeamPartnerAdapter(int viewType, OnPhoneCallListener listener) {
        this.listener = listener;
        this.viewType = viewType;
    }

    @Override
    public int getViewType(int position) {
        // Every position gets the same type, whatever the item is.
        return viewType;
    }

    @Override
    public BaseListViewHolder createViewHolder(Context context, ViewGroup viewGroup, int viewType) {
        if (viewType == 0) {
            // For example, new TeamPartnerAdapter(0, l) gives every row the audit layout with
            // tvCount, while new TeamPartnerAdapter(1, l) gives the plain layout.
            return new ViewHolderAudit(context, viewGroup, R.layout.adapter_team_audit_partner_item, listener);
        }
        return new ViewHolder(context, viewGroup, R.layout.adapter_team_partner_item, listener);
    }

    public interface OnPhoneCallListener {
        void onPhoneCall(TeamMember member);
    }

    /**
     * The audit layout must hold tvCount as well as the four shared views, because both bindings
     * look them up as required views.
     */
    public class ViewHolderAudit extends ViewHolder {

        @BindView(com.company.project.R.id.tvCount)
        public TextView tvCount;
        @Nullable
        @BindView(R.id.lvArrow)
        public ImageView lvArrow;


        public ViewHolderAudit(Context context, ViewGroup parent, int layoutResId, OnPhoneCallListener listener) {
            super(context, parent, layoutResId, listener);
        }

        @Override
        public void bindData(TeamMember teamMember, int position, ItemPayloads payloads) {
            if (teamMember != null) {
                // The superclass binding runs first, so the next two lines replace the name text
                // and color it set from the status.
                super.bindData(teamMember, position, payloads);
                tvName.setText(teamMember.userName + " " + teamMember.userLevel);
                tvName.setTextColor(getContext().getResources().getColor(R.color.black));
                // For example, allyCnt 12 and childCnt 3 show the label followed by 12（3）.
                tvCount.setText("用户数：" + teamMember.allyCnt + "（" + teamMember.childCnt + "）");
            }
        }
    }

    public class ViewHolder extends BaseListViewHolder<TeamMember> {

        @BindView(com.company.project.R.id.tvName)
        public TextView tvName;
        @BindView(com.company.project.R.id.tvPhone)
        public TextView tvPhone;
        @BindView(com.company.project.R.id.tvTime)
        public TextView tvTime;
        @BindView(R.id.lvPhoneCall)
        public ImageView lvPhoneCall;
        private OnPhoneCallListener listener;

        public ViewHolder(Context context, ViewGroup parent, int layoutResId, OnPhoneCallListener listener) {
            super(context, parent, layoutResId);
            this.listener = listener;

        }

        @Override
        public void bindData(final TeamMember teamMember, int position, ItemPayloads payloads) {
            // A null member leaves the previous texts and click listener in place.
            if (teamMember != null) {
                //审核状态（-1：审核未通过; 1：待审核; 3审核通过
                String status = teamMember.status;
                // The name text and color depend on status. A real name shows only for 3 or -4
                // with a non-empty userName. A review message shows for 1 or 2 and a rejection
                // message for -1. Any other value, including null, shows the unverified message.
                if (status == null) {
                    tvName.setText("未实名认证");
                    tvName.setTextColor(getContext().getResources().getColor(R.color.unauthorUized_color));
                } else {
                    // Status 3 with an empty userName falls through the remaining checks: it is
                    // not 1, 2 or -1, so it ends in the unverified branch.
                    if (status != null && (status.equals("3") || teamMember.status.equals("-4")) && teamMember.userName != null && !teamMember.userName.isEmpty()) {

                        tvName.setText(teamMember.userName);
                        tvName.setTextColor(getContext().getResources().getColor(R.color.black));
                    } else if (teamMember.status.equals("1") || teamMember.status.equals("2")) {
                        tvName.setText("实名认证审核中");
                        tvName.setTextColor(getContext().getResources().getColor(R.color.app_button_bg_color3));
                    } else {
                        if (teamMember.status.equals("-1")) {
                            tvName.setText("未审核通过");
                            tvName.setTextColor(getContext().getResources().getColor(R.color.app_button_bg_color2));
                        } else {
                            tvName.setText("未实名认证");
                            tvName.setTextColor(getContext().getResources().getColor(R.color.unauthorUized_color));
                        }
                    }
                }
                tvPhone.setText(teamMember.mobile);
                tvTime.setText("注册时间：" + teamMember.getMemberCreateTime());
                // Setting the listener on every bind means a recycled row calls back with the
                // member it now shows. teamMember is final so the handler can capture it.
                lvPhoneCall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no listener, taps on the icon are ignored.
                        if (TeamPartnerAdapter.this.listener != null) {
                            TeamPartnerAdapter.this.listener.onPhoneCall(teamMember);
                        }
                    }
                });
            }
        }
    }
}
