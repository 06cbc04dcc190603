/*
 * Shows a list of Message items as rows. getView inflates the row layout only when no view is
 * recycled and stores a ViewHolder as the view's tag. On reuse it reads the holder back from that
 * tag, then bindMessage fills the views from the item at that position. The holder finds its views
 * through ButterKnife in its constructor, which is what the binding class does.
 */
package com.company.project.tabfour.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.project.R;
import com.company.project.tabfour.message.model.Message;

import lib.common.view.adapter.BaseListAdapter;

public class MyMessageAdapter extends BaseListAdapter<Message> {

    /**
     * Stores the context that getView passes to LayoutInflater.
     */
    public MyMessageAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(int i, View itemView, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null itemView means there is no recycled row, so a new one is inflated and its holder
        // is attached as the tag. Otherwise the tag set on that earlier pass holds the holder.
        if (itemView == null) {
            itemView = LayoutInflater.from(context).inflate(R.layout.adapter_my_message_item, null);
            holder = new ViewHolder(itemView);
            itemView.setTag(holder);
        } else {
            holder = (ViewHolder) itemView.getTag();
        }
        holder.bindMessage(getItem(i));
        return itemView;
    }

    public class ViewHolder {
        @BindView(R.id.vUnReadFlag)
        public View vUnReadFlag;
        @BindView(R.id.tvTitle)
        public TextView tvTitle;
        @BindView(R.id.tvCreateTime)
        public TextView tvCreateTime;
        @BindView(com.company.project.R.id.tvContent)
        public TextView tvContent;

        /**
         * Runs the binding that fills the four annotated fields from the row view, so the fields
         * are ready before bindMessage runs.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void bindMessage(Message message) {
            // Only a status of "0" (unread) shows the flag, and any other value hides it. Because
            // equals is called on the literal, a null status also hides it instead of throwing.
            if ("0".equals(message.status)) {//0：未读
                vUnReadFlag.setVisibility(View.VISIBLE);
            } else {
                vUnReadFlag.setVisibility(View.GONE);
            }
            tvTitle.setText(message.title);
            // Uses the formatted time from Message rather than the raw createTime string.
            tvCreateTime.setText(message.getMessageCreateTime());
            tvContent.setText(message.content);
        }
    }
}
