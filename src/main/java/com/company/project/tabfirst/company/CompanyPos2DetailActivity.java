package com.company.project.tabfirst.company;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.project.R;
import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.common.base.MyBaseActivity;
import com.company.project.common.view.dialog.TransactionMoneyDialog;
import com.company.project.tabfirst.company.adapter.CompanyPos1DetailAdapter;
import com.company.project.tabfirst.model.BigPos;
import com.company.project.tabfirst.model.Company;
import com.company.project.tabfirst.model.TransactionMoneyBean;
import com.company.project.tabfirst.model.body.BodyTerminal;

import lib.app.core.ui.dialog.CallConfirmDialog;
import lib.base.ui.util.ToastUtils;
import shared.util.common.broadcast.BroadcastHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Detail of one traditional-POS (传统POS) merchant passed in as "extraInfo". Shows the passed
 * record at once, then the server's detail. The action bar under it depends on the status: ll_1
 * for opened/unbound merchants, ll_2 for entries that can still be edited, ll_3 (copy only) for
 * the rest. After a successful edit, delete or unbind it returns RESULT_OK and broadcasts a
 * refresh.
 */
public class CompanyPos2DetailActivity extends MyBaseActivity implements CompanyPos1DetailAdapter.PosItemListener {

    private static final int REQUEST_MODIFY = 99;
    private static final int REQUEST_DELETE = 100;
    private static final int REQUEST_UNBIND = 101;

    @BindView(R.id.ab_back)
    public ImageView abBack;
    @BindView(R.id.ab_title)
    public TextView abTitle;

    @BindView(R.id.tvName)
    public TextView tvName;
    @BindView(R.id.tvPhone)
    public TextView tvPhone;
    @BindView(R.id.tvPosType)
    public TextView tvPosType;
    @BindView(R.id.tvDeviceNum)
    public TextView tvDeviceNum;
    @BindView(R.id.tvCreateTime)
    public TextView tvCreateTime;
    @BindView(R.id.tvCreateTimeName)
    public TextView tvCreateTimeName;
    @BindView(R.id.tv_business_name)
    public TextView tvBusinessName;
    @BindView(R.id.tv_address)
    public TextView tvAddress;
    @BindView(R.id.tv_business_id)
    public TextView tvBusinessId;
    @BindView(R.id.ll_business_id)
    public LinearLayout llBusinessId;
    @BindView(R.id.ll_business_name)
    public LinearLayout llBusinessName;
    @BindView(R.id.tv_reason)
    public TextView tvReason;
    @BindView(R.id.ll_reason)
    public LinearLayout llReason;

    @BindView(R.id.listView)
    public ListView listView;

    /** Actions of an opened ("02") or unbound ("03") merchant. */
    @BindView(R.id.ll_1)
    public LinearLayout ll1;
    /** Actions of an entry that can still be edited: submitted ("04") or failed ("01"). */
    @BindView(R.id.ll_2)
    public LinearLayout ll2;
    /** Copy only, for an entry under review ("00") or of an unknown status. */
    @BindView(R.id.ll_3)
    public LinearLayout ll3;
    @BindView(R.id.tv_unbind)
    public TextView mTvUnBind;
    @BindView(R.id.delete4)
    public TextView mTvDelete4;

    @BindView(R.id.call_phone)
    public RelativeLayout call_phone;

    private CompanyPos1DetailAdapter adapter;
    private BigPos bigPos;

    /**
     * Same extra key as CompanyPos1DetailActivity.launch; CompanyPos24Fragment puts it itself.
     */
    public static void start(Context context, BigPos bigPos) {
        Intent intent = new Intent(context, CompanyPos2DetailActivity.class);
        intent.putExtra("extraInfo", bigPos);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_pos2_detail);
        ButterKnife.bind(this);
        setTitleText("商户详情");

        adapter = new CompanyPos1DetailAdapter(mContext, this);
        listView.setAdapter(adapter);

        bigPos = (BigPos) getIntent().getSerializableExtra("extraInfo");
        if (bigPos == null) {
            showToast("商户信息不存在");
            finish();
            return;
        }
        showBigPos();
        loadDetail();
    }

    /**
     * The server looks the merchant up by customerId (the API names the parameter bigAreaId).
     * A null answer keeps the record from the list.
     */
    private void loadDetail() {
        RequestClient.getInstance().getBigPosDetail(bigPos.customerId)
                .subscribe(new ProgressSubscriber<BigPos>(mContext, true) {
                    @Override
                    public void onNext(BigPos detail) {
                        if (detail != null) {
                            bigPos = detail;
                            showBigPos();
                        }
                    }
                });
    }

    private void showBigPos() {
        String status = bigPos.status == null ? "" : bigPos.status;
        boolean opened = status.equals("02") || status.equals("03");

        tvName.setText(bigPos.customerName);
        tvPhone.setText(bigPos.phone);
        tvPosType.setText(bigPos.posTypeName);
        tvDeviceNum.setText(bigPos.machineSerialNumber);
        // An opened merchant shows its opening date, any other entry the date it was submitted.
        if (opened && !TextUtils.isEmpty(bigPos.openDate)) {
            tvCreateTimeName.setText("开通时间");
            tvCreateTime.setText(bigPos.openDate);
        } else {
            tvCreateTimeName.setText("提交时间");
            tvCreateTime.setText(bigPos.createTime);
        }
        tvAddress.setText(TextUtils.isEmpty(bigPos.region) ? bigPos.detailAddress
                : bigPos.region + (bigPos.detailAddress == null ? "" : bigPos.detailAddress));

        tvBusinessName.setText(bigPos.businessName);
        llBusinessName.setVisibility(TextUtils.isEmpty(bigPos.businessName) ? View.GONE : View.VISIBLE);
        // As in CompanyPos2Adapter, only an opened or unbound merchant has a merchant number.
        tvBusinessId.setText(bigPos.businessId);
        llBusinessId.setVisibility(opened && !TextUtils.isEmpty(bigPos.businessId) ? View.VISIBLE : View.GONE);

        // The failure reason of a refused entry ("01"), as CompanyBigPosAdapter shows it.
        tvReason.setText(bigPos.reasons);
        llReason.setVisibility(status.equals("01") && !TextUtils.isEmpty(bigPos.reasons) ? View.VISIBLE : View.GONE);

        ll1.setVisibility(opened ? View.VISIBLE : View.GONE);
        // An opened merchant may be unbound; an unbound one may then be deleted.
        mTvUnBind.setVisibility(status.equals("02") ? View.VISIBLE : View.GONE);
        mTvDelete4.setVisibility(status.equals("03") ? View.VISIBLE : View.GONE);
        ll2.setVisibility(status.equals("04") || status.equals("01") ? View.VISIBLE : View.GONE);
        ll3.setVisibility(ll1.getVisibility() == View.GONE && ll2.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);

        adapter.setData(toDetailRows(bigPos.returnResult));
    }

    /**
     * CompanyPos1DetailAdapter shows Company.ReturnResult rows; BigPos has its own (same-shaped)
     * inner class, so each title/content pair is copied over.
     */
    private List<Company.ReturnResult> toDetailRows(List<BigPos.ReturnResult> results) {
        List<Company.ReturnResult> rows = new ArrayList<>();
        if (results == null) {
            return rows;
        }
        Company owner = new Company();
        for (BigPos.ReturnResult result : results) {
            Company.ReturnResult row = owner.new ReturnResult();
            row.title = result.title;
            row.content = result.content;
            rows.add(row);
        }
        return rows;
    }

    @OnClick({R.id.ab_back, R.id.call_phone, R.id.tv_unbind, R.id.delete4, R.id.copy, R.id.copy1,
            R.id.detail1, R.id.tv_allTransactionMoney, R.id.copy2, R.id.modify2, R.id.detail2, R.id.delete2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ab_back:
                finish();
                break;
            case R.id.call_phone:
                callMerchant();
                break;
            case R.id.copy:
            case R.id.copy1:
            case R.id.copy2:
                copyDetailsToClipboard();
                break;
            case R.id.detail1:
            case R.id.detail2:
                openTradeDetail();
                break;
            case R.id.tv_allTransactionMoney:
                loadTransactionMoney();
                break;
            case R.id.modify2:
                modifyBigPos();
                break;
            case R.id.delete2:
            case R.id.delete4:
                // DeleteBigPosActivity confirms with an SMS code sent to the agent's own phone.
                Intent deleteIntent = new Intent(mContext, DeleteBigPosActivity.class);
                deleteIntent.putExtra("data", bigPos);
                startActivityForResult(deleteIntent, REQUEST_DELETE);
                break;
            case R.id.tv_unbind:
                // MerchantUnBindActivity sends its "id" extra to the server as customerId.
                Intent unbindIntent = new Intent(mContext, MerchantUnBindActivity.class);
                unbindIntent.putExtra("id", bigPos.customerId);
                startActivityForResult(unbindIntent, REQUEST_UNBIND);
                break;
            default:
                break;
        }
    }

    /**
     * Asks first, then opens the dialer with the number filled in (ACTION_DIAL needs no call
     * permission).
     */
    private void callMerchant() {
        final String phone = tvPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showMessage("电话不能为空");
            return;
        }
        new CallConfirmDialog(mContext).show(phone, "呼叫", new CallConfirmDialog.CallConfirmListener() {
            @Override
            public void onConfirm() {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                startActivity(intent);
            }
        });
    }

    /**
     * Same text as the copy action of the CompanyPos21-24 lists: name, phone, SN, merchant number,
     * then one "title: content" line per returnResult entry.
     */
    private void copyDetailsToClipboard() {
        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        String results = "";
        if (bigPos.returnResult != null) {
            for (BigPos.ReturnResult result : bigPos.returnResult) {
                results = results + " \n" + result.title + ": " + result.content;
            }
        }
        String businessId = TextUtils.isEmpty(bigPos.businessId) ? "" : bigPos.businessId;
        cm.setPrimaryClip(ClipData.newPlainText("Label", "姓名：" + bigPos.customerName + " \n" +
                "联系方式：" + bigPos.phone + " \n" +
                "SN编码：" + bigPos.machineSerialNumber + " \n" +
                "商编号：" + businessId + results));
        ToastUtils.show("复制成功");
    }

    /**
     * A "大POS" merchant's trades are looked up by its merchant number; as in
     * CompanyPos1DetailActivity, a number with '-' is reduced to its second segment.
     */
    private void openTradeDetail() {
        String businessId = bigPos.businessId;
        if (TextUtils.isEmpty(businessId)) {
            showMessage("商户未开通，暂无交易记录");
            return;
        }
        if (businessId.contains("-")) {
            businessId = businessId.split("-", -1)[1];
        }
        CompanyPosTradeActivity.start(mContext, businessId, "大POS");
    }

    /** The totals are asked for the merchant's terminal, by its serial number. */
    private void loadTransactionMoney() {
        BodyTerminal body = new BodyTerminal(bigPos.machineSerialNumber);
        RequestClient.getInstance().getAllTransactionMoney(body)
                .subscribe(new ProgressSubscriber<List<TransactionMoneyBean>>(mContext, true) {
                    @Override
                    public void onNext(List<TransactionMoneyBean> list) {
                        if (list != null && list.size() > 0) {
                            new TransactionMoneyDialog(mContext).setData(list).show();
                        } else {
                            showMessage("暂无交易数据");
                        }
                    }
                });
    }

    /** Opens the application flow on this entry, a self-entered one ("03") its own screen. */
    private void modifyBigPos() {
        Intent intent = new Intent(mContext, "03".equals(bigPos.insertType) ? AddBigCompanyBySelfActivity.class : AddBigCompanyStep1Activity.class);
        intent.putExtra("bigCompany", bigPos);
        intent.putExtra("insertType", bigPos.insertType);
        startActivityForResult(intent, REQUEST_MODIFY);
    }

    @Override
    public void onItemAction(int position) {
    }

    @Override
    public void onItemSecondaryAction(int position) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The entry changed: the caller (a list started for result) and every list listening for
        // the broadcast reload, and this now stale screen closes.
        if (resultCode == RESULT_OK && (requestCode == REQUEST_MODIFY
                || requestCode == REQUEST_DELETE || requestCode == REQUEST_UNBIND)) {
            setResult(RESULT_OK);
            BroadcastHelper.send(mContext, "action_refresh_merchant_big_pos");
            finish();
        }
    }
}
