/*
 * Shows the estimated profit list in a refreshable recycler view and pages through the money-out
 * list by cursor. Pull-to-refresh clears the cursor and load-more keeps it; both call loadData,
 * which posts the cursor and page size. The parsed reply goes to showItems, which replaces or
 * appends rows, enables load-more, moves the cursor and switches between list and empty view.
 * Tapping an item opens its detail screen.
 */
package app.profit;

import android.os.Bundle;
import android.view.View;

import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.main.view.MyBaseRecycleViewFragment;
import com.company.project.tabfirst.model.MyProfitEstimateItem;
import com.company.project.tabfirst.model.body.BodyMoneyInAndOut;
import com.company.project.tabfirst.profit.MyProfitEstimateItemDetailActivity;
import com.company.project.tabfirst.profit.adapter.MyProfitEstimateItemAdapter;
import com.company.project.R;

import common.list.adapter.base.BaseListAdapter2;
import com.alibaba.fastjson.JSON;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

public class ProfitEstimateFragment extends MyBaseRecycleViewFragment {

    /**
     * The cursor is the createTime of the last row shown, and an empty string means the next reply
     * is the first page.
     */
    private String lastCreateTime = "";

    /**
     * The empty-cursor check must run before the cursor moves to this page's last row, or a first
     * page would be appended to the old rows.
     */
    private void showItems(List<MyProfitEstimateItem> res) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if (res != null) {
            if (lastCreateTime.equals("")) {
                //第一页数据
                adapter.setItems(res);
            } else {
                adapter.addItems(res);
            }
        }
        // A full page may have more behind it: with pageSize 20, 20 rows enable load-more and 7
        // rows disable it; a final page of exactly 20 leads to one more request that returns no
        // rows.
        if (res != null && res.size() == pageSize) {
            //还有下一页
            mRefreshLayout.setEnableLoadMore(true);
        } else {
            mRefreshLayout.setEnableLoadMore(false);
        }
        if (res != null && res.size() > 0) {
            lastCreateTime = res.get(res.size() - 1).createTime;
        }

        // The empty view depends on the adapter's total rows, so an empty load-more page still
        // leaves earlier rows visible.
        if (adapter != null && adapter.getItems() != null && adapter.getItems().size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyDataView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyDataView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clearing the cursor makes the next reply replace the adapter's rows.
     */
    private void onRefresh(RefreshLayout refreshlayout) {
        lastCreateTime = "";
        loadData(false);
    }

    /**
     * The isLoadMore flag is not consulted; the cursor alone decides whether rows are replaced or
     * appended.
     */
    private void onLoadMore(RefreshLayout refreshlayout) {
        loadData(false);
    }

    @Override
    public void onItemClick(Object item, int position) {
        if (item instanceof MyProfitEstimateItem) {
            //跳转到预估详情页面
            MyProfitEstimateItemDetailActivity.Companion.start(context, (MyProfitEstimateItem) item);
        }
    }

    @Override
    public void loadData(boolean isLoadMore) {
        BodyMoneyInAndOut bodyMoneyInAndOut = new BodyMoneyInAndOut(lastCreateTime, pageSize);
        RequestClient.getInstance().getMoneyOutList(bodyMoneyInAndOut).subscribe(new ProgressSubscriber<Object>(context) {
            @Override
            public void onNext(Object obj) {
                // The reply object is serialized to text and parsed by fastjson into a raw list of
                // estimate items.
                List list = JSON.parseArray(obj.toString(), MyProfitEstimateItem.class);
                showItems(list);
            }

            @Override
            public void onError(Throwable e) {
                // Stops both spinners and leaves the cursor unchanged, so a retry asks for the
                // same page.
                super.onError(e);
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public BaseListAdapter2 createAdapter() {
        return new MyProfitEstimateItemAdapter();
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
