/*
 * Shows a paged list of BigPos records, fetched through ListLoader with the fixed code "04",
 * inside a pull-to-refresh layout. onActivityCreated builds the loader and adapter, wires refresh
 * and load-more, and starts the first load. loadData parses each JSON response and either replaces
 * or appends the adapter's rows, depending on whether pageCursor is empty. pageCursor is the
 * shared paging state: refresh and a successful delete reset it to "", and each non-empty page
 * moves it to the last row's createTime. Adapter callbacks open the edit flow or copy a row's
 * details to the clipboard, and tapping a row opens its detail screen.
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
import app.company.api.ListLoader;
import app.base.ui.AuthGuardFragment;
import lib.app.core.ui.dialog.CallConfirmDialog;
import lib.app.core.ui.popup.ListItemClickHelper;
import lib.base.ui.util.ToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.alibaba.fastjson.JSON;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CompanyPos21Fragment extends AuthGuardFragment implements CompanyPos2Adapter.PosListener {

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
     * Created in onActivityCreated; until then loadData returns without requesting anything.
     */
    private ListLoader presenter;
    /**
     * An empty string means the next loadData call fetches the first page and replaces the list;
     * otherwise it holds the createTime of the last row loaded, and the next call appends the page
     * after it.
     */
    public String pageCursor = "";
    private CompanyPos2Adapter adapter;

    @OnClick({com.company.project.R.id.ivHelpIcon})
    public void onClick(View v) {
        switch (v.getId()) {
            case com.company.project.R.id.ivHelpIcon:
                break;
            default:
                break;
        }
    }

    private void showListDialog() {
        new ListItemClickHelper(mContext).show(listView, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    /**
     * Asks for confirmation first and sends the delete request only on confirm, keyed by the row's
     * customerId; the row is read when the dialog opens, not when the user confirms.
     */
    public void deleteItem(final int position) {
        final BigPos item = adapter.getItem(position);
        new CallConfirmDialog(mContext).show("提示", "确认删除入件信息？", "确定", "取消", new CallConfirmDialog.CallConfirmListener() {
            @Override
            public void onConfirm() {
                BodyDeleteBigPos body = new BodyDeleteBigPos(item.customerId);
                RequestClient.getInstance().delRyxBigPos(body)
                        .subscribe(new ProgressSubscriber<Object>(CompanyPos21Fragment.this.mContext) {
                            @Override
                            public void onNext(Object response) {
                                ToastUtils.show("删除成功");
                                // Resetting the cursor makes the reload replace the whole list
                                // from the first page instead of appending after the deleted row.
                                pageCursor = "";
                                loadData(true);
                            }
                        });
            }
        });
    }

    /**
     * Requests the page after pageCursor, and showHud is passed straight to the loader. If the
     * response has no "data" array or "total" number, the JSONException is printed and no view or
     * cursor changes.
     */
    public void loadData(boolean showHud) {
        if (presenter == null) {
            return;
        }
        presenter.loadList(pageCursor, "04", "", showHud, new IBaseCallback2<Object>() {
            @Override
            public void onSucceed(Object response) {
                try {
                    JSONObject body = new JSONObject(response.toString());
                    List<BigPos> data = JSON.parseArray(body.getJSONArray("data").toString(), BigPos.class);
                    int count = body.getInt("total");

                    // Both indicators are stopped whichever gesture started the request, because
                    // refresh and load-more share this callback.
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    // 拉刷新操作
                    if (pageCursor.equals("")) {
                        adapter.setData(data);
                    } else {// 加载更多操作
                        adapter.addData(data);
                    }
                    // An empty page leaves the cursor unchanged, so a later load-more asks for the
                    // same position again.
                    if (data.size() > 0) {
                        pageCursor = data.get(data.size() - 1).createTime;// 保存分页游标
                    }
                    // More pages are offered only when this page has exactly 10 rows and total is
                    // at least 10. With total 25 the pages are 10, 10 and 5, and the third turns
                    // load-more off; with total 20 the second page keeps it on and the empty third
                    // page turns it off.
                    if (response != null && data.size() == 10 && data.size() <= count) {
                        mRefreshLayout.setEnableLoadMore(true);// 启用加载能力
                    } else {
                        mRefreshLayout.setEnableLoadMore(false);// 禁用加载能力
                    }
                    // Decided on the adapter's full row count, not on this page, so an empty later
                    // page keeps the list visible.
                    if (adapter.getCount() > 0) {
                        topView.setVisibility(View.VISIBLE);
                        tvTips.setVisibility(View.GONE);
                        if (response != null) {
                            // Shows the server's total, not the number of rows loaded so far.
                            tvCount.setText(String.format("数量：%s", count));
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
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
        });
    }

    /**
     * Opens AddBigCompanyStep1Activity for the row, passing the whole BigPos and its insertType.
     * The host activity starts it with request code 99, so the result reaches the activity's
     * onActivityResult rather than this fragment's.
     */
    @Override
    public void onItemAction(int position) {
        BigPos item = adapter.getItem(position);
        Intent service = new Intent(mContext, AddBigCompanyStep1Activity.class);
        service.putExtra("bigCompany", item);
        service.putExtra("insertType", ((BigPos)adapter.getItem(position)).insertType);
        getActivity().startActivityForResult(service, 99);
    }

    @Override
    public void onItemSecondaryAction(int position) {
        // Positions at or past the adapter's count are ignored, so a stale position after a reload
        // copies nothing.
        if (adapter != null && position < adapter.getCount()) {
            ClipboardManager clip = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            BigPos item = adapter.getItem(position);

            String status = item.status;// 状态
            if (status != null && !status.isEmpty()) {
                if (item.status.equals("02")) {
                    String summary = item.businessName;
                }
            }
            String mct = "";
            // Each returnResult entry becomes a line prefixed with a space and a newline: entries
            // {A,1} and {B,2} give " \nA: 1 \nB: 2".
            List<BigPos.ReturnResult> returnResultList = item.returnResult;
            if (returnResultList != null && returnResultList.size() > 0) {
                for (int i = 0; i < item.returnResult.size(); i++) {
                    mct = mct + " \n" + item.returnResult.get(i).title + ": " + item.returnResult.get(i).content;
                }
            }
            // With no businessId the merchant-number line holds only the returnResult lines;
            // otherwise businessId comes first and those lines follow it.
            if (TextUtils.isEmpty(item.businessId)) {

                clip.setPrimaryClip(ClipData.newPlainText("Label", "姓名：" + item.customerName + " \n" +
                        "联系方式：" + item.phone + " \n" +
                        "SN编码：" + item.machineSerialNumber + " \n" +
                        "商编号：" + mct));
            } else {
                clip.setPrimaryClip(ClipData.newPlainText("Label", "姓名：" + item.customerName + " \n" +
                        "联系方式：" + item.phone + " \n" +
                        "SN编码：" + item.machineSerialNumber + " \n" +
                        "商编号：" + item.businessId + mct));
            }
            ToastUtils.show("复制成功");
        }
    }

    /**
     * Inflates with a null parent, so the layout root's params are not resolved against the
     * container, then binds the annotated views into this fragment's fields.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(com.company.project.R.layout.fragment_company_pos21, null);
        ButterKnife.bind(this, mRootView);

        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The loader and adapter must exist before the first loadData call, which returns early
        // without the loader and fills the adapter in its callback.
        presenter = new ListLoader(mContext);
        adapter = new CompanyPos2Adapter(mContext, this);
        listView.setAdapter(adapter);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh clears the cursor so the response replaces the list.
                pageCursor = "";
                loadData(false);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more keeps the cursor so the next page is appended after the last row.
                loadData(false);
            }
        });
        loadData(true);
        listView.smoothScrollToPosition(0);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row is looked up through the static accessor, and the chosen BigPos is
                // handed to the detail screen.
                BigPos item = getAdapter(CompanyPos21Fragment.this).getItem(position);
                CompanyPos2DetailActivity.start(mContext, item);
            }
        });

        // Clears any listener registered on the shared AppConstants instance.
        AppConstants.getInstance().setListener(null);
    }

    /**
     * Returns the fragment's adapter, which stays null until onActivityCreated has run.
     */
    public static CompanyPos2Adapter getAdapter(CompanyPos21Fragment originFragment) {
        return originFragment.adapter;
    }
}
