/*
 * Lets the user enter an amount for each cash-back entry of a transfer record and returns the list
 * on confirm. Callers build it with the constructor and then chain setListener, withIndex and
 * setTransferRecord. Only setTransferRecord creates the adapter and fills in the expiry time and
 * the rows. Each row's text watcher writes the entered amount back into its bean. Confirm checks
 * that every bean has an amount before it dismisses and passes the list and the index to the
 * listener.
 */
package com.company.project.common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.company.project.R;
import com.company.project.tabfirst.model.ChooseTransferRecordBean;

import common.list.adapter.base.BaseListAdapter2;
import common.list.adapter.base.BaseListViewHolder;
import common.list.adapter.base.ItemPayloads;
import lib.base.ui.util.ToastUtils;

import java.util.List;

public class SetCashBackDialog extends Dialog {

    private Context context;
    private TextView timeView;
    private RecyclerView recyclerView;
    /**
     * The dialog never reads this value itself; it hands it back unchanged to onConfirm.
     */
    private int index;
    public MyAdapter adapter;
    public OnCashBackSetListener listener;
    public ChooseTransferRecordBean transferRecord;


    public SetCashBackDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        this.context = context;
        setContentView(R.layout.dialog_set_cash_back);
        timeView = findViewById(R.id.tv_cashBackTime);
        recyclerView = findViewById(R.id.recyclerView);
        findViewById(R.id.tvCancel).setOnClickListener(this::onCancelClick);
        findViewById(R.id.tvConfirm).setOnClickListener(this::onConfirmClick);
    }

    public SetCashBackDialog setListener(OnCashBackSetListener listener) {
        this.listener = listener;
        return this;
    }

    public SetCashBackDialog setTransferRecord(ChooseTransferRecordBean transferRecord) {
        this.transferRecord = transferRecord;
        // Binding runs at once; it can use the views because the constructor already found them
        // after setContentView.
        bindTransferRecord();
        return this;
    }

    public SetCashBackDialog withIndex(int index) {
        this.index = index;
        return this;
    }


    private void bindTransferRecord() {
        if (transferRecord != null) {
            timeView.setText(transferRecord.getRebateValidEndTime());
            // The expiry text is white when the out-of-date flag is "0" and red for any other
            // value.
            timeView.setTextColor(transferRecord.getCashBackOutOfDate().equals("0") ? Color.WHITE : Color.RED);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            // Each call makes a new adapter, so calling setTransferRecord again replaces the rows.
            adapter = new MyAdapter();
            recyclerView.setAdapter(adapter);
            adapter.setItems(transferRecord.getCashBackList());
        }
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onConfirmClick(View view) {
        // The check stops at the first entry with no amount, names that entry in a toast and
        // leaves the dialog open.
        for (ChooseTransferRecordBean.CashBackListBean bean : adapter.getItems()) {
            if (TextUtils.isEmpty(bean.getUserSetAmount())) {
                ToastUtils.show("请设置" + bean.getCashBackName() + "金额");
                return;
            }
        }
        // The dialog is dismissed before the callback runs. With no listener, confirm leaves the
        // dialog open.
        if (listener != null) {
            dismiss();
            listener.onConfirm(adapter.getItems(), index);
        }
    }

    public interface OnCashBackSetListener {
        void onConfirm(List<ChooseTransferRecordBean.CashBackListBean> cashBackList, int index);
    }


    public class MyAdapter extends BaseListAdapter2<ChooseTransferRecordBean.CashBackListBean> {
        @Override
        public BaseListViewHolder onCreateItemHolder(Context context, ViewGroup parent, int viewType) {
            return new ViewHolder(context, parent, R.layout.adapter_set_cash_back);
        }

        public class ViewHolder extends BaseListViewHolder<ChooseTransferRecordBean.CashBackListBean> {
            @BindView(R.id.tv_name)
            public TextView tvName;
            @BindView(R.id.et_money)
            public EditText etMoney;
            /**
             * The watcher is kept per holder so that a recycled row can remove the one tied to its
             * previous bean.
             */
            private TextWatcher moneyWatcher;

            public ViewHolder(Context context, ViewGroup parent, int layoutId) {
                super(context, parent, layoutId);
            }


            @Override
            public void bindData(ChooseTransferRecordBean.CashBackListBean data, int position, ItemPayloads payloads) {
                tvName.setText(data.getCashBackName());
                etMoney.setHint(String.format("最大可设为%s元", data.getCashBackAmount()));
                // The hint shows this maximum. The parse throws if getCashBackAmount is not a
                // number.
                double max = Double.parseDouble(data.getCashBackAmount());
                // The watcher from the previous binding is removed before a new one is added.
                if (moneyWatcher != null) {
                    etMoney.removeTextChangedListener(moneyWatcher);
                }
                moneyWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (s != null && s.length() > 0) {
                            // Strip a leading zero
                            if (s.length() > 1 && s.charAt(0) == '0' && s.charAt(1) != '.') {
                                // For example, "05" becomes "5", while "0.5" keeps its zero. The
                                // replace call re-enters this watcher with the shorter text.
                                s.replace(0, 1, "");
                            }
                            // Text that is not a number, e.g. a lone ".", is ignored.
                            double value;
                            try {
                                value = Double.parseDouble(s.toString());
                            } catch (NumberFormatException e) {
                                return;
                            }
                            // Above the maximum, e.g. 150 against a max of 100, the field is
                            // emptied and a toast shows the limit. setText runs this watcher again
                            // on empty text, which the length check skips. The line below then
                            // reads the field, not s, so it stores the empty text and confirm will
                            // block.
                            if (value > max) {
                                etMoney.setText("");
                                ToastUtils.show("最多可设置" + max + "元");
                            }
                            data.setUserSetAmount(etMoney.getText().toString());
                        }
                    }
                };
                etMoney.addTextChangedListener(moneyWatcher);
            }
        }
    }
}
