/*
 * Shows a paged list of exchange records for one type and device type, filled from
 * RequestClient.queryExchangeRecord. The list loads once the view has been built and the fragment
 * has been marked visible to the user. After that, the refresh gesture reloads it from the start
 * and load-more continues it. All three paths go through queryRecords, which shares the lastId
 * cursor with the response handler. A null cursor means the next response replaces the adapter's
 * data; any other value means the response is appended after it. The empty view is shown instead
 * of the list whenever the adapter holds no rows.
 */
package com.company.project.tabfirst.loopTerminal;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.tabfirst.loopTerminal.adapter.ExchangeRecordAdapter;
import com.company.project.tabfirst.model.ExchangeRecordBean;
import com.company.project.tabfirst.model.body.BodyExchangeRecord;
import com.company.project.R;

import app.base.ui.AuthGuardFragment;
import app.lib.base.utils.LogUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

public class ExchangeRecordFragment extends AuthGuardFragment {
    @BindView(R.id.refreshLayout)
    public RefreshLayout mRefreshLayout;
    @BindView(R.id.listView)
    public ListView mListView;
    @BindView(R.id.emptyDataView)
    public View mEmptyDataView;
    private ExchangeRecordAdapter adapter;
    private String type;
    public boolean visibleToUser = false;
    private String deviceType;
    public boolean viewReady = false;
    public View rootView;
    private Context context;
    /**
     * Id of the last row now in the adapter, sent as the paging cursor; null asks for the first
     * page.
     */
    private String lastId = null;
    /**
     * Exactly pageSize rows back means another page may exist, so load-more stays enabled.
     */
    private int pageSize = 20;

    // 视图已创建且对用户可见时才加载第一页
    private void loadIfReady() {
        // Both onCreateView and setUserVisibleHint call this, so whichever of the two comes second
        // starts the load. It also reloads the first page each time the fragment becomes visible
        // again.
        if (viewReady && visibleToUser) {
            lastId = null;
            queryRecords(true);
        }
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // Clearing the cursor first makes onNext replace the list rather than append the refreshed
        // rows to the old ones.
        lastId = null;
        queryRecords(false);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // lastId is left as it is, so the request continues after the last row already shown.
        queryRecords(false);
    }

    private void queryRecords(boolean showProgressDialog) {
        // When lastId is null, the body carries no cursor and the server is asked for the first
        // page.
        BodyExchangeRecord body = new BodyExchangeRecord(deviceType, type, lastId, pageSize);
        LogUtils.log("parameter", body.toString());
        RequestClient.getInstance().queryExchangeRecord(body).subscribe(new ProgressSubscriber<List<ExchangeRecordBean>>(context, showProgressDialog) {
            @Override
            public void onNext(List<ExchangeRecordBean> exchangeRecordBeans) {
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                // This is the lastId of the request that just finished, because the cursor is only
                // updated further down in this method.
                if (lastId == null) {
                    adapter.setData(exchangeRecordBeans);
                } else {
                    adapter.addData(exchangeRecordBeans);
                }

                // With pageSize 20, a reply of 20 rows keeps load-more on, while 13 rows or a null
                // list turn it off.
                if (exchangeRecordBeans != null && exchangeRecordBeans.size() == pageSize) {
                    mRefreshLayout.setEnableLoadMore(true);
                } else {
                    mRefreshLayout.setEnableLoadMore(false);
                }

                //显示数据情况
                if (adapter.getData().size() > 0) {
                    mListView.setVisibility(View.VISIBLE);
                    mEmptyDataView.setVisibility(View.GONE);
                } else {
                    mListView.setVisibility(View.GONE);
                    mEmptyDataView.setVisibility(View.VISIBLE);
                }

                //记录最后一个item的id，用于加载下一页
                if (adapter != null && adapter.getCount() > 0) {
                    List bdLists = adapter.getData();
                    ExchangeRecordBean itemBean = (ExchangeRecordBean) bdLists.get(bdLists.size() - 1);
                    lastId = itemBean.getId();
                }
            }

            @Override
            public void onError(Throwable e) {
                // lastId is not touched here, so a retry asks for the same page again.
                super.onError(e);
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
                    mListView.setVisibility(View.VISIBLE);
                    mEmptyDataView.setVisibility(View.GONE);
                } else {
                    mListView.setVisibility(View.GONE);
                    mEmptyDataView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
        if (viewReady && visibleToUser) {
            // autoRefresh runs the refresh listener, which reloads from the first page with the
            // new deviceType. If the fragment is not ready or not visible, the value is only
            // stored for the next load.
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and bound only once, and later calls return the cached rootView, so
        // the adapter and listeners are not created twice.
        if (rootView == null) {
            context = getActivity();
            rootView = inflater.inflate(com.company.project.R.layout.fragment_terminal_query, null);
            ButterKnife.bind(this, rootView);
            viewReady = true;
            // A deviceType argument overwrites any value that setDeviceType stored before the view
            // was created.
            if (getArguments() != null) {
                type = getArguments().getString("type");
                deviceType = getArguments().getString("deviceType");
            }
            adapter = new ExchangeRecordAdapter(getActivity(), type);
            mListView.setAdapter(adapter);
            // The refresh gesture maps to onRefresh, which restarts from the first page. The
            // load-more gesture maps to onLoadMore, which keeps the cursor.
            mRefreshLayout.setOnRefreshListener(refreshLayout -> ExchangeRecordFragment.this.onRefresh(refreshLayout)).setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
            loadIfReady();
        }
        return rootView;
    }

    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        // This only records the flag; loadIfReady then decides whether to fetch.
        visibleToUser = isVisibleToUser;
        loadIfReady();
    }
}
