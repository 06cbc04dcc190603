/*
 * Collects a settlement bank card for the current user and submits it to the server. onCreate
 * fills in the user's name and opens a tips dialog. The bank, location and branch rows each start
 * a picker activity for a result, using request codes 100, 105 and 110. onActivityResult writes
 * each pick into its text view and into the bankId, provinceId/cityId or bankNetId fields.
 * Choosing a different bank, or any location, clears the branch. Submit checks that all four rows
 * are filled, then sends the branch id, bank id and card number to modBankCard, and finishes when
 * the call succeeds.
 */
package com.company.project.tabfour.more;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.common.base.MyBaseActivity;
import com.company.project.main.view.ChooseBankActivity;
import com.company.project.main.view.ChooseBankNetActivity;
import com.company.project.main.view.ChooseProvinceActivity;
import com.company.project.tabfour.login.model.User;
import com.company.project.tabfour.model.body.BodyUpdateModBank;
import com.company.project.R;

import app.core.base.AppConstants;
import framework.foundation.base.utils.helper.KeyboardUtils;
import app.settlement.SettlementCardTipsDialog;

import java.util.HashMap;
import java.util.Map;

public class ChangeSettlementCardActivity extends MyBaseActivity {

    /**
     * Overwritten in onCreate by the "from" extra, which is null when the caller passed none. Null
     * or empty means the caller receives RESULT_OK after a successful submit.
     */
    private String from = "";

    @BindView(com.company.project.R.id.tvPersonName)
    public TextView tvPersonName;
    @BindView(com.company.project.R.id.tvBankCard)
    public TextView tvBankCard;
    @BindView(com.company.project.R.id.tvBank)
    public TextView tvBank;
    @BindView(com.company.project.R.id.tvBankAddress)
    public TextView tvBankAddress;
    @BindView(com.company.project.R.id.tvBankNet)
    public TextView tvBankNet;


    @BindView(R.id.ab_right)
    public ImageView ivRight;

    /**
     * Built once in onCreate and shown again each time the title bar's right icon is tapped.
     */
    public SettlementCardTipsDialog noticeDialog;

    /**
     * Both stay 0 until the location picker returns, and fall back to -1 if its result lacks the
     * extra. They are forwarded to the branch picker.
     */
    private int provinceId, cityId;
    /**
     * bankId comes from the bank picker and goes into the submit body. bankNetId comes from the
     * branch picker and is reset to "" whenever the bank or location changes, so a stale branch
     * can't be submitted.
     */
    private String bankNetId, bankId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.company.project.R.layout.activity_change_settlement_card);
        setTitleText("完善结算卡");


        // Must follow setContentView so the bound views exist, and must precede the first use of
        // tvPersonName and ivRight below.
        ButterKnife.bind(this);

        User user = AppConstants.getInstance().getUser();
        tvPersonName.setText(user.fullName);
        ivRight.setImageResource(com.company.project.R.mipmap.update_bankcard_remind);
        ivRight.setVisibility(View.VISIBLE);

        String message = "完善云付通结算卡信息\n" +
                "尊重的服务商，您好：\n" +
                "1、为了维护您的权益请及时完善结算卡信息，以免影响收益的正常接收；\n" +
                "2、开户支行名称可致电所属银行查询；\n" +
                "3、如需变更结算卡可在完善信息时直接变更。";
        // Shown on every creation of the screen; touching outside it does not dismiss it.
        noticeDialog = new SettlementCardTipsDialog(mContext, message);
        noticeDialog.setCanceledOnTouchOutside(false);
        noticeDialog.show();

        Intent intent = getIntent();
        from = intent.getStringExtra("from");
    }

    @OnClick({com.company.project.R.id.tvBank, com.company.project.R.id.ivChooseBank,
            com.company.project.R.id.tvBankAddress, com.company.project.R.id.ivChooseBankAddress,
            com.company.project.R.id.tvBankNet, com.company.project.R.id.ivChooseBankNet,
            R.id.ab_right, com.company.project.R.id.btnSubmit})
    public void onClick(View view) {
        // Each row's text view and icon share a case, so tapping either one opens the same picker.
        switch (view.getId()) {
            case com.company.project.R.id.ivChooseBank:
            case com.company.project.R.id.tvBank:
                KeyboardUtils.hideKeyboard(mContext);
                startActivityForResult(new Intent(mContext, ChooseBankActivity.class), 100);
                break;
            case com.company.project.R.id.ivChooseBankAddress:
            case com.company.project.R.id.tvBankAddress:
                KeyboardUtils.hideKeyboard(mContext);
                startActivityForResult(new Intent(mContext, ChooseProvinceActivity.class), 105);
                break;
            case com.company.project.R.id.ivChooseBankNet:
            case com.company.project.R.id.tvBankNet:
                // A branch can only be picked once card, bank and location are filled in
                if (isTextEmpty(tvBankCard) || isTextEmpty(tvBank) || isTextEmpty(tvBankAddress)) {
                   showToast("请完善银行卡信息");
                   return;
                }
                // The branch picker receives the chosen province, city and bank name so it can
                // narrow its list; this is why those three rows are checked first.
                Intent intent = new Intent(mContext, ChooseBankNetActivity.class);
                intent.putExtra("provinceId", provinceId);
                intent.putExtra("cityId", cityId);
                intent.putExtra("bankName", tvBank.getText().toString());
                startActivityForResult(intent, 110);
                break;

            case com.company.project.R.id.btnSubmit:
                if (validateInput()) {

                    Map<String, String> map = buildParams();

                    // Only the branch id, bank id and card number go into the request body.
                    BodyUpdateModBank body = new BodyUpdateModBank(bankNetId, bankId, tvBankCard.getText().toString());

                    RequestClient.getInstance().modBankCard(body)
                    .subscribe(new ProgressSubscriber<Object>(mContext) {
                        @Override
                        public void onNext(Object object) {
                            showToast("更换成功");
                            // For example, when opened with no "from" extra, the caller gets
                            // RESULT_OK; when opened with any non-empty "from", the screen just
                            // closes.
                            if (from == null || from.length() == 0) {
                                setResult(Activity.RESULT_OK);
                            }
                            finish();
                        }
                    });

                }
                break;
            case R.id.ab_right:
                noticeDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * Checks the rows in screen order and stops at the first empty one, showing its own toast. The
     * branch row also needs bankNetId: on a fresh screen bankNetId is null, so the branch check
     * fails until the picker returns an id.
     */
    private boolean validateInput() {
        if (isTextEmpty(tvBankCard)) {
            showToast("请输入本人的储蓄卡号");
            return false;
        }
        if (isTextEmpty(tvBank)) {
            showToast("请选择开户银行");
            return false;
        }
        if (isTextEmpty(tvBankAddress)) {
            showToast("请选择开户地点");
            return false;
        }
        if (isTextEmpty(tvBankNet) || isStringEmpty(bankNetId) || bankNetId.isEmpty()) {
            showToast("请选择银行网点");
            return false;
        }
        return true;
    }

    /**
     * Reads the user id from AppConstants and the card, bank and branch values from the current
     * views, so its result reflects whatever is on screen at call time.
     */
    public Map<String,String> buildParams(){
        User user = AppConstants.getInstance().getUser();
        Map<String, String> map = new HashMap<>();
        map.put("userId", user.id);
        map.put("bankCard", tvBankCard.getText().toString());
        map.put("bankName", tvBank.getText().toString());
        map.put("bankSubId", bankNetId);
        map.put("bankSubName", tvBankNet.getText().toString());
        return map;
    }

    /**
     * Only RESULT_OK returns change state. A cancelled picker leaves every field as it was, and
     * unknown request codes go to the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100) {
                String bankName = data.getStringExtra("bankName");
                bankId = data.getStringExtra("bankId");
                // A different bank invalidates the previously chosen branch
                if (!bankName.equals(tvBank.getText().toString())) {
                    tvBankNet.setText("");
                    bankNetId = "";
                }
                tvBank.setText(bankName);
            } else if (requestCode == 105) {
                provinceId = data.getIntExtra("provinceId", -1);
                cityId = data.getIntExtra("cityId", -1);
                tvBankAddress.setText(data.getStringExtra("name"));
                // A location pick always clears the branch, even when the same city is chosen
                // again.
                tvBankNet.setText("");
                bankNetId = "";
            } else if (requestCode == 110) {
                // The branch picker replies under the same "bankName" and "bankId" keys as the
                // bank picker; only the request code tells the two apart.
                tvBankNet.setText(data.getStringExtra("bankName"));
                bankNetId = data.getStringExtra("bankId");
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }

    }
}
