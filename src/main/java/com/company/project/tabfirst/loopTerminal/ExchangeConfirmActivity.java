/*
 * Confirmation screen for one exchange: onCreate reads the LoopPosBean from the intent, shows its
 * product and the chosen count, and starts loading the default address. The address row opens the
 * picker, whose result replaces the shown address through showAddress. Confirming checks the count
 * and the address, then sends a BodySubmitPos and, on success, posts a bare EventBus event and
 * finishes. address and exchangeNum are the state shared between these steps.
 */
package com.company.project.tabfirst.loopTerminal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.company.project.R;
import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.common.base.MyBaseActivity;
import com.company.project.tabfirst.model.LoopPosBean;
import com.company.project.tabfirst.model.body.BodySubmitPos;
import com.company.project.tabfour.address.MyAddressActivity;
import com.company.project.tabfour.address.model.Address;

import app.wallet.client.tabfour.address.presenter.AddressPresenter;
import shared.app.base.ui.helper.ImageLoader;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 循环送兑换确认：the product and the number chosen on LoopPosDetailActivity, a delivery address,
 * and the exchange request.
 */
public class ExchangeConfirmActivity extends MyBaseActivity {

    /**
     * Intent key of the Serializable LoopPosBean set by start.
     */
    public static final String EXTRA_POS_DATA = "pos_data";
    /** Request code of the address picker. */
    private static final int REQUEST_CHOOSE_ADDRESS = 200;

    private TextView mTvPersonName;
    private TextView mTvPhone;
    private TextView mTvAddress;
    private Button mBtnConfirm;

    private LoopPosBean pos;
    /**
     * Parsed once from chooseNum; it is 0 when that text is not a number, and exchange then
     * refuses it.
     */
    private int exchangeNum;
    /** Null until the default address arrives or one is picked; confirming needs it. */
    private Address address;

    /**
     * pos must carry the chosen number (chooseNum), which LoopPosDetailActivity always sets.
     */
    public static void start(Context context, LoopPosBean pos) {
        // pos travels as a Serializable extra, which onCreate reads back with getSerializableExtra
        // and a cast.
        Intent intent = new Intent(context, ExchangeConfirmActivity.class);
        intent.putExtra(EXTRA_POS_DATA, pos);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_confirm);
        setTitleText("确认兑换");
        // A missing extra ends the screen before any view is looked up, so the later methods can
        // rely on pos being set.
        pos = (LoopPosBean) getIntent().getSerializableExtra(EXTRA_POS_DATA);
        if (pos == null) {
            showToast("数据异常");
            finish();
            return;
        }
        try {
            exchangeNum = Integer.parseInt(pos.getChooseNum());
        } catch (NumberFormatException e) {
            exchangeNum = 0;
        }

        mTvPersonName = findViewById(R.id.tv_person_name);
        mTvPhone = findViewById(R.id.tv_phone);
        mTvAddress = findViewById(R.id.tv_address);
        mBtnConfirm = findViewById(R.id.btn_confirm);
        ImageView ivProduct = findViewById(R.id.iv_product);
        TextView tvTips = findViewById(R.id.tv_tips);

        ImageLoader.load(pos.getProductPic(), R.mipmap.goods_placeholder, ivProduct);
        ((TextView) findViewById(R.id.tv_product_name)).setText(pos.getProductName());
        ((TextView) findViewById(R.id.tv_remain_num)).setText(String.format("可兑换%d台", pos.getRemainNum()));
        ((TextView) findViewById(R.id.tv_exchange_num)).setText(String.format("%d台", exchangeNum));
        // Hidden when the dispatch tips are empty; the text is set either way.
        tvTips.setVisibility(isEmpty(pos.getDispatchTips()) ? View.GONE : View.VISIBLE);
        tvTips.setText(pos.getDispatchTips());

        findViewById(R.id.ll_address).setOnClickListener(v -> {
            Intent intent = new Intent(mContext, MyAddressActivity.class);
            // flag 1 opens the address list for picking; the choice comes back in onActivityResult.
            intent.putExtra("flag", 1);
            startActivityForResult(intent, REQUEST_CHOOSE_ADDRESS);
        });
        mBtnConfirm.setOnClickListener(v -> exchange());

        loadDefaultAddress();
    }

    /**
     * Preselects the address flagged "01" (the default); with none, the user has to pick one.
     */
    private void loadDefaultAddress() {
        new AddressPresenter(mContext).loadAddressList("", 20, (List<Address> addresses) -> {
            // If the user picked an address before this list arrived, the pick is kept and the
            // list is ignored.
            if (addresses == null || this.address != null) {
                return;
            }
            // Every match is shown in turn, so with several addresses flagged "01" the last one
            // stays selected.
            for (Address item : addresses) {
                // The constant comes first, so an address with a null flg is just skipped.
                if ("01".equalsIgnoreCase(item.flg)) {
                    showAddress(item);
                }
            }
        });
    }

    private void showAddress(Address address) {
        // A null address, such as a result without the extra, leaves the current one in place.
        if (address == null) {
            return;
        }
        this.address = address;
        mTvPersonName.setText("收货人：" + address.consignee);
        mTvPhone.setText(address.phone);
        // With no region the line shows only the detailed address, without a leading space.
        if (isEmpty(address.region)) {
            mTvAddress.setText("收货地址：" + address.detailedAddress);
        } else {
            mTvAddress.setText("收货地址：" + address.region + " " + address.detailedAddress);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty pick changes nothing, so the earlier address stays.
        if (requestCode == REQUEST_CHOOSE_ADDRESS && resultCode == RESULT_OK && data != null) {
            showAddress((Address) data.getSerializableExtra("address"));
        }
    }

    private void exchange() {
        // The allowed range is 1 to getRemainNum(). For example, with 3 remaining a choice of 5
        // fails here, and so does 0 from an unparsable chooseNum. Both cases show the same
        // over-the-limit toast.
        if (exchangeNum <= 0 || exchangeNum > pos.getRemainNum()) {
            showToast("您提交的数量超过可兑换数量");
            return;
        }
        if (address == null) {
            showToast("请选择收货地址");
            return;
        }
        // Disabled while the request runs so a second tap cannot send the exchange twice.
        mBtnConfirm.setEnabled(false);
        // Sends the device type, the checked count and the chosen address's id.
        BodySubmitPos body = new BodySubmitPos(pos.getDeviceType(), exchangeNum, address.id);
        RequestClient.getInstance().terminalConvert(body)
                .subscribe(new ProgressSubscriber<Object>(mContext, true) {
                    @Override
                    public void onNext(Object result) {
                        showToast("兑换成功");
                        // LoopPosActivity reloads its counts and LoopPosDetailActivity closes on
                        // any event, so the user lands back on the refreshed list.
                        EventBus.getDefault().post(new Object());
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Re-enabled only on failure so the user can try again; on success the
                        // screen finishes instead.
                        mBtnConfirm.setEnabled(true);
                    }
                });
    }
}
