/*
 * Shows one page of learning resources in a grid, loading the list from the server for the current
 * segment and page filter. Depending on the result it shows either the grid or an empty-state
 * view. Views are bound in onCreateView; onActivityCreated then builds the adapter, wires item
 * clicks and pull-to-refresh, and issues the first load with both indexes at 0. Later loads come
 * from pull-to-refresh or from updateFilter, which the hosting screen calls; updateFilter is
 * ignored until the adapter exists. Tapping a resource opens it as a web page or as a video,
 * depending on its type code.
 */
package com.company.project.tabfirst.union;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.common.base.MyCommonWebPageActivity;
import com.company.project.main.view.CommonViewVideoActivity;
import com.company.project.tabfirst.model.body.BodyPxzlList;
import com.company.project.tabfirst.union.adapter.MyUnionAdapter;
import com.company.project.tabfirst.union.model.UnionClass;
import com.company.project.R;

import app.base.ui.AuthGuardFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

public class MyUnionFragment extends AuthGuardFragment {
    private MyUnionAdapter adapter;

    @BindView(R.id.refreshLayout)
    public RefreshLayout mRefreshLayout;
    @BindView(com.company.project.R.id.gridview)
    public GridView gridview;
    @BindView(R.id.emptyDataView)
    public View emptyDataView;

    // 分段选择：0 或 1
    private int tabIndex = -1;
    // 0：基础，1：专业，2：实操
    private int sortIndex = -1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(com.company.project.R.layout.fragment_my_union, null);
        ButterKnife.bind(this, mRootView);

        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The adapter is created only here, so it also marks that the views are ready for
        // updateFilter.
        adapter = new MyUnionAdapter(mContext);
        gridview.setAdapter(adapter);
        gridview.setOnItemClickListener((parent, view, position, id) -> onItemClick(parent, view, position, id));

        mRefreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));

        tabIndex = 0;
        sortIndex = 0;
        loadData(true);
    }

    private void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        if(adapter != null && i <= adapter.getCount()) {
            UnionClass item = adapter.getItem(i);
            if (item != null) {
                // Type "01" opens the path in the web page screen, and "02" opens it in the video
                // screen with smallGraph and the title. Any other type, or an empty path, does
                // nothing.
                if(item.resourcesType.equals("01")) {
                    if(!TextUtils.isEmpty(item.resourcesPath)) {
                        MyCommonWebPageActivity.launch(mContext, item.title, item.resourcesPath);
                    }
                } else if(item.resourcesType.equals("02")) {
                    if(!TextUtils.isEmpty(item.resourcesPath)) {
                        CommonViewVideoActivity.launch(mContext, item.smallGraph, item.resourcesPath, item.title);
                    }
                }
            }
        }
    }

    /**
     * Both branches map the page index the same way, so tabIndex never changes the result.
     * sortIndex 0 gives "01", 1 gives "02", and any other value, for example 2 or the initial -1,
     * gives "03".
     */
    private String getResourceCode() {
        if (tabIndex == 0) {
            if (sortIndex == 0) {
                return "01";
            } else if (sortIndex == 1) {
                return "02";
            } else {
                return "03";
            }
        } else {
            if (sortIndex == 0) {
                return "01";
            } else if (sortIndex == 1) {
                return "02";
            } else {
                return "03";
            }
        }
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        loadData(false);
    }

    /**
     * The request body pairs a segment code, "01" when tabIndex is 0 and "02" otherwise, with the
     * page code from getResourceCode. pvb is passed straight to ProgressSubscriber: true for the
     * first load and filter changes, false for pull-to-refresh.
     */
    private void loadData(boolean pvb) {
        getResourceCode();
        BodyPxzlList body = null;
        if(tabIndex == 0) {
            body = new BodyPxzlList("01", getResourceCode());
        } else {
            body = new BodyPxzlList("02", getResourceCode());
        }
        RequestClient.getInstance().getPxzlList(body).subscribe(new ProgressSubscriber<List<UnionClass>>(mContext, pvb) {
            @Override
            public void onNext(List<UnionClass> unionClasses) {
                // The refresh indicator is stopped on both success and error, so a failed
                // pull-to-refresh does not leave it spinning.
                mRefreshLayout.finishRefresh();

                if (adapter != null) {
                    adapter.setList(unionClasses);
                    // A null or empty result hides the grid and shows the empty view; a non-empty
                    // one does the reverse.
                    if(adapter.getList() != null && adapter.getCount() > 0) {
                        gridview.setVisibility(View.VISIBLE);
                        emptyDataView.setVisibility(View.GONE);
                    } else {
                        gridview.setVisibility(View.GONE);
                        emptyDataView.setVisibility(View.VISIBLE);
                    }
                } else {
                    gridview.setVisibility(View.GONE);
                    emptyDataView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mRefreshLayout.finishRefresh();
            }
        });
    }

    /**
     * 更新过滤条件：分段下标，以及页签下标（0：基础，1：专业，2：实操）
     */
    public void updateFilter(int mainIndex, int subIndex) {
        if (adapter != null) {
            this.tabIndex = mainIndex;
            this.sortIndex = subIndex;
            loadData(true);
        }
    }
}
