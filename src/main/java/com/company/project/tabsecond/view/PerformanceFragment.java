/*
 * Shows last month's and the current month's performance totals from a single getPreMonth request.
 * The request runs when the activity is created (with a progress indicator), on pull-to-refresh
 * and on every onResume (both without one). In onNext, the p-prefixed response fields fill the tvp
 * views and the others fill the current-month views. Amounts of at least ten thousand are shown in
 * units of ten thousand with a 万 suffix. A team amount of "-1" or "-1.00" is shown as 未计算.
 */
package com.company.project.tabsecond.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.tabsecond.model.Performance;
import com.company.project.R;

import app.base.ui.AuthGuardFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class PerformanceFragment extends AuthGuardFragment {


  @BindView(R.id.refreshLayout)
  public RefreshLayout mRefreshLayout;

  /**
   * Views whose names start with tvp show last month, and their counterparts without the p show
   * the current month.
   */
  @BindView(com.company.project.R.id.tvpmonth)
  public TextView tvpmonth;

  @BindView(com.company.project.R.id.tvpteamjye)
  public TextView tvpteamjye;

  @BindView(com.company.project.R.id.tvpteamnum)
  public TextView tvpteamnum;

  @BindView(com.company.project.R.id.tvpjye)
  public TextView tvpjye;

  @BindView(com.company.project.R.id.tvpnum)
  public TextView tvpnum;

  @BindView(com.company.project.R.id.tvmonth)
  public TextView tvmonth;

  @BindView(com.company.project.R.id.tvteamjye)
  public TextView tvteamjye;

  @BindView(com.company.project.R.id.tvteamnum)
  public TextView tvteamnum;

  @BindView(com.company.project.R.id.tvjye)
  public TextView tvjye;

  @BindView(com.company.project.R.id.tvnum)
  public TextView tvnum;

  @BindView(com.company.project.R.id.tvPosReg)
  public TextView tvPosReg;

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    setTitle("业绩");
    mRefreshLayout.setOnRefreshListener(this::onRefresh);
    // Load-more is turned off because the screen shows one summary record, not a paged list.
    mRefreshLayout.setEnableLoadMore(false);
    loadPerformance(true);
  }

  private void onRefresh(RefreshLayout refreshLayout) {
    loadPerformance(false);
  }

  private void loadPerformance(Boolean isProgress) {
    RequestClient.getInstance()
        .getPreMonth()
        .subscribe(new ProgressSubscriber<Performance>(context,
            isProgress) {
          @Override
          public void onNext(Performance performance) {
            // Called on every success, so the pull indicator is stopped whether or not a pull
            // started this load.
            mRefreshLayout.finishRefresh();
            //上月

            DecimalFormat df = new DecimalFormat("##0.00");
            if (performance.pmonth != null && !performance.pmonth.isEmpty()) {
              // The month string needs a hyphen between year and month: ps[0] becomes the year
              // before 年 and ps[1] the month before 月.
              String[] ps = performance.pmonth.split("-");
              tvpmonth.setText(ps[0] + "年" + ps[1] + "月业绩");
            }
            // The sentinel check compares text exactly, so a value such as "-1.0" is not caught
            // and goes through the amount branch.
            if (performance.pteamjye.equals("-1.00") || performance.pteamjye.equals("-1")) {
              tvpteamjye.setText("未计算");
            } else {
              // The long result is divided as an integer. "12345.67" truncates to 12345, and
              // 12345/10000 = 1 passes, giving "1.23万". "9999.99" gives 9999/10000 = 0, so the raw
              // text is shown.
              if (parseAmount(performance.pteamjye) / 10000 >= 1) {
                tvpteamjye.setText(formatAmount(performance.pteamjye) + "万");
              } else {
                tvpteamjye.setText(performance.pteamjye);
              }
            }
            // Counts are shown as the raw server text, with no formatting.
            tvpteamnum.setText(performance.pteamnum);
            if (parseAmount(performance.pjye) / 10000 >= 1) {
              tvpjye
                  .setText(formatAmount(performance.pjye) + "万");
            } else {
              tvpjye.setText(performance.pjye);
            }
            tvpnum.setText(performance.pnum);
            //本月
            if (performance.curmonth != null && !performance.curmonth.isEmpty()) {
              String[] ps = performance.curmonth.split("-");
              tvmonth.setText(ps[0] + "年" + ps[1] + "月业绩");
            }
            if (performance.teamjye.equals("-1.00") || performance.teamjye.equals("-1")) {
              tvteamjye.setText("未计算");
            } else {
              if (parseAmount(performance.teamjye) / 10000 >= 1) {
                tvteamjye.setText(formatAmount(performance.teamjye) + "万");
              } else {
                tvteamjye.setText(performance.teamjye);
              }
            }
            tvteamnum.setText(performance.teamnum);
            if (parseAmount(performance.jye) / 10000 >= 1) {
              tvjye.setText(formatAmount(performance.jye) + "万");
            } else {
              tvjye.setText(performance.jye);
            }
            tvnum.setText(performance.num);
            tvPosReg.setText(performance.posRegNum);
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);
            // Both indicators are finished so that a failed load does not leave the spinner
            // running.
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
          }
        });
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // The layout is inflated with no parent. The result is kept in the base class's rootView, and
    // the @BindView fields are filled from it.
    rootView = inflater.inflate(com.company.project.R.layout.fragment_performance, null);
    ButterKnife.bind(this, rootView);
    return rootView;
  }

  /**
   * setScale(0, DOWN) truncates toward zero, so "-1.50" becomes -1. Every negative amount
   * therefore fails the ten-thousand test and is shown raw. Text that is not a number makes
   * BigDecimal throw NumberFormatException.
   */
  private Long parseAmount(String s) {
    BigDecimal decimal = new BigDecimal(s);
    return decimal.setScale(0, RoundingMode.DOWN).longValue();
  }


  // Amount in units of ten thousand, two decimals.
  private String formatAmount(String s) {
    BigDecimal decimal = new BigDecimal(s);
    // Division without a scale must be exact. 10000 has only the factors 2 and 5, so the quotient
    // always terminates and never throws ArithmeticException.
    decimal = decimal.divide(new BigDecimal(10000));
    DecimalFormat df = new DecimalFormat("0.00");
    df.setRoundingMode(RoundingMode.HALF_UP);
    return df.format(decimal);
  }

  @OnClick({com.company.project.R.id.tvViewPerformanceDetail})
  public void onClick(View view) {
    int i = view.getId();
    if (i == com.company.project.R.id.tvViewPerformanceDetail) {
      // Only the detail link is bound to this handler, so this branch is the only one taken.
      launchActivity(PerformanceDetailActivity.class);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Reloads each time the fragment comes back to the foreground, without a progress dialog, so
    // the figures stay current.
    loadPerformance(false);
  }

}
