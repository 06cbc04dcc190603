/*
 * Shows the records for one type and generate date, both taken from the extras that the list
 * screen sets. Each load sends the same request with no cursor. The reply is parsed with fastjson
 * and placed in the adapter only when page equals the first page index.
 */
package com.company.project.tabfirst.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import common.list.adapter.base.BaseListAdapter2;
import com.common.base.widget.decoration.SpaceItemDecoration;
import com.company.project.R;
import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.main.view.MyBaseRecycleViewActivity;
import com.company.project.tabfirst.activity.adapter.SearchDaBiaoDetailAdapter;
import com.company.project.tabfirst.model.DaBiaoRecord;
import com.company.project.tabfirst.model.body.BodyDbSearchDetail;

import java.util.List;

public class SearchDaBiaoDetailActivity extends MyBaseRecycleViewActivity {
  private String cursor = "";

  @Override public BaseListAdapter2 createAdapter() {
    return new SearchDaBiaoDetailAdapter();
  }

  @Override public String getTitleText() {
    return "返现详情";
  }

  @Override public int getLayoutId() {
    return R.layout.activity_common_recycle_view_with_refresh;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    recyclerView.setBackgroundColor(
        getResources().getColor(R.color.theme_bg_color));
    int space = context.getResources().getDimensionPixelSize(R.dimen.dp_8);
    recyclerView.addItemDecoration(new SpaceItemDecoration(space));
  }

  @Override public void loadData(boolean isFirstLoadData) {
    // Both extras are read again on every load. If an extra is missing, it comes back as null and
    // goes into the body as null.
    String type = getIntent().getStringExtra("type");
    String generatedate = getIntent().getStringExtra("generatedate");

    // The body carries no page or cursor, so every request asks for the same set.
    BodyDbSearchDetail body = new BodyDbSearchDetail(generatedate, type);
    RequestClient.getInstance()
        .getDbDetail(body)
        .subscribe(new ProgressSubscriber<Object>(context, isFirstLoadData) {
          @Override public void onNext(Object o) {
            List<DaBiaoRecord> list = JSON.parseArray(o.toString(), DaBiaoRecord.class);
            showList(list);
          }

          @Override public void onError(Throwable t) {
            super.onError(t);
            // Errors go to the base onDataLoaded instead of showList.
            onDataLoaded(null);
          }
        });
  }

  public void showList(List list) {
    mRefreshLayout.finishRefresh();
    mRefreshLayout.finishLoadMore();
    // A reply exactly pageSize long enables load-more. The next load still sends the same body.
    if (list != null && list.size() == pageSize) {
      mRefreshLayout.setEnableLoadMore(true);
    } else {
      mRefreshLayout.setEnableLoadMore(false);
    }
    // Rows are set only when page equals getFirstPageIndex(), and in every other case a reply
    // leaves the adapter data as it is.
    if (list != null && page == getFirstPageIndex()) {
      adapter.setData(list);
    }

    // The empty view appears whenever the adapter holds no rows.
    if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
      recyclerView.setVisibility(View.VISIBLE);
      emptyDataView.setVisibility(View.GONE);
    } else {
      recyclerView.setVisibility(View.GONE);
      emptyDataView.setVisibility(View.VISIBLE);
    }
  }
}
