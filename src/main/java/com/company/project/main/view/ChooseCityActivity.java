/*
 * Second step of choosing an account location. The screen receives a province's name and id, shows
 * that province's cities from the AppConstants cache, and returns the combined place name with the
 * province and city ids.
 */
package com.company.project.main.view;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.company.project.R;
import com.company.project.main.adapter.ChooseCityAdapter;
import com.company.project.main.model.ProvinceInfo;

import app.core.base.AppConstants;
import common.list.adapter.base.BaseListAdapter2;

import java.util.List;

public class ChooseCityActivity extends MyBaseRecycleViewActivity {

    /**
     * Kept from the "name" extra so the result can add the city name after it.
     */
    private String provinceName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_recycle_view_with_refresh;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The refresh indicator is closed at once, because the cities come from a local cache
        // rather than a request.
        finishRefresh();

        Bundle bundle = getIntent().getExtras();
        provinceName = bundle.getString("name");
        // A missing "id" extra falls back to -1, which is passed to getCities as is.
        int id = bundle.getInt("id", -1);
        List<ProvinceInfo.CityInfo> data = AppConstants.getInstance().getCities(id);
        // The cities are set on the adapter here, during onCreate.
        adapter.setData(data);
    }

    @Override
    public void onItemClick(Object sourceData, int position) {

        ProvinceInfo.CityInfo item = (ProvinceInfo.CityInfo) sourceData;
        Intent data = new Intent();
        // Example: province "A" and city "B" give "A B", joined by a single space.
        data.putExtra("name", provinceName + " " + item.city);
        // provinceId comes from the chosen city, not from the "id" extra this screen was started
        // with.
        data.putExtra("provinceId", item.provinceId);
        data.putExtra("cityId", item.id);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public BaseListAdapter2 createAdapter() {
        return new ChooseCityAdapter();
    }


    @Override
    public String getPageTitle() {
        // Returned as the screen title.
        return "开户地点";
    }


}
