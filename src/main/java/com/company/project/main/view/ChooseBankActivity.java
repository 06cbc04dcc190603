/*
 * Screen that lists banks fetched from the server and returns the chosen bank to the caller.
 * loadData requests the list and passes it to setListData, and the adapter shows each entry. A tap
 * finishes the screen with the bank's name and id as RESULT_OK extras, unless the caller started
 * it in browse-only mode.
 */
package com.company.project.main.view;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.company.project.R;
import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.main.adapter.ChooseBankAdapter;
import com.company.project.main.model.BankInfo;

import common.list.adapter.base.BaseListAdapter2;

import java.util.List;

public class ChooseBankActivity extends MyBaseRecycleViewActivity {

    /**
     * Read from the "canBack" extra. When false, taps on the list do nothing.
     */
    private boolean canBack;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_recycle_view_with_refresh;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Auto load-more is off because the whole bank list arrives in one request.
        mRefreshLayout.setEnableAutoLoadMore(false);
        // Defaults to true, so a caller that omits the extra gets a selectable list.
        canBack = getIntent().getBooleanExtra("canBack", true);
    }

    @Override
    public void onItemClick(Object sourceData, int position) {
        // In browse-only mode the tap is ignored and no result is set.
        if (!canBack) {
            return;
        }
        BankInfo item = (BankInfo) sourceData;
        Intent data = new Intent();
        data.putExtra("bankName", item.bankName);
        data.putExtra("bankId", item.bankId);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public BaseListAdapter2 createAdapter() {
        return new ChooseBankAdapter();
    }


    @Override
    public void loadData(boolean isRefresh) {
        // The same request runs on every refresh and load-more call, since isRefresh is not used.
        RequestClient.getInstance().getBank().subscribe(new ProgressSubscriber<List<BankInfo>>(context) {
            @Override
            public void onNext(List<BankInfo> resultBean) {
                setListData(resultBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // After the base error handling, passing null to setListData moves the list to its
                // no-data state.
                setListData(null);

            }
        });
    }

    @Override
    public String getPageTitle() {
        // Returned as the screen title.
        return "开户银行";
    }


}
