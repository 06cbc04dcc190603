/*
 * Shows a paged list of BigPos records fetched through ListLoader with the fixed code "02",
 * supporting pull-to-refresh and pull-up load-more. The field lastCreateTime acts as the paging
 * cursor: while it is empty the next response replaces the adapter's data, otherwise the response
 * is appended, and after a non-empty page it holds the createTime of that page's last item.
 * Callbacks from CompanyPos2Adapter open the edit screen or copy a record summary to the
 * clipboard, and confirmDelete removes a record on the server and then reloads from the first
 * page. The broadcast "action_refresh_merchant_big_pos" triggers the same refresh. onCreateView
 * must bind the views before onActivityCreated uses them.
 */
package com.company.project.tabfirst.company;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.company.project.tabfirst.company.adapter.CompanyPos2Adapter;
import com.company.project.tabfirst.model.BigPos;
import com.company.project.tabfirst.model.body.BodyDeleteBigPos;
import com.company.project.R;

import app.core.base.AppConstants;
import app.base.ui.AuthGuardFragment;
import lib.app.core.ui.dialog.CallConfirmDialog;
import lib.app.core.ui.popup.ListItemClickHelper;
import app.company.api.ListLoader;
import lib.base.ui.util.ToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 入驻信息列表
 */

public class CompanyPos23Fragment extends AuthGuardFragment implements CompanyPos2Adapter.PosListener {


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
    @BindView(com.company.project.R.id.tvTips)
    public TextView tvTips;
    @BindView(com.company.project.R.id.ivHelpIcon)
    public View ivHelpIcon;

    /**
     * Owns the loaded rows; handleResponse replaces or appends to its data, and the list and
     * action callbacks read items from it by position.
     */
    private CompanyPos2Adapter adapter;


    /**
     * Stays null until onActivityCreated, so loadData calls made before then do nothing.
     */
    private ListLoader bigPosLoader;
    /**
     * Empty means "start from the first page"; every path that restarts the list clears it before
     * calling loadData.
     */
    public String lastCreateTime = "";

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The help icon starts hidden in the shared layout, and this screen shows it so onClick
        // can open the search screen.
        ivHelpIcon.setVisibility(View.VISIBLE);


        bigPosLoader = new ListLoader(mContext);

        adapter = new CompanyPos2Adapter(mContext, this);
        listView.setAdapter(adapter);
        //下拉刷新
        mRefreshLayout.setOnRefreshListener(this::onRefresh);
        //上拉加载
        mRefreshLayout.setOnLoadMoreListener(this::onLoadMore);
        // First load of the first page, with the cursor still empty so the result replaces the
        // adapter's data.
        loadData(true);
        listView.smoothScrollToPosition(0);
        listView.setOnItemClickListener(this::onListItemClick);


        AppConstants.getInstance().update(null);
    }



    @OnClick({com.company.project.R.id.ivHelpIcon})
    public void onClick(View view) {
        int vId = view.getId();
        if (vId == com.company.project.R.id.ivHelpIcon) {
            openActivity(SearchPosCompanyActivity.class);
        }
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // Clearing the cursor first is what makes handleResponse call setData instead of addData,
        // so a refresh does not duplicate rows.
        lastCreateTime = "";
        loadData(false);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // The cursor is left as is, so the loader continues after the createTime of the last row
        // already shown.
        loadData(false);
    }

    private void onListItemClick(AdapterView parent, View view, int position, long id) {
        BigPos cPos = adapter.getItem(position);
        CompanyPos2DetailActivity.start(mContext,cPos);
    }

    /**
     * Expects a JSON object with a "data" array of BigPos rows and an integer "total"; a
     * JSONException raised while parsing happens before the refresh and load-more indicators are
     * finished, and the list is left unchanged.
     */
    private void handleResponse(Object o) {
        try {
            JSONObject jsonObject = new JSONObject(o.toString());
            //json字符串转成list集合
            List<BigPos> lists = com.alibaba.fastjson.JSON.parseArray(jsonObject.getJSONArray("data").toString(), BigPos.class);
            int total = jsonObject.getInt("total");
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
            // This check must come before the cursor update below, because it decides from the
            // cursor's old value whether this page is the first.
            if (lastCreateTime.equals("")) {
                adapter.setData(lists);
            } else {
                adapter.addData(lists);
            }
            if (lists.size() > 0) {
                // An empty page leaves the cursor unchanged, so a later load-more asks for the
                // same position again.
                lastCreateTime = lists.get(lists.size() - 1).createTime;
            }
            //判断是否还能加载更多
            boolean result = o != null && lists.size() == 10 && lists.size() <= total;
            mRefreshLayout.setEnableLoadMore(result);

            // Uses the adapter's full count, not this page, so an empty trailing page still leaves
            // earlier rows visible.
            if (adapter.getCount() > 0) {
                topView.setVisibility(View.VISIBLE);
                tvTips.setVisibility(View.GONE);
                if (null != o) {
                    // Shows the server's total rather than the number of rows loaded so far.
                    tvCount.setText(String.format("数量：%s", total));
                } else {
                    tvCount.setText("数量：0");
                }
                listView.setVisibility(View.VISIBLE);
                emptyDataView.setVisibility(View.GONE);
            } else {
                topView.setVisibility(View.GONE);

                listView.setVisibility(View.GONE);
                emptyDataView.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void bindItemClickListener() {
        ListItemClickHelper helper = new ListItemClickHelper(mContext);
        helper.attach(listView, (parent, view, position, id) -> {

        });
    }


    @Override
    public List<String> getReceiverActions() {
        List<String> list = new ArrayList<>();
        // The only action this fragment receives through the AuthGuardFragment broadcast hook.
        list.add("action_refresh_merchant_big_pos");
        return list;
    }

    @Override
    public void onLoginBroadcast(Context context, Intent intent) {
        if (intent.getAction().equals("action_refresh_merchant_big_pos")) {
            // autoRefresh runs the refresh listener, which clears the cursor and reloads the first
            // page.
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without a parent; ButterKnife then fills the @BindView fields
        // from this root.
        mRootView = inflater.inflate(com.company.project.R.layout.fragment_company_pos21, null);
        ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onItemAction(int position) {
        BigPos data = adapter.getItem(position);
        Intent intent = new Intent(mContext, AddBigCompanyStep1Activity.class);
        // Passes the selected record and its insertType; the result for request code 99 goes to
        // the host activity, not to this fragment.
        intent.putExtra("bigCompany", data);
        intent.putExtra("insertType", adapter.getItem(position).insertType);
        getActivity().startActivityForResult(intent, 99);
    }

    @Override
    public void onItemSecondaryAction(int position) {
        // Ignores positions past the adapter's end, such as a callback arriving after the list has
        // been replaced.
        if (adapter == null || position >= adapter.getCount())
            return;

        //获取剪贴板管理器
        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        BigPos datas = adapter.getItem(position);
        ClipData mClipData = null;
        String status = "";
        if (datas.status != null && !datas.status.isEmpty() && datas.status.equals("02")) {
            status = datas.businessName;
        }
        String sRReturnResultData = "";
        List<BigPos.ReturnResult> returnResultList = datas.returnResult;
        // Builds one " \ntitle: content" line per return result, so two results A=1 and B=2 give "
        // \nA: 1 \nB: 2".
        if (returnResultList != null && returnResultList.size() > 0) {
            for (int i = 0; i < datas.returnResult.size(); i++) {
                sRReturnResultData = sRReturnResultData + " \n" + datas.returnResult.get(i).title + ": " + datas.returnResult.get(i).content;
            }
        }
        // With no businessId the merchant-number line carries only the return-result lines;
        // otherwise the businessId comes first and they follow it.
        if (TextUtils.isEmpty(datas.businessId)) {
//姓名 \n 联系方式 \n SN编码 \n 商编号
            mClipData = ClipData.newPlainText("Label", "姓名：" + datas.customerName + " \n" +
                    "联系方式：" + datas.phone + " \n" +
                    "SN编码：" + datas.machineSerialNumber + " \n" +
                    "商编号：" + sRReturnResultData
            );
        } else {
            //姓名 \n 联系方式 \n SN编码 \n 商编号
            mClipData = ClipData.newPlainText("Label", "姓名：" + datas.customerName + " \n" +
                    "联系方式：" + datas.phone + " \n" +
                    "SN编码：" + datas.machineSerialNumber + " \n" +
                    "商编号：" + datas.businessId + sRReturnResultData
            );
        }// 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
        ToastUtils.show("复制成功");

    }

    /**
     * Looks the row up when the dialog is built, so the request deletes by that row's customerId
     * even if the list changes before the user confirms.
     */
    public void confirmDelete(int position) {
        BigPos datas = adapter.getItem(position);
        CallConfirmDialog dialog = new CallConfirmDialog(mContext);
        dialog.show("提示", "确认删除入件信息？", "确定", "取消", new CallConfirmDialog.CallConfirmListener() {
            @Override
            public void onConfirm() {
                BodyDeleteBigPos body = new BodyDeleteBigPos(datas.customerId);
                RequestClient.getInstance().delRyxBigPos(body).subscribe(new ProgressSubscriber<Object>(mContext) {
                    @Override
                    public void onNext(Object o) {
                        ToastUtils.show("删除成功");
                        // The cursor is cleared so that the reload replaces the list and the
                        // deleted row disappears.
                        lastCreateTime = "";
                        loadData(true);
                    }
                });
            }

        });

    }

    public void loadData(boolean cleanData) {
        if (bigPosLoader == null)
            return;
        // Passes the cursor, the code "02", an empty string and the cleanData flag; every response
        // is routed to handleResponse.
        bigPosLoader.load(lastCreateTime, "02", "", cleanData, response -> {
            handleResponse(response);
        });
    }
}
