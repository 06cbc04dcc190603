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

import f.p.a.a.b_2;
import p.a.a.c_2;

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
    public b_2 createAdapter()
    {
        return new TerminalManageAdapter(context);
    }

    @Override
    public void loadData(boolean isShowDialog)
    {
        // The base list activity owns the refresh layout, the list and the empty view; this loads
        // the summary counts.
        RequestClient.getInstance().getTerminalManageNum()
                .b(new ProgressSubscriber<List<TerminalManageBean>>(context, isShowDialog)
                {
                    @Override
                    public void onNext(List<TerminalManageBean> data)
                    {
                        mRefreshLayout.M();
                        // A null result leaves the current items in place, and the empty view is
                        // decided by what the adapter still holds.
                        if(data != null)
                        {
                            adapter.e(data);
                        }
                        if(adapter != null && adapter.c() != null && adapter.c().size() > 0)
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
                openActivity(TerminalQueryActivity.class);
                break;
            case R.id.ll_transaction_query://交易查询
                openActivity(SearchPosHomeActivity.class);
                break;
            case R.id.ll_terminal_transfer://终端划拨
                Intent intent = new Intent(context, TerminalTransferActivity.class);
                // The request code 1010 must match the check in onActivityResult so that a
                // completed transfer refreshes the counts.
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
        // Refreshes only when the transfer page returns RESULT_OK; cancelling it leaves the counts
        // unchanged.
        if(resultCode == RESULT_OK && requestCode == 1010)
        {
            mRefreshLayout.y();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Registers for events in onCreate and unregisters in onDestroy, so the activity is not
        // kept after it is destroyed.
        c_2.f().v(this);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        c_2.f().A(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEvent(Object object)
    {
        mRefreshLayout.y();
    }
}
