/*
 * Shows a paged list of records for one selected type, with a dropdown on the title for switching
 * types. Tapping the title opens a PayTypePopup with this activity as its listener. A pick arrives
 * in onTypeSelected, which resets the cursor and reloads. loadData sends typeCode, lastId and
 * pageSize, and showList either replaces or appends the rows, then moves lastId to the last row's
 * id. Pull-to-refresh clears lastId before loading, while load-more keeps it, so the order of
 * those two steps decides whether the list restarts or grows.
 */
package com.company.project.tabfirst.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import common.list.adapter.base.BaseListAdapter2;
import com.company.project.R;
import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.main.view.MyBaseRecycleViewActivity;
import com.company.project.tabfirst.activity.adapter.PosLoopExchangeAdapter;
import com.company.project.tabfirst.model.PosLoopDetail;
import com.company.project.tabfirst.model.body.BodyPosLoop;
import app.pos.popup.PayTypePopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.List;

public class PosLoopExchangeActivity extends MyBaseRecycleViewActivity
    implements PayTypePopup.OnTypeSelectedListener {

  @BindView(R.id.ab_title_ex) public TextView tvTitle;
  @BindView(R.id.layout_ab) public View llNav;
  @BindView(R.id.ivArrow) public ImageView ivArrow;

  /**
   * Starts at "01", the code whose title onCreate sets. It is handed to the popup on each open and
   * is read again when a response arrives.
   */
  private String typeCode = "01";
  /**
   * Cursor holding the id of the last row received. While it is empty, the next response replaces
   * the adapter data instead of appending to it.
   */
  private String lastId = "";

  @OnClick(R.id.ab_title_ex) public void onClick(View view) {
    if (view.getId() == R.id.ab_title_ex) {
      // The arrow shows the up image while the popup is open, and the dismiss listener below puts
      // back the down image.
      ivArrow.setImageResource(R.mipmap.cycle_uparrow_btn_normal);
      PayTypePopup popup = new PayTypePopup(context, typeCode, this);
      popup.showAsDropDown(llNav);
      popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {//popWindow消失监听方法
          popup.setBackgroundAlpha(1.0f);
          ivArrow.setImageResource(R.mipmap.cycle_downarrow_btn_normal);
        }
      });
    }
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
    tvTitle.setText("MPOS返机");
    mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override public void onRefresh(RefreshLayout refreshLayout) {
        // Clearing the cursor first makes the request start over and makes showList replace the
        // rows instead of appending them.
        lastId = "";
        loadData(false);
      }
    });
    mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override public void onLoadMore(RefreshLayout refreshLayout) {
        // The cursor is kept, so the request continues after the last row shown and showList
        // appends.
        loadData(false);
      }
    });
  }

  @Override public BaseListAdapter2 createAdapter() {
    return new PosLoopExchangeAdapter();
  }

  @Override public int getLayoutId() {
    return R.layout.activity_pos_loop_exchange;
  }

  @Override public String getTitleText() {
    return "循环送记录";
  }

  @Override public void loadData(boolean isFirstLoadData) {
    // Captures the type at request time so a late reply can be matched against the current
    // selection.
    final String requestType = typeCode;
    BodyPosLoop loop = new BodyPosLoop(typeCode, lastId, pageSize);
    RequestClient.getInstance()
        .getPosLoopDetail(loop)
        .subscribe(new ProgressSubscriber<List<PosLoopDetail>>(context, isFirstLoadData) {
          @Override public void onNext(List<PosLoopDetail> list) {
            // A response for a type that is no longer selected is dropped.
            if (!requestType.equals(typeCode)) {
              return;
            }
            showList(list);
          }

          @Override public void onError(Throwable t) {
            super.onError(t);
            // Errors go to the base onDataLoaded instead of showList, so lastId stays where it
            // was.
            onDataLoaded(null);
          }
        });
  }

  @Override public void onTypeSelected(String code) {
    // Picking the type that is already selected does nothing and triggers no reload.
    if (!typeCode.equals(code)) {
      typeCode = code;
      // Without this reset, the new type's first page would be appended after the previous type's
      // rows.
      lastId = "";
      loadData(true);
      // A code other than these four keeps the previous title text.
      if (typeCode.equals("01")) {
        tvTitle.setText("MPOS返机");
      } else if (typeCode.equals("02")) {
        tvTitle.setText("MPOS有返现");
      } else if (typeCode.equals("05")) {
        tvTitle.setText("卓越礼包电签版");
      } else if (typeCode.equals("04")) {
        tvTitle.setText("卓越礼包普通版");
      }
    }
  }

  public void showList(List<PosLoopDetail> list) {
    mRefreshLayout.finishRefresh();
    mRefreshLayout.finishLoadMore();
    // Only a full page enables load-more. For example, with pageSize 20, a reply of 13 rows
    // disables it because the end has been reached.
    if (list != null && list.size() == pageSize) {
      mRefreshLayout.setEnableLoadMore(true);
    } else {
      mRefreshLayout.setEnableLoadMore(false);
    }
    // This check must run before lastId is advanced below, so that a first page replaces the data.
    if (lastId.equals("")) {
      adapter.setData(list);
    } else {
      adapter.addData(list);
    }

    if (list != null && list.size() > 0) {
      // An empty or null list leaves the cursor unchanged.
      lastId = list.get(list.size() - 1).id;
    }

    // Visibility depends on everything the adapter holds, not on this page alone.
    if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
      recyclerView.setVisibility(View.VISIBLE);
      emptyDataView.setVisibility(View.GONE);
    } else {
      recyclerView.setVisibility(View.GONE);
      emptyDataView.setVisibility(View.VISIBLE);
    }
  }
}
