/*
 * Shows large-POS entries in a pull-to-refresh list and offers copy, plus edit and delete when an
 * entry's status allows them, from a long-press menu. onCreateView inflates the layout and binds
 * the views. onActivityCreated then creates the loader and adapter, wires the refresh, load-more
 * and long-press handlers, and starts the first load. Every reload goes through loadData, which
 * does nothing until the loader exists and otherwise asks the shared AppConstants instance to
 * reload. Edits open AddBigCompanyStep1Activity through the host activity with request code 99,
 * and deletes call the server before reloading.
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
import com.company.project.tabfirst.company.adapter.CompanyBigPosAdapter;
import com.company.project.tabfirst.model.BigPos;
import com.company.project.tabfirst.model.body.BodyDeleteBigPos;
import com.company.project.R;

import app.core.base.AppConstants;
import app.base.ui.AuthGuardFragment;
import lib.app.core.ui.popup.ListItemClickHelper;
import app.company.api.ListLoader;
import lib.base.ui.util.ToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import lib.app.core.ui.dialog.CallConfirmDialog;
import app.core.common.ui.widget.popup.PopupMenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 大POS 入件列表页面
 */
public class CompanyPos2Fragment extends AuthGuardFragment implements CompanyBigPosAdapter.OnEditListener {
    /** The search text, which CompanyActivity clears before it reloads the list. */
    public String keyword = "";

    /**
     * Created in onActivityCreated; every row action reads its BigPos through it by list position.
     */
    private CompanyBigPosAdapter adapter;
    /**
     * Serves here only as a ready flag: loadData returns early while it is null.
     */
    private ListLoader loader;

    @BindView(R.id.refreshLayout)
    public RefreshLayout mRefreshLayout;
    @BindView(R.id.emptyDataView)
    public View emptyDataView;
    @BindView(R.id.listView)
    public ListView listView;
    @BindView(R.id.tvCount)
    public TextView tvCount;

    /**
     * Reset to an empty string before the reloads started by pull-to-refresh or a successful
     * delete; load-more leaves it as it is.
     */
    public String searchKeyword = "";

    @BindView(R.id.topView)
    public View topView;

    @BindView(com.company.project.R.id.tvTips)
    public TextView tvTips;
    @BindView(com.company.project.R.id.ivHelpIcon)
    public View ivHelpIcon;

    /**
     * Gives callers that hold the fragment access to its private adapter, which is null until
     * onActivityCreated has run.
     */
    public static CompanyBigPosAdapter adapterOf(CompanyPos2Fragment inst) {
        return inst.adapter;
    }

    /**
     * Anchors the help popup on listView, using a new ListItemClickHelper on each call.
     */
    private void showHelp() {
        ListItemClickHelper helper = new ListItemClickHelper(context);
        helper.showHelpPopup(listView, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 帮助弹窗无需处理点击
            }
        });
    }


    /**
     * 删除....
     */
    public void confirmDelete(final int position) {
        // The item is captured before the dialog shows, so the delete uses the row that was
        // pressed even if the list changes while the dialog is open.
        final BigPos item = adapter.getItem(position);

        CallConfirmDialog call = new CallConfirmDialog(context);
        call.showConfirm("提示", "确认删除入件信息？", "确定", "取消", new CallConfirmDialog.CallConfirmListener() {
            @Override
            public void onConfirm() {

                // The server identifies the entry to delete by its customerId.
                BodyDeleteBigPos body = new BodyDeleteBigPos(item.customerId);

                // On success the search keyword is reset and the list reloads with the loading
                // indicator shown.
                RequestClient.getInstance().delRyxBigPos(body)
                        .subscribe(new ProgressSubscriber<Object>(context) {
                            @Override
                            public void onNext(Object o) {
                                ToastUtils.show("删除成功");
                                searchKeyword = "";
                                loadData(true);
                            }
                        });
            }
        });
    }

    public void refreshList(boolean showLoading) {
        loadData(showLoading);
    }

    /**
     * Returns without effect until onActivityCreated has created loader, so a refresh arriving
     * before then is ignored.
     */
    public void loadData(boolean initLoad) {
        if (loader == null) return;
        AppConstants.getInstance().reload();
    }

    @Override
    public void onEdit(int position) {
        // The row's BigPos and its insertType travel as extras; the host activity starts the
        // editor, so the host receives request code 99 in its result callback.
        BigPos item = adapter.getItem(position);
        Intent intent = new Intent(context, AddBigCompanyStep1Activity.class);
        intent.putExtra("bigCompany", item);
        intent.putExtra("insertType", adapter.getItem(position).insertType);
        getActivity().startActivityForResult(intent, 99);
    }

    public void copyInfo(int position) {
        // A missing adapter or a position at or past the end of the adapter returns without
        // copying anything.
        if (adapter == null || position >= adapter.getCount()) return;
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        BigPos item = adapter.getItem(position);
        String businessId = "";
        if (item.status != null && !item.status.isEmpty()) {

            if (item.status.equals("02")) {
                businessId = item.businessName;
            }
        }
        // Both branches copy the same name, phone and SN lines; when businessId is empty the text
        // ends with the 商编号 label and nothing after it.
        if (TextUtils.isEmpty(item.businessId)) {
            clipboard.setPrimaryClip(ClipData.newPlainText("Label", "姓名：" + item.customerName + " \n联系方式：" + item.phone + " \nSN编码：" + item.machineSerialNumber + " \n商编号："));
        } else {
            clipboard.setPrimaryClip(ClipData.newPlainText("Label", "姓名：" + item.customerName + " \n联系方式：" + item.phone + " \nSN编码：" + item.machineSerialNumber + " \n商编号：" + item.businessId));
        }
        ToastUtils.show("复制成功");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // loader must exist before the first loadData call below, since loadData returns early
        // while it is null.
        loader = new ListLoader(context);

        adapter = new CompanyBigPosAdapter(context, this);
        listView.setAdapter(adapter);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh clears the search keyword before reloading; the load-more
                // handler below keeps it.
                searchKeyword = "";
                loadData(false);
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadData(false);
            }
        });
        // The initial load shows the loading indicator, and the list is then scrolled to its top.
        loadData(true);
        listView.smoothScrollToPosition(0);

        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                final BigPos item = adapter.getItem(position);

                // Copy is always offered; edit and delete are added only for items whose status is
                // exactly "01".
                List<PopupMenuItem> items = new ArrayList<>();
                items.add(new PopupMenuItem(1, "复制"));
                if (item != null) {
                    if (item.status != null && !item.status.isEmpty() && item.status.equals("01")) {
                        items.add(new PopupMenuItem(2, "修改"));
                        items.add(new PopupMenuItem(3, "删除"));

                    }
                }

                ListItemClickHelper helper = new ListItemClickHelper(context);
                // The popup height is the item count times the dp_50 dimension, so a status "01"
                // row with three entries gets three rows of height and any other row gets one.
                helper.showPopupMenu(view, items.size() * (int) getResources().getDimension(com.company.project.R.dimen.dp_50), items, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> menu, View menuItemView, int menuPosition, long id) {
                        // The long-click id is matched against the PopupMenuItem ids above: 1 is
                        // copy, 2 is edit, 3 is delete. position is the long-pressed row, not
                        // menuPosition.
                        if (id == 1) {
                            copyInfo(position);
                        } else if (id == 2) {
                            onEdit(position);
                        } else if (id == 3) {

                            confirmDelete(position);
                        }
                    }
                });
                // Returning true consumes the long press, so no ordinary item click follows it.
                return true;
            }
        });

        AppConstants.getInstance().setCallback(null);
    }

    /**
     * Bound by the generated binding to ivHelpIcon; the switch has only that case, so a click from
     * any other id has no effect.
     */
    @OnClick({com.company.project.R.id.ivHelpIcon})
    public void onClick(View v) {
        switch (v.getId()) {
            case com.company.project.R.id.ivHelpIcon:
                showHelp();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflates fragment_company_pos1 with no parent, then ButterKnife.bind fills the @BindView
        // fields and wires the ivHelpIcon click; those fields stay null until this runs.
        rootView = inflater.inflate(com.company.project.R.layout.fragment_company_pos1, null);
        ButterKnife.bind(this, rootView);

        return rootView;
    }

}
