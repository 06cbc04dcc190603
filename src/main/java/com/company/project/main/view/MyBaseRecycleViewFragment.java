/*
 * onCreateView inflates the subclass layout and looks up the list, empty view and refresh layout
 * by id into public fields. Once the activity exists, onActivityCreated makes the adapter,
 * connects it to the list and to onItemClick, and calls loadData(true). Unlike the activity base,
 * it keeps no page number and never sets listeners on the refresh layout, so paging, refresh and
 * the empty view are left to subclasses.
 */
package com.company.project.main.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.company.project.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.base.ui.AuthGuardFragment;
import common.list.adapter.base.BaseListAdapter2;

/**
 * Base for a fragment showing a paged RecyclerView list: subclasses supply the layout (with
 * recyclerView, emptyDataView and refreshLayout) and the adapter, load a page in loadData and
 * show it; a tap on a row reaches onItemClick.
 */
public abstract class MyBaseRecycleViewFragment extends AuthGuardFragment {

    public RecyclerView recyclerView;
    public View emptyDataView;
    public RefreshLayout mRefreshLayout;
    public BaseListAdapter2 adapter;
    /** A page that returns this many items may have more after it. */
    public int pageSize = 20;

    public abstract int getLayoutId();

    public abstract BaseListAdapter2 createAdapter();

    /** Loads a page; true on the first load. */
    public void loadData(boolean isFirstLoad) {
    }

    public void onItemClick(Object item, int position) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is stored in the rootView field inherited from AuthGuardFragment and returned
        // as the fragment's view.
        rootView = inflater.inflate(getLayoutId(), container, false);
        // findViewById gives null when the layout lacks this id, and onActivityCreated would then
        // throw a NullPointerException on recyclerView.
        recyclerView = rootView.findViewById(R.id.recyclerView);
        emptyDataView = rootView.findViewById(R.id.emptyDataView);
        mRefreshLayout = rootView.findViewById(R.id.refreshLayout);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here, where getActivity() already returns the host needed by the layout manager.
        adapter = createAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // Only the row data and its position reach onItemClick; the view id is dropped.
        adapter.setOnItemClickListener((data, viewId, position) -> onItemClick(data, position));
        loadData(true);
    }
}
