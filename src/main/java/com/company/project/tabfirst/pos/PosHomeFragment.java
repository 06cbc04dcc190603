/*
 * Fragment that shows POS entries from pList in a grid with pull-to-refresh only. onCreateView
 * inflates the layout, binds the views to it and reads the type argument. onActivityCreated then
 * creates the adapter, wires item taps and refresh, turns off load-more and makes the first
 * request with the progress flag on. Each response is parsed into Pos objects that replace the
 * adapter's data, after which either the grid or the empty view is shown. Tapping an item opens
 * GoodsDetailActivity with type 1, the entry's code and the entry itself.
 */
package com.company.project.tabfirst.pos;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.base.ui.AuthGuardFragment;

import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.tabfirst.model.Pos;
import com.company.project.tabfirst.pos.adapter.PosHomeAdapter;
import com.company.project.R;

import com.alibaba.fastjson.JSON;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class PosHomeFragment extends AuthGuardFragment {

    @BindView(R.id.refreshLayout)
    public RefreshLayout mRefreshLayout;
    @BindView(com.company.project.R.id.gridview)
    public GridView gridview;
    @BindView(R.id.emptyDataView)
    public View emptyDataView;

    private PosHomeAdapter adapter;
    private int type = 0; // MPOS or 大Pos

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is stored in rootView and also used as the binding root, so the bound
        // fields are set before onCreateView returns.
        rootView = inflater.inflate(com.company.project.R.layout.fragment_pos_home, null);

        ButterKnife.bind(this, rootView);

        Bundle bundle = getArguments();
        if (null != bundle) {
            // Without arguments, type stays 0; a bundle that lacks the key also gives 0 from
            // getInt.
            type = bundle.getInt("type");
        }

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // This relies on the fields bound in onCreateView, which runs before this method.
        adapter = new PosHomeAdapter(context);
        gridview.setAdapter(adapter);

        gridview.setOnItemClickListener((parent, view, position, id) -> onGridItemClick(parent, view, position, id));

        // Load-more is turned off because the list request has no paging; refresh reloads the
        // whole list.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));

        loadPosList(true);
    }

    private void onGridItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
        intent.putExtra("type", 1);
        // The item is cast to Pos to read its code, which is sent as a separate extra alongside
        // the whole entry.
        intent.putExtra("code", ((Pos) adapter.getItem(position)).code);
        intent.putExtra("detail", adapter.getItem(position));
        startActivity(intent);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        loadPosList(false);
    }

    /**
     * Public so that other code can also start a reload; the flag is passed on to
     * ProgressSubscriber.
     */
    public void loadPosList(boolean showProgress) {
        RequestClient.getInstance().pList().subscribe(new ProgressSubscriber<Object>(context, showProgress) {
            @Override
            public void onNext(Object object) {
                // The indicators are stopped before parsing, so they stop even when the response
                // is not a JSON array; in that case the adapter and the visibility stay unchanged.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                try {
                    JSONArray array = new JSONArray(object.toString());
                    List list = JSON.parseArray(array.toString(), Pos.class);
                    adapter.setData(list);

                    // 控件显示状态
                    if (adapter != null && adapter.getCount() > 0) {
                        gridview.setVisibility(View.VISIBLE);
                        emptyDataView.setVisibility(View.GONE);
                    }else {
                        gridview.setVisibility(View.GONE);
                        emptyDataView.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }

}
