/*
 * Shows the profit income list in a refreshable recycler view, paging through the money-in list by
 * a createTime cursor. A refresh clears the cursor before calling loadData, while a load-more
 * keeps it. showItems replaces the rows on a first page, appends them otherwise, and enables
 * load-more only after a full page. It then advances the cursor and shows either the list or the
 * empty view. Item taps do nothing.
 */
package app.profit;

import android.os.Bundle;
import android.view.View;

import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.main.view.MyBaseRecycleViewFragment;
import com.company.project.tabfirst.model.MyProfitIncomingItem;
import com.company.project.tabfirst.model.body.BodyMoneyInAndOut;
import com.company.project.tabfirst.profit.adapter.MyProfitIncomeItemAdapter;
import com.company.project.R;

import common.list.adapter.base.BaseListAdapter2;
import com.alibaba.fastjson.JSON;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

public class ProfitIncomingFragment extends MyBaseRecycleViewFragment {

    /**
     * Holds the createTime of the last loaded row; an empty string means the next reply starts the
     * list over.
     */
    private String lastCreateTime = "";

    private void showItems(List<MyProfitIncomingItem> res) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if (res != null) {
            // This test has to come before the cursor update below, which moves the cursor to this
            // page's last row.
            if (lastCreateTime.equals("")) {
                //第一页数据
                adapter.setItems(res);
            } else {
                adapter.addItems(res);
            }
        }
        // For example, with pageSize 10, a reply of 10 rows keeps load-more on and a reply of 4
        // turns it off.
        if (res != null && res.size() == pageSize) {
            //还有下一页
            mRefreshLayout.setEnableLoadMore(true);
        } else {
            mRefreshLayout.setEnableLoadMore(false);
        }
        if (res != null && res.size() > 0) {
            // A null or empty reply leaves the cursor where it was.
            lastCreateTime = res.get(res.size() - 1).createTime;
        }

        // The check covers all rows held, not only this page, so an empty later page keeps the
        // list shown.
        if (adapter != null && adapter.getItems() != null && adapter.getItems().size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyDataView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyDataView.setVisibility(View.VISIBLE);
        }
    }

    private void onRefresh(RefreshLayout refreshlayout) {
        // With the cursor cleared, the reply is treated as a first page and replaces the current
        // rows.
        lastCreateTime = "";
        loadData(false);
    }

    private void onLoadMore(RefreshLayout refreshlayout) {
        loadData(false);
    }


    @Override
    public void onItemClick(Object item, int position) {

    }

    @Override
    public void loadData(boolean isLoadMore) {
        BodyMoneyInAndOut t = new BodyMoneyInAndOut(lastCreateTime, pageSize);
        RequestClient.getInstance().getMoneyInList(t).subscribe(new ProgressSubscriber<Object>(context) {
            @Override
            public void onNext(Object obj) {
                List list = JSON.parseArray(obj.toString(), MyProfitIncomingItem.class);
                // fastjson turns the reply's text form into income items; the raw list skips
                // generic checks.
                showItems(list);
            }

            @Override
            public void onError(Throwable e) {
                // Ends both refresh and load-more animations; the cursor does not move, so the
                // failed page is requested again next time.
                super.onError(e);
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public BaseListAdapter2 createAdapter() {
        return new MyProfitIncomeItemAdapter();
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        recyclerView.setBackgroundColor(getResources().getColor(R.color.theme_bg_color));

        mRefreshLayout.setOnRefreshListener(this::onRefresh).setOnLoadMoreListener(this::onLoadMore);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_common_recycle_view_with_refresh;
    }

}
