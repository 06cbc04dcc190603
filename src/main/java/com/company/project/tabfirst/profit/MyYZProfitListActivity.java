/*
 * Lists the user's advance records, fetched once in onCreate, and opens MyYZProfitDetailActivity
 * for a tapped row only when that row's status is "02" or "04". The parsed list is kept in beans
 * and also handed to the adapter, and the click handler reads both at the same position.
 */
package com.company.project.tabfirst.profit;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.project.R;
import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.common.base.MyBaseActivity;
import com.company.project.tabfirst.model.ReadyYzsyItemBean;
import com.company.project.tabfirst.profit.adapter.MyYZProfitItemAdapter;

import lib.json.parser.JsonUtils;
import common.list.adapter.base.BaseListAdapter2;
import common.list.adapter.base.ItemPayloads;

import java.util.ArrayList;
import java.util.List;

public class MyYZProfitListActivity extends MyBaseActivity {

  

  @BindView(R.id.recyclerView)
  public RecyclerView recyclerView;
  private BaseListAdapter2 adapter;
  // 保存待预支列表数据
  private List<ReadyYzsyItemBean> beans = new ArrayList<>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_my_yz_profit_list);
    setTitleText("预支记录");
    ButterKnife.bind(this);

    adapter = new MyYZProfitItemAdapter();
    // The field is typed as BaseListAdapter2, so it is cast to the concrete adapter that
    // RecyclerView needs.
    recyclerView.setAdapter((MyYZProfitItemAdapter) adapter);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    adapter.setOnItemClickListener(new ItemPayloads() {
      @Override
      public void onItemClick(Object obj, int viewId, int pos) {
        ReadyYzsyItemBean bean = (ReadyYzsyItemBean) adapter.getItem(pos);
         // && binds tighter than ||, so each status test carries its own null and empty guard;
         // rows with any other status ignore the tap.
         if(beans != null && beans.size()>0 && beans.get(pos).status.equals("02")||beans != null && beans.size()>0 && beans.get(pos).status.equals("04")){
           Intent intent =new Intent(mActivity,MyYZProfitDetailActivity.class);
           intent.putExtra("pkid",bean.pkid);
           startActivity(intent);
         }
      }
    });

    // 加载待预支数据
    loadReadyList();
  }

  private void loadReadyList() {
    RequestClient.getInstance().getReadyYzsy()
      .subscribe(new ProgressSubscriber<Object>(mActivity) {
        @Override
        public void onNext(Object o) {
          // beans is replaced by the parsed list or by null, but the adapter only receives a
          // non-empty list, so an empty response leaves whatever the adapter showed before.
          beans = o == null ? null : JsonUtils.parseList(o.toString(),ReadyYzsyItemBean.class);
          if (beans != null && beans.size() > 0) {
            adapter.setData(beans);
          }
        }
      });
  }
}
