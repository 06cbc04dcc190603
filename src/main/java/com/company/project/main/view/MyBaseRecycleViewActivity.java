/*
 * onCreate sets the layout and title, binds the views, wires the adapter and the refresh layout,
 * then calls loadData(true). page is the shared cursor: pull-to-refresh resets it to
 * getFirstPageIndex, load-more adds one, and setListData compares it with the first index to
 * choose between replacing and appending rows. Subclasses pass every finished load to setListData,
 * including a failed one as null, because only that call stops the refresh and load-more spinners.
 */
package com.company.project.main.view;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.project.R;
import com.company.project.common.base.MyBaseActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import common.list.adapter.base.BaseListAdapter2;

import java.util.List;

/**
 * Base for paged RecyclerView screens: subclasses supply the layout, adapter and title, fetch a
 * page in loadData and hand it to setListData; a tap on a row reaches onItemClick.
 */
public abstract class MyBaseRecycleViewActivity extends MyBaseActivity {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.emptyDataView)
    public View emptyDataView;
    @BindView(R.id.refreshLayout)
    public RefreshLayout mRefreshLayout;

    /**
     * Set by createAdapter in onCreate; it is null before that.
     */
    public BaseListAdapter2 adapter;
    /**
     * The page index loadData should request. It starts at getFirstPageIndex, which is 1 by
     * default.
     */
    public int page;
    /** A page that returns this many items may have more after it. */
    public int pageSize = 20;

    public abstract int getLayoutId();

    public abstract BaseListAdapter2 createAdapter();

    /** Loads the current page; true on the first load, which shows the wait dialog. */
    public void loadData(boolean isFirstLoad) {
    }

    public void onItemClick(Object item, int position) {
    }

    public String getPageTitle() {
        return null;
    }

    public String getTitleText() {
        return null;
    }

    public String getTitleName() {
        return null;
    }

    public String getToolbarTitle() {
        return null;
    }

    public int getFirstPageIndex() {
        return 1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // The first non-null result of the four title hooks wins. All four return null unless a
        // subclass overrides one, and then null is passed.
        setTitleText(getPageTitle() != null ? getPageTitle() : getTitleText() != null ? getTitleText() : getTitleName() != null ? getTitleName() : getToolbarTitle());
        // Must come after setContentView, because the bound views come from that layout.
        ButterKnife.bind(this);

        page = getFirstPageIndex();
        adapter = createAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The view id from the adapter is dropped; subclasses only get the row data and its
        // position.
        adapter.setOnItemClickListener((data, viewId, position) -> onItemClick(data, position));
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Going back to the first page makes setListData replace the rows instead of appending
            // them.
            page = getFirstPageIndex();
            loadData(false);
        });
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page is moved forward before loadData reads it.
            page++;
            loadData(false);
        });
        loadData(true);
    }

    public void finishRefresh() {
        // Both are ended, because either a refresh or a load-more may be the one running.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    /**
     * Shows a loaded page: the first page replaces the rows, a later one is appended; a full page
     * keeps load-more on. A null page (a failed load) keeps the rows.
     */
    public void setListData(List list) {
        finishRefresh();
        // Load-more stays on only after a full page. With pageSize 20, 20 items turn it on; 19
        // items or a null list turn it off.
        mRefreshLayout.setEnableLoadMore(list != null && list.size() == pageSize);
        if (list != null) {
            if (page == getFirstPageIndex()) {
                adapter.setData(list);
            } else {
                adapter.addData(list);
            }
        }
        // Checked after the update, so a failed later page keeps the rows already shown rather
        // than switching to the empty view.
        boolean empty = adapter.getData().isEmpty();
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        emptyDataView.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    /** Shows a loaded page of a list that has total items in all; load-more stays on while rows remain. */
    public void setListDataAt(List list, int total) {
        setListData(list);
        // Replaces the choice setListData made. For example, with total 45, showing 40 items keeps
        // load-more on and showing 45 turns it off.
        mRefreshLayout.setEnableLoadMore(adapter.getItemCount() < total);
    }

    public void onDataLoaded(List list) {
        setListData(list);
    }
}
