/*
 * Shows the shopping cart as a list and lets the shopper check items, change quantities, remove
 * items and go on to order confirmation. loadCart fetches the cart from the server into cartList,
 * which is also the adapter's data, so positions from adapter callbacks index into cartList. Check
 * changes, quantity changes and removals recompute the total of checked lines and write it to
 * tvTotal. Quantity changes and removals alter local state only after the server call succeeds. A
 * long press stores selectedPosition, which the later mask callbacks read.
 */
package com.company.project.tabfour.shopping;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.project.R;
import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.common.base.MyBaseActivity;
import com.company.project.common.view.ScrollCallbackRecyclerView;
import com.company.project.tabfirst.model.body.BodyNull;
import com.company.project.tabfour.model.ShoppingCard;
import com.company.project.tabfour.order.ConfirmOrderMaterialActivity;
import com.company.project.tabfour.shopping.adapter.ItemListAdapter;
import com.company.project.tabfour.shopping.model.BodyRemoveShoppingCart;
import com.company.project.tabfour.shopping.model.BodyShoppingCartCount;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.ripple.ItemMaskController;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ShoppingCartNewActivity extends MyBaseActivity implements ItemListAdapter.ItemActionListener, ItemMaskController.ItemMaskListener, ScrollCallbackRecyclerView.ScrollCallbackListener, ItemListAdapter.ItemQuantityListener {

    private List<ShoppingCard> items;
    private ItemListAdapter adapter;
    private ItemMaskController presenter;
    /**
     * Position from the last long press; onMaskDismissed and onFindSameClicked read it, so they
     * assume it still indexes the same item.
     */
    private int selectedPosition;
    private ScrollCallbackRecyclerView recyclerView;
    @BindView(R.id.ivCheck)
    public ImageView ivCheck;
    @BindView(R.id.total)
    public TextView tvTotal;
    @BindView(R.id.close_account)
    public RelativeLayout closeAccount;
    @BindView(com.company.project.R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    /**
     * Current cart, replaced as a whole by loadCart and shared with the adapter through setData;
     * it starts empty so the helpers can loop before the first load.
     */
    private List<ShoppingCard> cartList = new ArrayList<>();
    /**
     * Same object as this, set in onCreate; used as the subscriber context for the quantity
     * requests.
     */
    private Activity activity;

    /**
     * Checks only items that are in stock and have canBuy "1"; the others keep their state, so
     * isAllChecked returns true afterwards.
     */
    private void selectAll() {
        if (cartList != null && cartList.size() > 0) {
            for (int i = 0; i < cartList.size(); i++) {
                if (!cartList.get(i).isCheck && cartList.get(i).inventoryNum>0&&cartList.get(i).canBuy.equals("1")) {
                    cartList.get(i).isCheck = true;
                }
            }
        }
        // The total is shown through BigDecimal.toString, e.g. 7.50.
        tvTotal.setText(calculateTotal()+"");
        ivCheck.setImageResource(R.mipmap.radio_select);
    }
    private void deselectAll() {
        if (cartList != null && cartList.size() > 0) {
            for (int i = 0; i < cartList.size(); i++) {
                cartList.get(i).isCheck = false;
            }
        }
        tvTotal.setText(calculateTotal()+"");
        ivCheck.setImageResource(R.mipmap.radio_unselect);
    }
    private List<ShoppingCard> getCheckedItems() {
        List<ShoppingCard> data = new ArrayList<>();
        for( int i = 0;i<cartList.size();i++)
        {
            if(cartList.get(i).isCheck)
            {
                data.add(cartList.get(i));
            }
        }
        return data;
    }
    /**
     * True when no in-stock, buyable item is unchecked; unavailable items are ignored, and a null
     * or empty cart also yields true, so the toggle in onClick then takes the deselect branch.
     */
    private boolean isAllChecked() {
        if (cartList != null && cartList.size() > 0) {
            for (int i = 0; i < cartList.size(); i++) {
                if (!cartList.get(i).isCheck && cartList.get(i).inventoryNum>0&&cartList.get(i).canBuy.equals("1")) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Any checked item counts, whatever its stock; onClick uses this to allow checkout.
     */
    private boolean hasCheckedItems() {
        if (cartList != null && cartList.size()>0) {
            for (int i = 0; i < cartList.size(); i++) {
                if (cartList.get(i).isCheck) {
                  return true;
                }
            }
        }
        return false;
    }

    /**
     * Converts the count through double before multiplying. Example: n=3 and price 2.50 give 3 ×
     * 2.50 = 7.50, with scale 2 taken from price.
     */
    public static BigDecimal multiplyPrice(int n, BigDecimal price) {
        BigDecimal count = new BigDecimal(Double.valueOf(n));
        return new BigDecimal(count.doubleValue()).multiply(price);
    }


    /**
     * 删除商品
     */
    private void removeCartItem(String priceId,int position) {
        // The server removal is keyed by priceId; the local list changes only once it succeeds.
        BodyRemoveShoppingCart cart = new BodyRemoveShoppingCart(priceId);
        RequestClient.getInstance()
                .removeMerchandise(cart)
                .subscribe(new ProgressSubscriber<Object>(this) {
                    @Override
                    public void onNext(Object userLoginInfo) {
                        // position indexes cartList, which is the adapter's data, so the list and
                        // the rows stay aligned; removing the only unchecked buyable item flips
                        // the header icon to selected.
                        cartList.remove(position);
                        tvTotal.setText(calculateTotal()+"");
                        ivCheck.setImageResource(isAllChecked() ? R.mipmap.radio_select : R.mipmap.radio_unselect);
                        adapter.setData(cartList);
                        recyclerView.setAdapter(adapter);
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 清除所有的标记
     */
    private void clearChecks() {
        for (int i = 0; i < cartList.size(); i++) {
            cartList.get(i).isCheck = false;
        }
    }

    /**
     * 计算总价
     */
    private BigDecimal calculateTotal() {
        BigDecimal result = new BigDecimal(0);
        if (cartList != null && cartList.size() > 0) {
            for (int i = 0; i < cartList.size(); i++) {
                if (cartList.get(i).isCheck) {
                    result = result.add(multiplyPrice(cartList.get(i).quantity, cartList.get(i).price));
                }
            }
        }
        return result;
    }

    @Override
    public void onQuantityChanged(ShoppingCard shoppingCard, boolean isAdd) {
        // Rows are redrawn before the request; the quantity itself changes only when the request
        // in changeQuantity succeeds.
        adapter.notifyDataSetChanged();
        changeQuantity(shoppingCard,isAdd);
    }


    @Override
    public void onItemLongClick(View maskView,int position) {
        selectedPosition = position;
        // The adapter hands over the row's mask view, which must be a FrameLayout for this cast.
        presenter.show((FrameLayout) maskView);
    }

    @Override
    public void onRefresh() {
        presenter.dismiss();

    }

    /**
     * 商品数量 ADD/decrease
     */
    public void changeQuantity(ShoppingCard shoppingCard, boolean isAdd) {
        if (isAdd) {
            // An increase is refused when it would exceed stock: quantity 5 with inventoryNum 5
            // gives 6 > 5, so only the toast shows and no request is sent.
            if(shoppingCard.quantity+1>shoppingCard.inventoryNum)
            {
                showToast("大于库存数，不能再增加了");
                return;
            }
            BodyShoppingCartCount cart = new BodyShoppingCartCount(shoppingCard.priceId);
            RequestClient.getInstance()
                    .plusQuantity(cart)
                    .subscribe(new ProgressSubscriber<Object>(activity) {
                        @Override
                        public void onNext(Object userLoginInfo) {
                            // The local quantity is bumped only after the server accepts, then the
                            // rows and the total are redrawn.
                            shoppingCard.quantity = shoppingCard.quantity + 1;
                                    adapter.notifyDataSetChanged();
                            tvTotal.setText(calculateTotal()+"");
                        }
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });

        } else {
            // A decrease stops at 1: quantity 1 gives 0 and is refused, so this path never brings
            // a line to zero; removal goes through the mask instead.
            if (shoppingCard.quantity - 1== 0) {
                showToast("该商品不能再减少了");
                return;
            }
            BodyShoppingCartCount cart = new BodyShoppingCartCount(shoppingCard.priceId);
            RequestClient.getInstance()
                    .subtractQuantity(cart)
                    .subscribe(new ProgressSubscriber<Object>(activity) {
                        @Override
                        public void onNext(Object userLoginInfo) {
                            shoppingCard.quantity = shoppingCard.quantity - 1;
                                    adapter.notifyDataSetChanged();
                            tvTotal.setText(calculateTotal()+"");
                        }
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
        }

    }

    @OnClick({R.id.close_account, R.id.tvCheck, R.id.ivCheck})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_account:
                // Checkout needs at least one checked item; the checked list goes to the order
                // screen as extra "detail", with "isFromCart" set to "1".
                if (hasCheckedItems()) {
                  Bundle bundle = new Bundle();
                    Intent I = new Intent(ShoppingCartNewActivity.this, ConfirmOrderMaterialActivity.class);
                    I.putExtra("isFromCart","1");
                    // getCheckedItems returns an ArrayList, which is what lets the Serializable
                    // cast succeed.
                    I.putExtra("detail",(Serializable)getCheckedItems());
                    startActivity(I);
                } else {
                    showToast("请选择商品");
                }
                break;
            case R.id.ivCheck:
            case R.id.tvCheck:
                // When all buyable items are checked, every check is cleared; otherwise the
                // buyable ones are checked.
                if (isAllChecked()) {
                    deselectAll();
                } else {
                    selectAll();
                }
                // selectAll and deselectAll change only the model flags, the total and the icon,
                // so the rows are redrawn here.
                adapter.notifyDataSetChanged();
                break;

        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_shopping_card_new);
        // Binding must come before the refreshLayout listener below, because refreshLayout is one
        // of the bound fields.
        ButterKnife.bind(this);
        recyclerView = (ScrollCallbackRecyclerView) findViewById(R.id.recyclerView);
        tvTotal =  findViewById(R.id.total);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setScrollCallbackListener(this);
        presenter = new ItemMaskController(this);
        presenter.setMaskListener(this);
        adapter = new ItemListAdapter(activity,this);
        adapter.setItemListener(this);
        setTitleText("购物车");

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh reloads; loadCart's callbacks end the refresh indicator on both
                // success and error.
                loadCart();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads from the server and clears all checks on the list held at that
        // moment.
        loadCart();
        deselectAll();
    }

    /**
     * Flips the flag without the stock and canBuy checks of onCheckClick and leaves the header
     * icon unchanged.
     */
    public void toggleItemCheck(Object data) {
        if (((ShoppingCard) data).isCheck) {
            ((ShoppingCard) data).isCheck = false;
        } else {
            ((ShoppingCard) data).isCheck = true;
        }
        tvTotal.setText(calculateTotal()+"");
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onMaskDismissed() {
        // Reads the item at the last long-pressed position.
        Toast.makeText(this, "你点击了-收藏--"+adapter.getItem(selectedPosition).inventoryNum, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFindSameClicked() {
        // Removes the long-pressed item by its priceId and reuses selectedPosition as the local
        // index once the removal succeeds.
        removeCartItem(adapter.getItem(selectedPosition).priceId,selectedPosition);
    }

    public void loadCart() {
        BodyNull bodyNull = new BodyNull();
        RequestClient.getInstance()
                .getShoppingCart(bodyNull)
                .subscribe(new ProgressSubscriber<List<ShoppingCard>>(this) {
                    @Override
                    public void onNext(List<ShoppingCard> cartList) {
                        // The refresh indicator is finished even when the cart comes back empty
                        refreshLayout.finishRefresh();
                        // A null response keeps the previous cartList and adapter data; an empty
                        // one clears the screen.
                        if (cartList != null) {
                            // Replaces the field rather than its contents, so check flags on the
                            // old list are dropped.
                            ShoppingCartNewActivity.this.cartList = cartList;
                            adapter.setData(ShoppingCartNewActivity.this.cartList);
                            recyclerView.setAdapter(adapter);
                            tvTotal.setText(calculateTotal()+"");
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        refreshLayout.finishRefresh();
                    }
                });
    }

    @Override
    public void onCheckClick(View maskView, ShoppingCard shoppingCard,int index) {
        // The checks read cartList at index, not the passed shoppingCard, so index must match the
        // adapter row; items with stock 0 or canBuy "0" can't be checked.
        if (cartList.get(index).inventoryNum == 0) {
            showToast("库存数不足");
            return;
        }
        if (cartList.get(index).canBuy.equals("0")) {
            showToast("不可以购买");
            return;
        }
        if (cartList.get(index).isCheck) {
            cartList.get(index).isCheck = false;
        } else {
            cartList.get(index).isCheck = true;
        }
        ivCheck.setImageResource(isAllChecked() ? R.mipmap.radio_select : R.mipmap.radio_unselect);
        tvTotal.setText(calculateTotal()+"");
        adapter.notifyDataSetChanged();
        // Any open mask is hidden after a check change.
        presenter.dismiss();
    }
}
