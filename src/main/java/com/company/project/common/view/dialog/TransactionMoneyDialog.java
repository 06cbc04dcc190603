/*
 * Shows a list of named amounts with one confirm button that only closes the dialog. The
 * constructor inflates the layout, sets up the list and widens the window to 90 percent of the
 * display. setData then builds a fresh adapter on each call and fills it. Rows reuse a common
 * title-and-value layout with the arrow hidden.
 */
package com.company.project.common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.company.project.R;
import com.company.project.tabfirst.model.TransactionMoneyBean;

import common.list.adapter.base.BaseListAdapter2;
import common.list.adapter.base.BaseListViewHolder;
import common.list.adapter.base.ItemPayloads;

import java.util.List;

public class TransactionMoneyDialog extends Dialog {

    private RecyclerView recyclerView;

    private Context context;

    public TransactionMoneyDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        this.context = context;
        setContentView(R.layout.dialog_transaction_money);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        findViewById(R.id.tvConfirm).setOnClickListener(this::onConfirmClick);
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // The width is 90 percent of the display width, truncated to an int, e.g. 1080 px gives
        // 972 px. The height is left as it was.
        layoutParams.width = (int) (display.getWidth() * 0.9);
        getWindow().setAttributes(layoutParams);
    }

    private void onConfirmClick(View view) {
        dismiss();
    }


    public TransactionMoneyDialog setData(List<TransactionMoneyBean> list) {
        MyAdapter adapter = new MyAdapter();
        // The adapter is attached before its items are set, and each call replaces the previous
        // adapter and its rows.
        recyclerView.setAdapter(adapter);
        adapter.setItems(list);
        return this;
    }


    public class MyAdapter extends BaseListAdapter2<TransactionMoneyBean> {

        @Override
        public BaseListViewHolder onCreateItemHolder(Context context, ViewGroup parent, int viewType) {
            return new ViewHolder(context, parent, R.layout.adapter_common_recycle_view_item);
        }

        public class ViewHolder extends BaseListViewHolder<TransactionMoneyBean> {
            @BindView(R.id.tvTitle)
            public TextView tvTitle;
            @BindView(R.id.tvTitleValue)
            public TextView tvTitleValue;
            @BindView(R.id.ivArrow)
            public ImageView ivArrow;


            public ViewHolder(Context context, ViewGroup parent, int layoutId) {
                super(context, parent, layoutId);
            }


            @Override
            public void bindData(TransactionMoneyBean data, int position, ItemPayloads payloads) {
                // The shared row layout has an arrow that this list never shows.
                ivArrow.setVisibility(View.GONE);
                tvTitle.setText(data.getName());
                tvTitleValue.setText(data.getAmount());
            }
        }
    }
}
