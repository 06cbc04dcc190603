/*
 * Shows a searchable, paged list of service providers and returns the tapped one to the caller.
 * The base list activity supplies the adapter, layout and title through the overrides here, and it
 * calls loadData with its page and pageSize. A search from the keyboard resets page to 1, stores
 * the trimmed keyword and reloads. Picking a row puts its id and full name into the result Intent
 * as "userId" and "userName" and closes the screen.
 */
package com.company.project.tabfirst.terminalManage;

import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import butterknife.BindView;

import com.company.project.R;
import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.main.view.MyBaseRecycleViewActivity;
import com.company.project.tabfirst.model.ChooseServiceProviderBean;
import com.company.project.tabfirst.model.body.BodyChooseServiceProvider;
import com.company.project.tabfirst.terminalManage.adapter.ChooseServiceProviderAdapter;

import common.list.adapter.base.BaseListAdapter2;

import java.util.List;

/**
 * @desc 选择服务商
 */
public class ChooseServiceProviderActivity extends MyBaseRecycleViewActivity {


    @BindView(R.id.etSearch)
    public EditText mEtSearch;
    /**
     * Last submitted search text. It is null until the first search and is sent with every later
     * page request.
     */
    private String searchKeyword;

    @Override
    public BaseListAdapter2 createAdapter() {
        return new ChooseServiceProviderAdapter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_service_provider;
    }

    @Override
    public String getPageTitle() {
        return "选择服务商";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mEtSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // A new keyword's results start at page 1 rather than at whatever page the list
                // had reached.
                page = 1;
                searchKeyword = mEtSearch.getText().toString().trim();
                loadData(true);
                // Returning true consumes the search action; any other IME action returns false
                // and keeps its default handling.
                return true;
            }
            return false;
        });
    }

    @Override
    public void onItemClick(Object item, int position) {
        ChooseServiceProviderBean user = (ChooseServiceProviderBean) item;
        Intent intent = new Intent();
        intent.putExtra("userId", user.id);
        intent.putExtra("userName", user.fullName);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void loadData(boolean showDialog) {
        // Paging values go into the body as strings; for example, page 2 with pageSize 20 becomes
        // "2" and "20".
        BodyChooseServiceProvider body = new BodyChooseServiceProvider(searchKeyword, page + "", pageSize + "");
        RequestClient.getInstance().getServiceProvider(body)
                .subscribe(new ProgressSubscriber<List<ChooseServiceProviderBean>>(context, showDialog) {
                    @Override
                    public void onNext(List<ChooseServiceProviderBean> data) {
                        setListDataAt(data, 0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure both the refresh and load-more indicators are stopped, since
                        // either kind of request may have started this load.
                        ChooseServiceProviderActivity.this.mRefreshLayout.finishRefresh();
                        ChooseServiceProviderActivity.this.mRefreshLayout.finishLoadMore();
                    }
                });
    }
}
