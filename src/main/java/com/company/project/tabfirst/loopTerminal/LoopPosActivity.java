/*
 * Lists the loop products from RequestClient.getLoopPos in a two-column grid, keeping only the
 * entries whose shelf status is "05". While the list is built, a parallel list of device type and
 * product name pairs is also collected. That list is sent as JSON to LoopPosDetailActivity when an
 * item is tapped. The activity registers on the default EventBus and refreshes itself whenever any
 * event is posted.
 */
package com.company.project.tabfirst.loopTerminal;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import common.list.adapter.base.BaseListAdapter2;
import com.company.project.R;
import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.main.view.MyBaseRecycleViewActivity;
import com.company.project.tabfirst.loopTerminal.adapter.LoopPosAdapter;
import com.company.project.tabfirst.model.LoopPosBean;
import com.company.project.tabfirst.model.body.CommonDataBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoopPosActivity extends MyBaseRecycleViewActivity {

    /**
     * This list is rebuilt on each load, and only from the beans that pass the shelf status
     * filter.
     */
    private List<CommonDataBean> items = new ArrayList<>();

    @Override
    public void onItemClick(Object item, int position) {
        if (item instanceof LoopPosBean) {
            // The whole filtered items list is serialized with fastjson and passed as the detail
            // page's record condition JSON.
            LoopPosDetailActivity.start(mContext,(LoopPosBean) item,com.alibaba.fastjson.JSON.toJSONString(items));
        }
    }

    @Override
    public String getTitleText() {
        return "循环送";
    }

    @Override
    public BaseListAdapter2 createAdapter() {
        return new LoopPosAdapter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_loop_pos;
    }

    @Override
    public void loadData(boolean showDialog) {
        // Clearing happens before the request, so after a failed load items stays empty.
        items.clear();
       RequestClient.getInstance()
                .getLoopPos()
                .subscribe(new ProgressSubscriber<List<LoopPosBean>>(mContext, showDialog) {
                    @Override
                    public void onNext(List<LoopPosBean> deviceTypeBeans) {
                        List<LoopPosBean> list = new ArrayList<>();
                        if (deviceTypeBeans != null && deviceTypeBeans.size() > 0) {
                            for (LoopPosBean deviceTypeBean : deviceTypeBeans) {
                                // Beans with any other shelf status go neither to the grid nor to
                                // items.
                                if ("05".equals(deviceTypeBean.getShelfStatus())) {
                                    list.add(deviceTypeBean);
                                    items.add(new CommonDataBean(deviceTypeBean.getDeviceType(), deviceTypeBean.getProductName()));
                                }
                            }
                        }
                        setListData(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        finishRefresh();
                    }
                });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // A single request returns the whole list, so load-more is turned off.
        mRefreshLayout.setEnableLoadMore(false);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The parameter type is Object, so with EventBus's default event inheritance every event
     * posted on the default bus triggers a refresh. That includes the plain Object that
     * LoopPosDetailActivity posts after a conversion.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEvent(Object event) {
        mRefreshLayout.autoRefresh();
    }
}
