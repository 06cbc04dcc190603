/*
 * Shows the bind-success screen. Its one button broadcasts a card-list refresh, opens
 * MyCardActivity and closes this screen.
 */
package com.company.project.tabfour.bankcard.view;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.project.R;
import com.company.project.common.base.MyBaseActivity;

import lib.app.core.ListConstants;
import shared.util.common.broadcast.BroadcastHelper;

/**
 * 描述: 绑卡成功页, 然后跳转卡包页
 */
public class BindCardSuccessActivity extends MyBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_card_success);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.bindBtn)
    public void onViewClicked() {
        // The broadcast goes out before navigating, so a MyCardActivity that already has its
        // receiver registered reloads its list; finish() then closes this page.
        BroadcastHelper.send(context, ListConstants.ACTION_REFRESH_CARD_LIST);
        toActivity(MyCardActivity.class);
        finish();
    }
}
