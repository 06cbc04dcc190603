/*
 * Lists every terminal for the darId from the launching Intent and returns the tapped one's device
 * number as "deviceCode". Load-more is turned off, and loadData fetches the whole list in one
 * request with empty start and end codes, keeping it in terminals. Typing in the search box then
 * filters that stored copy locally, with no further request.
 */
package com.company.project.tabfirst.terminalManage;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import butterknife.BindView;

import com.company.project.R;
import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.main.view.MyBaseRecycleViewActivity;
import com.company.project.tabfirst.model.ChooseTerminalBean;
import com.company.project.tabfirst.model.body.BodyChooseTerminal;
import com.company.project.tabfirst.terminalManage.adapter.ChooseTerminalAdapter;

import common.list.adapter.base.BaseListAdapter2;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 选择终端号
 */
public class ChooseTerminalCodeActivity extends MyBaseRecycleViewActivity {

    @BindView(R.id.etSearch)
    public EditText mEtSearch;
    private String darId;
    private String searchKeyword;
    /**
     * The full list from the last successful load. Filtering always starts from it, so clearing
     * the search text brings every item back.
     */
    public List<ChooseTerminalBean> terminals;

    @Override
    public BaseListAdapter2 createAdapter() {
        return new ChooseTerminalAdapter(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_terminal_code;
    }

    @Override
    public String getPageTitle() {
        return "选择终端号";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list request carries no paging, so only pull-to-refresh stays enabled.
        mRefreshLayout.setEnableLoadMore(false);
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so each keystroke refilters the list.
                searchKeyword = s.toString().trim();
                filterTerminals();
            }
        });
    }

    private void filterTerminals() {
        // nothing to filter until the terminal list has been loaded
        if (terminals == null) {
            return;
        }
        List<ChooseTerminalBean> filterList = new ArrayList<>();
        for (ChooseTerminalBean terminal : terminals) {
            // This is a plain, case-sensitive substring match on the device number: "12" keeps
            // "A123" and "9120". An empty keyword keeps every item.
            if (terminal.getDeviceNum().contains(searchKeyword))
                filterList.add(terminal);
        }
        adapter.setData(filterList);
    }

    @Override
    public void onItemClick(Object item, int position) {
        ChooseTerminalBean terminal = (ChooseTerminalBean) item;
        Intent intent = new Intent();
        intent.putExtra("deviceCode", terminal.getDeviceNum());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void loadData(boolean showDialog) {
        // darId is read from the Intent again on every load, including refreshes.
        darId = getIntent().getStringExtra("darId");
        BodyChooseTerminal body = new BodyChooseTerminal(darId, "", "");
        RequestClient.getInstance().getChooseTerminalList(body)
                .subscribe(new ProgressSubscriber<List<ChooseTerminalBean>>(context, showDialog) {
                    @Override
                    public void onNext(List<ChooseTerminalBean> data) {
                        // The refresh indicator is stopped on both success and error.
                        mRefreshLayout.finishRefresh();
                        if (data != null) {
                            adapter.setData(data);
                            // Only a non-null result replaces the stored list. The current search
                            // text is not reapplied, so the full list shows until the next edit.
                            terminals = data;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRefreshLayout.finishRefresh();
                    }

                });
    }
}
