/*
 * Lists the banks supported for quick payment and returns the one the user taps as the
 * "supportCard" extra with RESULT_OK. The list loads once on creation with a progress dialog, and
 * again on each pull-to-refresh without one. Both paths go through loadSupportCards, which swaps
 * the adapter's data and switches between the list and the empty-state view. The refresh indicator
 * is stopped on both success and error.
 */
package com.company.project.tabfour.bankcard.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.common.base.MyBaseActivity;
import com.company.project.tabfour.address.adapter.SupportBankAdapter;
import com.company.project.tabfour.bankcard.model.SupportCard;
import com.company.project.R;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 快捷支付，支持的银行总列表
 */
public class SupportBankActivity extends MyBaseActivity {

  @BindView(R.id.refreshLayout)
  public RefreshLayout mRefreshLayout;
  @BindView(R.id.listView)
  public ListView listView;
  @BindView(R.id.emptyDataView)
  public View emptyDataView;

  private SupportBankAdapter adapter;
  /**
   * The data currently shown by the adapter; it is replaced wholesale on each successful load and
   * becomes null if the server returns none.
   */
  private List<SupportCard> supportCards;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(com.company.project.R.layout.activity_support_bank);
    setTitleText("快捷支付支持银行列表");
    ButterKnife.bind(this);

    adapter = new SupportBankAdapter(mActivity);
    listView.setAdapter(adapter);

    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The clicked position indexes the adapter directly, since no header rows are added to the
        // ListView here.
        SupportCard supportCard = adapter.getItem(position);
        Intent intent = new Intent();
        intent.putExtra("supportCard", supportCard);
        setResult(RESULT_OK, intent);
        finish();
      }
    });

    // An empty list is set first so the adapter has data before the first response arrives.
    this.supportCards = new ArrayList<>();
    adapter.setData(supportCards);
    // Only pull-to-refresh is enabled; loading more pages is turned off.
    mRefreshLayout.setEnableLoadMore(false);
    mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        loadSupportCards(false);
      }
    });
    loadSupportCards(true);
  }

  /**
   * isShowDialog is true for the first load and false for a pull-to-refresh, whose own indicator
   * is stopped by finishRefresh.
   */
  private void loadSupportCards(boolean isShowDialog) {
    RequestClient.getInstance().querySupportCards()
        .subscribe(new ProgressSubscriber<List<SupportCard>>(mActivity, isShowDialog) {
          @Override
          public void onNext(List<SupportCard> cards) {
            mRefreshLayout.finishRefresh();
            if (supportCards != null) {
              // The old list is emptied, then replaced by the response object itself, which is
              // handed to the adapter.
              supportCards.clear();
            }
            supportCards = cards;
            adapter.setData(supportCards);
            // A null or empty response shows emptyDataView instead of the list, e.g. zero banks
            // hides the list entirely.
            if (supportCards != null && supportCards.size() > 0) {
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
            // Without this call, the pull-to-refresh indicator would keep spinning after a failed
            // request.
            mRefreshLayout.finishRefresh();
          }
        });
  }
}
