/*
 * Lists records page by page, using the inAccountTime of the last row received as the cursor for
 * the next page. The server reply comes as an untyped object that fastjson parses into
 * DaBiaoRecord rows. Tapping a row opens SearchDaBiaoDetailActivity with that row's type and
 * generateDate.
 */
package com.company.project.tabfirst.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import common.list.adapter.base.BaseListAdapter2;
import com.common.base.widget.decoration.SpaceItemDecoration;
import com.company.project.R;
import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.main.view.MyBaseRecycleViewActivity;
import com.company.project.tabfirst.activity.adapter.SearchDaBiaoAdapter;
import com.company.project.tabfirst.model.DaBiaoRecord;
import com.company.project.tabfirst.model.body.BodyDbSearch;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

public class SearchDaBiaoActivity extends MyBaseRecycleViewActivity {
  /**
   * While this is empty, the next result replaces the list instead of extending it.
   */
  private String lastAccountTime = "";

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    recyclerView.setBackgroundColor(
        getResources().getColor(R.color.theme_bg_color));
    int space = context.getResources().getDimensionPixelSize(R.dimen.dp_10);
    recyclerView.addItemDecoration(new SpaceItemDecoration(space));
    // Refresh goes through reloadFirstPage, which clears the cursor. Load-more goes through the
    // method named onRefresh, which keeps the cursor and so fetches the following page.
    mRefreshLayout.setOnRefreshListener(refreshLayout -> reloadFirstPage(refreshLayout))
        .setOnLoadMoreListener(refreshLayout -> onRefresh(refreshLayout));
  }

  private void onRefresh(RefreshLayout refreshLayout) {
    loadData(false);
  }

  private void reloadFirstPage(RefreshLayout refreshLayout) {
    lastAccountTime = "";
    loadData(false);
  }

  @Override public void onItemClick(Object object, int position) {
    // Only type and generateDate are passed on, under the keys "type" and "generatedate" that the
    // detail screen reads back.
    DaBiaoRecord orderId = (DaBiaoRecord) object;
    Intent intent = new Intent(SearchDaBiaoActivity.this, SearchDaBiaoDetailActivity.class);
    intent.putExtra("type", orderId.type);
    intent.putExtra("generatedate", orderId.generateDate);
    startActivity(intent);
  }

  @Override public BaseListAdapter2 createAdapter() {
    return new SearchDaBiaoAdapter();
  }

  @Override public String getTitleText() {
    return "返现查询";
  }

  @Override public int getLayoutId() {
    return R.layout.activity_common_recycle_view_with_refresh;
  }

  @Override public void loadData(boolean isFirstLoadData) {
    BodyDbSearch body = new BodyDbSearch(pageSize, lastAccountTime);
    RequestClient.getInstance()
        .getDbList(body)
        .subscribe(new ProgressSubscriber<Object>(context, isFirstLoadData) {
          @Override public void onNext(Object o) {
            // The reply's string form is parsed as a JSON array of records.
            List<DaBiaoRecord> list = JSON.parseArray(o.toString(), DaBiaoRecord.class);
            showList(list);
          }

          @Override public void onError(Throwable t) {
            super.onError(t);
            // showList(null) stops the refresh and load-more indicators and disables load-more. It
            // keeps the current rows and cursor, and it shows the empty view only if no rows are
            // held.
            showList(null);
          }
        });
  }

  public void showList(List<DaBiaoRecord> list) {
    mRefreshLayout.finishRefresh();
    mRefreshLayout.finishLoadMore();
    if (list != null && list.size() == pageSize) {
      mRefreshLayout.setEnableLoadMore(true);
    } else {
      mRefreshLayout.setEnableLoadMore(false);
    }
    // A null result leaves the existing adapter contents untouched.
    if (list != null) {
      if (lastAccountTime.equals("")) {
        adapter.setData(list);
      } else {
        adapter.addData(list);
      }
    }

    if (list != null && list.size() > 0) {
      // For example, with pageSize 10 and 10 rows returned, load-more stays enabled and the next
      // request sends the tenth row's inAccountTime.
      lastAccountTime = list.get(list.size() - 1).inAccountTime;
    }

    if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
      recyclerView.setVisibility(View.VISIBLE);
      emptyDataView.setVisibility(View.GONE);
    } else {
      recyclerView.setVisibility(View.GONE);
      emptyDataView.setVisibility(View.VISIBLE);
    }
  }
}
