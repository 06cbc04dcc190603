/*
 * Terminal management home screen built on MyBaseListActivity. The base class supplies the refresh
 * layout, list, empty view and adapter, which loadData fills with the list returned by the server.
 * Three entry rows open terminal search, transaction search or terminal transfer. The list
 * refreshes again when the transfer screen returns RESULT_OK or when any event reaches it on the
 * default EventBus, on which the activity is registered from onCreate to onDestroy.
 */
package com.company.project.tabfirst.terminalManage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.company.project.R;
import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.main.view.MyBaseListActivity;
import com.company.project.tabfirst.model.TerminalManageBean;
import com.company.project.tabfirst.pos.SearchPosHomeActivity;
import com.company.project.tabfirst.terminalManage.adapter.TerminalManageAdapter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import lib.common.view.adapter.BaseListAdapter;
import org.greenrobot.eventbus.EventBus;

/**
 * 终端管理页面
 */
public class TerminalManageActivity extends MyBaseListActivity
{
    @Override
    public int getLayoutId()
    {
        return R.layout.activity_terminal_manage;
    }

    @Override
    public BaseListAdapter createAdapter()
    {
        // The base class calls this hook to create the list adapter.
        return new TerminalManageAdapter(context);
    }

    @Override
    public void loadData(boolean isShowDialog)
    {
        // Fetches the whole list in one request; there is no paging here.
        RequestClient.getInstance().getTerminalManageNum()
                .subscribe(new ProgressSubscriber<List<TerminalManageBean>>(context, isShowDialog)
                {
                    @Override
                    public void onNext(List<TerminalManageBean> data)
                    {
                        // Ends the pull-to-refresh animation whether or not data arrived.
                        mRefreshLayout.finishRefresh();
                        // A null result keeps the rows already shown; an empty list replaces them
                        // and brings up the empty view.
                        if(data != null)
                        {
                            adapter.setData(data);
                        }
                        if(adapter != null && adapter.getData() != null && adapter.getData().size() > 0)
                        {
                            listView.setVisibility(View.VISIBLE);
                            emptyDataView.setVisibility(View.GONE);
                        }
                        else
                        {
                            listView.setVisibility(View.GONE);
                            emptyDataView.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        // On failure only the refresh animation stops; the list and the empty view
                        // keep their current state.
                        super.onError(e);
                        mRefreshLayout.finishRefresh();
                    }
                });
    }

    @Override
    public String getTitleText()
    {
        return "终端管理";
    }

    @Override
    public void onItemClicked(Object o)
    {

    }

    @OnClick({R.id.ll_transaction_query, R.id.ll_terminal_query, R.id.ll_terminal_transfer})
    public void onClick(View v)
    {
        switch(v.getId())
        {
            case R.id.ll_terminal_query://终端查询
                openActivity(TerminalSearchActivity.class);
                break;
            case R.id.ll_transaction_query://交易查询
                openActivity(SearchPosHomeActivity.class);
                break;
            // Transfer starts for a result with request code 1010, which onActivityResult checks
            // for.
            case R.id.ll_terminal_transfer://终端划拨
                Intent intent = new Intent(context, TerminalTransferActivity.class);
                startActivityForResult(intent, 1010);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the transfer screen triggers a refresh; any other code or
        // result is ignored here.
        if(resultCode == RESULT_OK && requestCode == 1010)
        {
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; while registered, the bus holds a reference to
        // this activity.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The parameter type is Object, so with the bus's default event inheritance any event posted
     * to the default bus refreshes this list on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEvent(Object object)
    {
        mRefreshLayout.autoRefresh();
    }
}
