/*
 * Shows one tab's customer list, loaded a page at a time from RequestClient.getHysh and rendered
 * by CompanyMaintainAdapter from the shared customerList. Pull-to-refresh resets to page 1 and
 * load-more advances the page, and both then call loadCustomers. Refresh, load-more and error
 * handling all share the page field, so it must be set before loadCustomers runs. Tapping a row
 * opens a detail screen built from that customer's fields. The adapter's call action shows a
 * confirm dialog and then goes through the CALL_PHONE permission flow before dialing. Views are
 * bound in onCreateView and must exist before onActivityCreated wires listeners and makes the
 * first request.
 */
package com.company.project.tabfirst.companymaintain;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.common.model.DataViewItem;
import com.company.project.main.view.CommonDetailRecycleViewActivity;
import com.company.project.tabfirst.companymaintain.adapter.CompanyMaintainAdapter;
import com.company.project.tabfirst.model.Customer;
import com.brabeno.basetools.view.listview.MyListView;
import com.company.project.R;

import app.phone.permission.CompanyMaintain2PhonePermission;
import app.base.ui.AuthGuardFragment;
import lib.app.core.ui.dialog.CallConfirmDialog;
import app.tools.base.util.AppSettingsUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.RuntimePermissions;

import permissions.dispatcher.PermissionRequest;

/**
 * Marks this fragment for the permission library, which routes CALL_PHONE through the annotated
 * methods below; those callbacks only run because onRequestPermissionsResult forwards results to
 * the helper.
 */
@RuntimePermissions
public class CompanyMaintain2Fragment extends AuthGuardFragment implements CompanyMaintainAdapter.PhoneCallListener {

    @BindView(R.id.listView)
    public MyListView listView;
    @BindView(R.id.emptyDataView)
    public View          emptyDataView;
    private CompanyMaintainAdapter adapter;
    /**
     * 1-based number of the page last requested: refresh sets it to 1, load-more increments it
     * before requesting, and a failed load-more steps it back.
     */
    private int page = 1;
    /**
     * Holds the rows of every page loaded so far; it is created in onActivityCreated, so
     * loadCustomers must not run before that.
     */
    private List<Customer> customerList;
    @BindView(R.id.refreshLayout)
    public RefreshLayout mRefreshLayout;

    /**
     * 加载客户列表
     */
    private void loadCustomers(final boolean showProgress) {
        // The request asks for the current page; page 1 also decides below that the list is cleared.
        RequestClient.getInstance().getHysh(page).subscribe(new ProgressSubscriber<List<Customer>>(mContext, showProgress) {
            @Override
            public void onNext(List<Customer> customers) {
                // Both indicators are ended because the request may have come from either a
                // refresh or a load-more.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                // Page 1 replaces the list; any later page appends.
                if (page == 1)
                    customerList.clear();
                if (customers != null)
                    customerList.addAll(customers);
                // A full page of 10 is taken to mean more may follow; e.g. 10 rows on page 2 keeps
                // load-more on for page 3, while 7 rows or a null response turns it off.
                if (customers != null && customers.size() == 10) {
                    mRefreshLayout.setEnableLoadMore(true);
                } else {
                    mRefreshLayout.setEnableLoadMore(false);
                }
                adapter.setData(customerList);
                // Visibility follows the accumulated list, not this response, so an empty later
                // page still keeps earlier rows on screen.
                if (customerList != null && customerList.size() > 0) {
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
                // A failed request still ends both indicators; a failed load-more steps the page
                // back so the same page is asked for again next time.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                if (page > 1)
                    page--;
            }
        });
    }

    //权限被拒绝且不再询问
    @OnNeverAskAgain(Manifest.permission.CALL_PHONE)
    public void onCallPermissionDenied() {
        // Shown when CALL_PHONE was denied with never-ask-again, since the system prompt will no
        // longer appear; the message builds the settings path from the app_name resource, and the
        // positive button opens this app's settings.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("获取拨打电话权限");
        builder.setMessage("我们需要获取拨打电话权限，用于联系客户；否则，你将无法正常使用本应用该功能\n设置路径：设置->应用->" + getResources().getString(com.company.project.R.string.app_name) + "->权限");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                builder.create().dismiss();
            }
        });
        builder.setPositiveButton("去设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AppSettingsUtils.openAppSettings(mContext);
            }
        });
        builder.show();
    }

    @OnShowRationale(Manifest.permission.CALL_PHONE)
    public void showCallRationale(final PermissionRequest request) {
        // Explains the need before asking again: proceed continues the pending permission request
        // and cancel abandons it without dialing.
        new AlertDialog.Builder(mContext)
                .setMessage(getResources().getString(com.company.project.R.string.phone_permission))
                .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.proceed();
                    }
                })
                .setNegativeButton("不允许", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.cancel();
                    }
                })
                .show();
    }

    //获得权限
    @NeedsPermission(Manifest.permission.CALL_PHONE)
    public void callPhone(String phone) {
        // ACTION_CALL starts the call directly rather than opening the dialer, which is why it
        // needs CALL_PHONE; here it is reached after the confirm dialog and the permission check.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    @Override
    public void onPhoneCall(final Customer customer) {
        // 呼叫
        CallConfirmDialog callConfirmDialog = new CallConfirmDialog(mContext);
        // The dialog shows the customer's cTEL, and only onConfirm starts the permission-checked
        // call, so dismissing the dialog dials nothing.
        callConfirmDialog.show(customer.cTEL, "呼叫", new CallConfirmDialog.CallConfirmListener() {
            @Override
            public void onConfirm() {
                CompanyMaintain2PhonePermission.callPhoneWithPermissionCheck(CompanyMaintain2Fragment.this, customer.cTEL);
            }
        });

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter gets this fragment as its PhoneCallListener, so its call action lands in
        // onPhoneCall.
        adapter = new CompanyMaintainAdapter(mContext, this);
        listView.setAdapter(adapter);
        // The adapter is given the same list instance that loadCustomers later clears and fills.
        customerList = new ArrayList<>();
        adapter.setData(customerList);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Builds label/value rows from nine customer fields and passes them with a title
                // as serializable extras, so the generic detail activity renders whatever rows it
                // receives.
                Customer customer = adapter.getItem(position);
                Intent intent = new Intent(mContext, CommonDetailRecycleViewActivity.class);
                ArrayList<DataViewItem> viewItemList = new ArrayList<>();
                Bundle bundle = new Bundle();
                viewItemList.add(new DataViewItem( "生成日期",customer.curday));
                viewItemList.add(new DataViewItem( "客户姓名",customer.cUSTOM));
                viewItemList.add(new DataViewItem( "客户手机号",customer.cTEL));
                viewItemList.add(new DataViewItem( "交易总额",customer.jYZE));
                viewItemList.add(new DataViewItem( "最近刷卡时间",customer.zjsksj));
                viewItemList.add(new DataViewItem( "最近一次刷卡金额",customer.zjskje));
                viewItemList.add(new DataViewItem( "刷卡次数",customer.skcs));
                viewItemList.add(new DataViewItem( "激活日期",customer.jhrq));
                viewItemList.add(new DataViewItem( "激活天数",customer.jhts));
                bundle.putSerializable("title","客户详情");
                bundle.putSerializable("viewItemList", viewItemList);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
        /**刷新动作 */
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() { //刷新监听事件
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting before loading makes onNext clear the list instead of appending to it.
                page = 1;
                loadCustomers(false);
            }
        });
        /**加载更多*/
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Incremented before the request; onError decrements it again if this page fails.
                page++;
                loadCustomers(false);
            }
        });
        // Only the first load shows the progress indicator; refresh and load-more pass false and
        // rely on the layout's own indicators.
        loadCustomers(true);
        listView.smoothScrollToPosition(0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent and kept in mRootView, then bound so the @BindView fields are
        // set before onActivityCreated uses them.
        mRootView = inflater.inflate(com.company.project.R.layout.fragment_company_maintain_2, null);
        ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to the permission helper is what lets callPhone or the denial callbacks run
        // once the user answers.
        CompanyMaintain2PhonePermission.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
