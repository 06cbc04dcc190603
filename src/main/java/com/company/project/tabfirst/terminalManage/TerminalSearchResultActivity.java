/*
 * Shows the paged results of a terminal query that another screen passes in as a serialized extra.
 * onCreate reads the query, attaches the adapter and the refresh and load-more handlers, then
 * loads the first page. The query's id field acts as a paging cursor shared by all loads: when it
 * is null the response replaces the list, otherwise it is appended. After each response the cursor
 * moves to the last row's id. A full page of 20 enables load-more.
 */
package com.company.project.tabfirst.terminalManage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.common.base.MyBaseActivity;
import com.company.project.tabfirst.model.TerminalQueryBean;
import com.company.project.tabfirst.model.body.BodyTerminalQuery;
import com.company.project.tabfirst.terminalManage.adapter.TerminalQueryAdapter;
import com.company.project.R;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

public class TerminalSearchResultActivity extends MyBaseActivity {
	
	/**
	 * Intent extra key under which start stores the query and onCreate reads it back.
	 */
	public static final String EXTRA_QUERY_BODY = "QUERY_BODY";

	@BindView(R.id.refreshLayout)
	public RefreshLayout mRefreshLayout;
	@BindView(R.id.listView)
	public ListView mListView;
	@BindView(R.id.emptyDataView)
	public View mEmptyDataView;

	private TerminalQueryAdapter adapter;
	private BodyTerminalQuery query;

	/**
	 * The query travels as a Serializable extra, which onCreate reads with getSerializableExtra.
	 */
	public static void start(Context context, BodyTerminalQuery query) {
		Intent intent = new Intent(context, TerminalSearchResultActivity.class);
		intent.putExtra(EXTRA_QUERY_BODY, query);
		context.startActivity(intent);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(com.company.project.R.layout.activity_common_list_view_with_refresh);
		ButterKnife.bind(this);
		setTitleText("终端查询");
		if (getIntent() != null) {
			query = (BodyTerminalQuery) getIntent().getSerializableExtra(EXTRA_QUERY_BODY);
		}

		adapter = new TerminalQueryAdapter(mContext);
		mListView.setAdapter(adapter);
		mListView.setOnItemClickListener((parent, view, position, id) -> onItemClick(parent, view, position, id));

		mRefreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout))
				.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
		// Only the first load shows a progress indicator; refresh and load-more rely on the
		// layout's own indicator.
		loadData(true);
	}

	private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		TerminalQueryBean item = (TerminalQueryBean) adapter.getItem(position);
		// The detail screen gets the row's id plus the search type of the query that produced the
		// list.
		TerminalDetailActivity.start(mContext, item.getId(), query.searchType);
	}

	private void onRefresh(RefreshLayout refreshLayout) {
		// Clearing the cursor makes the next response replace the list rather than extend it.
		query.id = null;
		loadData(false);
	}

	private void onLoadMore(RefreshLayout refreshLayout) {
		// Keeps query.id, which the last response set to the last row's id, so the next request
		// continues after it.
		loadData(false);
	}

	private void loadData(boolean showProgress) {
		RequestClient.getInstance().queryTerminal(query)
				.subscribe(new ProgressSubscriber<List<TerminalQueryBean>>(mContext, showProgress) {
					@Override
					public void onNext(List<TerminalQueryBean> data) {
						// Both finish calls are made whichever gesture started the request, and
						// finishing an inactive one has no visible effect.
						mRefreshLayout.finishRefresh();
						mRefreshLayout.finishLoadMore();

						// A null id means the first page, so the list is replaced instead of extended
						if (query.id == null) {
							adapter.setData(data);
						} else {
							adapter.addData(data);
						}
						// Exactly 20 rows counts as a full page, meaning more may follow. For
						// example, pages of 20 and then 7 give 27 rows and leave load-more
						// disabled.
						if (data != null && data.size() == 20) {
							mRefreshLayout.setEnableLoadMore(true);
						} else {
							mRefreshLayout.setEnableLoadMore(false);
						}
						
						if (adapter.getData().size() > 0) {
							mListView.setVisibility(View.VISIBLE);
							mEmptyDataView.setVisibility(View.GONE);
						} else {
							mListView.setVisibility(View.GONE);
							mEmptyDataView.setVisibility(View.VISIBLE);
						}

						// The cursor becomes the last row's id, such as the 27th row's id in the
						// example above.
						if (adapter != null && adapter.getCount() > 0) {
							List<TerminalQueryBean> list = adapter.getData();
							TerminalQueryBean bean = list.get(list.size() - 1);
							query.id = bean.getId();
						}
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
						mRefreshLayout.finishRefresh();
						mRefreshLayout.finishLoadMore();
						// On failure the rows already loaded stay visible, and the empty view
						// appears only when nothing has been loaded.
						if (adapter == null || adapter.getData() == null || adapter.getData().size() <= 0) {
							mListView.setVisibility(View.GONE);
							mEmptyDataView.setVisibility(View.VISIBLE);
						} else {
							mListView.setVisibility(View.VISIBLE);
							mEmptyDataView.setVisibility(View.GONE);
						}
					}
				});
	}
}
