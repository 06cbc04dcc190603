/*
 * Screen that lists branches for a bank card from the bank info service and returns the chosen
 * branch name. loadData builds query parameters from the intent extras and the current page. The
 * response's paging replaces page, and the branches are mapped into BankInfo rows that either
 * replace or extend the adapter data. updateEmptyView closes the refresh and load-more indicators
 * and switches between the list and an empty message.
 */
package com.company.project.main.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.company.project.R;
import com.company.project.common.api.ProgressSubscriber;
import com.company.project.main.adapter.ChooseBankAdapter;
import com.company.project.main.model.BankInfo;
import com.company.project.vendor.api.model.VendorBankInfo;
import com.company.project.vendor.api.model.VendorBankInfoWrapper;

import app.api.client.ApiManager;
import common.list.adapter.base.BaseListAdapter2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 从供应商获取支行列表
 */
public class ChooseBankNetFromVendorActivity extends MyBaseRecycleViewActivity {


    @Override
    public int getLayoutId() {
        return R.layout.activity_common_recycle_view_with_refresh;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Load-more starts off. onNext turns it on only when the server reports more pages.
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void onItemClick(Object sourceData, int position) {
        BankInfo item = (BankInfo) sourceData;
        Intent data = new Intent();
        // Only the branch name is returned, under "bankNet". No id extra is set.
        data.putExtra("bankNet", item.bankName);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public BaseListAdapter2 createAdapter() {
        return new ChooseBankAdapter();
    }


    @Override
    public void loadData(boolean isRefresh) {

        Map<String, String> map = new HashMap<>();
        map.put("bankcard", getIntent().getStringExtra("bankcard"));
        map.put("bankname", getIntent().getStringExtra("bankname"));
        String address = getIntent().getStringExtra("bankAddress");
        if(address != null && !address.isEmpty()) {
            // address is "province city district", separated by spaces
            String[] arr = address.split(" ");
            if (arr.length > 0) map.put("province", arr[0]);
            if (arr.length > 1) map.put("city", arr[1]);
            if (arr.length > 2) map.put("district", arr[2]);
        }
        // The page sent is the base class's counter, which onNext overwrites with the server's
        // page_now.
        map.put("page", page + "");

        ApiManager.getInstance().getBankInfoService()
                .queryBankInfoList(map)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<VendorBankInfoWrapper>(context, isRefresh) {
                    @Override
                    public void onNext(VendorBankInfoWrapper result) {
                        // Anything other than error_code "0" with a non-null result skips all
                        // updates. updateEmptyView still runs and closes the indicators.
                        if ("0".equals(result.error_code) && result.result != null) {
                            VendorBankInfo vendorBankInfo = result.result;
                            if (vendorBankInfo.paging != null) {
                                // From here on, page follows the server's report, not the value
                                // that was sent.
                                page = vendorBankInfo.paging.page_now;
                            }
                            if (vendorBankInfo.list != null && vendorBankInfo.list.size() > 0) {
                                List<BankInfo> list = new ArrayList<>();
                                // Each vendor entry maps branchname to bankName and number to
                                // bankId, so ChooseBankAdapter can show it. These entries have no
                                // icon, so the icon stays hidden.
                                for (int i = 0; i < vendorBankInfo.list.size(); i++) {
                                    BankInfo item = new BankInfo();
                                    item.bankName = vendorBankInfo.list.get(i).branchname;
                                    item.bankId = vendorBankInfo.list.get(i).number;
                                    list.add(item);
                                }

                                // Page 1 replaces the adapter data and any other page appends to
                                // it. An empty list on any page leaves the data and the load-more
                                // setting unchanged.
                                if (page == 1) {
                                    adapter.setData(list);
                                } else {
                                    adapter.addData(list);
                                }

                                // Example: page_total 3 and page_now 1 enables load-more. page_now
                                // 3, or no paging data at all, disables it.
                                if (vendorBankInfo.paging != null && vendorBankInfo.paging.page_total > vendorBankInfo.paging.page_now) {
                                    mRefreshLayout.setEnableLoadMore(true);
                                } else {
                                    mRefreshLayout.setEnableLoadMore(false);
                                }

                            }
                        }

                        updateEmptyView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                                // After the base error handling, the indicators are closed and the
                                // empty state is checked against whatever data the adapter already
                                // holds.
                                updateEmptyView();
                    }
                });
        
    }

    @Override
    public int getFirstPageIndex() {
        // Overrides the base class's first page index with 0.
        return 0;
    }

    @Override
    public String getPageTitle() {
        // Returned as the screen title.
        return "开户支行";
    }

    private void updateEmptyView() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // A null adapter, null data or zero rows all count as empty.
        if(adapter == null || adapter.getData() == null || adapter.getData().size() <= 0) {
            recyclerView.setVisibility(View.GONE);
            emptyDataView.setVisibility(View.VISIBLE);
            // The empty view's text is replaced with this screen's own message each time the list
            // is empty.
            TextView emptyTextView = findViewById(R.id.emptyDataTextView);
            emptyTextView.setText("未找到该卡所属支行信息");
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyDataView.setVisibility(View.GONE);
        }

    }

}
