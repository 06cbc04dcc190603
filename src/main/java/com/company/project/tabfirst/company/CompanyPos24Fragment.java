/*
 * Shows a paged list of BigPos records fetched through ListLoader with the code "01", with
 * pull-to-refresh and pull-up load-more. Paging works through lastCreateTime: an empty cursor
 * makes the next response replace the adapter's data, a non-empty one appends, and after each
 * non-empty page the cursor moves to that page's last createTime. Tapping a row opens the detail
 * screen for a result, adapter callbacks open the edit screen or copy a summary to the clipboard,
 * and confirmDelete deletes a record and reloads from the start. onCreateView binds the views that
 * onActivityCreated and the response handling depend on.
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
import com.company.project.common.api.callback.IBaseCallback2;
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
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 入驻信息列表
 */

public class CompanyPos24Fragment extends AuthGuardFragment implements CompanyPos2Adapter.PosListener {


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
     * Holds the rows shown in the list; the response handler replaces or extends its data, and
     * every callback reads rows from it by position.
     */
    private CompanyPos2Adapter adapter;


    /**
     * Created in onActivityCreated; until then loadData returns without loading.
     */
    private ListLoader bigPosLoader;
    /**
     * Paging cursor; the code clears it to restart from the first page and sets it from the last
     * row of each non-empty page.
     */
    public String lastCreateTime = "";

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        bigPosLoader = new ListLoader(mContext);

        adapter = new CompanyPos2Adapter(mContext, this);
        listView.setAdapter(adapter);
        //下拉刷新
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting the cursor here makes the response handler replace the list rather
                // than append to it.
                lastCreateTime = "";
                loadData(false);
            }
        });
        //上拉加载
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The cursor is kept, so this continues after the last row already loaded.
                loadData(false);
            }
        });
        // Initial first-page load, with cleanData true and an empty cursor.
        loadData(true);
        listView.smoothScrollToPosition(0);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BigPos cPos = adapter.getItem(position);
                Intent intent = new Intent(mContext, CompanyPos2DetailActivity.class);
                // The selected row travels under "extraInfo", and request code 99 delivers the
                // result to the host activity.
                intent.putExtra("extraInfo", cPos);
                getActivity().startActivityForResult(intent, 99);
            }
        });


        AppConstants.getInstance().update(null);
    }

    private void bindItemClickListener() {
        ListItemClickHelper helper = new ListItemClickHelper(mContext);
        helper.attach(listView, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    @OnClick({com.company.project.R.id.ivHelpIcon})
    public void onClick(View view) {
        int vId = view.getId();
        if (vId == com.company.project.R.id.ivHelpIcon) {
            // Unlike the help icon in the "02" list, this one only attaches an item-click helper
            // to the list.
            bindItemClickListener();
        }
    }

    public void loadData(boolean cleanData) {
        if (bigPosLoader == null)
            return;

        // Same request as the "02" list apart from the code "01"; the empty string and the
        // cleanData flag are passed through.
        bigPosLoader.load(lastCreateTime, "01", "", cleanData, new IBaseCallback2<Object>() {
            @Override
            public void onSucceed(Object o) {
                try {
                    // Expects a JSON object with a "data" array of BigPos rows and an integer
                    // "total"; a JSONException raised while parsing skips finishRefresh and
                    // finishLoadMore and leaves the list as it was.
                    JSONObject jsonObject = new JSONObject(o.toString());
                    List<BigPos> lists = com.alibaba.fastjson.JSON.parseArray(jsonObject.getJSONArray("data").toString(), BigPos.class);
                    int total = jsonObject.getInt("total");
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    // Read before the cursor is updated a few lines later, so it still tells
                    // whether this response is the first page.
                    if (lastCreateTime.equals("")) {
                        adapter.setData(lists);
                    } else {
                        adapter.addData(lists);
                    }
                    if (lists.size() > 0) {
                        lastCreateTime = lists.get(lists.size() - 1).createTime;
                    }
                    // For example, a page of 10 rows with total 25 keeps load-more on, while a
                    // page of 4 rows, or 10 rows with total 9, turns it off.
                    boolean result = o != null && lists.size() == 10 && lists.size() <= total;
                    mRefreshLayout.setEnableLoadMore(result);

                    // Based on the adapter's total count, so an empty follow-up page does not hide
                    // rows loaded earlier.
                    if (adapter.getCount() > 0) {
                        topView.setVisibility(View.VISIBLE);
                        tvTips.setVisibility(View.GONE);
                        if (null != o) {
                            // Shows the server's total rather than how many rows have been loaded
                            // so far.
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
        });
    }


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses the same layout as the "02" list; ButterKnife binding must happen before
        // onActivityCreated touches the views.
        mRootView = inflater.inflate(com.company.project.R.layout.fragment_company_pos21, null);
        ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onItemAction(int position) {
        BigPos data = adapter.getItem(position);
        Intent intent = new Intent(mContext, AddBigCompanyStep1Activity.class);
        // Sends the row's insertType together with the row itself, so the edit screen knows how
        // the record was entered.
        intent.putExtra("insertType", adapter.getItem(position).insertType);
        intent.putExtra("bigCompany", data);
        getActivity().startActivityForResult(intent, 99);
    }

    @Override
    public void onItemSecondaryAction(int position) {
        // Returns early for a position beyond the current data.
        if (adapter == null ||position >= adapter.getCount())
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
        // Each return result adds a " \ntitle: content" line; for one result X=7 the text is "
        // \nX: 7".
        if (returnResultList!=null && returnResultList.size() > 0) {
            for (int i = 0; i < datas.returnResult.size(); i++) {
                sRReturnResultData = sRReturnResultData + " \n" + datas.returnResult.get(i).title + ": " + datas.returnResult.get(i).content;
            }
        }
        // An empty businessId leaves only the return-result lines after the merchant-number label;
        // otherwise they follow the businessId.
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

    public void confirmDelete(int position) {
        // The row is read before the dialog opens, so the delete uses that row's customerId.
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
                        // Clears the cursor so the reload replaces the list and no longer shows
                        // the deleted row.
                        lastCreateTime = "";
                        loadData(true);
                    }
                });
            }

        });

    }
}
