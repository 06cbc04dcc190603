/*
 * Shows one product passed in the launching intent, lets the user pick a delivery address, places
 * a one-unit order and then hands over to payment. onCreate reads the type extra to decide whether
 * the detail extra is a PosDetail (type 1) or a Goods, fills the product views and starts an
 * address lookup whose result reaches showAddress through applyAddress. The chosen Address is kept
 * in a field that the confirm click requires. The address picker returns on request code 200 and
 * the payment screen on 100, after which this screen closes.
 */
package com.company.project.tabfour.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.project.R;
import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.common.api.callback.IBaseCallback2;
import com.company.project.common.base.MyBaseActivity;
import com.company.project.tabfirst.model.Goods;
import com.company.project.tabfirst.model.Order;
import com.company.project.tabfirst.model.PosDetail;
import com.company.project.tabfirst.model.body.BodyAddOrder;
import com.company.project.tabfour.address.MyAddressActivity;
import com.company.project.tabfour.address.model.Address;

import app.core.base.AppConstants;
import shared.app.base.ui.helper.ImageLoader;
import app.wallet.client.tabfour.address.presenter.AddressPresenter;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 确认订单
 *
 */

public class ConfirmOrderActivity extends MyBaseActivity {

    @BindView(R.id.ivIcon)
    public ImageView ivIcon;//图标
    @BindView(com.company.project.R.id.tvName)
    public TextView tvName;//名字
    @BindView(R.id.tvUnit)
    public TextView tvUnit;//单位
    @BindView(R.id.tvPrice)
    public TextView tvPrice;//单价
    @BindView(R.id.tvPrice1)
    public TextView tvPrice1;//合计
    @BindView(R.id.tvPersonName)
    public TextView tvPersonName;//收货人
    @BindView(com.company.project.R.id.tvPhone)
    public TextView tvPhone;//号码
    @BindView(R.id.tvAddress)
    public TextView tvAddress;//收货地址
    /**
     * Unit price as text, set in onCreate from productPrice or jg; only the non-type-1 branch of
     * the confirm click reads it.
     */
    private String price = "0";
    /**
     * Selected delivery address. It stays null until showAddress gets a non-null value, and the
     * confirm click refuses to order while it is null.
     */
    private Address address;


    /**
     * Static bridge to the private showAddress, called by the address-list callback in onCreate.
     */
    public static void applyAddress(ConfirmOrderActivity acticity, Address address) {
        acticity.showAddress(address);
    }

    /**
     * Static bridge to launchPayActivity, called by the order callback in onClick once the server
     * returns an order id.
     */
    public static void startPayForOrder(ConfirmOrderActivity activity, Order order) {
        activity.launchPayActivity(order);
    }

    private void launchPayActivity(Order order) {
        Intent intent = new Intent(this, ChoosePayActivity.class);
        intent.putExtra("price", order.productTotalMoney);
        intent.putExtra("order", order);
        // Request code 100 ties the payment result to onActivityResult, which finishes this screen
        // on RESULT_OK.
        startActivityForResult(intent, 100);
    }

    private AddressPresenter addressLoader;
    // 查询关键字
    private String keyword = "";
    // 加载多少条
    private int pageSize = 20;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order);
        setTitleText("确认订单");
        ButterKnife.bind(this);
        addressLoader = new AddressPresenter(context);
        Intent intent = getIntent();
        int type = intent.getIntExtra("type", 0);
        Serializable data = intent.getSerializableExtra("detail");
        // Without a detail extra there is nothing to show or order, so the screen closes before
        // the address lookup starts.
        if (data == null) {
            finish();
            showToast("数据异常，请重新下单");
            return;
        }
        // Type 1 means the extra is a PosDetail; any other value, including the default 0, casts
        // it to Goods, so type and payload must match or the cast throws ClassCastException.
        if (type == 1) {
            PosDetail detail = (PosDetail) data;
            ImageLoader.load(detail.productPic, R.mipmap.goods_placeholder, ivIcon);
            tvName.setText(detail.productName);
            tvUnit.setText(detail.productQuantity + "台/箱");
            tvPrice.setText("¥" + detail.productPrice);
            // The total shows the same value as the unit price because the order is placed with
            // quantity "1".
            tvPrice1.setText("¥" + detail.productPrice);
            price = detail.productPrice;
        } else {
            Goods goods = (Goods) data;
            ImageLoader.load(goods.imgurl, R.mipmap.goods_placeholder, ivIcon);
            tvName.setText(goods.mlmc);
            tvUnit.setText(goods.ggsm);
            tvPrice.setText("¥" + goods.jg);
            tvPrice1.setText("¥" + goods.jg);
            price = goods.jg;
        }
        // Asks for up to pageSize (20) addresses matching the empty keyword; only onSucceed is
        // handled here.
        addressLoader.loadAddressList(keyword, pageSize, new IBaseCallback2<List<Address>>() {
            @Override
            public void onSucceed(List<Address> value) {
                if(value!=null&&value.size()>0){
                    Address address = null;
                    // Scans the whole list and keeps the last entry whose flg equals "01" ignoring
                    // case. If none matches, address stays null and showAddress leaves the views
                    // unchanged.
                    for (int i=0;i<value.size();i++){
                        if(value.get(i).flg!=null&&"01".equalsIgnoreCase(value.get(i).flg)){
                            address = value.get(i);
                        }
                    }
                    applyAddress(ConfirmOrderActivity.this, address);
                }
            }
        });
    }

    private void showAddress(Address address) {
        if (address != null) {
            this.address = address;
            tvPersonName.setText("收货人：  " + address.consignee);
            tvPhone.setText(address.phone);
            // A null or empty region shows only the detailed address; otherwise region and detail
            // are joined by one space, e.g. region "A" and detail "B 12" give "收货地址：A B 12".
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
        // Request code 100 is the payment screen from launchPayActivity. Request code 200 is the
        // address picker started by the llAddress click, which returns the chosen Address in the
        // address extra.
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
                // The picker gets flag 1, and its choice comes back through request code 200.
                intent1.putExtra("flag",1);
                startActivityForResult(intent1,200);
                break;
            case R.id.tvConfirmOrder:
                if(address==null){
                    showToast("请选择收货地址");
                    return;
                }
                //显示加载框
                AppConstants.getInstance().showLoading();
                Map<String,String> map = new HashMap<>();
                map.put("addressId",address.id);
                Intent intent = getIntent();
                // The type is read again from the launching intent, so it matches the branch
                // onCreate took.
                int type = intent.getIntExtra("type", 0);
                if(type==1){
                    final PosDetail posDetail = (PosDetail) intent.getSerializableExtra("detail");
                    BodyAddOrder bodyAddOrder = new BodyAddOrder(posDetail.id,"1",address.id);
                    // newOrder posts the product id, quantity "1" and the address id. On success,
                    // onNext receives the new order id as the response object's toString().
                    RequestClient.getInstance().newOrder(bodyAddOrder).subscribe(new ProgressSubscriber<Object>(context) {
                        @Override
                        public void onNext(Object object) {
                            // The Order for payment is built locally from the PosDetail, so its
                            // total is the unit price shown on screen.
                            Order o = new Order();
                            o.productName = posDetail.productName;
                            o.id = object.toString();
                            o.productTotalMoney = posDetail.productPrice;
                            startPayForOrder(ConfirmOrderActivity.this, o);
                        }
                    });
                }else{
                    Goods goods = (Goods) intent.getSerializableExtra("detail");
                    map.put("price", price);
                    map.put("goodsId", goods.pkid);
                    map.put("num", "1");
                }

                break;
        }
    }


}
