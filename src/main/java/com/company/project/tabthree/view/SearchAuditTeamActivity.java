/*
 * Search screen for the team list. The user types a name or phone number and submits it from the
 * keyboard's search key or the action-bar button, which sends one request for up to 100 rows. The
 * parsed members and the server total go to the base list activity. Tapping a row opens that
 * member's performance detail. The phone action shows a confirm dialog and then a CALL_PHONE
 * permission check, and this class handles the rationale and never-ask-again dialogs for that
 * check.
 */
package com.company.project.tabthree.view;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.project.R;
import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.main.view.MyBaseRecycleViewActivity;
import com.company.project.tabsecond.view.PerformanceDetailActivity;
import com.company.project.tabthree.model.TeamMember;
import com.company.project.tabthree.model.body.BodyAddressBookList;
import com.company.project.tabthree.view.adapter.TeamPartnerAdapter;
import com.brabeno.basetools.activity.BaseActivity;

import app.core.base.permission.helper.PhoneRecordHelper;
import lib.app.core.ui.dialog.CallConfirmDialog;
import common.list.adapter.base.BaseListAdapter2;
import lib.base.ui.util.ToastUtils;
import com.alibaba.fastjson.JSON;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.RuntimePermissions;

import permissions.dispatcher.PermissionRequest;

@RuntimePermissions
public class SearchAuditTeamActivity extends MyBaseRecycleViewActivity implements TeamPartnerAdapter.OnPhoneCallListener {


    @BindView(R.id.etSearch)
    public EditText etSearch;

    /**
     * Sent as the page number of each request; this class never changes it, so each search asks
     * for page 1.
     */
    private int pageNo = 1;


    @Override
    public String getTitleText() {
        return "";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_audit_team;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        etSearch.setHint("请输入服务商的姓名或手机号");
        etSearch.setOnEditorActionListener((v, actionId, event) -> handleEditorAction(v, actionId, event));
        finishRefresh();
        recyclerView.setBackgroundColor(getResources().getColor(R.color.white));

    }

    /**
     * Only the IME search action triggers a search; any other editor action returns false so the
     * default handling still runs.
     */
    private boolean handleEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search();
            return true;
        }
        return false;
    }

    private void search() {
        // When isTextEmpty reports the box empty, a toast asks for input and no request is sent.
        if (!isTextEmpty(etSearch)) {
            requestTeamList(true);
        } else {
            ToastUtils.show("请输入服务商的姓名或手机号");
        }
    }

    @OnClick(com.company.project.R.id.ab_right)
    public void onClick(View v) {
        // Searches, then hides the soft keyboard that was open for typing.
        if (v.getId() == com.company.project.R.id.ab_right) {
            search();
            hideKeyboard(this, etSearch);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the permission result to PhoneRecordHelper after the base class has handled it.
        PhoneRecordHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * ACTION_CALL places the call directly instead of opening the dialer, which is why CALL_PHONE
     * must be granted; the annotation marks this as the permission-guarded action.
     */
    @NeedsPermission({Manifest.permission.CALL_PHONE})
    public void callPhone(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNum));
        startActivity(intent);
    }

    /**
     * Allow lets the pending permission request continue, and Deny cancels it.
     */
    @OnShowRationale(Manifest.permission.CALL_PHONE)
    public void showCallPermissionRationale(final PermissionRequest request) {
        new android.app.AlertDialog.Builder(mContext).setMessage(getResources().getString(R.string.phone_permission)).setPositiveButton("允许", new DialogInterface.OnClickListener() {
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
     * The user must confirm the number first; only on confirm is the permission-checked call
     * started.
     */
    @Override
    public void onPhoneCall(final TeamMember member) {
        CallConfirmDialog call = new CallConfirmDialog(mContext);
        call.show(member.mobile, "呼叫", new CallConfirmDialog.CallConfirmListener() {
            @Override
            public void onConfirm() {
                PhoneRecordHelper.callPhoneWithPermissionCheck(SearchAuditTeamActivity.this, member.mobile);
            }
        });
    }


    /**
     * The clicked object is cast to TeamMember, so the adapter must supply TeamMember items; its
     * userId opens the detail screen.
     */
    @Override
    public void onItemClick(Object object, int position) {
        TeamMember tm = (TeamMember) object;
        PerformanceDetailActivity.start(mContext, tm.userId);
    }


    /**
     * Flag 0 hides the keyboard for the window that holds the search box.
     */
    public void hideKeyboard(@NonNull Context context, @NonNull EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // 隐藏软键盘
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * 提示打开应用设置界面
     */

    @OnNeverAskAgain({Manifest.permission.CALL_PHONE})
    public void showCallPermissionDenied() {
        // Shown once the user has chosen never to be asked again, so only the system settings page
        // can grant the permission; the positive button opens this app's settings.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("获取拨打电话权限");
        builder.setMessage("我们需要获取拨打电话权限，用于联系客户；否则，你将无法正常使用本应用该功能\n设置路径：设置->应用->" + getResources().getString(R.string.app_name) + "->权限");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                builder.create().dismiss();
            }
        });
        builder.setPositiveButton("去设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                BaseActivity.openAppSettings(SearchAuditTeamActivity.this.mContext);
            }
        });
        builder.show();
    }

    /**
     * Passes this activity as the phone-call listener, so phone taps in rows come back to
     * onPhoneCall.
     */
    @Override
    public BaseListAdapter2 createAdapter() {
        return new TeamPartnerAdapter(0, this);
    }



    public void requestTeamList(boolean showLoading) {
        // Empty ranking type, real-name status 01 and a page size of 100; the condition is the box
        // text exactly as typed.
        BodyAddressBookList bodyAddressBookList = new BodyAddressBookList("", "01", etSearch.getText().toString(), pageNo, 100);
        RequestClient.getInstance().getTeamWithSearch(bodyAddressBookList).subscribe(new ProgressSubscriber<Object>(mContext, showLoading) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(Object o) {
                try {
                    // The response is parsed again from its string form: fastjson turns the data
                    // array into TeamMember objects, and total is read as an int.
                    JSONObject jsonObject = new JSONObject(o.toString());
                    List<TeamMember> team = JSON.parseArray(jsonObject.getJSONArray("data").toString(), TeamMember.class);
                    int total = jsonObject.getInt("total");
                    // The base activity receives both the rows and the server total.
                    setListDataAt(team, total);
                } catch (JSONException e) {
                    // Malformed JSON or a missing data or total key only logs the stack trace, and
                    // the list is not updated.
                    e.printStackTrace();
                }
            }
        });
    }

}
