/*
 * Lists monthly income history from a list carried in the launching intent, not from a request.
 * loadData reads the serialized MyIncomeDetail list under the key historyIncome, which
 * MyProfitActivity supplies, and passes it to setListData. Tapping a row toggles that row's
 * expanded state in the adapter.
 */
package com.company.project.tabfirst.profit;

import android.os.Bundle;

import com.company.project.R;
import com.company.project.main.view.MyBaseRecycleViewActivity;
import com.company.project.tabfirst.model.MyIncomeDetail;
import com.company.project.tabfirst.profit.adapter.MyHistoryProfitRecycleAdapter;

import common.list.adapter.base.BaseListAdapter2;

import java.util.List;

public class MyHistoryProfitActivity extends MyBaseRecycleViewActivity {
    private MyHistoryProfitRecycleAdapter historyAdapter;

    @Override
    public void onItemClick(Object item, int position) {
        // historyAdapter is assigned only in createAdapter, so clicks depend on that call having
        // run first.
        historyAdapter.toggleExpand(position);
    }

    @Override
    public void loadData(boolean showProgress) {
        // The showProgress flag is not used, because the data is already in the intent.
        List<MyIncomeDetail> historyIncome=  (List<MyIncomeDetail>)getIntent().getSerializableExtra("historyIncome");
        setListData(historyIncome);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        finishRefresh();
        findViewById(R.id.recyclerView_container).setBackgroundColor(getResources().getColor(R.color.white));
        recyclerView.setBackgroundColor(getResources().getColor(R.color.theme_bg_color));
    }

    @Override
    public BaseListAdapter2 createAdapter() {

        // The adapter is kept in a field so onItemClick can reach toggleExpand, which the
        // BaseListAdapter2 return type does not expose.
        historyAdapter = new MyHistoryProfitRecycleAdapter();
        return historyAdapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_recycle_view_with_refresh;
    }

    @Override
    public String getPageTitle() {
        return "历史收益";
    }
}
