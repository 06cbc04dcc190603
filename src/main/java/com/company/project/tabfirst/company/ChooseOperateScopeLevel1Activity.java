/*
 * Two-level picker for a business scope, where one activity class serves both levels. At the top
 * level, loadData reads groups from the bundled merchant.json and shows each as an arrow item.
 * Tapping a group copies that group's merchant strings into a "child" extra and relaunches this
 * same class with request code 10000. The relaunched screen shows those strings as plain items,
 * and tapping one returns it under "result". onActivityResult then passes that result up through
 * the top-level screen, so both screens close with the one choice.
 */
package com.company.project.tabfirst.company;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.project.R;
import com.company.project.common.model.DataViewItem;
import com.company.project.common.model.DataViewType;
import com.company.project.main.view.MyBaseRecycleViewActivity;
import com.company.project.tabfirst.company.adapter.ChooseOperateScopeLevel1Adapter;

import lib.app.base.common.helper.AssetJsonUtils;
import common.list.adapter.base.BaseListAdapter2;
import com.common.base.widget.decoration.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 经营范围一级菜单列表
 */


public class ChooseOperateScopeLevel1Activity extends MyBaseRecycleViewActivity {
    @BindView(R.id.tvTypeName)
    public TextView tvTypeName;
    /**
     * Group array from the asset's "result" key. It is assigned only on the top-level path of
     * loadData, so on a child screen it stays null; that is harmless there because child items are
     * never of the arrow type.
     */
    private JSONArray merchantGroups;

    @Override
    public BaseListAdapter2 createAdapter() {
        return new ChooseOperateScopeLevel1Adapter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_operate_scope_level1;
    }

    @Override
    public void onItemClick(Object item, int position) {
        // Arrow items are groups that open a second level; any other type is a final choice and
        // goes back to the caller.
        DataViewItem viewItem = (DataViewItem) item;
        if (viewItem.viewType == DataViewType.DataViewType_Arrow) {
            //第2级
            JSONArray merchants = null;
            // Scans every group and keeps the last one whose "group" text equals the tapped name,
            // so with two groups both named A the second group's merchants win. An entry that
            // throws JSONException is skipped silently.
            for (int i = 0; i < merchantGroups.length(); i++) {
                try {
                    JSONObject jsonObject = (JSONObject) merchantGroups.get(i);
                    if (jsonObject != null) {
                        if (jsonObject.optString("group").equals(viewItem.name)) {
                            merchants = jsonObject.optJSONArray("merchant");
                        }
                    }
                } catch (JSONException e) {
                }
            }

            if (merchants != null) {
                ArrayList<String> stringList = new ArrayList<>();
                // The same class is relaunched; the "child" extra is what switches its loadData
                // into second-level mode.
                Intent intent = new Intent(ChooseOperateScopeLevel1Activity.this, ChooseOperateScopeLevel1Activity.class);
                for (int i = 0; i < merchants.length(); i++) {
                    try {
                        String group = merchants.getString(i);
                        stringList.add(group);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // A group with no readable merchant strings opens nothing, so the tap is silently
                // ignored.
                if (stringList.size() > 0) {
                    intent.putStringArrayListExtra("child", stringList);
                    // Request code 10000 is matched in onActivityResult to relay the child's
                    // choice back up.
                    startActivityForResult(intent, 10000);
                }
            }
        } else {
            //返回上一个页面
            Intent intent = new Intent();
            // Callers read the chosen text under the "result" key.
            intent.putExtra("result", viewItem.name);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void loadData(boolean isRefresh) {
        // A non-empty "child" list means this instance is the second level, and each string
        // becomes a plain item with no arrow.
        List<String> stringList = getIntent().getStringArrayListExtra("child");
        if (stringList != null && stringList.size() > 0) {
            setTitleText("选择商户类型");
            tvTypeName.setText("请选择商户类型");
            List<DataViewItem> dataViewItemList = new ArrayList<>();
            for (int i = 0; i < stringList.size(); i++) {
                dataViewItemList.add(new DataViewItem(stringList.get(i), DataViewType.DataViewType_None));
            }
            setListData(dataViewItemList);
        } else {
            // Top level: groups come from merchant.json, and a missing file or missing "result"
            // array leaves the list empty.
            JSONObject merchantData = AssetJsonUtils.loadJson(context, "merchant.json");
            if (merchantData == null || merchantData.optJSONArray("result") == null) {
                return;
            }

            merchantGroups = merchantData.optJSONArray("result");
            List<DataViewItem> dataViewItemList = new ArrayList<>();
            for (int i = 0; i < merchantGroups.length(); i++) {
                try {
                    JSONObject jsonObject = (JSONObject) merchantGroups.get(i);
                    if (jsonObject != null) {
                        // getString throws for an entry with no "group" key, and the catch below
                        // then drops that entry.
                        dataViewItemList.add(new DataViewItem(jsonObject.getString("group"), DataViewType.DataViewType_Arrow));
                    }
                    setListData(dataViewItemList);
                } catch (JSONException e) {
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // An OK result from the child is handed straight to this screen's own caller and this
        // screen closes, so a two-level pick ends both screens with one result. An OK result with
        // any other request code is dropped, and only non-OK results reach the base class.
        if (resultCode == RESULT_OK) {
            if (requestCode == 10000) {
                //返回上一个页面
                Intent intent = new Intent();
                intent.putExtra("result", data.getStringExtra("result"));
                setResult(RESULT_OK, intent);
                finish();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // The list is a fixed local selection, so pull-to-refresh and load-more are turned off.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        recyclerView.setBackgroundColor(getResources().getColor(R.color.theme_bg_color));
        recyclerView.addItemDecoration(new SpaceItemDecoration(context.getResources().getDimensionPixelSize(R.dimen.dp_5)));
    }

    @Override
    public String getTitleName() {
        return "选择经营范围";
    }
}
