/*
 * Shows the user's fee rates in a list and adds a visible text action to the title bar. onCreate
 * binds the views, gives the adapter an empty list and then starts one asynchronous load through
 * FeeRateApi. When that load succeeds, the returned list replaces the held list and is passed to
 * the adapter. Only success is handled here.
 */
package com.company.project.tabfirst.receipt;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.home.data.FeeRateApi;

import com.company.project.common.api.callback.IBaseCallback2;
import com.company.project.common.base.MyBaseActivity;
import com.company.project.tabfirst.model.FeeRate;
import com.company.project.tabfirst.receipt.adapter.MyFeeRateAdapter;
import com.brabeno.basetools.view.listview.MyListView;
import com.company.project.R;

import java.util.ArrayList;
import java.util.List;

public class MyFeeRateActivity extends MyBaseActivity {

    @BindView(R.id.ab_right)
    public TextView rightTextView;
    @BindView(R.id.listView)
    public MyListView listView;

    private MyFeeRateAdapter adapter;
    private FeeRateApi feeRateRequest;

    private List<FeeRate> feeRates;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.company.project.R.layout.activity_my_fee_rate);
        setTitleText("我的费率");
        // Binding must come after setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);

        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setText("我要升级");
        adapter = new MyFeeRateAdapter(context);
        listView.setAdapter(adapter);
        // The adapter receives an empty list up front, so the list can render before the request
        // returns.
        feeRates = new ArrayList<>();
        adapter.setData(feeRates);
        feeRateRequest = new FeeRateApi(context);
        loadFeeRates();
    }

    private void loadFeeRates() {
        feeRateRequest.loadFeeRates(new IBaseCallback2<List<FeeRate>>() {
            @Override
            public void onSucceed(List<FeeRate> data) {
                // Replaces the held reference rather than filling the old list, so the adapter
                // must be given the new list again.
                feeRates = data;
                adapter.setData(feeRates);
            }
        });
    }

    @OnClick({R.id.ab_right})
    public void onClick(View v) {
        v.getId();
    }

}
