/*
 * Shows the shopping cart as a list and keeps a running total of the checked items. Each
 * ShoppingCard carries its own isCheck flag, quantity and price. Every selection change recomputes
 * calcTotal and writes the result to tvTotal. Quantity changes from the adapter go to the server
 * first; the local quantity moves by one only when the request succeeds, and then the total is
 * refreshed. The ivCheck button toggles between selecting and deselecting every item, based on
 * isAllChecked.
 */
package com.company.project.tabfour.shopping;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.project.R;
import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.main.view.MyBaseListActivity;
import com.company.project.tabfirst.model.body.BodyNull;
import com.company.project.tabfour.model.ShoppingCard;
import com.company.project.tabfour.shopping.adapter.ShoppingCardAdapter;
import com.company.project.tabfour.shopping.model.BodyShoppingCartCount;
import lib.common.view.adapter.BaseListAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ShoppingCartActivity extends MyBaseListActivity implements ShoppingCardAdapter.ShoppingCardQuantityListener{

    @BindView(R.id.ivCheck)
    public ImageView ivCheck;

    @BindView(R.id.total)
    public TextView tvTotal;

    @BindView(R.id.close_account)
    public RelativeLayout closeAccount;

    /**
     * Starts empty and is replaced by the server list in loadData. The same list is handed to the
     * adapter, so check and quantity changes made here are what the adapter shows.
     */
    private List<ShoppingCard> cards = new ArrayList<>();

    /**
     * Sets every item's flag and refreshes the total. The caller still has to notify the adapter.
     */
    private void selectAll() {
        if (cards != null && cards.size() > 0) {
            for (int i = 0; i < cards.size(); i++) {
                cards.get(i).isCheck = true;
            }
        }
        tvTotal.setText("" + calcTotal());
    }

    private void deselectAll() {
        if (cards != null && cards.size() > 0) {
            for (int i = 0; i < cards.size(); i++) {
                cards.get(i).isCheck = false;
            }
        }
        tvTotal.setText("" + calcTotal());
    }

    /**
     * Returns true for an empty cart, so tapping ivCheck with no items takes the deselect branch.
     */
    private boolean isAllChecked() {
        if (cards != null && cards.size() > 0) {
            for (int i = 0; i < cards.size(); i++) {
                if (!cards.get(i).isCheck) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Sums quantity × price over checked items only. For example, checked items of 2 × 3.00 and 1
     * × 4.50, plus an unchecked 5 × 1.00, give 10.50.
     */
    private BigDecimal calcTotal() {
        BigDecimal total = new BigDecimal(0);

        if (cards != null && cards.size() > 0) {
            for (int i = 0; i < cards.size(); i++) {
                if (cards.get(i).isCheck) {
                    total = total.add(calcLineTotal(cards.get(i).quantity, cards.get(i).price));
                }
            }
        }
        return total;
    }

    /**
     * Redraws at once, but the quantity itself changes only when the server call in changeQuantity
     * succeeds.
     */
    @Override
    public void onQuantityChanged(ShoppingCard item, boolean isIncrease) {
        adapter.notifyDataSetChanged();
        //同步到服务器
        changeQuantity(item, isIncrease);
    }

    /**
     * Flips the tapped item's check flag, then recomputes the total and redraws the list.
     */
    @Override
    public void onItemClicked(Object obj) {
        ShoppingCard item = (ShoppingCard) obj;
        if (item.isCheck) {
            item.isCheck = false;
        } else {
            item.isCheck = true;
        }
        tvTotal.setText("" + calcTotal());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadData(boolean isShowDialog) {
        BodyNull body = new BodyNull();
        RequestClient.getInstance().getShoppingCart(body)
                .subscribe(new ProgressSubscriber<List<ShoppingCard>>(mContext, isShowDialog) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(List<ShoppingCard> qrcodes) {
                        // Only a non-empty result replaces cards and the adapter data; an empty or
                        // null result leaves the previous list shown.
                        if (qrcodes != null && qrcodes.size() > 0) {
                            ShoppingCartActivity.this.cards = qrcodes;
                            adapter.setData(qrcodes);
                        }
                    }
                });
    }

    @Override
    public BaseListAdapter createAdapter() {
        return new ShoppingCardAdapter(mContext, this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shopping_card;
    }

    @Override
    public String getTitleText() {
        return "购物车";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @OnClick({R.id.ivCheck})
    public void onClick(View view) {
        if (view.getId() == R.id.ivCheck) {
            // Deselects when every item is checked, and otherwise selects all; the icon is set to
            // match the new state.
            if (isAllChecked()) {
                deselectAll();
                ivCheck.setImageResource(R.mipmap.radio_unselect);
            } else {
                selectAll();
                ivCheck.setImageResource(R.mipmap.radio_select);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //设置列表的背景颜色
        listView.setBackgroundColor(getResources().getColor(R.color.theme_bg_color));

        //不允许下拉刷新
        mRefreshLayout.setEnableLoadMore(false);
        //不允许上啦更多
        mRefreshLayout.setEnableRefresh(false);
    }


    /**
     * Checks the bounds locally before any request. With inventoryNum 5, a quantity of 5 cannot
     * grow, because 6 > 5. A quantity of 1 cannot shrink, because 1 - 1 == 0. Past these checks,
     * priceId identifies the line to the server.
     */
    public void changeQuantity(ShoppingCard item, boolean isIncrease) {
        if (isIncrease) {
            //判断是否大于库存数量
            if (item.quantity + 1 > item.inventoryNum) {
                showToast("大于库存数，不能再增加了");
                return;
            }

            BodyShoppingCartCount body = new BodyShoppingCartCount(item.priceId);
            // item.quantity is changed only in onNext, so a failed request leaves both the count
            // and the total unchanged.
            RequestClient.getInstance().plusQuantity(body)
                    .subscribe(new ProgressSubscriber<Object>(mContext) {

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }

                        @Override
                        public void onNext(Object obj) {
                            //同步成功就+1
                            item.quantity++;
                            adapter.notifyDataSetChanged();

                            tvTotal.setText(""+calcTotal());
                        }
                    });

        }   else {
            //数量不能减到0
            if (item.quantity - 1 == 0) {
                showToast("该商品不能再减少了");
                return;
            }

            BodyShoppingCartCount body = new BodyShoppingCartCount(item.priceId);
            // Mirrors the increase path: the count drops by one and the total is recomputed only
            // after the server accepts.
            RequestClient.getInstance().subtractQuantity(body)
                    .subscribe(new ProgressSubscriber<Object>(mContext) {

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }

                        @Override
                        public void onNext(Object obj) {
                            //同步成功就-1
                            item.quantity--;
                            adapter.notifyDataSetChanged();

                            tvTotal.setText(""+calcTotal());
                        }
                    });
        }
    }

    /**
     * BigDecimal keeps the price's scale. For example, quantity 3 × price 2.50 gives 7.50 with no
     * floating-point rounding.
     */
    public BigDecimal calcLineTotal(int quantity, BigDecimal price) {
        BigDecimal _quantity = new BigDecimal(Integer.valueOf(quantity));
        BigDecimal _tt = _quantity.multiply(price);
        return _tt;
    }


}
