/*
 * Shows a keyword field and a grid of gift types, and reports the choice to a listener only when
 * 确定 is tapped. While the popup is open, the choice lives in selectedIndex, which the grid's cells
 * both read and change. On confirm the index is written back into the beans' isSelect flags. The
 * constructor reads those flags, so a new popup built on the same list opens with the choice that
 * was last applied.
 */
package com.company.project.tabfirst.terminalManage;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.company.project.R;
import com.company.project.tabfirst.model.GiftTypeBean;

import lib.base.ui.popup.BasePopupWindow;
import lib.common.view.adapter.BaseListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter drop-down of ChooseTransferRecordActivity: a device number keyword and at most one gift
 * type. Nothing is applied until 确定, which reports both (null when not set) and closes.
 */
public class TransferRecordFilterPop extends BasePopupWindow {

    public interface FilterConfirmListener {
        /**
         * @param keyword the device number typed, or null
         * @param status  the chosen gift type's broadHeading code, or null for all
         */
        void onFilterConfirmed(String keyword, String status);
    }

    /**
     * This is the caller's own list whenever one is given, so isSelect changes made here are seen
     * by the caller.
     */
    private final List<GiftTypeBean> giftTypes;
    private final FilterConfirmListener listener;
    private final EditText mEtKeyword;
    private final GiftTypeAdapter adapter;
    /**
     * Position of the gift type chosen in this popup, -1 for none. The beans' isSelect flags are
     * written only on confirm, so they keep the applied choice for the next time the popup opens.
     */
    private int selectedIndex = -1;

    /**
     * giftTypes may be null while the caller is still loading them; the grid is then empty.
     */
    public TransferRecordFilterPop(Context context, List<GiftTypeBean> giftTypes, FilterConfirmListener listener) {
        super(context);
        this.giftTypes = giftTypes == null ? new ArrayList<>() : giftTypes;
        this.listener = listener;
        // If several beans are flagged, the last flagged one wins.
        for (int i = 0; i < this.giftTypes.size(); i++) {
            if (this.giftTypes.get(i).isSelect) {
                selectedIndex = i;
            }
        }

        View view = LayoutInflater.from(context).inflate(R.layout.popwindow_transfer_record_filter, null);
        mEtKeyword = view.findViewById(R.id.et_keyword);
        GridView gridView = view.findViewById(R.id.gv_gift_type);
        adapter = new GiftTypeAdapter(context);
        adapter.setData(this.giftTypes);
        gridView.setAdapter(adapter);
        // Reset clears only this popup's state. The listener is not called, and the beans keep
        // their flags until confirm.
        view.findViewById(R.id.tv_reset).setOnClickListener(v -> reset());
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> confirm());
        // Full width and focusable, so the keyword field can take the keyboard.
        initContentView(view);
    }

    private void reset() {
        mEtKeyword.setText("");
        selectedIndex = -1;
        adapter.notifyDataSetChanged();
    }

    /**
     * Sets exactly one flag to true, or none when selectedIndex is -1, so the beans mirror the
     * filter just applied.
     */
    private void confirm() {
        for (int i = 0; i < giftTypes.size(); i++) {
            giftTypes.get(i).isSelect = i == selectedIndex;
        }
        // A keyword made only of spaces trims to empty and is reported as null.
        String keyword = mEtKeyword.getText().toString().trim();
        // The listener gets the broadHeading code, while the cells show broadHeadingName.
        String status = selectedIndex >= 0 ? giftTypes.get(selectedIndex).getBroadHeading() : null;
        if (listener != null) {
            listener.onFilterConfirmed(TextUtils.isEmpty(keyword) ? null : keyword, status);
        }
        // The popup closes even when there is no listener.
        dismiss();
    }

    /**
     * One gift type per cell, drawn blue when chosen; tapping the chosen one again clears it.
     */
    private class GiftTypeAdapter extends BaseListAdapter<GiftTypeBean> {

        GiftTypeAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_merchant_reg_condition_pop, parent, false);
            }
            TextView tvTitle = convertView.findViewById(R.id.tvTitle);
            tvTitle.setText(getItem(position).getBroadHeadingName());
            // The colour is set on every bind, because cells reused through convertView would
            // otherwise keep an old colour.
            tvTitle.setTextColor(mContext.getResources().getColor(position == selectedIndex ? R.color.blue2 : R.color.common_text_black1));
            // The cell's text view is clickable itself, so it takes the tap instead of the grid.
            tvTitle.setOnClickListener(v -> {
                // Example: with cell 2 chosen, tapping cell 2 sets -1 and tapping cell 4 sets 4.
                // The refresh then recolours every cell.
                selectedIndex = position == selectedIndex ? -1 : position;
                notifyDataSetChanged();
            });
            return convertView;
        }
    }
}
