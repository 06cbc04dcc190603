/*
 * Shows a list of provinces, taking them from a shared cache in AppConstants or, when that cache
 * is empty, fetching them through RequestClient and storing the result back into the cache.
 * Tapping a province opens ChooseCityActivity with the province's id and name under request code
 * 300. When that screen returns RESULT_OK, its result Intent is handed unchanged to this screen's
 * caller and this screen closes, so the caller gets the city choice in one step.
 */
package com.company.project.main.view;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.company.project.R;
import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.main.adapter.ChooseProvinceAdapter;
import com.company.project.main.model.ProvinceInfo;

import app.core.base.AppConstants;
import common.list.adapter.base.BaseListAdapter2;
import com.common.base.widget.decoration.SpaceItemDecoration;

import java.util.List;

public class ChooseProvinceActivity extends MyBaseRecycleViewActivity {

    @Override
    public void onItemClick(Object data, int position) {
        ProvinceInfo d = (ProvinceInfo) data;
        Intent intent = new Intent(context, ChooseCityActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("id", d.id);
        bundle.putSerializable("name", d.province);
        intent.putExtras(bundle);
        // Request code 300 is matched in onActivityResult to pass the city result straight through
        // to this screen's caller.
        startActivityForResult(intent, 300);
    }

    @Override
    public void loadData(boolean clearExists) {
        List<ProvinceInfo> provinceInfos = AppConstants.getInstance().getProvinces();
        // A cached list that is null or empty counts as missing, so an empty cache always triggers
        // a fresh request.
        if (provinceInfos == null || provinceInfos.size() == 0) {
            RequestClient.getInstance().getProvinceList()
                    .subscribe(new ProgressSubscriber<List<ProvinceInfo>>(context) {
                        @Override
                        public void onNext(List<ProvinceInfo> o) {
                            // Saving before display means later openings of this screen read the
                            // cache and skip the request.
                            AppConstants.getInstance().saveProvinces(o);
                            setListData(o);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // On failure the list is still given a result, null, after the
                            // subscriber's own error handling has run.
                            setListData(null);
                        }
                    });
        } else {
            setListData(provinceInfos);
        }

    }

    @Override
    public BaseListAdapter2 createAdapter() {
        return new ChooseProvinceAdapter() ;
    }

    @Override
    public String getPageTitle() {
        return "开户地点" ;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_recycle_view_with_refresh ;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // Load-more is turned off because the whole province list arrives in one piece.
        mRefreshLayout.setEnableLoadMore(false);
        recyclerView.setBackgroundColor(getResources().getColor(R.color.theme_bg_color));

        recyclerView.addItemDecoration(new SpaceItemDecoration(
                context.getResources().getDimensionPixelSize(R.dimen.dp_5)));

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 300 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


}
