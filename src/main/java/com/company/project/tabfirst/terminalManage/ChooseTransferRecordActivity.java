/*
 * Lists transfer records for the user to pick one and returns the pick to the calling screen.
 * Records load page by page through loadRecords, and showRecords merges each page into the
 * adapter. The lastId field is the paging cursor shared by refresh, load-more and the filter
 * popup: it is cleared to restart from the first page and is otherwise set to the id of the last
 * shown row. Gift types are loaded once in onCreate, and the filter popup reads them when it
 * opens. Choosing a record's cash-back settings ends the activity with RESULT_OK and the record's
 * data as extras.
 */
package com.company.project.tabfirst.terminalManage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.project.R;
import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.common.base.MyBaseActivity;
import com.company.project.common.view.dialog.SetCashBackDialog;
import com.company.project.tabfirst.model.ChooseTransferRecordBean;
import com.company.project.tabfirst.model.GiftTypeBean;
import com.company.project.tabfirst.model.body.BodyChooseTransferRecord;
import com.company.project.tabfirst.terminalManage.adapter.ChooseTransferRecordAdapter;

import com.alibaba.fastjson.JSON;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 终端划拨记录选择页面
 */
public class ChooseTransferRecordActivity extends MyBaseActivity
{
    
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(com.company.project.R.id.emptyDataView)
    public View mEmptyDataView;
    @BindView(com.company.project.R.id.refreshLayout)
    public RefreshLayout mRefreshLayout;
    /**
     * Paging cursor. Null asks for the first page and makes showRecords replace the list;
     * otherwise it holds the id of the last shown record, and the next page is appended after it.
     */
    private String lastId = null;
    /**
     * Rows requested per page. Only a page of exactly this size keeps load-more enabled.
     */
    private int pageSize = 20;
    
    private ChooseTransferRecordAdapter adapter;
    
    @BindView(R.id.ll_filter)
    public LinearLayout mLLFilter;
    @BindView(R.id.tv_filter)
    public TextView mTvFilter;
    @BindView(R.id.iv_filter)
    public ImageView mIvFilter;
    
    /**
     * Filter values from the popup. They are sent with every page request until changed and stay
     * null until the first confirm.
     */
    private String filterKeyword;
    private String filterStatus;
    /**
     * Options for the filter popup. This is null until loadGiftTypes succeeds, and the popup
     * receives whatever value is held when it opens.
     */
    private List<GiftTypeBean> giftTypes;
    
    /**
     * Tints the filter label and arrow blue while the popup is open and shows the popup below the
     * filter row; the dismiss listener restores the idle look.
     */
    @OnClick({R.id.tv_filter, R.id.iv_filter})
    public void onClick(View v)
    {
        mTvFilter.setTextColor(getResources().getColor(R.color.blue2));
        mIvFilter.setImageResource(R.mipmap.arrow_down_selected_blue);
        
        final TransferRecordFilterPop filterPop = new TransferRecordFilterPop(context, giftTypes, new TransferRecordFilterPop.FilterConfirmListener()
        {
            @Override
            public void onFilterConfirmed(String keyword, String status)
            {
                // A confirmed filter restarts paging from the first page, with the progress
                // dialog, so the results of the old filter are replaced rather than appended.
                filterKeyword = keyword;
                filterStatus = status;
                lastId = null;
                loadRecords(true);
            }
        });
        
        filterPop.showAsDropDown(mLLFilter);
        filterPop.setOnDismissListener(new PopupWindow.OnDismissListener()
        {
            @Override
            public void onDismiss()
            {
                // Resets the popup's background alpha to 1 and returns the label and arrow to
                // their unselected look.
                filterPop.setBackgroundAlpha(1f);
                mTvFilter.setTextColor(getResources().getColor(R.color.font_black));
                mIvFilter.setImageResource(R.mipmap.arrow_down_unselected);
            }
        });
        
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_transfer_record);
        ButterKnife.bind(this);
        
        setTitleText("选择划拨记录");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ChooseTransferRecordAdapter();
        mRecyclerView.setAdapter(adapter);
        // Returns the chosen record to the caller: the id and product name come from the adapter
        // row at position, and the list passed to the listener is serialized as JSON. The screen
        // then closes.
        adapter.setListener(new SetCashBackDialog.OnCashBackSetListener()
        {
            @Override
            public void onConfirm(List<ChooseTransferRecordBean.CashBackListBean> list, int position)
            {
                Intent intent = new Intent();
                intent.putExtra("recordId", adapter.getData().get(position).getId());
                intent.putExtra("recordName", adapter.getData().get(position).getProductName());
                intent.putExtra("listJson", JSON.toJSONString(list));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // Pull-to-refresh clears the cursor so the first page replaces the list. Load-more keeps
        // lastId so the next page is appended after the last row.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener()
        {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout)
            {
                lastId = null;
                loadRecords(false);
            }
        }).setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener()
        {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout)
            {
                loadRecords(false);
            }
        });
        
        // The first load shows the progress dialog. Gift types are requested at the same time
        // without waiting for the records.
        lastId = null;
        loadRecords(true);
        loadGiftTypes();
    }
    
    /**
     * Merges one page into the list and updates the paging state. Example: on the first load
     * lastId is null and 20 rows arrive, so setData replaces the list, load-more turns on and
     * lastId becomes the 20th row's id. The next call appends; if only 7 rows arrive, load-more
     * turns off.
     */
    private void showRecords(List<ChooseTransferRecordBean> resultList, int total)
    {
        // Both indicators are stopped because this method serves the first load, refresh and
        // load-more alike.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        
        if(lastId == null)
        {
            adapter.setData(resultList);
        }
        else
        {
            adapter.addData(resultList);
        }
        // A null page or one shorter than pageSize means there is no more data; a full page may
        // have more behind it.
        if(resultList != null && resultList.size() == pageSize)
        {
            mRefreshLayout.setEnableLoadMore(true);
        }
        else
        {
            mRefreshLayout.setEnableLoadMore(false);
        }
        
        if(adapter != null && adapter.getData() != null && adapter.getData().size() > 0)
        {
            mRecyclerView.setVisibility(View.VISIBLE);
            mEmptyDataView.setVisibility(View.GONE);
        }
        else
        {
            mRecyclerView.setVisibility(View.GONE);
            mEmptyDataView.setVisibility(View.VISIBLE);
        }
        
        // This must stay after the setData/addData branch, which reads the previous cursor. The
        // new cursor comes from the last row of the whole adapter list.
        if(adapter != null && adapter.getItemCount() > 0)
        {
            List<ChooseTransferRecordBean> list = adapter.getData();
            lastId = list.get(list.size() - 1).getId();
        }
    }
    
    /**
     * 加载划拨记录列表
     */
    private void loadRecords(boolean showProgress)
    {
        // lastId and both filters are passed as they stand, null included.
        BodyChooseTransferRecord body = new BodyChooseTransferRecord(pageSize, lastId, filterKeyword, filterStatus);
        RequestClient.getInstance().getChooseTransferRecordList(body)
                .subscribe(new ProgressSubscriber<Object>(context, showProgress)
                {
                    @Override
                    public void onError(Throwable t)
                    {
                        // On failure the indicators stop and rows already shown stay visible. The
                        // empty view appears only if the list has no rows.
                        super.onError(t);
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        if(adapter != null && adapter.getData() != null && adapter.getData().size() > 0)
                        {
                            mRecyclerView.setVisibility(View.VISIBLE);
                            mEmptyDataView.setVisibility(View.GONE);
                        }
                        else
                        {
                            mRecyclerView.setVisibility(View.GONE);
                            mEmptyDataView.setVisibility(View.VISIBLE);
                        }
                    }
                    
                    @Override
                    public void onNext(Object o)
                    {
                        try
                        {
                            // The response is parsed from its string form and must hold a
                            // resultList array and an int total. If it does not, the JSONException
                            // is caught and only printed.
                            JSONObject jsonObject = new JSONObject(o.toString());
                            List<ChooseTransferRecordBean> resultList = JSON.parseArray(jsonObject.getJSONArray("resultList").toString(), ChooseTransferRecordBean.class);
                            
                            int total = jsonObject.getInt("total");
                            
                            showRecords(resultList, total);
                        }
                        catch(JSONException e)
                        {
                            e.printStackTrace();
                        }
                        
                    }
                });
    }
    
    /**
     * Fetches the filter options without a progress dialog and keeps them for the next popup. A
     * failed request leaves giftTypes unchanged.
     */
    private void loadGiftTypes()
    {
        RequestClient.getInstance().getGiftType()
                .subscribe(new ProgressSubscriber<List<GiftTypeBean>>(context, false)
                {
                    @Override
                    public void onNext(List<GiftTypeBean> giftTypeBeans)
                    {
                        giftTypes = giftTypeBeans;
                    }
                });
    }
}
