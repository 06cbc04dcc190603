/*
 * Shows the signed-in user's profile as a two-group expandable list, with personal details in one
 * group and recommender details in the other, and lets the user replace the avatar. onCreate binds
 * the views, builds the adapter over the shared groupItems and childItems lists, and starts a
 * self-info request. Each response is parsed into selfUser and selfInfoJson and passed to
 * fillInfoItems, which rebuilds both lists and refreshes the adapter. A newly chosen avatar is
 * written into the current user at once and the list is redrawn. The avatar is then uploaded, and
 * on success the returned name goes to updateAvatar and the resulting user becomes current.
 */
package com.company.project.tabfour.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.common.api.callback.IBaseCallback2;
import com.company.project.common.base.MyBaseCameraActivity;
import com.company.project.common.model.DataViewGroupItem;
import com.company.project.common.model.DataViewItem;
import com.company.project.common.model.DataViewType;
import com.company.project.tabfour.login.model.AgreementList;
import com.company.project.tabfour.login.model.User;
import com.company.project.tabfour.view.adapter.DataViewMeAdapter;
import com.company.project.R;

import app.core.base.AppConstants;
import app.core.base.common.api.UploadApi;
import app.user.UserApi;
import lib.json.parser.JsonUtils;
import shared.util.common.broadcast.BroadcastHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoCenterActivity extends MyBaseCameraActivity {
    private DataViewMeAdapter adapter;
    private AgreementList agreementList;
    private UserApi profileService;
    /**
     * Group headers in display order. The adapter holds these same list objects, so fillInfoItems
     * clears and refills them in place.
     */
    private List<DataViewGroupItem> groupItems;
    /**
     * One child list per group, index-aligned with groupItems: index 0 holds the personal rows and
     * index 1 the recommender rows.
     */
    private List<List<DataViewItem>> childItems;
    private User selfUser;
    /**
     * The raw self-info response, kept so the avatar flow can redraw the list with the last known
     * data.
     */
    private JSONObject selfInfoJson;
    @BindView(R.id.listView)
    public ExpandableListView listView;
    /**
     * Receives the chosen image as a Base64 string. The cached current user is updated before the
     * upload, so the new avatar shows immediately whatever the upload result.
     */
    @Override
    public void onAvatarSelected(String base64Str) {
        AppConstants.getInstance().getCurrentUser().avatar = base64Str;
        fillInfoItems(selfUser, selfInfoJson);
        profileService.uploadAvatar(base64Str, new UploadApi.UploadCallback() {
            @Override
            public void onSuccess(JSONObject json) {
                // The response's "name" value is used as the image URL; an absent or empty value
                // counts as a failed upload.
                String headImgUrl = json.optString("name", "");
                if (TextUtils.isEmpty(headImgUrl)) {
                    showUploadFailed();
                    return;
                }
                // The user returned here replaces the current user, so later avatar reads use the
                // server's copy.
                profileService.updateAvatar(headImgUrl, (IBaseCallback2<User>) obj -> {
                    UserInfoCenterActivity.this.showToast("头像修改成功");
                    AppConstants.getInstance().setCurrentUser(obj);
                    // 发广播更新七鱼用户信息
                    BroadcastHelper.sendBroadcast(context, "action_update_qiyu_user_info");
                });
            }

            private void showUploadFailed() {
                UserInfoCenterActivity.this.showToast("上传头像失败，请重新上传");
            }

            @Override
            public void onFailed() {
                // The toast is posted through runOnUiThread so that it is shown on the UI thread
                // whichever thread reports the failure.
                runOnUiThread(() -> showUploadFailed());
            }
        });
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.company.project.R.layout.activity_user_info_center);
        setTitleText("个人中心");
        // Must follow setContentView so that listView can be found in the inflated layout.
        ButterKnife.bind(this);
        profileService = new UserApi(this);
        groupItems = new ArrayList<>();
        childItems = new ArrayList<>();
        profileService = new UserApi(context);
        // The adapter gets the same list instances that fillInfoItems fills later, so it starts
        // empty.
        adapter = new DataViewMeAdapter(context, groupItems, childItems, agreementList);
        listView.setFooterDividersEnabled(true);
        // An empty footer view together with footer dividers draws a divider after the last row.
        listView.addFooterView(new View(listView.getContext()));
        listView.setAdapter(adapter);
        listView.setGroupIndicator(null);
        // Returning true consumes group clicks, so tapping a header never collapses a group that
        // updateAdapter expanded.
        listView.setOnGroupClickListener((parent, v, groupPosition, id) -> true);
        listView.setOnChildClickListener((parent, v, groupPosition, childPosition, id) ->
                handleChildClick(parent, v, groupPosition, childPosition, id));
        // Shows a progress indicator; the list stays empty until the response arrives.
        loadSelfInfo(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Only the first row of the first group, the avatar row, opens the camera popup. Every child
     * click is consumed by returning true.
     */
    private boolean handleChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        AppConstants.getInstance().getCurrentUser();
        if (groupPosition == 0 && childPosition == 0) {
            showCameraPopwindow(v);
        }
        return true;
    }

    /**
     * Points the adapter at the current lists, notifies it, and then expands every group, since
     * group clicks are blocked and could not expand them.
     */
    private void updateAdapter() {
        listView.invalidate();
        adapter.groupItems = groupItems;
        adapter.childItems = childItems;
        adapter.notifyDataSetChanged();
        for(int i = 0; i < adapter.getGroupCount(); i++){
            listView.expandGroup(i);
        }
    }

    /**
     * Parses the agreement response into agreementList and refreshes the list.
     */
    private void loadAgreementList() {
        RequestClient.getInstance().getAgreementList()
                .subscribe(new ProgressSubscriber<Object>(context) {
                    @Override
                    public void onNext(Object jo) {
                        agreementList = JsonUtils.fromJson(jo.toString(), AgreementList.class);
                        updateAdapter();
                    }
                });
    }

    /**
     * 获取个人信息
     */
    private void loadSelfInfo(boolean showProgress) {
        // The cached user's status only chooses which subscription is created; both branches
        // request getSelfInfo with showProgress controlling the progress indicator.
        User user = AppConstants.getInstance().getCurrentUser();
        int status = user.status;
        if (status == 3) {
            RequestClient.getInstance().getSelfInfo()
                    .subscribe(new ProgressSubscriber<Object>(context, showProgress) {
                        @Override
                        public void onNext(Object jo) {
                            // A null response still rebuilds the list through fillInfoItems'
                            // placeholder path. Otherwise the same string is parsed twice, into a
                            // User and into a JSONObject for the recommender fields, and a JSON
                            // parse failure leaves the list unchanged.
                            if (jo != null) {
                                selfUser = JsonUtils.fromJson(jo.toString(), User.class);
                                try {
                                    selfInfoJson = new JSONObject(jo.toString());
                                    fillInfoItems(selfUser, selfInfoJson);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                fillInfoItems(null, null);
                            }
                        }
                    });
        } else {
            RequestClient.getInstance().getSelfInfo()
                    .subscribe(new ProgressSubscriber<Object>(context, showProgress) {
                        @Override
                        public void onNext(Object jo) {
                            if (jo != null) {
                                selfUser = JsonUtils.fromJson(jo.toString(), User.class);
                                try {
                                    selfInfoJson = new JSONObject(jo.toString());
                                    fillInfoItems(selfUser, selfInfoJson);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                fillInfoItems(null, null);
                            }
                        }
                    });
        }
    }

    /**
     * Rebuilds both groups from scratch on each call, so repeated calls never duplicate rows. The
     * avatar always comes from the current user rather than selfUser, which keeps a freshly chosen
     * avatar visible. For example, with selfUser and recommender both null, the first group gets
     * six rows (avatar, placeholders and the cached mobile) and the second group stays empty.
     */
    private void fillInfoItems(User selfUser, JSONObject recommender) {
        groupItems.clear();
        groupItems.add(new DataViewGroupItem("个人信息"));
        groupItems.add(new DataViewGroupItem("推荐人信息"));

        childItems.clear();
        List<DataViewItem> childItemFirst = new ArrayList<>();
        List<DataViewItem> childItemSecond = new ArrayList<>();

        User currentUser = AppConstants.getInstance().getCurrentUser();
        String avatar = currentUser.avatar;
        // A null avatar becomes an empty string so the avatar row always gets a non-null value.
        if (avatar == null) avatar = "";
        if (selfUser == null) {
            childItemFirst.add(new DataViewItem("头像", avatar, DataViewType.DataViewType_Avatar));
            childItemFirst.add(new DataViewItem("姓名", "-- "));
            childItemFirst.add(new DataViewItem("手机号码", currentUser.mobile));
            childItemFirst.add(new DataViewItem("用户等级", "-- "));
            childItemFirst.add(new DataViewItem("直排人数", "-- "));
            childItemFirst.add(new DataViewItem("下排所有人数", "-- "));
            // A missing key throws JSONException and keeps any rows added before the throw. For
            // example, if recommenderName is present but recommenderMobile is absent, only the
            // name row is added.
            if (recommender != null) {
                try {
                    // Both recommender values are lowercased before display.
                    childItemSecond.add(new DataViewItem("推荐人", recommender.getString("recommenderName").toLowerCase()));
                    childItemSecond.add(new DataViewItem("推荐人手机号", recommender.getString("recommenderMobile").toLowerCase()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            childItemFirst.add(new DataViewItem("头像", avatar, DataViewType.DataViewType_Avatar));
            childItemFirst.add(new DataViewItem("姓名", selfUser.fullName));
            childItemFirst.add(new DataViewItem("手机号码", selfUser.mobile));
            childItemFirst.add(new DataViewItem("用户等级", selfUser.userLevel));
            childItemFirst.add(new DataViewItem("直排人数", selfUser.childCnt));
            childItemFirst.add(new DataViewItem("下排所有人数", selfUser.allyCnt));
            try {
                childItemSecond.add(new DataViewItem("推荐人", recommender.getString("recommenderName").toLowerCase()));
                childItemSecond.add(new DataViewItem("推荐人手机号", recommender.getString("recommenderMobile").toLowerCase()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The order of these adds must match groupItems, so that the first child list appears
        // under the first header.
        childItems.add(childItemFirst);
        childItems.add(childItemSecond);

        updateAdapter();
    }

}
