/*
 * Message center screen that fetches the list of message types and builds one tab per type, each
 * backed by a MyMessageByTypeFragment. The same response decides whether the compose button is
 * shown. Clearing all messages goes through a confirm dialog and then MessageApi; on success it
 * broadcasts ACTION_REFRESH_MESSAGES, which each type fragment listens for to reload its list from
 * the first page. Closing the screen broadcasts ACTION_MESSAGE_CENTER_CLOSED.
 */
package com.company.project.tabfour.message;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.company.project.R;
import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.common.base.MyBaseActivity;
import com.company.project.tabfour.message.model.MessageType;
import com.google.android.material.tabs.TabLayout;

import lib.app.core.ListConstants;
import app.message.MessageApi;
import lib.app.core.ui.dialog.CallConfirmDialog;
import app.base.adapter.BillPagerAdapter;
import shared.util.common.broadcast.BroadcastHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息中心
 */
public class MyMessageActivity extends MyBaseActivity {

    /**
     * Created in onCreate before loadMessageTypes runs, so it is set before any click can reach
     * clearAllMessages.
     */
    private MessageApi messagePresenter;

    @BindView(com.company.project.R.id.ab_right)
    public TextView rightTextView;

    @BindView(com.company.project.R.id.tabLayout)
    public TabLayout mTabLayout;
    @BindView(com.company.project.R.id.viewPager)
    public ViewPager viewpager;
    @BindView(R.id.ivEdit)
    public ImageView ivEdit;

    /**
     * Rebuilt from scratch on each setupTabs call; its order matches the titles list and the tab
     * order.
     */
    private List<Fragment> fragments;
    private BillPagerAdapter pagerAdapter;

    /**
     * The broadcast is what makes every open type fragment reset its cursor to "0" and reload, so
     * the lists empty without this screen touching them directly.
     */
    private void onClearSucceed(Object o) {
        showToast("清空消息成功");
        BroadcastHelper.send(context, ListConstants.ACTION_REFRESH_MESSAGES);
    }

    private void clearAllMessages() {

        messagePresenter.clearMessages((o) -> {
            onClearSucceed(o);
        });
    }

    /**
     * Builds the titles and fragments lists in parallel, so tab i shows type i's name and pages
     * type i's messages.
     */
    private void setupTabs(List<MessageType> messageTypeList) {

        // A null or empty type list leaves the pager without an adapter, so no tabs are shown at
        // all.
        if (messageTypeList == null || messageTypeList.size() == 0) return;

        List<String> titles = new ArrayList<>();
        fragments = new ArrayList<>();

        for (MessageType type : messageTypeList) {

            titles.add(type.name);

            MyMessageByTypeFragment fragment = MyMessageByTypeFragment.newInstance(type.type);

            fragments.add(fragment);
        }

        pagerAdapter = new BillPagerAdapter(getSupportFragmentManager(), fragments, titles);

        viewpager.setAdapter(pagerAdapter);

        // Must follow setAdapter, because the tabs take their titles from the pager adapter.
        mTabLayout.setupWithViewPager(viewpager);
    }
    /**
     * Expects a JSON object holding a "list" array of MessageType and a "teamFlg" string; a
     * missing key throws JSONException.
     */
    public void loadMessageTypes() {


        RequestClient.getInstance()
                .getMessageTypeList()
                .subscribe(new ProgressSubscriber<Object>(context) {
                    @Override
                    public void onNext(Object o) {
                        try {
                            JSONObject jsonObject = new JSONObject(o.toString());
                            List<MessageType> messageTypeList =
                                    JSON.parseArray(jsonObject.getJSONArray("list").toString(), MessageType.class);

                            // If "teamFlg" is missing the exception is thrown here, before
                            // setupTabs, so the compose button keeps its layout visibility and no
                            // tabs are built.
                            String teamFlag = jsonObject.getString("teamFlg");

                            // 没有团队? 隐藏发消息按钮
                            ivEdit.setVisibility("1".equals(teamFlag) ? View.VISIBLE : View.GONE);

                            setupTabs(messageTypeList);

                        } catch (JSONException e) {

                            // A parse failure is only logged; the screen stays without tabs and
                            // nothing is retried.
                            e.printStackTrace();
                        }

                    }
                });

    }

    /**
     * Both views are routed through this one method; the ViewBinding class wires each with a
     * debounced click listener.
     */
    @OnClick({com.company.project.R.id.ab_right, R.id.ivEdit})
    public void onClick(View v) {
        switch (v.getId()) {
            case com.company.project.R.id.ab_right:
                // Clearing only starts after the user confirms in the dialog.
                CallConfirmDialog dialog = new CallConfirmDialog(context);
                dialog.show("你确定要清空所有消息", "清空", () -> {
                    clearAllMessages();
                });

                break;

            case R.id.ivEdit:
                // Reachable only when teamFlg is "1", since ivEdit is hidden otherwise.
                openActivity(SendMsgActivity.class);

                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_message);
        ButterKnife.bind(this);

        // The right action-bar text is reused here as the clear-all button.
        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setText("清空消息");
        setTitleText("消息中心");

        messagePresenter = new MessageApi(this);


        loadMessageTypes();



    }

    @Override
    public void onDestroy() {

        // Sent before super.onDestroy so the broadcast goes out while the context is still valid.
        BroadcastHelper.send(context, ListConstants.ACTION_MESSAGE_CENTER_CLOSED);

        super.onDestroy();
    }




}
