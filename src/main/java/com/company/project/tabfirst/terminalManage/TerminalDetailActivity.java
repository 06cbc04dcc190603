/*
 * Shows one terminal's details. onCreate reads the terminal id and search type from the intent,
 * loadDetail requests the detail, and bindDetail fills the text views and the cash-back list.
 * bindDetail also stores the device number, which loadTransactionMoney sends when the
 * accumulated-amount label is tapped; the result appears in a dialog. The search type decides
 * whether the allocating user or the current owner is shown.
 */
package com.company.project.tabfirst.terminalManage;

import android.content.Context;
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
import com.company.project.common.view.dialog.TransactionMoneyDialog;
import com.company.project.tabfirst.model.TerminalDetailBean;
import com.company.project.tabfirst.model.TransactionMoneyBean;
import com.company.project.tabfirst.model.body.BodyTerminal;
import com.company.project.tabfirst.model.body.BodyTerminalDetail;
import com.company.project.tabfirst.terminalManage.adapter.TerminalDetailAdapter;

import java.util.List;

public class TerminalDetailActivity extends MyBaseActivity
{
    @BindView(R.id.tv_device_num)
    public TextView mTvDeviceNum;
    @BindView(R.id.tv_order_num)
    public TextView mTvOrderNum;
    @BindView(R.id.tv_cashBackTime)
    public TextView mTvCashBackTime;
    @BindView(R.id.tv_userType)
    public TextView mTvUserType;
    @BindView(R.id.tv_userName)
    public TextView mTvUserName;
    @BindView(R.id.tv_bindStatus)
    public TextView mTvBindStatus;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    
    /**
     * Intent keys read in onCreate; start() fills both of them.
     */
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_SEARCH_TYPE = "searchType";//终端详情类型（01：划拨人终端详情）
    /**
     * The value "01" selects the allocator view in bindDetail; any other value, null included,
     * selects the owner view.
     */
    private String searchType;
    private String terminalId;
    /**
     * Set by bindDetail from the loaded detail; loadTransactionMoney sends it as it stands.
     */
    private String deviceNum;
    private TerminalDetailAdapter detailAdapter;
    
    @OnClick({R.id.tv_allTransactionMoney})
    public void onClick(View v)
    {
        loadTransactionMoney();//查询累计交易金额
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terminal_detail);
        ButterKnife.bind(this);
        setTitleText("终端详情");
        // Without an intent both fields stay null and are sent as null in the detail request.
        if(getIntent() != null)
        {
            terminalId = getIntent().getStringExtra(EXTRA_ID);
            searchType = getIntent().getStringExtra(EXTRA_SEARCH_TYPE);
        }
        // The adapter is created here but attached to the list only once bindDetail has rows for
        // it.
        detailAdapter = new TerminalDetailAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(TerminalDetailActivity.this));
        loadDetail(true);
    }
    
    /**
     * Launcher that puts the id and search type under the keys onCreate reads. Pass "01" for the
     * allocator view.
     */
    public static void start(Context context, String id, String searchType)
    {
        Intent intent = new Intent(context, TerminalDetailActivity.class);
        intent.putExtra(TerminalDetailActivity.EXTRA_ID, id);
        intent.putExtra(EXTRA_SEARCH_TYPE, searchType);
        context.startActivity(intent);
    }
    
    /**
     * 加载详情
     */
    private void loadDetail(boolean showProgress)
    {
        // The request carries the terminal id and search type exactly as received from the intent.
        BodyTerminalDetail bodyTerminalDetail = new BodyTerminalDetail(terminalId, searchType);
        RequestClient.getInstance().getTerminalDetail(bodyTerminalDetail).subscribe(new ProgressSubscriber<TerminalDetailBean>(context, showProgress)
        {
            
            @Override
            public void onNext(TerminalDetailBean terminalDetailBean)
            {
                bindDetail(terminalDetailBean);
            }
        });
    }
    
    private void bindDetail(TerminalDetailBean detail)
    {
        mTvDeviceNum.setText(detail.getDeviceNum());
        deviceNum = detail.getDeviceNum();
        mTvOrderNum.setText(detail.getOrderNum());
        mTvCashBackTime.setText(detail.getEndTime());
        // Example: with searchType "01" the label names the transferring user and the name comes
        // from getAllocateUser. Any other value labels the owning service provider and uses
        // getCurrentOwner.
        mTvUserType.setText("01".equals(searchType) ? "划拨人" : "所属服务商");
        mTvUserName.setText("01".equals(searchType) ? detail.getAllocateUser() : detail.getCurrentOwner());
        mTvBindStatus.setText(detail.getDeviceStatusName());
        List<TerminalDetailBean.CashBackListBean> detailList = detail.getCashBackList();
        // A null or empty cash-back list leaves the recycler without an adapter, so it shows no
        // rows.
        if(detailList != null && detailList.size() > 0)
        {
            detailAdapter.setData(detailList);
            mRecyclerView.setAdapter(detailAdapter);
        }
    }
    
    /**
     * 加载累计交易金额
     */
    private void loadTransactionMoney()
    {
        // Requests the accumulated amounts for deviceNum with a progress dialog. The dialog opens
        // only for a non-empty result, so an empty or null answer shows nothing.
        BodyTerminal body = new BodyTerminal(deviceNum);
        RequestClient.getInstance().getAllTransactionMoney(body)
                .subscribe(new ProgressSubscriber<List<TransactionMoneyBean>>(context, true)
                {
                    @Override
                    public void onNext(List<TransactionMoneyBean> data)
                    {
                        if(data != null && data.size() > 0)
                        {
                            TransactionMoneyDialog dialog = new TransactionMoneyDialog(context).setData(data);
                            dialog.show();
                        }
                    }
                });
    }
}
