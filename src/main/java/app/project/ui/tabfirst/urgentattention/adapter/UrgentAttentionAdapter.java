/*
 * Binds each UrgentAttentionBean to a row of five text views, all created from one layout by
 * createViewHolder. Title and count are always shown, with null turned into empty text.
 * Description, total and tips are hidden whenever their value is empty.
 */
package app.project.ui.tabfirst.urgentattention.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.company.project.R;
import com.company.project.tabfirst.urgentattention.model.UrgentAttentionBean;

import common.list.adapter.base.BaseListAdapter2;
import common.list.adapter.base.BaseListViewHolder;
import common.list.adapter.base.ItemPayloads;

/**
 * The urgent-attention list: one row per UrgentAttentionBean with its title and count, its
 * description, total and tips. A tap on a row reaches UrgentAttentionActivity.onItemClick, which
 * opens the entry's detail.
 */
public class UrgentAttentionAdapter extends BaseListAdapter2<UrgentAttentionBean> {

    /**
     * Every row uses the same layout, so viewType is not read.
     */
    @Override
    public BaseListViewHolder createViewHolder(Context context, ViewGroup parent, int viewType) {
        return new ViewHolder(context, parent, R.layout.adapter_urgent_attention_item);
    }

    /**
     * The views are looked up once per holder and reused for every item later bound to it.
     */
    public static class ViewHolder extends BaseListViewHolder<UrgentAttentionBean> {
        public TextView tvTitle;
        public TextView tvCount;
        public TextView tvDesc;
        public TextView tvTotalNum;
        public TextView tvTips;

        public ViewHolder(Context context, ViewGroup parent, @LayoutRes int layoutId) {
            super(context, parent, layoutId);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvCount = itemView.findViewById(R.id.tvCount);
            tvDesc = itemView.findViewById(R.id.tvDesc);
            tvTotalNum = itemView.findViewById(R.id.tvTotalNum);
            tvTips = itemView.findViewById(R.id.tvTips);
        }

        @Override
        public void bindData(UrgentAttentionBean item, int position, ItemPayloads payloads) {
            // A null item is skipped and nothing is bound.
            if (item == null) {
                return;
            }
            tvTitle.setText(text(item.title));
            tvCount.setText(text(item.count));
            tvDesc.setText(text(item.desc));
            show(tvDesc, item.desc);
            // The total always carries a fixed prefix label, so its visibility is decided from the
            // raw value on the next line, not from the shown text.
            tvTotalNum.setText("总数：" + text(item.totalNum));
            show(tvTotalNum, item.totalNum);
            tvTips.setText(text(item.tips));
            show(tvTips, item.tips);
        }

        /**
         * Turns null into an empty string so that every field is set as plain text.
         */
        private static String text(String value) {
            return value == null ? "" : value;
        }

        /** A line with nothing to say is hidden, so a recycled row does not keep an old one. */
        private static void show(View view, String value) {
            // TextUtils.isEmpty is true for both null and an empty string, so either one hides the
            // line; text made only of spaces still shows it.
            view.setVisibility(TextUtils.isEmpty(value) ? View.GONE : View.VISIBLE);
        }
    }
}
