/*
 * Lets the user exchange POS devices in a looping promotion: it shows the current offer for one
 * device type, a count that moves in steps of five, and a delivery address. The offer is loaded
 * for device type "01" at start and reloaded each time another type button is picked or after an
 * exchange is sent. The default address comes from the address list loaded in onCreate and can be
 * replaced by one picked on the address screen, which comes back through onActivityResult.
 * Submitting checks the loaded offer, the count against the remaining stock and the address, asks
 * for confirmation, and then sends the order.
 */
package com.company.project.tabfirst.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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
import com.company.project.tabfirst.model.PosLoop;
import com.company.project.tabfirst.model.body.BodyDeviceType;
import com.company.project.tabfirst.model.body.BodySubmitPos;
import com.company.project.tabfour.address.MyAddressActivity;
import com.company.project.tabfour.address.model.Address;

import app.wallet.client.tabfour.address.presenter.AddressPresenter;
import lib.app.core.ui.dialog.CallConfirmDialog;
import shared.app.base.ui.helper.ImageLoader;
import lib.base.ui.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * POS机循环活动
 */
public class PosLoopDetailActivity extends MyBaseActivity {
    /**
     * Null until the first offer response arrives; submit checks it for that reason.
     */
    private PosLoop posLoop;//POS循环活动实体
    @BindView(R.id.ivDetail)
    public ImageView ivDetail;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvNumber)
    public TextView tvNumber;
    @BindView(R.id.tvPersonName)
    public TextView tvPersonName;
    @BindView(com.company.project.R.id.tvPhone)
    public TextView tvPhone;
    @BindView(R.id.tvAddress)
    public TextView tvAddress;
    @BindView(com.company.project.R.id.ab_right)
    public TextView tvRightView;
    @BindView(R.id.btnPoseType1)
    public Button btnPoseType1;
    @BindView(R.id.btnPoseType2)
    public Button btnPoseType2;
    @BindView(R.id.btnPoseType3)
    public Button btnPoseType3;
    @BindView(R.id.btnPoseType4)
    public Button btnPoseType4;
    @BindView(R.id.btnExchangeMinus)
    public Button btnExchangeMinus;
    @BindView(R.id.tvExchangeNum)
    public TextView tvExchangeNum;
    /**
     * Set only through showAddress; submit needs a non-null address.
     */
    private Address address;
    private AddressPresenter addressLoader;
    /**
     * The selected device type code; it must start at "01" to match the first loadPosLoop call and
     * the highlighted button.
     */
    private String poseType = "01";
    /**
     * Set true once the user confirms an exchange, before the request returns; onBackClick then
     * reports RESULT_OK to the caller.
     */
    private boolean submitted = false;
    /**
     * The address list request uses an empty query and a page size of 30.
     */
    private String addressQuery = "";
    private int pageSize = 30;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pos_loop_detail);
        setTitleText("循环送活动");
        // ButterKnife binds after setContentView, because the binding looks up views in the
        // window's decor view.
        ButterKnife.bind(this);

        tvRightView.setVisibility(View.VISIBLE);
        tvRightView.setText("兑换记录");
        // The count starts at 5, the minimum, so decreasing is not allowed at first.
        btnExchangeMinus.setEnabled(false);

        addressLoader = new AddressPresenter(context);
        loadPosLoop("01");
        addressLoader.loadAddressList(addressQuery, pageSize, new IBaseCallback2<List<Address>>() {
            @Override
            public void onSucceed(List<Address> result) {
                // An empty or null list leaves the address unset, so submit will ask for one.
                if (result != null && result.size() > 0) {
                    Address defaultAddress = null;
                    for (int i = 0; i < result.size(); i++) {
                        // The loop does not stop, so the last address flagged "01" wins; with no
                        // match showAddress gets null and nothing changes.
                        if ("01".equalsIgnoreCase(result.get(i).flg)) {
                            defaultAddress = result.get(i);
                        }
                    }
                    showAddress(defaultAddress);
                }
            }
        });
    }

    /**
     * Each call sends a new request; its response replaces posLoop and redraws the offer.
     */
    private void loadPosLoop(String posType) {
        BodyDeviceType body = new BodyDeviceType(posType);
        RequestClient.getInstance().getPosLoopNum(body).subscribe(new ProgressSubscriber<PosLoop>(context) {
            @Override
            public void onNext(PosLoop posLoop) {
                // The offer is saved so submit can compare the count with remainNum.
                PosLoopDetailActivity.this.posLoop = posLoop;
                bindPosLoop(posLoop);
            }
        });
    }

    /**
     * A null address is ignored, so an empty result from the address picker keeps the current
     * address.
     */
    private void showAddress(Address address) {
        if (address != null) {
            this.address = address;
            tvPersonName.setText(address.consignee);
            tvPhone.setText(address.phone);
            String region = address.region;
            // The region goes before the detailed address only when it is non-empty; otherwise
            // only the detailed address is shown.
            if (region != null && !region.isEmpty()) {
                tvAddress.setText(String.format(Locale.getDefault(), "收货地址：%s %s", address.region, address.detailedAddress));
            } else {
                tvAddress.setText(String.format(Locale.getDefault(), "收货地址：%s", address.detailedAddress));
            }
        }
    }

    /**
     * All four buttons are cleared first so only one stays selected; a code outside these four
     * leaves none selected.
     */
    private void highlightPoseType(String poseType) {
        btnPoseType1.setSelected(false);
        btnPoseType2.setSelected(false);
        btnPoseType3.setSelected(false);
        btnPoseType4.setSelected(false);
        // The codes map to buttons out of order: "05" selects the third button and "04" the
        // fourth.
        if (poseType.equals("01")) {
            btnPoseType1.setSelected(true);
        } else if (poseType.equals("02")) {
            btnPoseType2.setSelected(true);
        } else if (poseType.equals("05")) {
            btnPoseType3.setSelected(true);
        } else if (poseType.equals("04")) {
            btnPoseType4.setSelected(true);
        }
    }

    private void bindPosLoop(PosLoop posLoop) {
        ImageLoader.display(posLoop.imgUrl, R.mipmap.goods_placeholder, ivDetail);
        tvTitle.setText(posLoop.title);
        // exchangeNum and expireNum go through %s, while remainNum goes through %d and so must be
        // an integer.
        tvNumber.setText(String.format(Locale.getDefault(), "已兑换%s台,已失效%s台,还剩余%d台", posLoop.exchangeNum, posLoop.expireNum, posLoop.remainNum));
        // Each new offer resets the count to the minimum of 5.
        tvExchangeNum.setText("5");
        highlightPoseType(this.poseType);
    }

    @Override
    public void onBackClick(View view) {
        // The caller is told about a result only if an exchange was confirmed during this visit.
        if (submitted) {
            setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 获取选择的地址
        if (requestCode == 200 && resultCode == RESULT_OK && data != null) {
            // Code 200 matches the request started from the address row; the picked address
            // arrives as a Serializable extra.
            Address address = (Address) data.getSerializableExtra("address");
            showAddress(address);
        }
    }

    @OnClick({R.id.btnPoseType1, R.id.btnPoseType2, R.id.btnPoseType3, R.id.btnPoseType4,
            R.id.btnExchangeMinus, R.id.btnExchangeAdd, R.id.btnSubmit, R.id.llAddress, com.company.project.R.id.ab_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnExchangeAdd:
                // The count is read back from the text view, which holds the only copy of it.
                int exchangeNumAdd = Integer.valueOf(tvExchangeNum.getText().toString());
                tvExchangeNum.setText(String.format(Locale.getDefault(), "%d", exchangeNumAdd + 5));
                btnExchangeMinus.setEnabled(true);
                break;
            case R.id.btnExchangeMinus:
                int exchangeNum = Integer.valueOf(tvExchangeNum.getText().toString());
                // 5 is the floor: at 5 the tap is ignored; for example 15 becomes 10 with the
                // button still enabled, and 10 becomes 5 and disables it.
                if (exchangeNum <= 5) {
                    return;
                }
                int newNum = exchangeNum - 5;
                if (newNum <= 5) {
                    btnExchangeMinus.setEnabled(false);
                } else {
                    btnExchangeMinus.setEnabled(true);
                }
                tvExchangeNum.setText(String.format(Locale.getDefault(), "%d", newNum));
                break;
            case R.id.btnPoseType1:
                // Picking the type already shown does nothing, so no extra request is sent.
                if (!poseType.equals("01")) {
                    poseType = "01";
                    highlightPoseType(poseType);
                    loadPosLoop(poseType);
                }
                break;
            case R.id.btnPoseType2:
                if (!poseType.equals("02")) {
                    poseType = "02";
                    highlightPoseType(poseType);
                    loadPosLoop(poseType);
                }
                break;
            case R.id.btnPoseType3:
                if (!poseType.equals("05")) {
                    poseType = "05";
                    highlightPoseType(poseType);
                    loadPosLoop(poseType);
                }
                break;
            case R.id.btnPoseType4:
                if (!poseType.equals("04")) {
                    poseType = "04";
                    highlightPoseType(poseType);
                    loadPosLoop(poseType);
                }
                break;
            case R.id.btnSubmit://提交
                // Without a loaded offer the screen closes with an error toast instead of sending
                // the order.
                if (posLoop == null) {
                    finish();
                    ToastUtils.showErrorToast("数据异常");
                    return;
                }
                final int exchangeNum2 = Integer.valueOf(tvExchangeNum.getText().toString());
                // For example a count of 10 against a remainNum of 8 is refused before any dialog
                // is shown.
                if (exchangeNum2 > posLoop.remainNum) {
                    ToastUtils.showToast("您提交的数量超过可兑换机具");
                    return;
                }
                if (address == null) {
                    ToastUtils.showToast("请设置收货地址");
                    return;
                }
                //需要弹确认窗
                new CallConfirmDialog(context).show("提示", "确认兑换", "确认", "取消", new CallConfirmDialog.CallConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // exchangeNum2 is final so the dialog callback uses the count checked
                        // above, even if the text changes while the dialog is open.
                        submitted = true;
                        Map body1 = new HashMap<>();
                        body1.put("addressId", address.id);
                        body1.put("posLoopNum", exchangeNum2 + "");
                        if (!poseType.equals("0")) {
                            body1.put("posType", poseType + "");
                        }
                        // The request body carries the selected type, the checked count and the id
                        // of the address shown.
                        BodySubmitPos body = new BodySubmitPos(poseType, exchangeNum2, address.id);
                        RequestClient.getInstance().submitPosLoop(body).subscribe(new ProgressSubscriber<Object>(context) {
                            @Override
                            public void onNext(Object o) {
                                // The offer is reloaded after success so the counts and remaining
                                // stock show the new exchange.
                                loadPosLoop(poseType);
                                new CallConfirmDialog(context).show(null, "提交成功，请到我的订单查看", "确定", null, new CallConfirmDialog.CallConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                    }
                                });
                            }
                        });
                    }
                });
                break;
            case R.id.llAddress://选择地址
                Intent addressIntent = new Intent(context, MyAddressActivity.class);
                // The address screen is opened with flag 1 and request code 200, which
                // onActivityResult looks for.
                addressIntent.putExtra("flag", 1);
                startActivityForResult(addressIntent, 200);
                break;
            case com.company.project.R.id.ab_right:
                openActivity(PosLoopExchangeActivity.class);
                break;
        }
    }
}
