/*
 * Shows the order summary for goods bought either directly from a product page or from the
 * shopping cart, picks a delivery address, submits the order and hands over to payment.
 * loadOrderData reads isFromCart: "0" takes one MerchandiseDetail with a price-list position and
 * quantity, and any other value takes a list of ShoppingCard. Either way it fills orderDetails,
 * which the adapter shows and totalGoodsPrice sums. The shown total is postage plus that sum, and
 * the same tvPrice1 text is read back for payment. An address passed in the intent is used first,
 * the async lookup fills one in only if none is set, and a picker result on request 200 replaces
 * either.
 */
package com.company.project.tabfour.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.project.R;
import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.common.base.MyBaseActivity;
import com.company.project.tabfirst.model.MerchandiseDetail;
import com.company.project.tabfirst.model.Order;
import com.company.project.tabfour.address.MyAddressActivity;
import com.company.project.tabfour.address.model.Address;
import com.company.project.tabfour.model.ShoppingCard;
import com.company.project.tabfour.order.adapter.ConfirmOrderAdapter;
import com.company.project.tabfour.order.model.BodyMaterialOrder;
import com.company.project.tabfour.order.model.CirfirmOrderDetail;

import com.alibaba.fastjson.JSONObject;
import app.wallet.client.tabfour.address.presenter.AddressPresenter;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ConfirmOrderMaterialActivity extends MyBaseActivity {
    @BindView(R.id.tvPrice1)
    public TextView tvPrice1;
    @BindView(R.id.tvPersonName)
    public TextView tvPersonName;
    @BindView(com.company.project.R.id.tvPhone)
    public TextView tvPhone;
    @BindView(R.id.tvAddress)
    public TextView tvAddress;
    private String price = "0";
    /**
     * Chosen delivery address. Only showAddress sets it; the confirm click requires it, and
     * applyDefaultAddress checks it so a lookup never replaces one already shown.
     */
    private Address address;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.shop_total)
    public TextView shopTotal;
    /**
     * 邮费
     */
    @BindView(R.id.fee)
    public TextView fee;

    public static void startPayForOrder(ConfirmOrderMaterialActivity activity, Order order) {
        activity.launchPayActivity(order);
    }

    private void launchPayActivity(Order order) {
        Intent intent = new Intent(this, ChoosePayActivity.class);
        // The amount is read back from the total text rather than recomputed, so it includes
        // postage.
        intent.putExtra("price", parseMoney(tvPrice1));
        intent.putExtra("order", order);
        startActivityForResult(intent, 100);
    }

    private AddressPresenter addressLoader;
    // 查询关键字
    private String keyword = "";
    // 加载多少条
    private int pageSize = 10;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order_material);
        ButterKnife.bind(this);
        setTitleText("确认订单");
        // loadOrderData must come first: it binds the adapter, fills the totals and may finish the
        // screen when the detail extra is missing.
        loadOrderData();
        addressLoader = new AddressPresenter(context);
        // Lambda runs later; the default address is taken only when none was passed in the intent.
        addressLoader.loadAddressList(keyword, pageSize, list -> applyDefaultAddress(list));
    }

    /**
     * 订单里面的商品列表
     */
    private List<CirfirmOrderDetail> orderDetails;

    /**
     * Postage used in every total: the product's expressFee, or the highest expressFee in the cart
     * list.
     */
    private BigDecimal expressFee;

    private ConfirmOrderAdapter adapter;
    //接收数据
    private String isFromCart;
    //从商品详情
    private MerchandiseDetail merchandise;
    /**
     * position indexes the product's mPriceList and also selects the priceId sent with the order;
     * num is the quantity. Both are read only on the product-page path.
     */
    private int position = 0, num = 0;

    //从购物车
    private List<ShoppingCard> cartItems = new ArrayList<>();

    private void loadOrderData() {
        adapter = new ConfirmOrderAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        Intent intent = getIntent();
        isFromCart = getIntent().getStringExtra("isFromCart");
        Serializable data = intent.getSerializableExtra("detail");
        // The isFromCart extra must be present. Only the exact string "0" selects the product-page
        // path; any other value is handled as a cart order.
        if (isFromCart.equals("0")) {
            position = intent.getIntExtra("position", 0);
            num = intent.getIntExtra("num", 0);
            if (data == null) {
                finish();
                showToast("数据异常，请重新下单");
                return;
            } else {
                merchandise = (MerchandiseDetail) data;
                expressFee = merchandise.expressFee;
                adapter.setNewData(buildDetailList(merchandise));
                // An address passed along with the product is shown at once; a null extra is
                // ignored by showAddress.
                showAddress((Address) intent.getSerializableExtra("address"));
            }
        } else {
            // The cart path casts the detail extra to a ShoppingCard list without checking its
            // element type.
            cartItems = (List<ShoppingCard>) data;
            expressFee = maxExpressFee(cartItems);
            adapter.setNewData(buildCartDetailList(cartItems));
        }
        fee.setText(expressFee + "");
        shopTotal.setText(totalGoodsPrice() + "");
        tvPrice1.setText(expressFee.add(totalGoodsPrice()) + "");
    }

    private void applyDefaultAddress(List<Address> value) {
        if (this.address == null && value != null && value.size() > 0) {
            Address address = null;
            // Keeps the last entry whose flg equals "01" ignoring case; with no match, showAddress
            // gets null and changes nothing.
            for (int i = 0; i < value.size(); i++) {
                if ("01".equalsIgnoreCase(value.get(i).flg)) {
                    address = value.get(i);
                }
            }
            showAddress(address);
        }
    }

    //获取运费
    private BigDecimal maxExpressFee(List<ShoppingCard> goods) {
        // Copies each item's expressFee into an array for Collections.max, so the list must be
        // non-empty with no null fee or max throws. Example: fees 5, 12 and 8 give 12.
        BigDecimal expressFeeList[] = new BigDecimal[goods.size()];
        for (int i = 0; i < goods.size(); i++) {
            expressFeeList[i] = goods.get(i).expressFee;
        }
        List<BigDecimal> list = Arrays.asList(expressFeeList);
        //返回运费最大值
        return Collections.max(list);
    }

    private BigDecimal totalGoodsPrice() {
        BigDecimal totalGoodsPrice = new BigDecimal(0);
        if (this.orderDetails != null && this.orderDetails.size() > 0) {
            for (int i = 0; i < this.orderDetails.size(); i++) {
                totalGoodsPrice = totalGoodsPrice.add(lineTotal(this.orderDetails.get(i).num, this.orderDetails.get(i).price));
            }
        }
        return totalGoodsPrice;
    }

    /**
     * Builds a single line from the product: propDetail and price come from mPriceList at position
     * and the picture from the first mPicList entry, so both lists must reach those indexes. The
     * result replaces orderDetails, which totalGoodsPrice then reads.
     */
    private List<CirfirmOrderDetail> buildDetailList(MerchandiseDetail detail) {
        orderDetails = new ArrayList<>();
        CirfirmOrderDetail d = new CirfirmOrderDetail();
        d.name = detail.name;
        d.propDetail = detail.mPriceList.get(position).propDetail;
        d.price = detail.mPriceList.get(position).price;
        d.pic = detail.mPicList.get(0).path;
        d.num = num;
        orderDetails.add(d);
        return orderDetails;
    }

    /**
     * Only items with isCheck set become order lines; the new list replaces orderDetails.
     */
    private List<CirfirmOrderDetail> buildCartDetailList(List<ShoppingCard> shoppingCards) {
        orderDetails = new ArrayList<>();
        for (int i = 0; i < shoppingCards.size(); i++) {
            if (shoppingCards.get(i).isCheck) {
                CirfirmOrderDetail detail = new CirfirmOrderDetail();
                detail.name = shoppingCards.get(i).name;
                detail.propDetail = shoppingCards.get(i).propDetail;
                detail.price = shoppingCards.get(i).price;
                detail.pic = shoppingCards.get(i).path;
                detail.num = shoppingCards.get(i).quantity;
                orderDetails.add(detail);
            }
        }
        return orderDetails;
    }

    /**
     * The int quantity becomes an exact BigDecimal, so 3 × 12.50 gives 37.50 with no rounding.
     */
    public BigDecimal lineTotal(int num, BigDecimal price) {
        return new BigDecimal(Integer.valueOf(num)).multiply(price);
    }

    private void showAddress(Address address) {
        if (address != null) {
            this.address = address;
            tvPersonName.setText("收货人：  " + address.consignee);
            tvPhone.setText(address.phone);
            // A null or empty region shows only the detailed address; otherwise region, a space
            // and the detail are shown.
            if (address.region == null || address.region.isEmpty()) {
                tvAddress.setText("收货地址：" + address.detailedAddress);
            } else {
                tvAddress.setText("收货地址：" + address.region + " " + address.detailedAddress);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 returns from ChoosePayActivity and closes this screen on success.
        // Request code 200 returns from MyAddressActivity with the chosen Address.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            finish();
        } else if (requestCode == 200 && resultCode == RESULT_OK && data != null) {
            Address address = (Address) data.getSerializableExtra("address");
            showAddress(address);
        }
    }

    @OnClick({R.id.llAddress, R.id.tvConfirmOrder})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llAddress:
                Intent intent1 = new Intent(context, MyAddressActivity.class);
                intent1.putExtra("flag", 1);
                startActivityForResult(intent1, 200);
                break;
            case R.id.tvConfirmOrder:
                if (address == null) {
                    showToast("请选择收货地址");
                    return;
                }
                // Sends as strings the address id, the goods total without postage, the item list,
                // the isFromCart value and the postage; tvPrice1 holds the sum of goods and
                // postage for payment.
                BodyMaterialOrder object = new BodyMaterialOrder(address.id, totalGoodsPrice() + "", buildMerchandiseList(), isFromCart, expressFee + "");
                RequestClient.getInstance().wlNewOrder(object).subscribe(new ProgressSubscriber<Object>(context) {
                    @Override
                    public void onNext(Object object) {
                        Order o = new Order();
                        // The server response becomes the order id via toString(). The name is
                        // left empty, and the amount is the on-screen total including postage.
                        o.id = object.toString();
                        o.productName = "";
                        o.productTotalMoney = parseMoney(tvPrice1);
                        startPayForOrder(ConfirmOrderMaterialActivity.this, o);
                    }
                });
                break;
        }
    }

    private Object[] buildMerchandiseList() {
        // Product path: one entry holding merchandiseId and priceId from mPriceList at position,
        // and num as a string. An exception while filling it is caught and leaves stuff[0] null.
        if (isFromCart.equals("0")) {
            Object stuff[] = new Object[1];
            JSONObject object = new JSONObject();
            try {
                object.put("merchandiseId", merchandise.mPriceList.get(position).merchandiseId);
                object.put("priceId", merchandise.mPriceList.get(position).priceId);
                object.put("quantity", num + "");
                stuff[0] = object;
                System.out.println("merchandiseList  " + stuff[0]);
            } catch (Exception e) {
            }
            return stuff;
        } else {
            // Cart path: one entry per element of cartItems, using its id as merchandiseId, its
            // priceId, and its quantity as a string.
            Object[] stuff = new Object[cartItems.size()];
            for (int i = 0; i < cartItems.size(); i++) {
                JSONObject object = new JSONObject();
                object.put("merchandiseId", cartItems.get(i).id);
                object.put("priceId", cartItems.get(i).priceId);
                object.put("quantity", cartItems.get(i).quantity + "");
                stuff[i] = object;
                System.out.println("merchandiseList  " + stuff[i]);
            }
            return stuff;
        }
    }
}
