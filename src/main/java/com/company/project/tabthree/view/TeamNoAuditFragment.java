/*
 * Lists team members requested with the code "02", page by page, with pull to refresh, load more
 * and a call action for each member. Loading waits until the fragment is visible and its view is
 * ready. onActivityCreated and setUserVisibleHint both go through loadIfVisible, which starts one
 * load while pendingRefresh is set. loadData posts the page request, and its onNext updates
 * load-more, the adapter and the count or empty views. Calling a member goes through a
 * confirmation dialog and the CALL_PHONE permission dispatcher before callPhone starts the call.
 */
package com.company.project.tabthree.view;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.tabthree.model.TeamMember;
import com.company.project.tabthree.model.body.BodyAddressBookList;
import com.company.project.tabthree.view.adapter.TeamPartnerAdapter;
import com.company.project.R;

import lib.app.core.ListConstants;
import shared.app.base.permission.dispatcher.TeamNoAuditFragmentPermissionsDispatcher;
import lib.app.core.ui.dialog.CallConfirmDialog;
import app.base.ui.AuthGuardFragment;
import app.tools.base.util.AppSettingsUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class TeamNoAuditFragment extends AuthGuardFragment implements TeamPartnerAdapter.OnPhoneCallListener {


    @BindView(R.id.refreshLayout)
    public RefreshLayout                            mRefreshLayout;
    @BindView(com.company.project.R.id.recyclerView)
    public RecyclerView                     recyclerView;
    @BindView(R.id.emptyDataView)
    public View                           emptyDataView;
    @BindView(R.id.topView)
    public View                           topView;
    @BindView(com.company.project.R.id.llSort)
    public View                           llSort;
    @BindView(R.id.tvCount)
    public TextView                       tvCount;


    private TeamPartnerAdapter adapter;

    /**
     * Page counter shared by refresh, load more and loadData. Callers set it before calling
     * loadData, and onError rolls it back.
     */
    private int pageIndex = ListConstants.FIRST_PAGE;
    private int pageSize = 15;

    // 标记是否需要在显示时触发刷新
    public boolean pendingRefresh = false;

    // 标记视图是否已就绪，用于延迟加载判断
    public boolean viewReady = false;

    private void openAppSettings(DialogInterface dialog, int id) {
        AppSettingsUtils.openSettings(mActivity);
    }

    /**
     * Pull to refresh returns to the first page, so loadData replaces the adapter's data instead
     * of appending. It passes false for isShowLoading.
     */
    private void  resetAndReload(RefreshLayout refreshLayout) {
        pageIndex = ListConstants.FIRST_PAGE;
        loadData(false);

    }

    /**
     * The counter advances first so that loadData requests the next page. If that request fails,
     * onError steps pageIndex back and the next pull asks for the same page again.
     */
    private void  loadNextPage(RefreshLayout refreshLayout) {
        pageIndex = pageIndex  +  1;
        loadData(false);
    }

    private void callMember(TeamMember member) {

        TeamNoAuditFragmentPermissionsDispatcher.callPhoneWithPermissionCheck(TeamNoAuditFragment.this, member.mobile);

    }

    private void loadData(boolean isShowLoading) {

        BodyAddressBookList bodyAddressBookList =  new BodyAddressBookList("","02","",pageIndex,pageSize);

        RequestClient.getInstance().getTeamWithSearch(bodyAddressBookList).subscribe(new ProgressSubscriber<Object>(mActivity,isShowLoading) {

            @Override
            public void onNext(Object object) {

                try {

                    JSONObject jsonObject = new JSONObject(object.toString());
                    String data = jsonObject.getJSONArray("data").toString();

                    List<TeamMember> fansModels =JSON.parseArray(data, TeamMember.class);
                    int totalCount = jsonObject.getInt("total");


                    // Both indicators are finished because the same callback serves refresh and
                    // load more.
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();


                    // Load more stays on while pageIndex is below total/pageSize + 1 with integer
                    // division. For a total of 40 and a page size of 15 that bound is 3, so load
                    // more turns off once page 3 arrives.
                    if ((fansModels != null) && (pageIndex < totalCount/pageSize + 1)) {

                        mRefreshLayout.setEnableLoadMore(true);

                    }
                    else {

                        mRefreshLayout.setEnableLoadMore(false);
                    }

                    // The page is applied when there are no members, when the adapter's count
                    // differs from the total, or on the first page. A later page that arrives when
                    // the adapter already holds total items is ignored.
                    if ((totalCount == 0) || (totalCount != adapter.getItemCount()) ||
                            (pageIndex == ListConstants.FIRST_PAGE)) {

                        if (pageIndex == ListConstants.FIRST_PAGE) {
                            adapter.setData(fansModels);
                        }
                        else {
                            adapter.addData(fansModels);
                        }

                        // Visibility follows the adapter's count after the update. Any rows show
                        // the list and the header with the total; no rows show the empty view.
                        if (adapter.getItemCount() > 0) {

                            topView.setVisibility(View.VISIBLE);
                            tvCount.setText(String.format("通讯录：%d",totalCount));
                            recyclerView.setVisibility(View.VISIBLE);
                            emptyDataView.setVisibility(View.GONE);
                        } else {
                            topView.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.GONE);
                            emptyDataView.setVisibility(View.VISIBLE);
                        }
                    }
                }
                catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                // Rolls back the increment from loadNextPage. The first page is never stepped
                // below.
                if (pageIndex > ListConstants.FIRST_PAGE) {
                    pageIndex--;
                }
            }

        });

    }


    // 在此 fragment 可见、视图就绪且需要刷新时加载数据
    public void loadIfVisible() {

        // All three conditions must hold. pendingRefresh is cleared before loading, so a later
        // visibility change does not load again until something sets it back to true.
        if (getUserVisibleHint() && viewReady && pendingRefresh) {
            pendingRefresh = false;
            loadData(true);
            recyclerView.smoothScrollToPosition(0);
        }
    }



    // 监听用户选择了不再授权的权限申请，指导用户到设置界面授权
    @OnNeverAskAgain(Manifest.permission.CALL_PHONE)
    public void showPermissionDeniedDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle("获取拨打电话权限");
        builder.setMessage("我们需要获取拨打电话权限，用于联系客户；否则，你将无法正常使用本应用该功能\n设置路径：设置->应用->"+getResources().getString(com.company.project.R.string.app_name) + "->权限");

        builder.setNegativeButton("取消",(dialog,id) -> {
            builder.create().dismiss();
        });

        builder.setPositiveButton("去设置",(dialog,id)->{
            openAppSettings(dialog,id);
        });
        builder.show();
    }

    // 申请权限前的解释，可以列出该功能的使用场景或用途
    @OnShowRationale(Manifest.permission.CALL_PHONE)
    public void showPermissionRationale(PermissionRequest request) {
        new AlertDialog.Builder(mActivity).setMessage(getResources().getString(com.company.project.R.string.phone_permission))
                .setPositiveButton("允许", (dialog, button) ->
                        request.proceed())
                .setNegativeButton("不允许", (dialog, button) -> request.cancel())
                .show();
    }

    @NeedsPermission(Manifest.permission.CALL_PHONE)
    public void callPhone(String phoneNumber) {

        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
        startActivity(intent);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setTitleText("通讯录");

        // This list has no sort control, so the layout's sort row is hidden here.
        llSort.setVisibility(View.GONE);

        // The adapter reports call taps back through onPhoneCall on this fragment.
        adapter = new TeamPartnerAdapter(1,this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));

        mRefreshLayout.setOnRefreshListener((refreshLayout) -> {
            this.resetAndReload(refreshLayout);
        }).setOnLoadMoreListener((refreshLayout) -> {
            this.loadNextPage(refreshLayout);
        });

        // Both flags are set only after the adapter and listeners exist, so a visibility change
        // before this point cannot start a load.
        viewReady = true;
        pendingRefresh = true;
        // 如果当前已经可见，则直接触发加载
        loadIfVisible();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(com.company.project.R.layout.fragment_team_audit, null);
        ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing viewReady stops setUserVisibleHint from loading into views that no longer
        // exist. onActivityCreated sets it again for the next view.
        viewReady = false; // 销毁视图时重置状态
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets the dispatcher finish the request and then call callPhone or
        // the denial handlers.
        TeamNoAuditFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);

    }

    @Override
    public void onPhoneCall(TeamMember responseBody) {
        // 使用自定义的确认提示框
        CallConfirmDialog dialog = new CallConfirmDialog(mActivity);
        // Only a confirmed dialog reaches callMember and the permission check.
        dialog.show(responseBody.mobile, "呼叫", () -> {
            callMember(responseBody);
        });

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // 当该 Fragment 变为可见时，判断是否需要刷新
        if (isVisibleToUser) {
            loadIfVisible();
        }
    }

}
