/*
 * Shows a paged grid of goods fetched with getWlList, with pull-to-refresh and load-more sharing
 * one page counter. onCreate binds the views, wires the grid and both gestures, then makes the
 * first request with the progress flag on. Refresh resets page to 1 and load-more advances it, and
 * both then call loadGoods. The response handler replaces the adapter data for page 1 and appends
 * for later pages, then decides whether more pages may be loaded and switches between the grid and
 * the empty view. Tapping an item opens GoodsDetailActivity with type 2 and the tapped item as the
 * detail extra.
 */
package com.company.project.tabfirst.pos;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.common.base.MyBaseActivity;
import com.company.project.tabfirst.model.ListGoods;
import com.company.project.tabfirst.pos.adapter.GoodsHomeAdapter;
import com.company.project.R;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class GoodsHomeActivity extends MyBaseActivity {

    @BindView(R.id.refreshLayout)
    public RefreshLayout mRefreshLayout;
    @BindView(com.company.project.R.id.gridview)
    public GridView gridview;
    @BindView(R.id.emptyDataView)
    public View emptyDataView;

    private GoodsHomeAdapter adapter;
    /**
     * Page to request next; it starts at 1, is set back to 1 by refresh, is raised by load-more
     * and is lowered again when a later page fails.
     */
    private int page = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.company.project.R.layout.activity_pos_home);
        setTitleText("物料商城");

        // Binding must come after setContentView, because the bound views are looked up in the
        // inflated layout and the required lookups throw if they are not there yet.
        ButterKnife.bind(this);

        adapter = new GoodsHomeAdapter(this);
        gridview.setAdapter(adapter);

        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(GoodsHomeActivity.this, GoodsDetailActivity.class);
                Log.d("qwert", "5 ");
                Log.d("qwert 2", "6 ");
                intent.putExtra("type", 2);
                intent.putExtra("detail", adapter.getItem(position));
                startActivity(intent);
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadGoods(false);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request so that loadGoods asks for the next page; onError
                // undoes this if the request fails.
                page++;
                loadGoods(false);
            }
        });

        loadGoods(true);
    }

    private void loadGoods(boolean showLoadding) {
        RequestClient.getInstance().getWlList(page).subscribe(new ProgressSubscriber<ListGoods>(context, showLoadding) {
            @Override
            public void onNext(ListGoods list) {
                // Both indicators are finished because the same handler serves refresh and
                // load-more and does not know which gesture started it.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                if (page == 1) {
                    adapter.setData(list);
                }else {
                    adapter.addData(list);
                }
                // 更新加载控件状态
                if (list != null && list.size() == 10 && page <= list.maxPage) {
                    mRefreshLayout.setEnableLoadMore(true);
                }else {
                    mRefreshLayout.setEnableLoadMore(false);
                }
                // 控件显示状态
                if (adapter != null && adapter.getCount() > 0) {
                    gridview.setVisibility(View.VISIBLE);
                    emptyDataView.setVisibility(View.GONE);
                }else {
                    gridview.setVisibility(View.GONE);
                    emptyDataView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                // Rolls back the load-more increment so the next attempt retries the same page.
                // For example, a failed page 3 goes back to 2, and the next load-more asks for 3
                // again; a failed refresh leaves page at 1.
                if (page > 1) {
                    page--;
                }
            }
        });
    }

}
