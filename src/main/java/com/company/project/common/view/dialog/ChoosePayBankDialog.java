/*
 * Shows a bottom sheet listing the user's cards and passes the tapped card to a listener. The
 * constructor inflates the layout, sizes the window to full width and half the screen height, and
 * then builds the list from the given cards. The adapter picks a row type for each card from its
 * isCard flag. A tap looks the card up in the same list by position, reports it and closes the
 * dialog. The dismissed flag stops super.dismiss from running again once it has succeeded.
 */
package com.company.project.common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.company.project.R;
import com.company.project.tabfour.bankcard.model.MyCard;

import shared.app.base.ui.helper.ImageLoader;
import common.list.adapter.base.BaseListAdapter2;
import common.list.adapter.base.BaseListViewHolder;
import common.list.adapter.base.ItemPayloads;

import java.util.List;

/**
 * 选择付款银行卡dialog
 */
public class ChoosePayBankDialog extends Dialog {
    private BaseListAdapter2<MyCard> adapter;
    private Context context;
    private List<MyCard> cards;
    private String title;
    private OnBankSelectedListener listener;
    // Guards against dismissing the dialog twice
    public boolean dismissed = false;

    public ChoosePayBankDialog(Context context, String title, List<MyCard> cards, OnBankSelectedListener listener) {
        super(context, R.style.dialog);
        // The layout must be set before initViews, because its findViewById calls need the
        // inflated views.
        setContentView(R.layout.dialog_choose_pay_bank);
        this.context = context;
        this.cards = cards;
        this.title = title;
        this.listener = listener;
        Window window = this.getWindow();
        window.setWindowAnimations(R.style.dialogOpenAnimation);
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The height is half the display in pixels, e.g. a 1920 px tall screen gives a 960 px
        // window.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, displayMetrics.heightPixels / 2);
        initViews();
    }

    private void initViews() {
        TextView tvTitle = findViewById(R.id.tvTitle);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        findViewById(R.id.ivClose).setOnClickListener(this::onCloseClick);
        tvTitle.setText(title);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ChoosePayBankItemAdapter();
        // getViewType and onItemClick index into the cards field, not into the adapter, so this
        // list and the adapter's items must line up by position.
        adapter.setItems(cards);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onItemClick(Object data, int viewType, int position) {
        // The data argument is ignored; the card is read from cards at the tapped position.
        MyCard card = cards.get(position);
        // Without a listener the tap does nothing and the dialog stays open.
        if (listener != null) {
            listener.onBankSelected(card);
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        // Any exception thrown while dismissing is printed and swallowed, so callers never see it.
        // The flag is set only after super.dismiss returns, so a failed attempt can be tried
        // again.
        try {
            if (!dismissed) {
                super.dismiss();
                dismissed = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnBankSelectedListener {
        void onBankSelected(MyCard card);
    }

    /**
     * 支付银行列表adapter
     */
    public class ChoosePayBankItemAdapter extends BaseListAdapter2<MyCard> {

        @Override
        public BaseListViewHolder onCreateItemHolder(Context context, ViewGroup parent, int viewType) {
            // Type 1 gets the full card row; any other value, including 0 from getViewType, gets
            // the add-card row.
            if (viewType == 1) {
                return new ViewHolder(context, parent, R.layout.adapter_choose_pay_bank_item);
            } else {
                return new AddViewHolder(context, parent, R.layout.adapter_choose_pay_bank_add_item);
            }
        }

        // 1 for a bound card, 0 for the "add card" item
        @Override
        public int getViewType(int position) {
            MyCard myCard = cards.get(position);
            return myCard.isCard ? 1 : 0;
        }

        public class AddViewHolder extends BaseListViewHolder<MyCard> {
            @BindView(com.company.project.R.id.tvBankName)
            public TextView tvBankName;

            public AddViewHolder(Context context, ViewGroup parent, int layoutId) {
                super(context, parent, layoutId);
            }

            @Override
            public void bindData(MyCard data, int position, ItemPayloads payloads) {
                if (data != null) {
                    // The add-card row shows only the name.
                    tvBankName.setText(data.cardName);
                }
            }
        }

        public class ViewHolder extends BaseListViewHolder<MyCard> {
            @BindView(R.id.ivBankIcon)
            public ImageView ivBankIcon;
            @BindView(com.company.project.R.id.tvBankName)
            public TextView tvBankName;
            @BindView(R.id.tvBankType)
            public TextView tvBankType;

            public ViewHolder(Context context, ViewGroup parent, int layoutId) {
                super(context, parent, layoutId);
            }

            @Override
            public void bindData(MyCard data, int position, ItemPayloads payloads) {
                if (data != null) {
                    ImageLoader.load(data.logo, ivBankIcon);
                    tvBankName.setText(data.cardName);
                    // Shows the card type followed by the last four digits, e.g. cardNo
                    // "6222021234567890" gives "<type> (7890)".
                    int length = data.cardNo.length();
                    tvBankType.setText(String.format("%s (%s)", data.getCardTypeName(), data.cardNo.substring(length - 4, length)));
                }
            }
        }
    }
}
