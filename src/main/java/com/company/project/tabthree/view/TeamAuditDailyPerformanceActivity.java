/*
 * Lists one member's daily performance. The user id from the starting intent is sent in a single
 * request, and the result fills the list. Tapping a sub-item of a row opens a generic detail list,
 * titled by which figure was tapped.
 */
package com.company.project.tabthree.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.company.project.R;
import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.common.model.DataViewItem;
import com.company.project.main.view.CommonDetailRecycleViewActivity;
import com.company.project.main.view.MyBaseRecycleViewActivity;
import com.company.project.tabsecond.model.Body.BodyUserId;
import com.company.project.tabsecond.model.ListPerformanceDetail;
import com.company.project.tabsecond.model.PerformanceDetail;
import com.company.project.tabthree.view.adapter.PerformanceByDayAdapter;

import common.list.adapter.base.BaseListAdapter2;

import java.io.Serializable;
import java.util.List;

public class TeamAuditDailyPerformanceActivity extends MyBaseRecycleViewActivity implements
    PerformanceByDayAdapter.OnItemClickListener {

  private PerformanceByDayAdapter adapter2;

  @Override
  public String getTitleText() {
    return "服务商日业绩";
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_common_recycle_view_with_refresh;
  }

  /**
   * Callers must start the screen this way, because loadData reads the user id from the userId
   * extra.
   */
  public static void startActivity2(Context context, String userId) {
    Intent intent = new Intent(context, TeamAuditDailyPerformanceActivity.class);
    intent.putExtra("userId", userId);
    context.startActivity(intent);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
    // Load more is not triggered automatically when scrolling reaches the end.
    mRefreshLayout.setEnableAutoLoadMore(false);
  }

  @Override
  public BaseListAdapter2 createAdapter() {
    adapter2 = new PerformanceByDayAdapter(this);
    return adapter2;
  }


  @Override
  public void loadData(boolean showLoading) {
    BodyUserId bodyUserId = new BodyUserId(getIntent().getStringExtra("userId"));
    RequestClient.getInstance().getXpRb(bodyUserId).subscribe(new ProgressSubscriber<ListPerformanceDetail>(mContext) {
      @Override
      public void onNext(ListPerformanceDetail performanceDetail) {
        // The result is itself the list, and it is passed with its totalRec as the total.
        setListDataAt(performanceDetail, performanceDetail.totalRec);
      }

      @Override
      public void onError(Throwable e) {
        super.onError(e);
        // After the base error handling, the list data is set to null rather than left as it was.
        setListData(null);
      }
    });
  }

  @Override
  public void onSubItemClick(int pos, int level) {
    PerformanceDetail p = adapter2.getItem(pos);
    Intent intent = new Intent(mContext, CommonDetailRecycleViewActivity.class);
    // Detail rows come from the tapped row for the given level.
    List<DataViewItem> list = p.getShowDataViewItemsForSecondDetailLevel(0, level);
    Bundle b = new Bundle();
    // Levels 1 to 4 each pick a title, and any other level sends no title extra. The list is cast
    // to Serializable for the bundle, so the returned List must be serializable at runtime.
    if (level == 1) {
      b.putSerializable("title", "服务商总数");
    } else if (level == 2) {
      b.putSerializable("title", "商户总数");
    } else if (level == 3) {
      b.putSerializable("title", "当日总交易额");
    } else if (level == 4) {
      b.putSerializable("title", "当月总交易额");
    }
    b.putSerializable("viewItemList", (Serializable) list);
    intent.putExtras(b);
    mContext.startActivity(intent);
  }
}
