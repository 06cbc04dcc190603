/*
 * Shows a fixed list built from a PerformanceDetail passed in the intent. Refresh and load-more
 * are turned off and loadData is empty, so nothing is fetched here. Tapping an arrow row opens
 * PerformanceDetailByPersonActivity with the same detail and the user id this screen received.
 */
package com.company.project.tabsecond.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.company.project.R;
import com.company.project.common.adapter.CommonRecycleViewItemAdapter;
import com.company.project.common.model.DataViewItem;
import com.company.project.common.model.DataViewType;
import com.company.project.main.view.MyBaseRecycleViewActivity;
import com.company.project.tabsecond.model.PerformanceDetail;

import common.list.adapter.base.BaseListAdapter2;

/**
 * 类型详情
 */
public class PerformanceDetailByDateAllDayActivity extends MyBaseRecycleViewActivity {

    @Override
    public String getPageTitle() {
        return "月度概况";
    }

    /**
     * detail travels as a Serializable extra and onCreate reads it back with getSerializableExtra;
     * userId may be null.
     */
    public static void start(Context context, PerformanceDetail detail, String userId){
        Intent intent = new Intent(context, PerformanceDetailByDateAllDayActivity.class);
        intent.putExtra("detail",detail);
        intent.putExtra("userId",userId);
        context.startActivity(intent);
    }

    /**
     * Set in onCreate and reused when opening the per-person screen.
     */
    private PerformanceDetail detail;

    @Override
    public void onItemClick(Object item, int index) {
        DataViewItem dataViewItem = (DataViewItem) item ;
        // Only arrow rows lead further; rows of any other view type ignore taps.
        if(dataViewItem.viewType == DataViewType.DataViewType_Arrow){
            PerformanceDetailByPersonActivity.start(mContext,detail,getIntent().getStringExtra("userId"));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Both gestures are disabled because all the data arrives in the intent.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        // The extra is required: the next line dereferences it without a check.
        detail = (PerformanceDetail) getIntent().getSerializableExtra("detail");
        adapter.setNewData(detail.getShowDataViewItemsForMonth());
    }

    @Override
    public void loadData(boolean appended) {

    }

    @Override
    public BaseListAdapter2 createAdapter() {
        return new CommonRecycleViewItemAdapter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_recycle_view_with_refresh;
    }
}
