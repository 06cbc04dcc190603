/*
 * Shows a paged, pull-to-refresh list of merchandise and opens a detail screen when an item is
 * clicked. Pull-down and load-more both go through requestList, and showList merges each returned
 * page into the adapter, then updates the refresh indicators and the empty view. pageIndex,
 * keyword and lastId are shared across these calls. A RESULT_OK coming back from the detail screen
 * reloads the first page.
 */
package com.company.project.tabfirst.merchandise;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.company.project.R;
import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.main.view.MyBaseListActivity;
import com.company.project.tabfirst.merchandise.adapter.MerchandiseListAdapter;
import com.company.project.tabfirst.model.MerchandiseList;
import com.company.project.tabfirst.model.body.BodyMerchandiseList;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import lib.common.view.adapter.BaseListAdapter;

import java.util.List;

/**
 * <p>Description: 物料商城</p>
 */
public class MerchandiseActivity extends MyBaseListActivity implements MerchandiseListAdapter.ItemClickListener {

    /** The id of the last material shown, from which the next page goes on. */
    private String lastId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place while the base class creates
        // the screen.
        pageSize = 10;
        super.onCreate(savedInstanceState);

        listView.setBackgroundColor(getResources().getColor(R.color.theme_bg_color));
        // Pull-down restarts from the first page; pulling up asks for the next one.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> reloadFirstPage(refreshLayout)).setOnLoadMoreListener
                (refreshLayout -> loadNextPage(refreshLayout));
    }


    @Override
    public String getTitleText() {
        return "物料商城";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_list_view_with_refresh;
    }

    @Override
    public void loadData(boolean showProgress) {
        // Sends an empty lastId and an empty keyword whatever pageIndex holds, so this always
        // requests the first page.
        BodyMerchandiseList m = new BodyMerchandiseList("", "", "10");
        // On error, showList gets null and only stops the refresh indicators, so the current list
        // stays as it was.
        RequestClient.getInstance().merchandiseList(m).subscribe(new ProgressSubscriber<List<MerchandiseList>>(context, showProgress) {
            @Override
            public void onNext(List<MerchandiseList> o) {

                showList(o);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

                showList(null);
            }
        });
    }


    @Override
    public BaseListAdapter createAdapter() {
        return new MerchandiseListAdapter(context);
    }

    @Override
    public void onItemClicked(MerchandiseList var) {
        // Started for a result with request code 100, so a RESULT_OK from the detail screen
        // triggers the first-page reload in onActivityResult; no item id is passed.
        startActivityForResult(new Intent(MerchandiseActivity.this, MerchandiseDetailActivity.class), 100);
    }

    @Override
    public void onItemClicked(Object var) {
        // Unlike the typed overload, this passes the item id under "orderId" and starts the detail
        // screen without asking for a result.
        MerchandiseList a = (MerchandiseList) var;
        Intent intent = new Intent(MerchandiseActivity.this, MerchandiseDetailActivity.class);
        intent.putExtra("orderId", a.id);
        startActivity(intent);
    }

    /**
     * A null list, from a failed request, only stops the refresh indicators.
     */
    public void showList(List<MerchandiseList> _list) {
        mRefreshLayout.finishRefresh();//关闭刷新
        mRefreshLayout.finishLoadMore();//关闭加载更多
        if (_list == null) {
            return;
        }
        // Load-more stays on only when a full page came back: with pageSize 10, a page of 10 items
        // enables it, and a page of 7 disables it because no further page is expected.
        if (_list != null && _list.size() == pageSize) {
            mRefreshLayout.setEnableLoadMore(true);//打开加载更多
        } else {
            mRefreshLayout.setEnableLoadMore(false);//关闭加载更多
        }

        // The first page replaces the adapter data; a later page appends to it.
        if (pageIndex == getFirstPageIndex()) {
            adapter.setData(_list);//重新加载
        } else {
            adapter.addData(_list);//加载更多
        }
        if (_list.size() > 0) {
            // An empty page leaves the previous lastId in place, so the next request still
            // continues after the last item shown.
            lastId = _list.get(_list.size() - 1).id;
        }

        int count = _list.size();

        // Visibility follows all of the adapter's data rather than this page alone, so an empty
        // later page keeps the earlier items on screen.
        if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
            listView.setVisibility(View.VISIBLE);
            emptyDataView.setVisibility(View.GONE);
        } else {
            listView.setVisibility(View.GONE);
            emptyDataView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Any request code counts here; only the result code is checked.
            pageIndex = getFirstPageIndex();
            keyword = "";
            requestList(false, keyword);
        }
    }

    private void reloadFirstPage(RefreshLayout refreshLayout) {//下拉，重新加载数据
        pageIndex = getFirstPageIndex();
        keyword = "";
        requestList(false, keyword);
    }

    private void loadNextPage(RefreshLayout refreshLayout) {//上拉，加载下页数据
        // When load-more is off, the index is not advanced and the same page is requested again.
        if (isLoadMoreEnabled() == true) {
            pageIndex++;
        }
        //还是请求刷新
        requestList(false, keyword);
    }

    public void requestList(boolean show, String keyword) {
        // The first page sends an empty id and later pages send lastId, so paging follows the last
        // item shown rather than the page number.
        BodyMerchandiseList m = new BodyMerchandiseList(pageIndex == getFirstPageIndex() ? "" : lastId, keyword, "10");
        RequestClient.getInstance().merchandiseList(m).subscribe(new ProgressSubscriber<List<MerchandiseList>>(context, show) {
            @Override
            public void onNext(List<MerchandiseList> o) {

                // An empty response also reaches showList, which stops the indicators and shows the
                // empty view when nothing is left.
                if (o!=null) {
                    showList(o);
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showList(null);
            }
        });
    }
}
