/*
 * Lists the user's bound bank cards. It fetches them with RequestClient.getBankCardList, shows
 * them in a ListView through MyBankAdapter, and swaps in an empty-state view when none come back.
 * The fetch runs in onCreate with a loading dialog, and without one on pull-to-refresh, on any
 * RESULT_OK activity result, on resume while the adapter is empty, and when an
 * ACTION_REFRESH_CARD_LIST broadcast arrives. Tapping a card opens CardManagerActivity with that
 * card as an extra; the bottom layout opens MyCardAddActivity.
 */
package com.company.project.tabfour.bankcard.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.common.base.MyBaseActivity;
import com.company.project.tabfour.address.adapter.MyBankAdapter;
import com.company.project.tabfour.bankcard.model.MyCard;
import com.company.project.R;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import lib.app.core.ListConstants;

import java.util.ArrayList;
import java.util.List;

public class MyCardActivity extends MyBaseActivity {

    @BindView(R.id.refreshLayout)
    public RefreshLayout mRefreshLayout;
    @BindView(R.id.listView)
    public ListView listView;
    @BindView(R.id.emptyDataView)
    public View emptyDataView;
    private MyBankAdapter bankAdapter;
    /**
     * Each response replaces this reference, and the adapter is handed the new list after every
     * load.
     */
    private List<MyCard> cardList;
    /**
     * Registered in onCreate and unregistered in onDestroy; the two calls must stay paired, or the
     * receiver leaks or unregisterReceiver throws.
     */
    private BroadcastReceiver receiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.company.project.R.layout.activity_my_card);
        setTitleText("我的银行卡");
        ButterKnife.bind(this);

        bankAdapter = new MyBankAdapter(context);
        listView.setAdapter(bankAdapter);
        cardList = new ArrayList<>();
        // The adapter gets an empty list before the first response arrives, so the list view has
        // data to bind from the start.
        bankAdapter.setData(cardList);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The MyCard at the tapped row goes into the Intent as a Serializable extra under
                // "cardBean".
                MyCard cardBean = bankAdapter.getItem(position);
                Intent i = new Intent(context, CardManagerActivity.class);
                i.putExtra("cardBean", cardBean);
                startActivity(i);
            }
        });
        // 禁用下拉刷新
        mRefreshLayout.setEnableLoadMore(false);
        // Pull-to-refresh reloads with showLoadingDialog false; onNext and onError both call
        // finishRefresh to stop the header.
        mRefreshLayout.setOnRefreshListener(this::onRefresh);

        // Only this first load shows the ProgressSubscriber loading dialog; every other caller
        // passes false.
        loadCards(true);

        receiver = new MyBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ListConstants.ACTION_REFRESH_CARD_LIST);
        // An ACTION_REFRESH_CARD_LIST broadcast, such as the ones BindCardSuccessActivity and
        // MyCardAdd2Activity send, reloads the list while this activity is alive.
        registerReceiver(receiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        unregisterReceiver(receiver);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        loadCards(false);
    }

    /**
     * showLoadingDialog is passed to ProgressSubscriber; onNext applies the result to the views
     * and onError stops the refresh.
     */
    private void loadCards(boolean showLoadingDialog) {
        RequestClient.getInstance().getBankCardList().subscribe(new ProgressSubscriber<List<MyCard>>(context, showLoadingDialog) {
            @Override
            public void onNext(List<MyCard> list) {
                // 结束刷新
                mRefreshLayout.finishRefresh();

                // The previous list is cleared before the reference moves to the response. If the
                // response is null, cardList becomes null and the empty branch runs.
                if (cardList != null) {
                    cardList.clear();
                }
                cardList = list;
                bankAdapter.setData(cardList);

                // A null or zero-size response takes the empty branch: the list is hidden and the
                // empty view is shown with a bind-card prompt.
                if (cardList != null && cardList.size() > 0) {
                    listView.setVisibility(View.VISIBLE);
                    emptyDataView.setVisibility(View.GONE);
                } else {
                    listView.setVisibility(View.GONE);
                    emptyDataView.setVisibility(View.VISIBLE);
                    // emptyDataTextView is looked up on each empty result instead of being bound,
                    // so the layout must contain that id or setText throws a NullPointerException.
                    TextView emptyDataTextView = findViewById(com.company.project.R.id.emptyDataTextView);
                    emptyDataTextView.setText("暂无卡片，请先绑定银行卡");
                }
            }

            @Override
            public void onError(Throwable e) {
                // super.onError keeps ProgressSubscriber's own handling; finishRefresh then stops
                // the pull-to-refresh header, which would otherwise keep spinning.
                super.onError(e);

                mRefreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any RESULT_OK reloads the list, whatever the requestCode.
        if (resultCode == RESULT_OK) {
            loadCards(false);
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads on resume only while the adapter is empty, e.g. after a failed or empty first
        // load; a non-empty list is left as it is.
        if (bankAdapter.getCount() == 0) {
            loadCards(false);
        }
    }

    @OnClick({com.company.project.R.id.bottomLayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.company.project.R.id.bottomLayout:
                toActivity(MyCardAddActivity.class);
                break;
        }
    }

    public class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only ACTION_REFRESH_CARD_LIST triggers a reload, and it runs without the loading
            // dialog.
            if (intent.getAction().equals(ListConstants.ACTION_REFRESH_CARD_LIST)) {
                loadCards(false);
            }
        }
    }
}
