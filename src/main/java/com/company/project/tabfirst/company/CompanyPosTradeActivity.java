/*
 * Lists the trade records of one POS device and chooses between a large-POS and an mPOS variant
 * from the posType extra. start puts the device number and type into the intent; createAdapter,
 * loadData and the row click each read posType again and compare it with "大POS". loadData sends
 * the request and passes the parsed rows to showResult, which appends them, decides whether more
 * pages can load and switches between the list and the empty view. Tapping a row opens the
 * matching detail screen.
 */
package com.company.project.tabfirst.company;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.company.project.R;
import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.main.view.MyBaseListActivity;
import com.company.project.tabfirst.company.adapter.CompanyPosTradeBigAdapter;
import com.company.project.tabfirst.company.adapter.CompanyPosTradeMposAdapter;
import com.company.project.tabfirst.model.CompanyPosTradeDetailBigPOS;
import com.company.project.tabfirst.model.CompanyPosTradeDetailMpos;
import com.company.project.tabfirst.model.body.BodyCompanyPosTrade;

import lib.json.parser.JsonUtils;
import lib.common.view.adapter.BaseListAdapter;

import java.util.List;

/**
 * 交易记录
 */
public class CompanyPosTradeActivity extends MyBaseListActivity {

    /**
     * 启动
     * param1 = 编号 (lic)   param2 = POS 类型 (posType)
     */
    public static void start(Context context, String param1, String param2) {
        // posType must be passed and must not be null, because every later step calls equals on
        // it.
        Intent intent = new Intent(context, CompanyPosTradeActivity.class);
        intent.putExtra("lic", param1);
        intent.putExtra("posType", param2);
        context.startActivity(intent);
    }


    @Override
    public BaseListAdapter createAdapter() {
        String posType = getIntent().getStringExtra("posType");

        // Only the exact text "大POS" picks the large-POS adapter; any other value, including
        // "mPOS", gets the mPOS adapter.
        if (posType.equals("大POS")) {
            return new CompanyPosTradeBigAdapter(context);
        }

        return new CompanyPosTradeMposAdapter(context);
    }

    @Override
    public void loadData(final boolean initLoad) {
        String bigNum = getIntent().getStringExtra("lic");
        String posType = getIntent().getStringExtra("posType");

        // The device number goes into the second constructor argument for large POS and into the
        // third for every other type, with an empty string in the other slot.
        BodyCompanyPosTrade body ;
        if(posType.equals("大POS")){
             body = new BodyCompanyPosTrade(posType, bigNum, "");
        }else{
            body = new BodyCompanyPosTrade(posType, "", bigNum);
        }

        RequestClient.getInstance().getPosJymx(body).subscribe(new ProgressSubscriber<Object>(context, initLoad) {
            @Override
            public void onError(Throwable e) {
                // On failure the inherited showItems receives null instead of the rows going
                // through showResult.
                super.onError(e);
                showItems(null);
            }

            @Override
            public void onNext(Object res) {
                String posType = getIntent().getStringExtra("posType");

                if(posType.equals("大POS")){
                    // The response is turned into a string and parsed as a JSON array of the row
                    // class that matches createAdapter's choice, so the adapter receives its own
                    // item type.
                    List<CompanyPosTradeDetailBigPOS> companyPosTrades = (List<CompanyPosTradeDetailBigPOS>) JsonUtils.parseArray(res.toString(), CompanyPosTradeDetailBigPOS.class);

                    showResult(companyPosTrades);

                }else{
                    List<CompanyPosTradeDetailMpos> companyPosTrades = (List<CompanyPosTradeDetailMpos>) JsonUtils.parseArray(res.toString(), CompanyPosTradeDetailMpos.class);

                    showResult(companyPosTrades);
                }


            }
        });

    }


    public void showResult(List items) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // Load-more stays on only after a full page: with pageSize 20, a reply of 20 rows enables
        // it, while 7 rows or a null list disables it.
        if (items == null || items.size() != pageSize) {
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            mRefreshLayout.setEnableLoadMore(true);
        }

        if (items != null) {
            // Rows are appended rather than replaced, so each call adds one page to what the
            // adapter already holds.
            adapter.appendData(items);
        }

        // The list is shown when the adapter holds at least one row after appending; otherwise the
        // empty view takes its place.
        if (adapter != null && adapter.getData() != null && adapter.getData().size()
                > 0) {
            listView.setVisibility(View.VISIBLE);
            emptyDataView.setVisibility(View.GONE);
        } else {
            listView.setVisibility(View.GONE);
            emptyDataView.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_company_pos_trade;
    }

    @Override
    public String getTitleText() {
        return "交易记录";
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (adapter == null || position > adapter.getCount()) return;

                String posType = getIntent().getStringExtra("posType");
                if(posType.equals("大POS")){
                    CompanyPosTradeDetailBigPOS posTrade = (CompanyPosTradeDetailBigPOS) adapter.getItem(position);

                    // A null row shows a toast asking the user to go back and query again instead
                    // of opening the detail screen.
                    if (posTrade != null) {
                        CompanyPosTradeDetailActivity.startBigPosDetail(context, posTrade, "大POS");
                    } else {
                        showToast("数据异常，请返回重新进入查询");
                    }
                }else{
                    CompanyPosTradeDetailMpos posTrade = (CompanyPosTradeDetailMpos) adapter.getItem(position);
                    if (posTrade != null) {
                        // The mPOS branch passes the label "mPOS" to the detail screen, where the
                        // large-POS branch passes "大POS".
                        CompanyPosTradeDetailActivity.startMposDetail(context, posTrade, "mPOS");
                    } else {
                        showToast("数据异常，请返回重新进入查询");
                    }
                }
            }
        });
    }
}
