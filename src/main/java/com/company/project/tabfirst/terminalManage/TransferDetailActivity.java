/*
 * Shows one transfer record's details and its paged list of entries. onCreate reads the record id
 * and type extras and shows the right-hand transfer-back action only when type is not "0". It then
 * sets up the list and pull-to-refresh, registers with EventBus and requests the first page.
 * requestDetail sends recordId, pageSize and the lastId cursor. bindDetail fills the header,
 * replaces or appends the list, decides whether more pages can load, and moves the cursor to the
 * last loaded entry.
 */
package com.company.project.tabfirst.terminalManage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.common.base.MyBaseActivity;
import com.company.project.tabfirst.model.TransferDetailBean;
import com.company.project.tabfirst.model.body.BodyTransferRecord;
import com.company.project.tabfirst.terminalManage.adapter.TransferDetailAdapter;
import com.company.project.R;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;

public class TransferDetailActivity extends MyBaseActivity {

    public static final String EXTRA_ID = "id"; //划拨记录id
    public static final String EXTRA_TYPE = "type";

    @BindView(R.id.ab_right)
    public TextView mTvRight;
    @BindView(com.company.project.R.id.tv_order_num)
    public TextView mTvOrderNum;
    @BindView(com.company.project.R.id.tv_num)
    public TextView mTvNum;
    @BindView(com.company.project.R.id.tv_transfer_way)
    public TextView mTvTransferWay;
    @BindView(com.company.project.R.id.tv_transfer_time)
    public TextView mTvTransferTime;
    @BindView(com.company.project.R.id.tv_cash_back_time)
    public TextView mTvCashBackTime;
    @BindView(com.company.project.R.id.tv_cash_back_content)
    public TextView mTvCashBackContent;
    @BindView(R.id.refreshLayout)
    public RefreshLayout mRefreshLayout;
    @BindView(com.company.project.R.id.recyclerView)
    public RecyclerView mRvTerminal;


    private String recordId;
    /**
     * Paging cursor: null asks for the first page, otherwise it holds the id of the last entry
     * already shown. bindDetail replaces the list when it is null and appends otherwise.
     */
    private String lastId;
    /**
     * Page size sent with each request. A reply of exactly this many entries is taken to mean more
     * may follow.
     */
    private int pageSize = 20;
    private String type;
    private TransferDetailAdapter adapter;

    /**
     * Starts this screen with the record id and type as extras; in onCreate, type decides whether
     * the transfer-back action is visible.
     */
    public static void start(Context context, String id, String type) {
        Intent intent = new Intent(context, TransferDetailActivity.class);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_TYPE, type);
        context.startActivity(intent);
    }


    private void requestDetail(boolean isShowDialog) {
        BodyTransferRecord bodyTransferRecord = new BodyTransferRecord(recordId, pageSize, lastId);
        RequestClient.getInstance().getTransferDetail(bodyTransferRecord)
                .subscribe(new ProgressSubscriber<TransferDetailBean>(mContext, isShowDialog) {
                    @Override
                    public void onNext(TransferDetailBean bean) {
                        bindDetail(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The parent handles the error first. The refresh and load-more spinners
                        // are then stopped here, because bindDetail, which stops them on success,
                        // is not reached.
                        super.onError(e);
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }
                });

    }

    private void bindDetail(TransferDetailBean bean) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        mTvOrderNum.setText(bean.getOrderNum());
        mTvNum.setText(bean.getNum());
        mTvTransferWay.setText(bean.getType());
        mTvTransferTime.setText(bean.getCreateTimeFormat());
        mTvCashBackTime.setText(bean.getRebateValidEndTime());

        // Each entry is joined as name + amount + "元，", and the trailing comma is then dropped, so
        // two entries give "A10元，B5元". A null or empty list gives empty text.
        StringBuffer sb = new StringBuffer();
        if (bean.getCashBackList() != null && bean.getCashBackList().size() > 0) {
            for (TransferDetailBean.CashBackListBean m : bean.getCashBackList()) {
                sb.append(m.getCashBackName() + m.getCashBackAmount() + "元，");
            }
            sb.deleteCharAt(sb.length() - 1);   //去掉最后一个逗号
        }
        mTvCashBackContent.setText(sb.toString());

        List<TransferDetailBean.DadListBean> dadList = bean.getDadList();
        // lastId is still the cursor used for this request, so null means this reply is a first
        // page or a refresh.
        if (null == lastId) {
            adapter.setData(dadList);
        } else {
            adapter.addData(dadList);
        }
        // Load more stays on only for a full page. With pageSize 20, a reply of 20 entries enables
        // it, while 13 entries or a null list disables it.
        if (dadList != null && dadList.size() == pageSize) {
            mRefreshLayout.setEnableLoadMore(true);
        } else {
            mRefreshLayout.setEnableLoadMore(false);
        }

        // The cursor is taken from the adapter's whole list rather than from the reply, so after
        // an append it points at the newest last entry. An empty list leaves lastId unchanged.
        if (null != adapter && adapter.getItemCount() > 0) {
            List<TransferDetailBean.DadListBean> list = adapter.getData();
            lastId = list.get(list.size() - 1).getId();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.company.project.R.layout.activity_transfer_detail);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so onGetEvent runs only while the
        // activity exists.
        EventBus.getDefault().register(this);
        initTitle("划拨详情");
        if (null != getIntent()) {
            recordId = getIntent().getStringExtra(EXTRA_ID);
            type = getIntent().getStringExtra(EXTRA_TYPE);
        }
        mTvRight.setText("回拨");
        mTvRight.setVisibility(type.equals("0") ? View.GONE : View.VISIBLE);
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {   //回拨
                // Opens the transfer-back screen with the same record id, under the "id" extra
                // that TransferBackActivity reads.
                Intent intent = new Intent(TransferDetailActivity.this, TransferBackActivity.class);
                intent.putExtra("id", recordId);
                startActivity(intent);
            }
        });
        adapter = new TransferDetailAdapter();
        mRvTerminal.setLayoutManager(new LinearLayoutManager(this));
        mRvTerminal.setAdapter(adapter);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing the cursor makes the reply replace the list instead of appending to it.
                lastId = null;
                requestDetail(false);
            }
        }).setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load more keeps lastId, so the request continues after the last entry shown.
                requestDetail(false);
            }
        });
        lastId = null;
        requestDetail(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Takes Object, so it runs for any event posted on the default bus, including the one posted
     * after a successful transfer back. autoRefresh goes through the refresh listener, which
     * resets lastId and reloads the first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEvent(Object event) {
        mRefreshLayout.autoRefresh();
    }
}
