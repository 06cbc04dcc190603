/*
 * Shows one POS trade record as a list of label and value rows. Callers launch it through one of
 * two static starters, which put a serializable model under "companyPosTradeDetail" and a type
 * string under "postType". onCreate reads "postType" alone to decide which model class to cast the
 * extra back to and which rows to build. "mPOS" records give a flat list. Any other value gives a
 * longer list, split by two group header rows into debit and credit figures. The finished list
 * goes to a shared detail adapter that is attached to the layout's ListView.
 */
package com.company.project.tabfirst.company;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.project.common.adapter.CommonListViewDetailAdapter;
import com.company.project.common.base.MyBaseActivity;
import com.company.project.common.model.DataViewItem;
import com.company.project.common.model.DataViewType;
import com.company.project.tabfirst.model.CompanyPosTradeDetailBigPOS;
import com.company.project.tabfirst.model.CompanyPosTradeDetailMpos;
import com.company.project.R;

import java.util.ArrayList;
import java.util.List;

import lib.common.view.adapter.BaseListAdapter;

public class CompanyPosTradeDetailActivity extends MyBaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate, so it is null before that call.
     */
    @BindView(R.id.listView)
    public ListView listView;
    /**
     * Uses the same extra keys as startMposDetail. onCreate casts by postType only, so the
     * postType passed with a big POS model must not be "mPOS", or the cast to the mPOS model
     * fails.
     */
    public static void startBigPosDetail(Context context,CompanyPosTradeDetailBigPOS model,String postType){
        Intent intent=new Intent(context,CompanyPosTradeDetailActivity.class);
        intent.putExtra("companyPosTradeDetail",model);
        intent.putExtra("postType",postType);
        context.startActivity(intent);
    }

    /**
     * The caller must pass exactly "mPOS"; the check in onCreate uses equals and is
     * case-sensitive. Any other string sends this model into the big POS branch and its cast.
     */
    public static void startMposDetail(Context context,CompanyPosTradeDetailMpos model,String postType){
        Intent intent=new Intent(context,CompanyPosTradeDetailActivity.class);
        intent.putExtra("companyPosTradeDetail",model);
        intent.putExtra("postType",postType);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up R.id.listView
        // in the window's view tree and throws if the view is not there.
        setContentView(com.company.project.R.layout.activity_common_list_view);
        setTitleText("交易明细");
        ButterKnife.bind(this);
        // The adapter is attached while empty and gets its rows only at the end of onCreate
        // through setData.
        BaseListAdapter<DataViewItem> adapter = new CommonListViewDetailAdapter(context);
        listView.setAdapter(adapter);
        List<DataViewItem> dataViewItemList = new ArrayList<>();
        // Used only by the two section header rows in the big POS branch; rows built with the
        // two-argument constructor get no type here.
        DataViewType type = DataViewType.DataViewType_GroupHeader;
        // Both starters always set postType, but a launch made any other way must set it too,
        // because equals is called on the extra directly.
        if(getIntent().getStringExtra("postType").equals("mPOS")){
            CompanyPosTradeDetailMpos model = (CompanyPosTradeDetailMpos) getIntent().getSerializableExtra("companyPosTradeDetail");
            // Rows are added in display order, so reordering these calls reorders the screen.
            dataViewItemList.add(new DataViewItem("PSAM卡号",model.deviceNumCut));
            dataViewItemList.add(new DataViewItem("交易类型",model.tradeType));
            dataViewItemList.add(new DataViewItem("交易流水号",model.tradeSerialNum));
            dataViewItemList.add(new DataViewItem("交易日期",model.tradeDate));
            dataViewItemList.add(new DataViewItem("交易时间",model.tradeTime));
            dataViewItemList.add(new DataViewItem("交易金额",model.tradeAmount));
            dataViewItemList.add(new DataViewItem("手续费金额",model.commisionFee));
            dataViewItemList.add(new DataViewItem("服务费",model.fixedFee));
            dataViewItemList.add(new DataViewItem("银行卡号",model.clientBankCardNum));
            dataViewItemList.add(new DataViewItem("手机号码",model.clientPhone));
            dataViewItemList.add(new DataViewItem("客户姓名",model.clientName));
            dataViewItemList.add(new DataViewItem("手续费率",model.commisionFeeRate));
            dataViewItemList.add(new DataViewItem("服务费率",model.serviceFeeRate));
        }else{
            CompanyPosTradeDetailBigPOS model = (CompanyPosTradeDetailBigPOS) getIntent().getSerializableExtra("companyPosTradeDetail");
            dataViewItemList.add(new DataViewItem("序列号",model.posMerchantCode));
            dataViewItemList.add(new DataViewItem("清算日期",model.tradeDate));
            dataViewItemList.add(new DataViewItem("交易金额(当天交易汇总金额)",model.summary));
            // Header row with an empty value; it marks the start of the debit card figures below
            // it.
            dataViewItemList.add(new DataViewItem("借记卡交易","", type));
            dataViewItemList.add(new DataViewItem("借记非封顶交易金额",model.debitUnTopPay));
            dataViewItemList.add(new DataViewItem("借记封顶交易笔数",model.debitTopPayCount));
            dataViewItemList.add(new DataViewItem("借记封顶交易金额",model.debitTopPay));
            dataViewItemList.add(new DataViewItem("借记云闪付交易金额",model.debitCloudPay));
            dataViewItemList.add(new DataViewItem("借记交易手续费",model.debitCommision));
            dataViewItemList.add(new DataViewItem("借记非封顶交易金额 (银联二维码)",model.unionPayDebitUnTop));
            dataViewItemList.add(new DataViewItem("借记封顶交易金额 (银联二维码)",model.unionPayDebitTop));
            dataViewItemList.add(new DataViewItem("借记云闪付交易金额 (银联二维码)",model.unionPayDebitCloudPay));
            // Second header row; everything after it, up to the end of the branch, is credit card
            // figures.
            dataViewItemList.add(new DataViewItem("贷记卡交易","", type));
            dataViewItemList.add(new DataViewItem("贷记S0交易金额",model.creditS0General));
            dataViewItemList.add(new DataViewItem("贷记T1交易金额",model.creditT1General));
            dataViewItemList.add(new DataViewItem("贷记云闪付交易金额",model.creditCloudPayGeneral));
            dataViewItemList.add(new DataViewItem("贷记交易手续费",model.creditCommisionFeeGeneral));
            dataViewItemList.add(new DataViewItem("贷记交易金额 (优选商户)",model.creditExcellet));
            dataViewItemList.add(new DataViewItem("贷记交易手续费 (优选商户)",model.creditCommisionFeeExcellet));
            dataViewItemList.add(new DataViewItem("贷记D0交易金额 (银联二维码)",model.unionPayCreditD0));
            dataViewItemList.add(new DataViewItem("贷记T1交易金额 (银联二维码)",model.unionPayCreditT1));
            dataViewItemList.add(new DataViewItem("贷记云闪付交易金额 (银联二维码)",model.unionPayCreditClound));
        }

        // Runs once, after the branch has built the complete list, so the list is shown in a
        // single update.
        adapter.setData(dataViewItemList);
    }
}
