/*
 * Shows the detail rows for one record whose pkid arrives in the launching intent. The base list
 * activity supplies the refreshable layout, the adapter slot and the call to loadData; this class
 * fills in only the request, adapter, title and layout.
 */
package com.company.project.tabfirst.profit;

import android.os.Bundle;

import com.company.project.R;
import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.main.view.MyBaseRecycleViewActivity;
import com.company.project.tabfirst.model.YzsyDetailBean;
import com.company.project.tabfirst.model.body.BodyYzsyDetail;
import com.company.project.tabfirst.profit.adapter.MyYZProfitDetailAdapter;

import common.list.adapter.base.BaseListAdapter2;

import java.util.List;

public class MyYZProfitDetailActivity extends MyBaseRecycleViewActivity {


  @Override
  public void loadData(final boolean isShowProgress) {
    // Read from the "pkid" extra that MyYZProfitListActivity sets before it starts this screen.
    String pkid = getIntent().getStringExtra("pkid");
    BodyYzsyDetail bodyYzsyDetail = new BodyYzsyDetail(pkid);

    RequestClient.getInstance().getYzsyDetail(bodyYzsyDetail)
      .subscribe(new ProgressSubscriber<List<YzsyDetailBean>>(mActivity, isShowProgress) {
        @Override
        public void onNext(List<YzsyDetailBean> list) {
          setListData(list);
        }

        @Override
        public void onError(Throwable e) {
          super.onError(e);
          // After the default error handling, the list still receives a result, null here, so a
          // failed request ends in a setListData call just as a successful one does.
          setListData(null);
        }
      });
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    recyclerView.setBackgroundColor(getResources().getColor(R.color.theme_bg_color));
  }

  @Override
  public BaseListAdapter2 createAdapter() {
    return new MyYZProfitDetailAdapter();
  }

  @Override
  public String getPageTitle() {
    return "预支扣款明细";
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_common_recycle_view_with_refresh;
  }


}
