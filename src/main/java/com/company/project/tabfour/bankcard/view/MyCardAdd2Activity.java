/*
 * Runs the second step of adding a bank card. From its launch extras it takes a holder name, a
 * card number and a SupportCard, shows the bank and the supported card types, and has the user
 * pick an opening region and then a branch through two pickers that return results. An agreement
 * toggle, stored as a 0/1 tag on protocolIv, must be on before binding, and the agreement URL
 * comes from getAgreementList. Binding posts a BodyAuthenticationCard, then returns RESULT_OK,
 * finishes and broadcasts a card-list refresh.
 */
package com.company.project.tabfour.bankcard.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.project.R;
import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.common.base.MyBaseActivity;
import com.company.project.common.base.MyCommonWebPageActivity;
import com.company.project.main.view.ChooseBankNetActivity;
import com.company.project.main.view.ChooseProvinceActivity;
import com.company.project.tabfour.bankcard.model.SupportCard;
import com.company.project.tabfour.bankcard.model.body.BodyAuthenticationCard;

import lib.app.core.ListConstants;
import lib.app.core.ui.dialog.CallConfirmDialog;
import shared.app.base.ui.widget.AddressHelper;
import shared.util.common.broadcast.BroadcastHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class MyCardAdd2Activity extends MyBaseActivity {

    @BindView(R.id.protocolIv)
    public ImageView protocolIv;
    @BindView(R.id.cardTypeTv)
    public TextView cardTypeTv;
    @BindView(R.id.tvOpenCardAddress)
    public TextView tvBankAddress;
    @BindView(R.id.tvOpenCardBank)
    public TextView tvOpenBank;
    @BindView(R.id.idnumberEt)
    public EditText idnumberEt;
    @BindView(R.id.phoneNumberEt)
    public EditText phoneNumberEt;
    @BindView(R.id.bankNameTv)
    public TextView bankNameTv;

    public String userName;
    public String cardNum;
    public SupportCard supportCard;
    /**
     * Stays empty until getAgreementList succeeds; tapping protocolTv before then opens the page
     * with an empty URL.
     */
    private String protocolUrl = "";
    /**
     * Branch id from the 110 result; it is reset to empty each time a new region is picked.
     */
    private String bankId;
    /**
     * provinceId and cityId come from the 105 result (-1 if the extra is missing) and are
     * forwarded to the branch picker.
     */
    private int provinceId;
    private int cityId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_card_add_2);
        setTitleText("添加银行卡");
        ButterKnife.bind(this);
        userName = getStringExtra("userName");
        cardNum = getStringExtra("cardNum");
        // Tag 0 means the agreement is not accepted. It must be set before any click reads it with
        // an int cast.
        protocolIv.setTag(0);
        // supportCard must be present, because showBankInfo dereferences it at once; launch always
        // supplies it.
        supportCard = (SupportCard) getIntent().getSerializableExtra("supportCard");

        showBankInfo();
        loadAgreement();
    }

    private void loadAgreement() {
        RequestClient.getInstance().getAgreementList().subscribe(new ProgressSubscriber<Object>(context) {
            @Override
            public void onNext(Object response) {
                try {
                    // The response is turned into a string with toString and parsed as JSON. A
                    // missing bindCardUrl key throws JSONException, which is only printed, so
                    // protocolUrl stays empty.
                    JSONObject jObject = new JSONObject(response.toString());
                    // 绑定银行卡协议
                    protocolUrl = jObject.getString("bindCardUrl");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @OnClick({R.id.agreenProtocolLayout, R.id.bindBtn, R.id.protocolTv, R.id.phoneTipIv,
            R.id.tvOpenCardAddress, R.id.tvOpenCardBank})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.bindBtn:
                if (checkAddressAndBank()) {
                    // Checks run in a fixed order: region, then branch, then agreement. Each
                    // failure shows a toast and stops before any request is sent.
                    if ((int) protocolIv.getTag() == 0) {
                        showToast("请阅读并同意服务协议");
                        return;
                    }
                    authenticateCard();
                }
                break;
            case R.id.agreenProtocolLayout:
                // 同意协议状态 0未同意 1已同意
                int agreenFlag = (int) protocolIv.getTag() == 0 ? 1 : 0;
                protocolIv.setImageResource(agreenFlag == 0 ? R.mipmap.pay_unselect : R.mipmap.pay_selected);
                protocolIv.setTag(agreenFlag);
                break;
            case R.id.protocolTv:
                MyCommonWebPageActivity.startWithLinkUrl(this, "服务协议", protocolUrl);
                break;
            case R.id.phoneTipIv:
                new CallConfirmDialog(context).show("手机号说明", "银行预留的手机号是办理该银行卡时所填写的手机号码。没有预留、手机号忘记或者已停用，请联系银行客服更新处理。", "知道了", null, () -> {

                });
                break;
            case R.id.tvOpenCardAddress:
                // AddressHelper.prepare runs before the province picker opens; request code 105
                // identifies its result in onActivityResult.
                AddressHelper.prepare(context);
                intent = new Intent(context, ChooseProvinceActivity.class);
                startActivityForResult(intent, 105);
                break;
            case R.id.tvOpenCardBank:
                // The branch picker needs a region first, because it receives provinceId, cityId
                // and the bank name from bankNameTv; request code 110 identifies its result.
                if (isEmpty(tvBankAddress)) {
                    showToast("请选择开户地点");
                    return;
                }

                intent = new Intent(context, ChooseBankNetActivity.class);
                intent.putExtra("provinceId", provinceId);
                intent.putExtra("cityId", cityId);
                intent.putExtra("bankName", bankNameTv.getText().toString());
                startActivityForResult(intent, 110);
                break;
            default:
                break;
        }
    }


    /**
     * Returns false at the first empty field, after showing a toast; the agreement check in
     * onClick runs only when this returns true.
     */
    private boolean checkAddressAndBank() {
        if (isEmpty(tvBankAddress)) {
            showToast("请选择开户地点");
            return false;
        }
        if (isEmpty(tvOpenBank)) {
            showToast("请选择开户支行");
            return false;
        }

        return true;
    }

    private void authenticateCard() {
        BodyAuthenticationCard body = new BodyAuthenticationCard();
        // subId takes the branch id from the 110 result, and bankCard takes the card number from
        // the launch extras.
        body.subId = bankId;
        body.bankCard = cardNum;
        RequestClient.getInstance().authenticationCard(body).subscribe(new ProgressSubscriber<Object>(context, true) {
            @Override
            public void onNext(Object response) {
                // The response's string form is shown as a toast. Then the caller receives
                // RESULT_OK, this page closes, and the broadcast lets a registered MyCardActivity
                // reload.
                showToast(response.toString());
                setResult(RESULT_OK);
                finish();
                BroadcastHelper.send(context, ListConstants.ACTION_REFRESH_CARD_LIST);
            }
        });
    }

    /**
     * Starts this step with request code 0; the caller's onActivityResult sees RESULT_OK only
     * after a successful authentication.
     */
    public static void launch(Activity context, String userName, String cardNum, SupportCard supportCard) {
        Intent intent = new Intent(context, MyCardAdd2Activity.class);
        intent.putExtra("userName", userName);
        intent.putExtra("cardNum", cardNum);
        intent.putExtra("supportCard", supportCard);
        context.startActivityForResult(intent, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK results are applied, so cancelling a picker keeps the earlier choices.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 105:
                    provinceId = data.getIntExtra("provinceId", -1);
                    cityId = data.getIntExtra("cityId", -1);
                    tvBankAddress.setText(data.getStringExtra("name"));
                    // Picking a new region clears the branch text and bankId. For example,
                    // switching city after a branch was chosen leaves tvOpenBank empty, and
                    // binding is blocked until a new branch is picked.
                    tvOpenBank.setText("");
                    bankId = "";
                    break;
                case 110:
                    tvOpenBank.setText(data.getStringExtra("bankName"));
                    bankId = data.getStringExtra("bankId");
                    break;
            }
        }
    }

    /**
     * Shows bankName on the bank row and the supported card types string on the card-type row.
     */
    private void showBankInfo() {
        bankNameTv.setText(supportCard.bankName);
        cardTypeTv.setText(supportCard.cardTypes);
    }

}
