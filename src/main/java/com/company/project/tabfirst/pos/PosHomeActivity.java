/*
 * Lists POS terminal entries from pList in a grid with pull-to-refresh and load-more, and opens
 * GoodsDetailActivity with type 1 and the tapped entry when an item is tapped. onCreate binds the
 * views, wires both gestures to loadPosList, then loads once with the progress flag on. Each
 * response is read as text, parsed as a JSON array, converted to Pos objects and set on the
 * adapter as a whole. The empty view is shown whenever the adapter ends up with no items.
 */
package com.company.project.tabfirst.pos;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.common.base.MyBaseActivity;
import com.company.project.tabfirst.model.Pos;
import com.company.project.tabfirst.pos.adapter.PosHomeAdapter;
import com.company.project.R;

import com.alibaba.fastjson.JSON;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class PosHomeActivity extends MyBaseActivity {

    @BindView(R.id.refreshLayout)
    public RefreshLayout mRefreshLayout;
    @BindView(com.company.project.R.id.gridview)
    public GridView gridview;
    @BindView(R.id.emptyDataView)
    public View emptyDataView;

    private PosHomeAdapter adapter;
    private int page = 1;
    /**
     * Holds the last parsed list; each successful response replaces it.
     */
    private List<Pos> posList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.company.project.R.layout.activity_pos_home);
        setTitleText("终端申领");

        ButterKnife.bind(this);

        adapter = new PosHomeAdapter(this);
        gridview.setAdapter(adapter);

        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(PosHomeActivity.this, GoodsDetailActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("detail", adapter.getItem(position));
                startActivity(intent);
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadPosList(false);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                loadPosList(false);
            }
        });

        loadPosList(true);
    }

    /**
     * The request takes no page number, so every call fetches the whole list, and setData replaces
     * the adapter contents for refresh and load-more alike.
     */
    private void loadPosList(boolean showLoadding) {
        RequestClient.getInstance().pList().subscribe(new ProgressSubscriber<Object>(context, showLoadding) {
            @Override
            public void onNext(Object object) {
                try {
                    // The response is turned into text and parsed twice: first by org.json as an
                    // array, then by fastjson into Pos objects. A JSONException leaves the adapter
                    // as it was.
                    JSONArray array = new JSONArray(object.toString());
                    posList = JSON.parseArray(array.toString(), Pos.class);
                    adapter.setData(posList);
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    // This finally block also runs when parsing fails, so both indicators stop and
                    // the empty view follows the adapter's current count; this method does not
                    // change the grid's visibility.
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    emptyDataView.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onError(Throwable e) {
                // On failure only the indicators are stopped; the list and the empty view keep
                // their previous state.
                super.onError(e);
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }

}
