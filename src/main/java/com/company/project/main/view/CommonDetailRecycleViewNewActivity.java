/*
 * Shows a read-only list of DataViewItem rows taken from the 'viewItemList' extra, titled by the
 * 'title' extra, with refresh and load-more disabled and no loading of its own. It works like
 * CommonDetailRecycleViewActivity but without the header row. A row click goes to itemCallback
 * when one is set; otherwise a row with children opens another instance of this activity for those
 * children.
 */
package com.company.project.main.view;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.company.project.R;
import com.company.project.common.adapter.CommonRecycleViewItemAdapter;
import com.company.project.common.model.DataViewItem;

import common.list.adapter.base.BaseListAdapter2;

import java.io.Serializable;
import java.util.List;

public class CommonDetailRecycleViewNewActivity extends MyBaseRecycleViewActivity {
    private DetailNewItemCallback itemCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        Bundle b = getIntent().getExtras();
        List<DataViewItem> viewItemList = (List<DataViewItem>) b.getSerializable("viewItemList");

        // The list comes only from the extras, which is why loadData below is empty.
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
        // A set callback handles every click, and the drill-down below is skipped.
        if (itemCallback != null) {
            itemCallback.accept(data);
            return;
        }
        if (data instanceof DataViewItem) {


            List<DataViewItem> childItem = ((DataViewItem) data).childItem;

            // Rows with a null or empty child list do nothing when tapped.
            if (childItem != null && childItem.size() > 0) {
                Intent intent = new Intent(context, CommonDetailRecycleViewNewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("viewItemList", (Serializable) ((DataViewItem) data).childItem);
                bundle.putSerializable("title", ((DataViewItem) data).childTitle);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        }
    }

    public interface DetailNewItemCallback {
        void accept(Object data);
    }

}
