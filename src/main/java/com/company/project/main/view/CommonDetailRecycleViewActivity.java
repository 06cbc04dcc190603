/*
 * Displays a read-only list of DataViewItem rows passed in through the Intent, under a header
 * showing the 'title' and 'value' extras. Refresh and load-more are disabled and loadData does
 * nothing, because all content comes from the extras. A row tap goes first to itemCallback when
 * one is set. Otherwise a row with children opens a new instance of this same activity showing
 * those children, with the row's childTitle as its title, so nested items can be drilled into
 * level by level.
 */
package com.company.project.main.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.project.R;
import com.company.project.common.adapter.CommonRecycleViewItemAdapter;
import com.company.project.common.model.DataViewItem;

import common.list.adapter.base.BaseListAdapter2;

import java.io.Serializable;
import java.util.List;

public class CommonDetailRecycleViewActivity extends MyBaseRecycleViewActivity {
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvTitleValue)
    public TextView tvTitleValue;
    @BindView(R.id.rr_title)
    public RelativeLayout rrTitle;
    private DetailItemCallback itemCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);


        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        Bundle b = getIntent().getExtras();
        // The list extra is read as a Serializable and cast unchecked, so the caller must put a
        // List of DataViewItem under 'viewItemList'.
        List<DataViewItem> viewItemList = (List<DataViewItem>) b.getSerializable("viewItemList");

        rrTitle.setVisibility(View.VISIBLE);
        String str = (String) b.getSerializable("value");
        String title = (String) b.getSerializable("title");
        tvTitle.setText(title);
        tvTitleValue.setText(str);


        adapter.setData(viewItemList);


    }

    @Override
    public void loadData(boolean clearExists) {

    }

    @Override
    public BaseListAdapter2 createAdapter() {
        return new CommonRecycleViewItemAdapter();
    }

    @Override
    public String getPageTitle() {
        Bundle b = getIntent().getExtras();
        return (String) b.getSerializable("title");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_recycle_view_with_refresh;
    }

    @Override
    public void onItemClick(Object data, int position) {
        // A set callback takes over every click, and the drill-down below is skipped.
        if (itemCallback != null) {
            itemCallback.accept(data);
            return;
        }
        if (data instanceof DataViewItem) {
            List<DataViewItem> childItem = ((DataViewItem) data).childItem;

            if (childItem != null && childItem.size() > 0) {
                Intent intent = new Intent(context, CommonDetailRecycleViewActivity.class);
                Bundle bundle = new Bundle();
                // Only 'viewItemList' and 'title' are passed down, so on a child page the 'value'
                // extra is absent and the header value text is set to null, which shows as empty.
                bundle.putSerializable("viewItemList", (Serializable) ((DataViewItem) data).childItem);
                bundle.putSerializable("title", ((DataViewItem) data).childTitle);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        }
    }


    public interface DetailItemCallback {
        void accept(Object data);
    }

}
