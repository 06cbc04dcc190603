/*
 * Loads one transfer record tab page by page, keeping a cursor in lastId. The first load and a
 * pull-to-refresh null the cursor, so the answer replaces the list; load-more sends the current
 * cursor, and the answer is appended. After each answer the id of the last row becomes the next
 * cursor, and load-more stays on only after a full page. Tapping a row opens
 * TransferDetailActivity with the record id and this tab's type.
 */
package com.company.project.tabfirst.terminalManage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.company.project.R;
import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.tabfirst.model.TransferRecordBean;
import com.company.project.tabfirst.model.body.BodyTransferRecord;
import com.company.project.tabfirst.terminalManage.adapter.TransferRecordAdapter;

import app.base.ui.AuthGuardFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

/**
 * One tab of TransferRecordActivity: the records transferred in (argument "type" = "0") or out
 * ("1"), paged by the id of the last record shown.
 */
public class TransferRecordFragment extends AuthGuardFragment {

    private RefreshLayout mRefreshLayout;
    private ListView mListView;
    private View mEmptyDataView;

    private TransferRecordAdapter adapter;
    /**
     * Read once from the arguments. Any value other than "0" or "1" leaves the tab empty without
     * sending a request.
     */
    private String type;
    /**
     * Null asks for the first page, which replaces the list; otherwise the page after this id is
     * appended.
     */
    private String lastId = null;
    /**
     * Also the size of a full page; any page with fewer rows turns load-more off.
     */
    private int pageSize = 20;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is kept across ViewPager page changes, so the list is set up and loaded once.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_transfer_record, container, false);
            mRefreshLayout = (RefreshLayout) rootView.findViewById(R.id.refreshLayout);
            mListView = rootView.findViewById(R.id.listView);
            mEmptyDataView = rootView.findViewById(R.id.emptyDataView);
            if (getArguments() != null) {
                type = getArguments().getString("type");
            }
            adapter = new TransferRecordAdapter(getActivity());
            mListView.setAdapter(adapter);
            mListView.setOnItemClickListener((parent, view, position, id) -> onItemClick(parent, position));
            mRefreshLayout.setOnRefreshListener(refreshLayout -> {
                lastId = null;
                // Refresh and load-more both pass false, so only the first load shows a progress
                // dialog.
                loadRecords(false);
            }).setOnLoadMoreListener(refreshLayout -> loadRecords(false));
            lastId = null;
            loadRecords(true);
        }
        return rootView;
    }

    private void onItemClick(AdapterView<?> parent, int position) {
        // A row whose record has no id opens nothing.
        TransferRecordBean item = (TransferRecordBean) adapter.getItem(position);
        String recordId = recordIdOf(item);
        if (TextUtils.isEmpty(recordId)) {
            return;
        }
        // The detail screen offers 回拨 only for records transferred out (type "1").
        TransferDetailActivity.start(getActivity(), recordId, type);
    }

    private void loadRecords(boolean showProgress) {
        // getTransferRecordList returns null for any type other than "0" and "1".
        if (!"0".equals(type) && !"1".equals(type)) {
            // Both finish calls end whichever spinner the user started, so the layout never stays
            // refreshing or loading.
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
            showList();
            return;
        }
        // The list takes no record id; only the page size and the cursor.
        BodyTransferRecord body = new BodyTransferRecord(null, pageSize, lastId);
        RequestClient.getInstance().getTransferRecordList(body, type)
                .subscribe(new ProgressSubscriber<List<TransferRecordBean>>(getActivity(), showProgress) {
                    @Override
                    public void onNext(List<TransferRecordBean> records) {
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        // The cursor tells which request this answers: null means the first page,
                        // whose rows replace the list.
                        if (lastId == null) {
                            adapter.setData(records);
                        } else {
                            adapter.addData(records);
                        }
                        // nextId comes from the adapter's last row, not from records, so an empty
                        // page appended to the list keeps the old last row as the cursor.
                        String nextId = null;
                        if (adapter.getCount() > 0) {
                            List<TransferRecordBean> list = adapter.getData();
                            nextId = recordIdOf(list.get(list.size() - 1));
                        }
                        // More may follow only after a full page, and only with a cursor to ask
                        // for it; without one the same first page would come back again.
                        mRefreshLayout.setEnableLoadMore(records != null && records.size() == pageSize && nextId != null);
                        // Example: with pageSize 20, a page of 20 rows keeps load-more on, while a
                        // page of 7 rows, or an empty one, turns it off. The cursor moves only
                        // when a last row exists.
                        if (nextId != null) {
                            lastId = nextId;
                        }
                        showList();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The cursor is left unchanged, so a retry asks for the same page again.
                        super.onError(e);
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        showList();
                    }
                });
    }

    /**
     * Shows the list when it has rows and the empty view otherwise; rows loaded before a failed
     * request stay visible.
     */
    private void showList() {
        boolean hasData = adapter.getData() != null && adapter.getData().size() > 0;
        mListView.setVisibility(hasData ? View.VISIBLE : View.GONE);
        mEmptyDataView.setVisibility(hasData ? View.GONE : View.VISIBLE);
    }

    /** The record's id, used as the paging cursor and by the detail screen. */
    private static String recordIdOf(TransferRecordBean item) {
        // Expects a non-null item; both callers pass a row taken from the adapter.
        return item.getId();
    }
}
