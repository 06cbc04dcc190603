/*
 * Shows a paged list of company POS records fetched with getPosJhList, paged by a createTime
 * cursor instead of page numbers. A refresh clears the cursor and replaces the list; load-more
 * sends the createTime of the last loaded item and appends the next page. Tapping a row opens the
 * trade screen for that record's id, and a long press offers copy, edit and delete depending on
 * its posType. A help popup is attached after each successful load until a preference flag, keyed
 * by app version, is cleared.
 */
package com.company.project.tabfirst.company;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.tabfirst.company.adapter.CompanyAdapter;
import com.company.project.tabfirst.model.Company;
import com.company.project.tabfirst.model.body.BodyPosJhList;
import com.company.project.R;

import app.base.ui.AuthGuardFragment;
import app.company.api.ListLoader;
import lib.json.parser.JsonUtils;
import app.core.base.AppConstants;
import lib.app.core.ui.popup.ListItemClickHelper;
import app.core.common.ui.widget.popup.PopupMenuItem;
import lib.gesture.lock.prefs.GesturePreferences;
import lib.kit.core.util.StringUtils;
import lib.base.ui.util.ToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the adapter's action listener so row actions call onEdit and onCopy here.
 */
public class CompanyPos1Fragment extends AuthGuardFragment implements CompanyAdapter.OnActionListener {
    /** The search text, which CompanyActivity clears before it reloads the list. */
    public String keyword = "";

    /**
     * Filled by ButterKnife.bind in onCreateView; null until then.
     */
    @BindView(R.id.refreshLayout)
    public RefreshLayout mRefreshLayout;
    @BindView(R.id.emptyDataView)
    public View emptyDataView;
    @BindView(R.id.listView)
    public ListView listView;
    @BindView(R.id.tvCount)
    public TextView tvCount;
    @BindView(R.id.topView)
    public View topView;
    @BindView(com.company.project.R.id.ivHelpIcon)
    public View ivHelpIcon;
    private CompanyAdapter adapter;
    /**
     * Only checked for null: requestCompanies does nothing until onActivityCreated creates it.
     */
    private ListLoader presenter;
    private int pageSize = 10;
    /**
     * Cursor sent with each request: empty asks for the first page, otherwise it is the createTime
     * of the last item loaded.
     */
    public String lastCreateTime="";
    private int pageIndex = 0;
    private int initialCount = 0;
    private Handler handler = new Handler();

    private void updateListView(List<Company> companys, int total) {
        // Both are finished because this serves refresh and load-more alike.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // An empty cursor means a refresh, so the list is replaced and scrolled to the top; any
        // other cursor appends the page and keeps the place.
        if (lastCreateTime.equals("")) {
            adapter.setItems(companys);
            listView.smoothScrollToPosition(0);
        } else {
            adapter.addItems(companys);
        }
        // An empty page leaves the cursor where it was.
        if (companys.size() > 0) {
            lastCreateTime = companys.get(companys.size() - 1).createTime;
        }
        // Load-more stays on only after a full page of 10. For example, with total 25 the pages
        // hold 10, 10 and 5, and the third turns it off; with total 20 the second page still holds
        // 10, so one more request returns 0 and turns it off.
        if (companys != null && companys.size() == 10 && companys.size() <= total) {
            mRefreshLayout.setEnableLoadMore(true);
        } else {
            mRefreshLayout.setEnableLoadMore(false);
        }
        // Visibility follows the adapter's whole count, so an empty load-more page keeps the
        // existing list shown.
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

    private void showHelpPopup() {
        // Clicking a list item while this helper is attached sets the flag to false, after which
        // onNext no longer calls this method.
        new ListItemClickHelper(context).attach(listView, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GesturePreferences.putBoolean(getCacheKey(), false);
            }
        });
    }

    /** Reloads the first page, as CompanyActivity asks after an entry was added. */
    public void refreshList(boolean showLoading) {
        // Clearing the cursor makes updateListView replace the list instead of appending.
        lastCreateTime = "";
        requestCompanies(showLoading);
    }

    public void deleteCompany(int position) {
        if (adapter == null || position >= adapter.getCount())
            return;
        final Company company = adapter.getItem(position);
            Intent intent = new Intent(context, DeletePosCompanyActivity.class);
            intent.putExtra("company", company);
            // Started from the host activity with request code 100, so the result goes to the
            // activity.
            getActivity().startActivityForResult(intent, 100);
    }

    private String getCacheKey() {
        // The dots are stripped from the version name before encoding, so "2.3.1" gives "231" and
        // each version gets its own flag.
        return "BigCompany_" + StringUtils.encode(AppConstants.VERSION_NAME.replace(".", ""));
    }

    /**
     * The argument goes to ProgressSubscriber as its second parameter; refreshList passes its
     * showLoading flag here.
     */
    public void requestCompanies(final boolean tag) {
        if (null == presenter) return;
            // Sends the current cursor and a page size of "10" as text.
            BodyPosJhList body = new BodyPosJhList(lastCreateTime, "10","");
        Log.d("test", "createTime:"+lastCreateTime);
            RequestClient.getInstance().getPosJhList(body).subscribe(new ProgressSubscriber<Object>(context, tag) {
                @Override
                public void onNext(Object o) {
                    try {
                        // The response must hold a "data" array of Company and an int "total"; a
                        // missing key is caught below and the list is left unchanged.
                        JSONObject jsObj = new JSONObject(o.toString());
                        List<Company> companies = JsonUtils.parseList(jsObj.getJSONArray("data").toString(), Company.class);
                        int total = jsObj.getInt("total");
                        updateListView(companies, total);
                        // The flag defaults to true, so the popup is attached after every
                        // successful load until a list-item click stores false.
                        if (GesturePreferences.getBoolean(getCacheKey(), true)) {
                            showHelpPopup();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // Stops the indicators on failure; the cursor is unchanged, so the next
                    // refresh or load-more asks for the same page.
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
            });
    }

    //编辑
    @Override
    public void onEdit(int position) {
        if (adapter == null || position >= adapter.getCount())
            return;
        final Company company = adapter.getItem(position);
        // A "大POS" record cannot be edited and gets a toast; any other posType, including null or
        // empty, opens the edit screen with request code 100.
        if (company.posType!=null&&!company.posType.isEmpty()&&company.posType.equals("大POS")){
            showToast("商户已开通，不能修改");
        }
        else {
            Intent intent = new Intent(getContext(), AddCompanyActivity.class);
            intent.putExtra("company", company);
            getActivity().startActivityForResult(intent, 100);
        }
    }

    //复制
    @Override
    public void onCopy(int position) {
        if (adapter == null || position >= adapter.getCount())
            return;
        final Company company = adapter.getItem(position);
        ClipboardManager cm = (ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE);
        ClipData mClipData;
        String textContent;
        // A "大POS" record is identified by its businessId, others by deviceNum.
        if ("大POS".equals(company.posType)) {
            textContent = "姓名：" + company.customerName + " \n联系方式：" + company.customerPhone + " \n商户编号：" + company.businessId + " \n首次达标：" + company.firstReturn;
        } else {
            textContent = "姓名：" + company.customerName + " \n联系方式：" + company.customerPhone + " \n序列号：" + company.deviceNum + " \n首次达标：" + company.firstReturn;
        }

        // The second-return line is appended only to records that are not "大POS".
        if (!"大POS".equals(company.posType)) {
            textContent += " \n二次达标：" + company.secondReturn;
        }

        mClipData = ClipData.newPlainText("Label", textContent);
        cm.setPrimaryClip(mClipData);
        ToastUtils.show("复制成功");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Created before the first request, since requestCompanies returns while it is null.
        presenter = new ListLoader(context);
        adapter = new CompanyAdapter(context, this);
        listView.setAdapter(adapter);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh clears the cursor; load-more below keeps it so the next page
                // follows the last item.
                lastCreateTime = "";
                requestCompanies(false);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                requestCompanies(false);
            }
        });
        // The first load shows the loading indicator; later loads from the refresh layout do not.
        requestCompanies(true);
        listView.smoothScrollToPosition(0);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Company item = adapter.getItem(position);
            String temp = "";
            // The id sent to the trade screen is the businessId for "大POS" and the deviceNum
            // otherwise.
            if ("大POS".equals(item.posType)) {
                temp = item.businessId;
            } else {
                temp = item.deviceNum;
            }
            // A hyphenated id keeps only its second segment. For example, "A-123-9" becomes "123"
            // and "A-" becomes "".
            if (temp != null && temp.contains("-")) {
                temp = temp.split("-", -1)[1];
            }
            CompanyPosTradeActivity.start(context, temp, item.posType);
        });
        listView.setOnItemLongClickListener((parent, view, position, id) -> {
            Company item = adapter.getItem(position);
            // Copy (id 1) is always offered; edit (id 2) for any posType but "大POS", including
            // null or empty; delete (id 3) only for "mPOS".
            List<PopupMenuItem> menuItems = new ArrayList<>();
            menuItems.add(new PopupMenuItem(1, "复制"));
           if (null!=item.posType&& !item.posType.isEmpty())
            {
                if (!item.posType.equals("大POS")) {
                    menuItems.add(new PopupMenuItem(2, "修改"));
                }
            }
           else
           {
               menuItems.add(new PopupMenuItem(2, "修改"));
           }
            if ("mPOS".equals(item.posType)) {
                menuItems.add(new PopupMenuItem(3, "删除"));
            }
            // The popup height is one dp_50 per item, so a three-item menu is three times dp_50
            // tall.
            int dp_50 = (int) getResources().getDimension(com.company.project.R.dimen.dp_50);
            ListItemClickHelper helper = new ListItemClickHelper(context);
            helper.showPopup(view, menuItems.size() * dp_50, menuItems,
                    (parent1, view1, position1, id1) -> {
                        if (id1 == 1) { // 复制
                            onCopy(position);
                        } else if (id1 == 2) { // 修改
                            onEdit(position);
                        } else if (id1 == 3) { // 删除
                            deleteCompany(position);
                        }
                    });
            // Returning true consumes the long press.
            return true;
        });
    }

    @OnClick({com.company.project.R.id.ivHelpIcon})
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.company.project.R.id.ivHelpIcon) {
            showHelpPopup();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating without a parent means the layout root's own layout attributes are not
        // applied.
        rootView = inflater.inflate(com.company.project.R.layout.fragment_company_pos1, null);
        // Binding here fills the view fields before onActivityCreated uses them.
        ButterKnife.bind(this, rootView);
        return rootView;
    }
}
