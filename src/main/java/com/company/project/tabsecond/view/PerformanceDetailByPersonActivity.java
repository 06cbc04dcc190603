/*
 * Shows one user's performance detail records for one month as a refreshable, paged list. The base
 * activity supplies the layout, title and adapter through the overridden hooks, and calls
 * loadData. Callers open the screen through start, which stores the month and user id as intent
 * extras. loadData reads those extras back on every page request and hands the result, or null on
 * failure, to the base list methods.
 */
package com.company.project.tabsecond.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.company.project.R;
import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.main.view.MyBaseRecycleViewActivity;
import com.company.project.tabsecond.model.ListPerformanceDetail;
import com.company.project.tabsecond.model.PerformanceDetail;
import com.company.project.tabsecond.view.adapter.PerformanceDetailByPersonAdapter;

import common.list.adapter.base.BaseListAdapter2;
import com.common.base.widget.decoration.SpaceItemDecoration;

public class PerformanceDetailByPersonActivity extends MyBaseRecycleViewActivity {


  /**
   * Only item.curmonth is taken from the item, so item must not be null. The extra keys "month"
   * and "userId" must match the keys read in loadData.
   */
  public static void start(Context context, PerformanceDetail item, String userId) {
    Intent intent = new Intent(context, PerformanceDetailByPersonActivity.class);
    intent.putExtra("month", item.curmonth);
    intent.putExtra("userId", userId);
    context.startActivity(intent);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
    finishRefresh();
    recyclerView
        .setBackgroundColor(getResources().getColor(R.color.theme_bg_color));
    // Adds a gap between list items, sized in pixels from the dp_5 dimension resource.
    recyclerView.addItemDecoration(
        new SpaceItemDecoration(context.getResources().getDimensionPixelSize(R.dimen.dp_5)));

  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_common_recycle_view_with_refresh;
  }

  @Override
  public String getTitleText() {
    return "无分润的服务商";
  }

  @Override
  public void loadData(final boolean is) {
    String month = getIntent().getStringExtra("month");
    String userId = getIntent().getStringExtra("userId");
    RequestClient.getInstance()
        .getBfrList(userId, month, page)
        .subscribe(new ProgressSubscriber<ListPerformanceDetail>(context, is) {
          @Override
          public void onNext(ListPerformanceDetail data) {
            // The record total is passed along with the page so the base list can judge how many
            // records exist beyond this page.
            setListDataAt(data, data.totalRec);
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);
            // After the subscriber's own error handling, the list is given null instead of keeping
            // stale data.
            setListData(null);
          }
        });
  }

  @Override
  public BaseListAdapter2 createAdapter() {
    return new PerformanceDetailByPersonAdapter();
  }
}
