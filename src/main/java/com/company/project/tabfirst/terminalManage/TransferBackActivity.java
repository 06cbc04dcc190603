/*
 * Lets the user pick terminals from one transfer record and send them back. onCreate reads the
 * record id from the "id" extra and sets up the list adapter and its item listener, then
 * loadTerminals fills the list. The select-all control and each item change keep selectAll, the
 * check icon and the selected-count text in step. Confirm gathers the selected serial numbers into
 * one request; on success the screen closes and a plain event is posted on EventBus.
 */
package com.company.project.tabfirst.terminalManage;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.project.R;
import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.common.base.MyBaseActivity;
import com.company.project.tabfirst.model.ChooseTerminalBean;
import com.company.project.tabfirst.model.body.BodyChooseTerminal;
import com.company.project.tabfirst.model.body.BodyTransferBack;
import com.company.project.tabfirst.terminalManage.adapter.ChooseTerminalAdapter;

import common.list.adapter.base.ItemPayloads;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TransferBackActivity extends MyBaseActivity {

    @BindView(R.id.tv_transfer_back_num)
    public TextView mTvTransferBackNum;
    @BindView(R.id.recyclerView)
    public RecyclerView mRvTerminal;
    @BindView(R.id.total)
    public TextView mTvTotal;
    @BindView(R.id.ivCheck)
    public ImageView mIvCheck;

    /**
     * Transfer record id from the launching intent; it is sent with both the list query and the
     * transfer-back request.
     */
    private String recordId;
    private ChooseTerminalAdapter adapter;
    /**
     * Tracks whether every loaded item is selected. The select-all control flips it, and it is
     * recomputed after each item change.
     */
    private boolean selectAll = false;


    /**
     * Collects the device numbers of every item whose isSelect is set. With none selected it only
     * shows a toast and sends no request.
     */
    private void commitTransferBack() {
        List<String> serialNumList = new ArrayList<>();
        for (ChooseTerminalBean m : adapter.getData()) {
            if (m.isSelect) {
                serialNumList.add(m.getDeviceNum());
            }
        }
        if (serialNumList.size() < 1) {
            showToast("请选择终端");
            return;
        }
        BodyTransferBack bodyTransferBack = new BodyTransferBack(recordId, serialNumList);
        RequestClient.getInstance().terminalTransferBack(bodyTransferBack)
                .subscribe(new ProgressSubscriber<Object>(mContext, true) {
                    @Override
                    public void onNext(Object o) {
                        showToast("回拨成功");
                        finish();
                        // The event carries no data, so any subscriber method whose parameter type
                        // is Object receives it.
                        EventBus.getDefault().post(new Object());//通知划拨记录刷新
                    }
                });
    }


    /**
     * Queries terminals for recordId, leaving the other two body fields null. A null reply leaves
     * the count text and the list unchanged; otherwise the list is replaced and the header shows
     * its size.
     */
    private void loadTerminals(boolean isShowDialog) {
        BodyChooseTerminal bodyChooseTerminal = new BodyChooseTerminal(recordId,null,null);
        RequestClient.getInstance().getTerminalBackList(bodyChooseTerminal)
                .subscribe(new ProgressSubscriber<List<ChooseTerminalBean>>(mContext, isShowDialog) {
                    @Override
                    public void onNext(List<ChooseTerminalBean> beans) {
                        if (beans != null) {
                            mTvTransferBackNum.setText(String.format("可回拨终端%d台", beans.size()));
                            adapter.setData(beans);
                        }
                    }
                });


    }

    @OnClick({R.id.btn_confirm, R.id.ivCheck, R.id.tvCheck})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivCheck:
            case R.id.tvCheck:
                // The branch uses the state before the toggle. If all were selected, every item is
                // cleared; otherwise every item is set, so a partly selected list becomes fully
                // selected.
                if (selectAll) {
                    for (ChooseTerminalBean mch : adapter.getData()) {
                        mch.isSelect = false;
                    }
                } else {
                    for (ChooseTerminalBean mch : adapter.getData()) {
                        mch.isSelect = true;
                    }
                }
                selectAll = !selectAll;
                adapter.notifyDataSetChanged();
                mIvCheck.setImageResource(selectAll
                        ? R.mipmap.radio_select : R.mipmap.radio_unselect);
                // The total is the full list size when all are selected and "0" otherwise, so no
                // per-item count is needed here.
                mTvTotal.setText(selectAll ? adapter.getData().size() + "" : "0");
                break;
            case R.id.btn_confirm:
                commitTransferBack();  //提交回拨
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terminal_back);
        ButterKnife.bind(this);
        initTitle("回拨");
        if (null != getIntent()) {
            recordId = getIntent().getStringExtra("id");
        }

        mRvTerminal.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChooseTerminalAdapter(true);
        mRvTerminal.setAdapter(adapter);
        // Recomputes from the adapter after an item changes, so selectAll is true only when the
        // selected count equals the list size. For example, 3 of 3 selected sets it and 2 of 3
        // clears it; an empty list gives 0 == 0 and also sets it.
        adapter.setItemListener(new ItemPayloads() {
            @Override
            public void onItemChanged(Object payload, int position, int newPosition) {
                mTvTotal.setText(adapter.getSelectedCount() + "");
                mIvCheck.setImageResource(adapter.getData().size() == adapter.getSelectedCount()
                        ? R.mipmap.radio_select : R.mipmap.radio_unselect);
                selectAll = adapter.getData().size() == adapter.getSelectedCount();
            }
        });
        // Passing true shows the progress dialog for the first load.
        loadTerminals(true);
    }
}
