/*
 * Shows one list of bill records whose kind is chosen by an integer type passed through the
 * fragment arguments. newInstance stores the type, and onCreateView inflates the layout and binds
 * listView. onActivityCreated then creates the service and adapter, attaches the adapter, reads
 * the type and makes the first load. loadBills calls the AccountService loader for that kind with
 * arguments 0 and 1000, and for type 0 the result is pushed into the adapter.
 */
package com.company.project.tabfirst.bill.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.project.common.api.callback.IBaseCallback2;
import com.company.project.tabfirst.bill.view.adapter.MyBillListAdapter;
import com.company.project.R;

import app.base.ui.AuthGuardFragment;
import app.pos.model.CashRecord;
import app.pos.model.OrderRecord;
import app.pos.model.ShareRecord;
import app.pos.service.AccountService;

import java.util.List;

public class MyBillListFragment extends AuthGuardFragment {
    private int type = 0; // 类型 0收款 1分润 2提现
    private MyBillListAdapter adapter;
    private AccountService service;
    private List<OrderRecord> bills;


    public static MyBillListFragment newInstance(int type) {

        MyBillListFragment fragment = new MyBillListFragment();
        Bundle b = new Bundle();
        // The type goes into the arguments bundle rather than only a field, so it is still there
        // when the system recreates the fragment through its no-argument constructor.
        b.putInt("type", type);
        fragment.setArguments(b);
        return fragment;
    }


    private void loadBills(){
        // Any type other than 0 or 1 falls through to the last branch and loads the type 2 list.
        if (type == 0){
            service.loadOrderList(0, 1000, new IBaseCallback2<List<OrderRecord>>() {
                @Override
                public void onSucceed(List<OrderRecord> result) {
                    // Each reply replaces the whole list, and the adapter is refilled with it.
                    bills = result;
                    adapter.setData(bills);

                }
            });
        }else if (type == 1){
            service.loadShareList(0, 1000, new IBaseCallback2<List<ShareRecord>>() {
                @Override
                public void onSucceed(List<ShareRecord> result) {

                }
            });
        }else{
            service.loadCashList(0, 1000, new IBaseCallback2<List<CashRecord>>() {
                @Override
                public void onSucceed(List<CashRecord> result) {

                }
            });
        }
    }

    @BindView(R.id.listView)
    public ListView listView;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // service and adapter are created here, after onCreateView has bound listView, because the
        // list and loadBills need both.
        service = new AccountService(context);
        adapter = new MyBillListAdapter(context);


        listView.setAdapter(adapter);

        Bundle bundle = getArguments();
        // With no arguments the type keeps its default of 0; it must be set before loadBills,
        // which branches on it.
        if(bundle != null) type = bundle.getInt("type");
        // 首次加载
        loadBills();
    }

    @Override
    public @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                      @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(com.company.project.R.layout.fragment_shopinfo_list, null);
        // Binding here gives listView a value before onActivityCreated uses it.
        ButterKnife.bind(this, rootView);


        return rootView;
    }




    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }



}
