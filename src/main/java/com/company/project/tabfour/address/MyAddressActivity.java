/*
 * Lists the user's saved addresses and lets them add, edit, delete or set a default. When opened
 * with flag 1, it also lets them pick one to return to the caller. onCreate wires the adapter,
 * whose action buttons call back into this activity through OnAddressActionListener, and starts
 * the first load. Each change ends in loadAddresses, which replaces the adapter's data and
 * switches between the list and the empty view. Changes come from a finished add or edit screen, a
 * delete, a default switch or pull-to-refresh. AddAddressActivity is started with request code
 * 100, and its RESULT_OK triggers the reload.
 */
package com.company.project.tabfour.address;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import lib.app.core.ui.dialog.CallConfirmDialog;
import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.common.base.MyBaseActivity;
import com.company.project.tabfour.address.adapter.MyAddressAdapter;
import com.company.project.tabfour.address.model.Address;
import com.company.project.tabfour.model.body.BodyCommonList;
import com.company.project.tabfour.model.body.BodyId;
import com.company.project.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收货地址
 */
public class MyAddressActivity extends MyBaseActivity implements MyAddressAdapter.OnAddressActionListener {

    @BindView(R.id.refreshLayout)
    public RefreshLayout mRefreshLayout;
    @BindView(R.id.listView)
    public ListView listView;
    @BindView(R.id.emptyDataView)
    public View emptyDataView;

    private MyAddressAdapter adapter;
    /**
     * Request parameters sent with every list load. Nothing here changes them, so each load asks
     * for the empty keyword and a page size of 10.
     */
    private String keyword = "";
    private int pageSize = 10;

    private List<Address> addressList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.company.project.R.layout.activity_my_address);
        setTitleText("地址管理");

        ButterKnife.bind(this);
        // The adapter gets this activity as its listener, so its row actions arrive at onEdit,
        // onDelete and onSetDefault below.
        adapter = new MyAddressAdapter(context, this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((view, v, pos, id) -> handleItemClick(view, v, pos, id));
        addressList = new ArrayList<>();
        adapter.setData(addressList);


        // Only pull-to-refresh is enabled; load-more is off because each call fetches the one
        // fixed page.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadAddresses(false);
            }
        });

        // The first load shows the wait dialog. Pull-to-refresh passes false because the refresh
        // header already shows progress.
        loadAddresses(true);
    }

    private void handleItemClick(AdapterView view, View v, int pos, long id) {
        // Selection mode: with flag 1, the tapped address is put into the intent that started this
        // screen and returned to the caller. With any other flag, or none (default 0), a tap does
        // nothing.
        int flag = getIntent().getIntExtra("flag", 0);
        if (flag == 1) {
            Address address = adapter.getItem(pos);
            Intent data = getIntent();
            data.putExtra("address", address);
            setResult(RESULT_OK, data);
            finish();
        }
    }

    private void loadAddresses(boolean isShowWaitDialog) {
        BodyCommonList bodyCommonList = new BodyCommonList(keyword, pageSize);
        RequestClient.getInstance().getAddrList(bodyCommonList)
                .subscribe(new ProgressSubscriber<List<Address>>(context, isShowWaitDialog) {
                    @Override
                    public void onNext(List<Address> addresses) {
                        // The refresh indicator is stopped in both onNext and onError, so it stops
                        // whether the load succeeds or fails.
                        mRefreshLayout.finishRefresh();
                        // The old list is cleared and then replaced by the server's list, which
                        // may be null. A null or empty result hides the list and shows the empty
                        // view.
                        if (addressList != null) {
                            addressList.clear();
                        }
                        addressList = addresses;
                        adapter.setData(addressList);
                        if (addressList != null && addressList.size() > 0) {
                            listView.setVisibility(View.VISIBLE);
                            emptyDataView.setVisibility(View.GONE);
                        } else {
                            listView.setVisibility(View.GONE);
                            emptyDataView.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRefreshLayout.finishRefresh();
                    }
                });
    }

    @Override
    public void onEdit(Address address) {
        Intent intent = new Intent(MyAddressActivity.this, AddAddressActivity.class);
        intent.putExtra("address", address);
        startActivityForResult(intent, 100);
    }

    @Override
    public void onDelete(final Address address) {
        // The delete request is sent only from onConfirm, so dismissing the dialog with the cancel
        // button sends nothing.
        new CallConfirmDialog(context).show("您确认要删除该收货地址？", "确定", "取消", new CallConfirmDialog.CallConfirmListener() {
            @Override
            public void onConfirm() {
                BodyId bodyId = new BodyId(address.id);
                RequestClient.getInstance().delAddr(bodyId)
                        .subscribe(new ProgressSubscriber<Object>(context) {
                            @Override
                            public void onNext(Object o) {
                                // After a delete or a default change, the list is reloaded with
                                // the wait dialog so the server's current data is shown.
                                loadAddresses(true);
                            }
                        });
            }
        });
    }

    @Override
    public void onSetDefault(final Address address) {
        BodyId bodyId = new BodyId(address.id);
        RequestClient.getInstance().setDefAddr(bodyId)
                .subscribe(new ProgressSubscriber<Object>(context) {
                    @Override
                    public void onNext(Object o) {
                        loadAddresses(true);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from AddAddressActivity (code 100) reloads the list. Backing out gives
        // RESULT_CANCELED and leaves the list as is.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            loadAddresses(false);
        }
    }

    @OnClick({com.company.project.R.id.btnAddNew})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.company.project.R.id.btnAddNew: {
                // Started without an "address" extra, so AddAddressActivity runs in add mode.
                startActivityForResult(new Intent(MyAddressActivity.this, AddAddressActivity.class), 100);
                break;
            }
        }
    }
}
