/*
 * Shows a paged list of merchant records fetched from the server, with pull-to-refresh, load-more,
 * and edit, copy and delete actions on each row. Paging is keyed by lastCreateTime. When it is
 * empty, the response is treated as the first page and replaces the list. Otherwise the createTime
 * of the last row shown is sent and the response is appended. requestPage sends the request and
 * passes the parsed rows to showCompanies, which updates the adapter, the cursor, the load-more
 * switch and the empty view. Row taps, edits and deletes open other screens for a result, and a
 * RESULT_OK from any of them triggers an auto-refresh that reloads from the first page.
 */
package com.company.project.tabfirst.company;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.project.R;
import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.common.base.MyBaseActivity;
import com.company.project.tabfirst.company.adapter.CompanyPos1Adapter;
import com.company.project.tabfirst.model.Company;
import com.company.project.tabfirst.model.body.BodyPosJhList;

import app.company.api.ListLoader;
import app.core.base.AppConstants;
import lib.app.core.ui.popup.ListItemClickHelper;
import lib.gesture.lock.prefs.GesturePreferences;
import lib.kit.core.util.StringUtils;
import lib.base.ui.util.ToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.alibaba.fastjson.JSON;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CompanyPos1Activity extends MyBaseActivity implements CompanyPos1Adapter.OnActionListener {
    @BindView(R.id.ab_back)
    public ImageView abBack;
    @BindView(R.id.ab_title)
    public TextView abTitle;
    @BindView(R.id.search)
    public ImageView search;
    @BindView(com.company.project.R.id.ab_right)
    public ImageView abRight;

    @BindView(com.company.project.R.id.refreshLayout)
    public RefreshLayout mRefreshLayout;

    @BindView(com.company.project.R.id.listView)
    public ListView listView;

    @BindView(com.company.project.R.id.emptyDataView)
    public View emptyDataView;

    @BindView(R.id.emptyDataTextView)
    public TextView emptyDataTextView;

    @BindView(com.company.project.R.id.topView)
    public View topView;
    @BindView(com.company.project.R.id.tvCount)
    public TextView tvCount;

    /**
     * This is the paging cursor. An empty value means the next response replaces the list. Only
     * resetAndLoad clears it, and showCompanies moves it to the createTime of the last row
     * received.
     */
    public String lastCreateTime = "";

    /**
     * This value is sent as the page size and compared against each response's length. Only a page
     * of exactly 20 rows keeps load-more enabled.
     */
    private int pageSize = 20;

    private CompanyPos1Adapter adapter;
    /**
     * requestPage returns without sending anything while this is null, so initViews creates it
     * before the first request.
     */
    private ListLoader loader;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_pos1);
        setTitleText("mpos商户登记");
        // The bind call must come after setContentView, since the binding searches the window's
        // decor view for the ids. initViews then relies on the bound fields.
        ButterKnife.bind(this);
        initViews();
    }


    @OnClick({R.id.ab_back, R.id.search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ab_back:
                finish();
                break;
            case R.id.search:
                launchActivity(SearchCompanyActivity.class);
                break;
            default:
                break;
        }
    }

    private void initViews() {
        abRight.setVisibility(View.GONE);
        loader = new ListLoader(mContext);
        adapter = new CompanyPos1Adapter(mContext,this);
        listView.setAdapter(adapter);

        /**刷新*/
        mRefreshLayout.setOnRefreshListener(refreshLayout -> resetAndLoad(refreshLayout));
        /**加载*/
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore(refreshLayout));


        // The first load shows a progress indicator, while refresh and load-more pass false. The
        // cursor is still empty at this point, so the response fills the adapter rather than
        // appending to it.
        requestPage(true);
        listView.smoothScrollToPosition(0);
        listView.setOnItemClickListener((parent, view, position, id) -> onItemClicked(parent, view, position, id));
    }

    /**
     * The detail screen is opened with request code 99, and its RESULT_OK makes onActivityResult
     * auto-refresh this list.
     */
    private void onItemClicked(AdapterView<?> parent, View view, int position, long id) {
        Company company = adapter.getItem(position);
        Intent intent = new Intent(CompanyPos1Activity.this, CompanyPos1DetailActivity.class);
        intent.putExtra("extraInfo", company);
        startActivityForResult(intent, 99);
    }

    private void resetAndLoad(RefreshLayout refreshLayout) {
        // Clearing the cursor makes showCompanies replace the list with the first page instead of
        // appending to it.
        lastCreateTime = "";
        requestPage(false);
    }

    private void loadMore(RefreshLayout refreshLayout) {
        // The cursor is left as it is, so the request continues after the last row shown and the
        // rows that come back are appended.
        requestPage(false);
    }


    private void setupListClickHandler() {
        new ListItemClickHelper(mContext).attach(listView, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GesturePreferences.getBoolean(CompanyPos1Activity.getCacheKey(CompanyPos1Activity.this), false);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes lead to autoRefresh: 99 comes from detail or edit, and 100 from
        // delete. autoRefresh runs the refresh listener, which clears the cursor and reloads from
        // the first page.
        if (RESULT_OK == resultCode) {
            if (requestCode == 99) {
                //刷新页面
                mRefreshLayout.autoRefresh();
            } else if (requestCode == 100) {
                mRefreshLayout.autoRefresh();
            }
        }
    }


    @Override
    public void onEdit(int position) {
        // Only the upper bound is checked, so the adapter must pass a non-negative row index.
        if (adapter != null&&position < adapter.getCount()) {
            Company company = adapter.getItem(position);
            // A record whose posType is "大POS" is refused with a message. An empty or any other
            // posType opens the edit screen with request code 99.
            if (!TextUtils.isEmpty(company.posType) && company.posType.equals("大POS")) {
                showMessage("商户已开通，不能修改");
            } else {
                Intent intent = new Intent(CompanyPos1Activity.this, AddCompanyActivity.class);
                intent.putExtra("company", company);
                startActivityForResult(intent, 99);
            }

        }
    }


    @Override
    public void onCopy(int position) {
        if (adapter != null&&position < adapter.getCount()) {
            Company company = adapter.getItem(position);
            ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);

            // Each returnResult entry adds one "title: content" line after the fixed name, phone
            // and serial-number lines. For example, entries (A,1) and (B,2) build cpStr as " \nA:
            // 1 \nB: 2".
            String cpStr = "";
            if (company.returnResult.size() > 0) {
                for (int i = 0; i < company.returnResult.size(); i++) {
                    cpStr = cpStr + " \n" + company.returnResult.get(i).title + ": " + company.returnResult.get(i).content;
                }
                String copyStr = "姓名：" + company.customerName + " \n"
                        + "联系方式：" + company.customerPhone + " \n"
                        + "序列号：" + company.deviceNum + cpStr;
                ClipData mClipData = ClipData.newPlainText("Label", copyStr);
                cm.setPrimaryClip(mClipData);
            } else {
                String copyStr = "姓名：" + company.customerName + " \n"
                        + "联系方式：" + company.customerPhone + " \n"
                        + "序列号：" + company.deviceNum;
                ClipData mClipData = ClipData.newPlainText("Label", copyStr);
                cm.setPrimaryClip(mClipData);
            }

            // The toast appears after either branch. An out-of-range position skips both the copy
            // and the toast.
            ToastUtils.show("复制成功");
        }

    }

    /**
     * The key is the fixed prefix "BigCompany_" followed by the API version number with its dots
     * removed, passed through StringUtils.format.
     */
    public static String getCacheKey(CompanyPos1Activity contextParam) {
        return ((CompanyPos1Activity) contextParam).buildCacheKey();
    }

    private String buildCacheKey() {
        return "BigCompany_" + StringUtils.format(AppConstants.API_VERSION_NUMBER.replace(".", ""));
    }

    /**
     * This static entry lets the request callback run showCompanies on the given activity.
     */
    public static void applyCompanyList(CompanyPos1Activity contextParam, List<Company> data, int total) {
        ((CompanyPos1Activity) contextParam).showCompanies(data, total);
    }

    /**
     * The delete screen uses request code 100, and its RESULT_OK triggers a refresh in
     * onActivityResult.
     */
    public void onItemDelete(int position) {
        if (adapter != null&&position < adapter.getCount()) {
            Company datas = adapter.getItem(position);
            Intent intent = new Intent(mContext, DeletePosCompanyActivity.class);
            intent.putExtra("company", datas);
            startActivityForResult(intent, 100);
        }

    }

    /**
     * The request body holds the cursor, the page size as a string, and an empty third value. The
     * response is expected to be a JSON object with a "data" array and an integer "total". A
     * JSONException is only printed, and the list is left unchanged.
     */
    public void requestPage(boolean showProgress) {
        if (loader == null)
            return;
        BodyPosJhList params = new BodyPosJhList(lastCreateTime, pageSize + "", "");
        Log.d("test", "createTime:" + lastCreateTime);

        RequestClient.getInstance().getPosJhList(params).subscribe(
                new ProgressSubscriber<Object>(mContext, showProgress) {
                    @Override
                    public void onNext(Object data) {
                        try {
                            // The result's text is parsed with org.json to pull out the array and
                            // the total. The array is then turned back into a string so fastjson
                            // can map it onto Company objects.
                            JSONObject objectw = new JSONObject(data.toString());
                            String jsonString = objectw.getJSONArray("data").toString();
                            List<Company> datas = JSON.parseArray(jsonString, Company.class);

                            int total = objectw.getInt("total");
                            CompanyPos1Activity.applyCompanyList(CompanyPos1Activity.this, datas, total);
                            // A true flag is stored under the cache key, but only after the page
                            // has been applied without a parse error.
                            GesturePreferences.putBoolean(CompanyPos1Activity.getCacheKey(CompanyPos1Activity.this), true);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure both indicators are stopped, so no spinner is left running.
                        // The list and the cursor keep their earlier state.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }
                });
    }

    private void showCompanies(List<Company> datas, int total) {
        // Both finish calls run so that whichever gesture started this request, refresh or
        // load-more, is ended.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();

        // This tests the cursor before it is moved below, so an empty value here means the
        // response is a first page.
        if (lastCreateTime.equals("")) {
            adapter.setData(datas);
            listView.smoothScrollToPosition(0);
        } else {
            adapter.addData(datas);
        }
        // An empty response leaves the cursor where it was.
        if (datas.size() > 0)
            lastCreateTime = datas.get(datas.size() - 1).createTime;

        // Load-more stays on only when a full page came back and its size does not exceed total.
        // With a total of 45, pages of 20 and 20 keep it on, and the final page of 5 turns it off.
        // With a total of 40, the second full page keeps it on, and the next request returns 0
        // rows and turns it off.
        if (datas != null && datas.size() == pageSize && datas.size() <= total)
            mRefreshLayout.setEnableLoadMore(true);
        else
            mRefreshLayout.setEnableLoadMore(false);
        // Visibility follows the adapter's whole row count, not just this page, so an empty later
        // page still shows the list. The count text shows the server's total, not the number of
        // rows loaded.
        if (adapter.getCount() > 0) {
            topView.setVisibility(View.VISIBLE);
            tvCount.setText("数量：" + total);
            listView.setVisibility(View.VISIBLE);
            emptyDataView.setVisibility(View.GONE);
        } else {
            topView.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            emptyDataView.setVisibility(View.VISIBLE);
        }
    }
}
