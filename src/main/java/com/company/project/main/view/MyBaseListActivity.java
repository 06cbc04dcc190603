/*
 * Base for screens that show a paged list in a ListView inside a refresh layout, with an
 * empty-state view shown instead when there is nothing to list. Subclasses supply the layout,
 * title, adapter and loadData. onCreate wires the views, then calls loadData(true) for the first
 * page. Refresh resets pageIndex to the first page and clears keyword before loading, and
 * load-more advances pageIndex before loading. loadData is expected to report each page through
 * updateList or showItems, which stop the refresh animations, replace or append the adapter data,
 * and switch between the list and the empty view.
 */
package com.company.project.main.view;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.project.common.base.MyBaseActivity;
import com.company.project.common.model.BaseEntity;
import com.company.project.R;

import lib.common.view.adapter.BaseListAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public abstract class MyBaseListActivity extends MyBaseActivity {
    @BindView(R.id.listView)
    public ListView listView;
    @BindView(R.id.emptyDataView)
    public View emptyDataView;
    @BindView(R.id.refreshLayout)
    public RefreshLayout mRefreshLayout;

    /**
     * Current page number; it starts at getFirstPageIndex, 1 by default, and updateList compares
     * it with that value to decide between replacing and appending.
     */
    public int pageIndex;
    /**
     * A page with exactly this many items is taken to mean more may follow.
     */
    public int pageSize = 20;
    public String keyword = "";
    public BaseListAdapter adapter;

    public void removeEntity(BaseEntity entity) {
        if (adapter == null || adapter.getData() == null || adapter.getData().size() <= 0) {

            return;
        }
        List list = adapter.getData();
        for (int i = 0; i < list.size(); i++) {
            Object obj = list.get(i);
            if (obj instanceof BaseEntity) {
                BaseEntity baseEntity = (BaseEntity) obj;
                // Only the first entry with an equal id is removed; the loop stops right after
                // removing, so it never goes on over a list it has just changed.
                if (entity.getId().equals(baseEntity.getId())) {
                    adapter.getData().remove(obj);
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        }

        if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
            listView.setVisibility(View.VISIBLE);
            emptyDataView.setVisibility(View.GONE);
        } else {
            listView.setVisibility(View.GONE);
            emptyDataView.setVisibility(View.VISIBLE);
        }
    }

    public void showItems(List items) {
        updateList(items, -1);
    }

    public int getFirstPageIndex() {
        return 1;
    }

    public abstract BaseListAdapter createAdapter();

    public boolean isLoadMoreEnabled() {
        return true;
    }

    public abstract void loadData(boolean clearExists);

    public void onItemClicked(Object data) {

    }

    public abstract String getTitleText();

    public abstract int getLayoutId();

    public void updateList(List items, int p) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();

        // For example, with pageSize 20 a page of 20 keeps load-more on, while a page of 7, an
        // empty page or null turns it off.
        if (items != null && items.size() == pageSize) {
            mRefreshLayout.setEnableLoadMore(true);
        } else {
            mRefreshLayout.setEnableLoadMore(false);
        }

        if (items != null) {
            // On the first page the data is replaced; on later pages it is appended only when p is
            // -1, as showItems passes, or greater than the current item count.
            if (pageIndex == getFirstPageIndex()) {
                this.adapter.setData(items);
            } else if (p == -1 || p > adapter.getData().size()) {
                adapter.addData(items);
            }
        }

        if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
            listView.setVisibility(View.VISIBLE);
            emptyDataView.setVisibility(View.GONE);
        } else {
            listView.setVisibility(View.GONE);
            emptyDataView.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(getLayoutId());
        setTitleText(getTitleText());
        ButterKnife.bind(this);

        pageIndex = getFirstPageIndex();
        adapter = createAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object obj = adapter.getItem(position);
                onItemClicked(obj);
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = getFirstPageIndex();
                keyword = "";
                loadData(false);
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // When isLoadMoreEnabled returns false, the same page is loaded again instead of
                // the next one.
                if (isLoadMoreEnabled()) {
                    pageIndex++;
                }
                loadData(false);
            }
        });

        loadData(true);
    }

}
