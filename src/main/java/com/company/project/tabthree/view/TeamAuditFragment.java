/*
 * Team contact list tab that pages through team members sorted by a ranking type chosen in a
 * popup. It shows the total in a header, or an empty view when nothing is returned. A load starts
 * only when the view exists, the tab is visible and a load is still owed. Pull to refresh and a
 * sort change reset to the first page, while load more advances it. Each response is parsed into
 * TeamMember rows and passed through updateList to renderList, which replaces or appends adapter
 * data depending on the page.
 */
package com.company.project.tabthree.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.tabsecond.view.PerformanceDetailActivity;
import com.company.project.tabthree.model.TeamMember;
import com.company.project.tabthree.model.body.BodyAddressBookList;
import com.company.project.tabthree.view.adapter.TeamPartnerAdapter;
import com.company.project.R;

import lib.app.core.ListConstants;
import app.core.base.permission.helper.PhoneCallHelper;
import lib.app.core.ui.dialog.CallConfirmDialog;
import app.base.ui.AuthGuardFragment;
import app.tools.base.util.AppSettingsUtils;
import com.alibaba.fastjson.JSON;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.RuntimePermissions;

import permissions.dispatcher.PermissionRequest;

@RuntimePermissions
public class TeamAuditFragment extends AuthGuardFragment implements TeamPartnerAdapter.OnPhoneCallListener, TeamAuditSortPopWindow.SortListener {


    @BindView(com.company.project.R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public RefreshLayout mRefreshLayout;

    @BindView(R.id.tvCount)
    public TextView tvCount;
    @BindView(R.id.topView)
    public View topView;

    @BindView(com.company.project.R.id.llSort)
    public View llSort;

    @BindView(com.company.project.R.id.tvSort)
    public TextView tvSort;

    @BindView(com.company.project.R.id.ivSortIndicator)
    public ImageView ivSortIndicator;
    @BindView(R.id.emptyDataView)
    public View emptyDataView;
    /**
     * Labels and ranking-type codes are parallel arrays: the same index pairs a label with the
     * code that is sent, and the default label sends an empty code.
     */
    private String[] sortOptions = {"默认排序", "用户级别排行", "用户预收益排行", "用户规模从高到低", "用户规模从低到高",
            "本月交易额从高到低", "本月交易额从低到高", "本月用户登记商户排行"};
    private String[] sortValues = {"", "01", "02", "03", "04", "05", "06", "07"};

    /**
     * Paging, sort and filter state shared by requestList, renderList and the refresh, load-more
     * and sort handlers; pageNo holds the page last requested.
     */
    private int pageNo = ListConstants.FIRST_PAGE;
    private int sortIndex = 0;
    private int pageSize = 15;
    private String rankingType = "";
    private String realNameStatus = "01";

    private TeamPartnerAdapter adapter;
    /**
     * viewCreated and pendingLoad gate loadIfVisible: the first says the views are bound, and the
     * second says a load is still owed.
     */
    public boolean viewCreated;
    public boolean pendingLoad;


    /**
     * Static entry the request callback uses to render into the given fragment.
     */
    public static void updateList(TeamAuditFragment v, List<TeamMember> team, int total) {
        v.renderList(team, total);
    }

    private void renderList(List<TeamMember> team, int total) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();

        //有数据且还有下一页
        if (team != null && pageNo < total / pageSize + 1) {
            // Load more stays on while pageNo is below total / pageSize + 1 in integer division.
            // With total 31 and pageSize 15 that bound is 3, so it is on for pages 1 and 2 and off
            // on page 3. A null list turns it off.
            mRefreshLayout.setEnableLoadMore(true);
        } else {
            mRefreshLayout.setEnableLoadMore(false);
        }

        //没有新增数据
        if (total != 0 && total == adapter.getItemCount() && pageNo != ListConstants.FIRST_PAGE) {
            // Reached on a page after the first when the adapter already holds total rows: the
            // response is dropped and the visible list stays as it is.
            return;
        }

        // The first page replaces the adapter data, so a refresh or sort change starts a fresh
        // list; later pages are appended.
        if (pageNo == ListConstants.FIRST_PAGE) {
            adapter.setNewData(team);
        } else {
            adapter.addData(team);
        }

        // Visibility follows the adapter count after the update: rows show the header with the
        // server total, and no rows show the empty view.
        if (adapter.getItemCount() > 0) {
            topView.setVisibility(View.VISIBLE);
            tvCount.setText(String.format("通讯录:%d", total));
            recyclerView.setVisibility(View.VISIBLE);
            emptyDataView.setVisibility(View.GONE);
        } else {
            topView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            emptyDataView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the permission result to PhoneCallHelper after the base class has handled it.
        PhoneCallHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * ACTION_CALL places the call without opening the dialer, which is why CALL_PHONE must be
     * granted.
     */
    @NeedsPermission({android.Manifest.permission.CALL_PHONE})
    public void callPhone(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNum));
        startActivity(intent);
    }

    /**
     * The call starts only after the user confirms the number in the dialog, and it then goes
     * through PhoneCallHelper's permission check.
     */
    @Override
    public void onPhoneCall(TeamMember member) {
        new CallConfirmDialog(mContext).show(member.mobile, "呼叫", () -> PhoneCallHelper.callPhoneWithPermissionCheck(this, member.mobile));
    }

    @OnShowRationale(android.Manifest.permission.CALL_PHONE)
    public void showCallPermissionRationale(final PermissionRequest request) {
        new AlertDialog.Builder(mContext).setMessage(getResources().getString(com.company.project.R.string.phone_permission)).setPositiveButton("允许", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                request.proceed();
            }
        }).setNegativeButton("不允许", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                request.cancel();
            }
        }).show();
    }


    /**
     * Shown once the user has chosen never to be asked again; the positive button opens the app's
     * settings page, the only place left to grant the permission.
     */
    @OnNeverAskAgain({android.Manifest.permission.CALL_PHONE})
    public void showCallPermissionDenied() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("获取拨打电话权限");
        builder.setMessage("我们需要获取拨打电话权限，用于联系客户；否则，你将无法正常使用本应用该功能\n设置路径：设置->应用->" + getResources().getString(com.company.project.R.string.app_name) + "->权限");
        builder.setNegativeButton("取消", (dialog, which) -> builder.create().dismiss());
        builder.setPositiveButton("去设置", (dialog, which) -> openAppSettings(dialog, which));
        builder.show();
    }

    private void openAppSettings(DialogInterface dialog, int which) {
        AppSettingsUtils.openSettings(mContext);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // A refresh always returns to the first page, so renderList replaces the data instead of
        // appending.
        pageNo = ListConstants.FIRST_PAGE;
        requestList(false);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // pageNo is advanced before the request and is rolled back when the request fails.
        pageNo++;
        requestList(false);
    }

    private void onItemClick3(Object view, int position, int appCtx) {
        // The third listener argument, appCtx, is used as the adapter position of the tapped row.
        TeamMember tm = adapter.getItem(appCtx);
        PerformanceDetailActivity.start(mContext, tm.userId);
    }

    private void requestList(boolean showLoading) {
        // The condition is left empty; rankingType and realNameStatus come from the fragment's
        // state.
        BodyAddressBookList bodyAddressBookList = new BodyAddressBookList(rankingType, realNameStatus, "", pageNo, pageSize);
        // The page is captured now so the error handler can tell whether pageNo has moved since
        // this request was sent.
        final int requestedPage = pageNo;
        RequestClient.getInstance().getTeamWithSearch(bodyAddressBookList).subscribe(new ProgressSubscriber<Object>(mContext, showLoading) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Only a failed later page that is still current is undone. If page 3 fails,
                // pageNo returns to 2. If a refresh or sort has already reset pageNo to the first
                // page, it is left alone.
                if (requestedPage != ListConstants.FIRST_PAGE && pageNo == requestedPage) {
                    pageNo--;
                }
                // Both indicators are stopped here because renderList is not reached on error.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }

            @Override
            public void onNext(Object o) {
                try {
                    JSONObject jsonObject = new JSONObject(o.toString());
                    // A missing data or total key, or malformed JSON, only logs the exception, so
                    // renderList is skipped and the indicators keep running.
                    List<TeamMember> team = JSON.parseArray(jsonObject.getJSONArray("data").toString(), TeamMember.class);
                    int total = jsonObject.getInt("total");
                    TeamAuditFragment.updateList(TeamAuditFragment.this, team, total);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setTitle("通讯录");
        // The adapter and listeners are set up here, after onCreateView has bound the views.
        adapter = new TeamPartnerAdapter(0, this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRefreshLayout.setOnRefreshListener((refreshLayout -> onRefresh(refreshLayout))).setOnLoadMoreListener((refreshLayout -> onLoadMore(refreshLayout)));
        adapter.setOnItemClickListener((view, position, appCtx) -> onItemClick3(view, position, appCtx));
        viewCreated = true;
        // Marks the first load as owed; it runs now if the tab is already visible, or later when
        // setUserVisibleHint reports it visible.
        pendingLoad = true;
        loadIfVisible();
    }


    @OnClick({com.company.project.R.id.llSort})
    public void onClick(View v) {
        if (v.getId() == com.company.project.R.id.llSort) {
            // Highlights the sort label and indicator while the popup is open; the dismiss
            // listener restores them.
            tvSort.setTextColor(getResources().getColor(com.company.project.R.color.view_page_indicator_select));
            ivSortIndicator.setImageResource(com.company.project.R.mipmap.icon_zhankai);
            // The popup gets copies of the label and code arrays along with the current index, and
            // it reports the choice back through onSortSelected.
            TeamAuditSortPopWindow sortPopWindow = new TeamAuditSortPopWindow(mContext, new ArrayList<>(Arrays.asList(sortOptions)), new ArrayList<>(Arrays.asList(sortValues)), sortIndex, this);
            sortPopWindow.showAsDropDown(topView);
            sortPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    sortPopWindow.setBackgroundAlpha(1.0f);
                    tvSort.setTextColor(getResources().getColor(com.company.project.R.color.common_text_gray1));
                    ivSortIndicator.setImageResource(com.company.project.R.mipmap.icon_weizhankai);

                }
            });
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent; ButterKnife then binds the annotated fields to this root view.
        mRootView = inflater.inflate(com.company.project.R.layout.fragment_team_audit, null);
        ButterKnife.bind(this, mRootView);
        return mRootView;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only becoming visible can trigger the owed load; hiding the tab does nothing.
        if (isVisibleToUser) {
            loadIfVisible();
        }
    }

    public void loadIfVisible() {
        // All three conditions must hold. pendingLoad is cleared before the request, so repeated
        // visibility changes trigger only one load.
        if (getUserVisibleHint() && viewCreated && pendingLoad) {
            pendingLoad = false;
            requestList(true);
            recyclerView.smoothScrollToPosition(0);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so loadIfVisible stops touching views until onActivityCreated runs again.
        viewCreated = false;
    }

    @Override
    public void onSortSelected(String s1, String s2) {
        // The label color and indicator are reset even when the same option is picked again.
        tvSort.setTextColor(getResources().getColor(com.company.project.R.color.black));
        ivSortIndicator.setImageResource(com.company.project.R.mipmap.icon_weizhankai);
        List<String> list = Arrays.asList(sortOptions);
        // The chosen label is looked up in sortOptions; picking the current option sends no
        // request.
        int index = list.indexOf(s1);
        if (sortIndex == index) {
            return;
        }
        // A new choice stores its code and label, resets to the first page and reloads with
        // progress shown.
        rankingType = s2;
        tvSort.setText(s1);
        sortIndex = index;
        pageNo = ListConstants.FIRST_PAGE;
        requestList(true);
    }
}
