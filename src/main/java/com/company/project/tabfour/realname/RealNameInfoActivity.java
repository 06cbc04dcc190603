/*
 * Shows the signed-in user's verified profile as a two-group expandable list: personal info, and
 * settlement info. onCreate wires the list and fetches agreement links once. onResume fetches the
 * profile each time the screen is shown. Each response writes into shared fields (user, agreement
 * and the two item lists) and then calls refreshAdapter, which pushes them into DataViewMeAdapter
 * and re-expands every group. Tapping the bank-card row opens the settlement-card screen, and a
 * RESULT_OK return reloads the profile.
 */
package com.company.project.tabfour.realname;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.common.base.MyBaseActivity;
import com.company.project.common.model.DataViewGroupItem;
import com.company.project.common.model.DataViewItem;
import com.company.project.common.model.DataViewType;
import com.company.project.tabfour.login.model.AgreementList;
import com.company.project.tabfour.login.model.User;
import com.company.project.tabfour.more.ChangeSettlementCardActivity;
import com.company.project.tabfour.view.adapter.DataViewMeAdapter;
import com.company.project.R;

import com.alibaba.fastjson.JSON;
import f.f.b.LoadingToast;
import f.f.b.u.h.CardNumberMask;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/***
 * 用户实名后的详细资料页面
 */
public class RealNameInfoActivity extends MyBaseActivity {
    @BindView(R.id.listView)
    public ExpandableListView listView;

    private DataViewMeAdapter adapter;
    private List<DataViewGroupItem> groupItems;
    private List<List<DataViewItem>> childItems;

    private User user;
    /**
     * Created up front and passed to the adapter in onCreate; loadAgreementList later fills its
     * fields in place, and refreshAdapter hands the same instance over again.
     */
    private AgreementList agreement = new AgreementList();

    /**
     * Depends on the row order built in buildItems: group 1, child 0 is the bank-card row, and no
     * other row reacts to a tap.
     */
    private boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                 int childPosition, long id) {
        if (groupPosition == 1 && childPosition == 0) {
            //结算信息
            Intent intent = new Intent(mContext, ChangeSettlementCardActivity.class);
            intent.putExtra("from", ChangeSettlementCardActivity.class.getSimpleName());
            // onActivityResult does not check this request code; any RESULT_OK return triggers a
            // profile reload.
            startActivityForResult(intent, 9999);
        }
        // Returning true marks every child click as handled, including rows that do nothing.
        return true;
    }

    /**
     * Reassigns the adapter's data fields before notifying it, then expands every group. Group
     * clicks are swallowed in onCreate, so this loop is what keeps all rows visible after each
     * rebuild.
     */
    private void refreshAdapter() {
        listView.invalidate();
        adapter.groupItems = groupItems;
        adapter.childItems = childItems;
        adapter.agreement = agreement;
        adapter.notifyDataSetChanged();
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            listView.expandGroup(i);
        }
    }

    private void loadAgreementList() {
        RequestClient.getInstance().getAgreementList()
                .subscribe(new ProgressSubscriber<Object>(mContext) {

                    @Override
                    public void onNext(Object o) {
                        try {
                            JSONObject obj = new JSONObject(o.toString());
                            // getString throws when a key is absent, so a missing registUrl also
                            // leaves privateUrl unset.
                            agreement.registUrl = obj.getString("registUrl");
                            agreement.privateUrl = obj.getString("privateUrl");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Runs even after a parse failure, so the list still redraws using
                        // whatever agreement values are already present.
                        refreshAdapter();
                    }
                });
    }

    /**
     * isShowDialog is passed to ProgressSubscriber. The LoadingToast is shown here regardless of
     * that flag.
     */
    private void loadSelfInfo(boolean isShowDialog) {
        LoadingToast.getInstance().show();
        RequestClient.getInstance().getSelfInfo()
                .subscribe(new ProgressSubscriber<Object>(mContext, isShowDialog) {
                    @Override
                    public void onNext(Object o) {
                        if (o != null) {
                            // The parsed User is kept in the field as well as passed on to
                            // buildItems.
                            user = JSON.parseObject(o.toString(), User.class);
                            buildItems(user);
                        } else {
                            buildItems(null);
                        }
                    }
                });
    }

    /**
     * Clears and refills the same list instances the adapter holds, so the group and child
     * positions depend on the order of the adds below.
     */
    private void buildItems(User user) {
        groupItems.clear();
        groupItems.add(new DataViewGroupItem("个人信息"));
        groupItems.add(new DataViewGroupItem("结算信息"));

        childItems.clear();
        List<DataViewItem> items1 = new ArrayList<>();
        List<DataViewItem> items2 = new ArrayList<>();

        items1.add(new DataViewItem("注册时间", user.createTime));
        items1.add(new DataViewItem("姓名", user.fullName));
        items1.add(new DataViewItem("手机号码", user.mobile));
        items1.add(new DataViewItem("实名认证", user.idCard));
        items1.add(new DataViewItem("认证协议", "《注册协议》|《隐私权限保护政策》",
                DataViewType.DataViewType_Linker));
        // Only the bank-card row uses the Arrow type, matching the single row that onChildClick
        // responds to.
        items2.add(new DataViewItem("银行卡号", CardNumberMask.mask(user.bankCard),
                DataViewType.DataViewType_Arrow));
        items2.add(new DataViewItem("支行名称", user.bankName));

        childItems.add(items1);
        childItems.add(items2);

        refreshAdapter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Fires on any RESULT_OK, not only when returning from the settlement-card screen.
        if (resultCode == RESULT_OK) {
            //刷新状态
            loadSelfInfo(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.company.project.R.layout.activity_real_name_info);
        setTitleText("用户认证");
        // Binding must follow setContentView, because listView is looked up in the inflated
        // layout.
        ButterKnife.bind(this);

        groupItems = new ArrayList<>();
        childItems = new ArrayList<>();

        // The lists must exist before this line because the adapter receives these references.
        adapter = new DataViewMeAdapter(mContext, groupItems, childItems, agreement);
        listView.setFooterDividersEnabled(true);
        // An empty footer view, together with footer dividers, draws a divider after the last row.
        listView.addFooterView(new View(listView.getContext()));
        listView.setAdapter(adapter);
        listView.setGroupIndicator(null);
        //分组不可折叠
        listView.setOnGroupClickListener((expandableListView, view, i, l) -> true);
        listView.setOnChildClickListener((expandableListView, view, groupPosition, childPosition, id) -> onChildClick(
                expandableListView, view, groupPosition, childPosition, id));

        // Agreement links are fetched only once per creation; the profile is loaded in onResume
        // instead.
        loadAgreementList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on the first display too, because onResume follows onCreate, so the profile always
        // loads when the screen appears.
        loadSelfInfo(true);
    }
}
