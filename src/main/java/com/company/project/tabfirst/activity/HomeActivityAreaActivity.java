/*
 * Shows a list of activity entries fetched from the server, where tapping an entry opens a
 * full-image screen for it. The base list activity drives the flow: it creates the adapter from
 * createAdapter, calls loadData on each refresh, receives rows through setListData and reports
 * taps to onItemClick. onCreate tunes the inherited refresh layout and recycler view after
 * ButterKnife binds the extra action-bar text, which opens a separate query screen.
 */
package com.company.project.tabfirst.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.main.view.CommonViewImageActivity;
import com.company.project.main.view.MyBaseRecycleViewActivity;
import com.company.project.tabfirst.activity.adapter.HomeActivityAreaAdapter;
import com.company.project.tabfirst.model.ActivityList;
import com.company.project.R;

import common.list.adapter.base.BaseListAdapter2;
import com.common.base.widget.decoration.SpaceItemDecoration;

import java.util.List;

public class HomeActivityAreaActivity extends MyBaseRecycleViewActivity {
    @BindView(R.id.ab_right)
    public TextView tvRightText;

    @Override
    public int getLayoutId() {
        return com.company.project.R.layout.activity_home_activity_area;
    }

    @Override
    public String getPageTitle() {
        return "活动专区";
    }

    @Override
    public BaseListAdapter2 createAdapter() {
        return new HomeActivityAreaAdapter();
    }

    /**
     * The cast holds because the adapter from createAdapter is filled only with ActivityList rows
     * passed to setListData.
     */
    @Override
    public void onItemClick(Object item, int position) {
        ActivityList activityList = (ActivityList) item;
        CommonViewImageActivity.launch(context, activityList.title, activityList.bigPicture);
    }

    @Override
    public void loadData(boolean isRefresh) {
        // Every call fetches the full list, since load-more is turned off; isRefresh goes to the
        // progress subscriber and is not used here otherwise.
        RequestClient.getInstance().getHdzq1().subscribe(new ProgressSubscriber<List<ActivityList>>(context, isRefresh) {
            @Override
            public void onNext(List<ActivityList> o) {
                setListData(o);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // After the base error handling, a null list is still handed to setListData so the
                // base class sees the failed load.
                setListData(null);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // Only pull-to-refresh stays on, so loadData is only asked for the full list.
        mRefreshLayout.setEnableLoadMore(false);

        tvRightText.setVisibility(View.VISIBLE);
        tvRightText.setText("返现查询");

        recyclerView.setBackgroundColor(getResources().getColor(com.company.project.R.color.theme_bg_color));
        // dp_5 is turned into pixels for the current screen density before it is used as the gap
        // between items.
        int space = context.getResources().getDimensionPixelSize(com.company.project.R.dimen.dp_5);
        recyclerView.addItemDecoration(new SpaceItemDecoration(space));
    }

    @OnClick({R.id.ab_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ab_right://跳往返现查询页面
                openActivity(SearchDaBiaoActivity.class);
                break;
        }
    }
}
