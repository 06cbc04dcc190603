/*
 * Keeps the merchants returned by getCmsh in customerList and shows them with
 * CompanyMaintainAdapter. onCreateView only finds the views; onActivityCreated creates the list
 * and adapter, installs the listeners and starts the first load, so loadCustomers must not run
 * before it. The page field is shared by the listeners and the load callbacks: refresh resets it,
 * load-more advances it, and a failed later page steps it back. Calls run from the adapter's
 * callback through the confirm dialog to the permission helper and back into this fragment.
 */
package com.company.project.tabfirst.companymaintain;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.company.project.R;
import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.common.model.DataViewItem;
import com.company.project.main.view.CommonDetailRecycleViewActivity;
import com.company.project.tabfirst.companymaintain.adapter.CompanyMaintainAdapter;
import com.company.project.tabfirst.model.Customer;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.base.ui.AuthGuardFragment;
import app.phone.permission.CompanyMaintain1PhonePermission;
import app.tools.base.util.AppSettingsUtils;
import lib.app.core.ui.dialog.CallConfirmDialog;

import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.GrantableRequest;

/**
 * First tab of the merchant-maintenance screen: the merchants to revisit (getCmsh), with
 * pull-to-refresh and load-more. A call is confirmed first and then goes through
 * CompanyMaintain1PhonePermission, which calls back callPhone, showCallPhoneRationale or
 * showCallPhoneDeniedDialog.
 */
public class CompanyMaintain1Fragment extends AuthGuardFragment implements CompanyMaintainAdapter.PhoneCallListener {

    /**
     * Found in onCreateView and null until then; the callbacks in loadCustomers use all three.
     */
    public RefreshLayout mRefreshLayout;
    public ListView listView;
    public View emptyDataView;

    private CompanyMaintainAdapter adapter;
    /**
     * Page number sent with the next getCmsh request, starting at 1.
     */
    private int page = 1;
    /**
     * The one list the adapter is given; loads clear or extend it in place instead of replacing
     * it.
     */
    private List<Customer> customerList;

    /**
     * Page 1 replaces the list, a later page is appended.
     */
    private void loadCustomers(final boolean showProgress) {
        // showProgress goes to ProgressSubscriber with mContext. The first load passes true;
        // refresh and load-more pass false.
        RequestClient.getInstance().getCmsh(page).subscribe(new ProgressSubscriber<List<Customer>>(mContext, showProgress) {
            @Override
            public void onNext(List<Customer> customers) {
                // Both are finished whichever gesture started the request, since onNext cannot
                // tell which one it was.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                // Page 1 comes from the first load or a refresh, so old rows are dropped before
                // the new batch is added.
                if (page == 1) {
                    customerList.clear();
                }
                // A null result adds nothing; on page 1 that leaves the list empty and shows the
                // empty view.
                if (customers != null) {
                    customerList.addAll(customers);
                }
                // A full batch of 10 means more may follow.
                mRefreshLayout.setEnableLoadMore(customers != null && customers.size() == 10);
                // The list is handed to the adapter again after each change. For example, a page 1
                // of 10 rows keeps load-more on, and a page 2 of 4 rows makes 14 rows and turns it
                // off.
                adapter.setData(customerList);
                // The empty view replaces the list only when nothing at all is loaded, not when a
                // later page comes back empty.
                if (customerList.size() > 0) {
                    listView.setVisibility(View.VISIBLE);
                    emptyDataView.setVisibility(View.GONE);
                } else {
                    listView.setVisibility(View.GONE);
                    emptyDataView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure the rows and the list or empty-view visibility stay as they were;
                // only the indicators are stopped.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                // A failed load-more is asked for again the next time.
                if (page > 1) {
                    // Example: load-more moved page from 2 to 3 and the request failed, so page
                    // returns to 2 and the next load-more asks for 3 again. A failed page 1 stays
                    // at 1.
                    page--;
                }
            }
        });
    }

    /**
     * Adapter callback: confirm the number, then let the permission helper place the call.
     */
    @Override
    public void onPhoneCall(final Customer customer) {
        // The dialog shows cTEL, and nothing is dialled unless the user confirms.
        new CallConfirmDialog(mContext).show(customer.cTEL, "呼叫", new CallConfirmDialog.CallConfirmListener() {
            @Override
            public void onConfirm() {
                CompanyMaintain1PhonePermission.requestCallPhone(CompanyMaintain1Fragment.this, customer.cTEL);
            }
        });
    }

    /**
     * Called by CompanyMaintain1PhonePermission once CALL_PHONE is granted; ACTION_CALL dials at
     * once, the user having confirmed the number already.
     */
    public void callPhone(String phone) {
        // ACTION_CALL needs the CALL_PHONE permission, so this must only run after it is granted;
        // the number goes into the tel: URI as is.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    /**
     * Explains the permission before the system prompt; allowing proceeds with the pending request.
     */
    public void showCallPhoneRationale(final GrantableRequest request) {
        new AlertDialog.Builder(mContext)
                .setMessage(getResources().getString(R.string.phone_permission))
                .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // proceed continues the pending request, which brings up the system
                        // permission prompt.
                        request.proceed();
                    }
                })
                .setNegativeButton("不允许", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // cancel abandons the request, so no call is placed.
                        request.cancel();
                    }
                })
                .show();
    }

    /**
     * The permission was refused for good ("never ask again"): only the system settings can
     * grant it now.
     */
    public void showCallPhoneDeniedDialog() {
        // The negative button has no listener, so it only dismisses the dialog; the message builds
        // the settings path from R.string.app_name.
        new AlertDialog.Builder(mContext)
                .setTitle("获取拨打电话权限")
                .setMessage("我们需要获取拨打电话权限，用于联系客户；否则，你将无法正常使用本应用该功能\n设置路径：设置->应用->" + getResources().getString(R.string.app_name) + "->权限")
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AppSettingsUtils.openAppSettings(mContext);
                    }
                })
                .show();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The shared pull-to-refresh list: refreshLayout, listView and emptyDataView.
        mRootView = inflater.inflate(R.layout.layout_refresh_listview, container, false);
        // All three ids must exist in layout_refresh_listview; otherwise findViewById returns null
        // and later calls on these fields fail.
        mRefreshLayout = mRootView.findViewById(R.id.refreshLayout);
        listView = mRootView.findViewById(R.id.listView);
        emptyDataView = mRootView.findViewById(R.id.emptyDataView);
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Created before the adapter and the first load, both of which depend on it.
        customerList = new ArrayList<>();
        // The fragment is passed as the adapter's PhoneCallListener, which is how a row's call
        // action reaches onPhoneCall.
        adapter = new CompanyMaintainAdapter(mContext, this);
        adapter.setData(customerList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The same customer detail as CompanyMaintain2Fragment: label/value rows in order.
                Customer customer = adapter.getItem(position);
                // Values are passed exactly as received, with no formatting.
                ArrayList<DataViewItem> viewItemList = new ArrayList<>();
                viewItemList.add(new DataViewItem("生成日期", customer.curday));
                viewItemList.add(new DataViewItem("客户姓名", customer.cUSTOM));
                viewItemList.add(new DataViewItem("客户手机号", customer.cTEL));
                viewItemList.add(new DataViewItem("交易总额", customer.jYZE));
                viewItemList.add(new DataViewItem("最近刷卡时间", customer.zjsksj));
                viewItemList.add(new DataViewItem("最近一次刷卡金额", customer.zjskje));
                viewItemList.add(new DataViewItem("刷卡次数", customer.skcs));
                viewItemList.add(new DataViewItem("激活日期", customer.jhrq));
                viewItemList.add(new DataViewItem("激活天数", customer.jhts));
                Bundle bundle = new Bundle();
                // The extras are keyed title and viewItemList; the list travels as one
                // Serializable ArrayList of DataViewItem.
                bundle.putSerializable("title", "客户详情");
                bundle.putSerializable("viewItemList", viewItemList);
                Intent intent = new Intent(mContext, CommonDetailRecycleViewActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh always restarts from page 1, which makes onNext clear the list.
                page = 1;
                loadCustomers(false);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advanced before the request is sent; onError steps it back if this page fails.
                page++;
                loadCustomers(false);
            }
        });
        // The first page is requested as soon as the listeners are in place.
        loadCustomers(true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The helper matches its own request code and calls back callPhone or the denied dialog.
        CompanyMaintain1PhonePermission.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
