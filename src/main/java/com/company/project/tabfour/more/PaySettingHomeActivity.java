/*
 * Shows a pay-password menu whose rows depend on the server's answer to queryPayPasswd. "0" yields
 * one row to set a password, "1" yields rows to change or recover it, and any other result adds no
 * rows. Each tap starts the matching screen for a result, using request code 8888 and a "type"
 * extra of 0, 1 or 2. onActivityResult then reloads the status so the rows reflect the change.
 */
package com.company.project.tabfour.more;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.company.project.R;
import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.common.model.DataViewItem;
import com.company.project.common.model.DataViewType;
import com.company.project.main.view.MyBaseRecycleViewActivity;
import com.company.project.tabfour.more.adapter.DataViewMoreSettingAdapter;

import common.list.adapter.base.BaseListAdapter2;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 支付密码设置
 */
public class PaySettingHomeActivity extends MyBaseRecycleViewActivity {

    /**
     * This list is reused across loads and cleared before each one, so rows never pile up.
     */
    private List<DataViewItem> items = new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.activity_common_recycle_view_with_refresh_top_margin;
    }

    @Override
    public String getToolbarTitle() {
        return "支付密码";
    }

    @Override
    public BaseListAdapter2 createAdapter() {
        return new DataViewMoreSettingAdapter();
    }

    private void loadPayPasswordStatus(){
        RequestClient.getInstance().queryPayPasswd().subscribe(new ProgressSubscriber<Object>(context) {
            @Override
            public void onNext(Object result) {
                items.clear();
                // Only a String result equal to "0" or "1" reaches adapter.setData; any other
                // result leaves it uncalled.
                if (result instanceof String && ((String)result).equals("0")){
                    items.add(new DataViewItem("设置支付密码", DataViewType.DataViewType_Arrow));
                    adapter.setData(items);
                }
                else  if (result instanceof String && ((String)result).equals("1")){
                    items.add(new DataViewItem("修改支付密码", DataViewType.DataViewType_Arrow));
                    items.add(new DataViewItem("找回支付密码", DataViewType.DataViewType_Arrow));
                    adapter.setData(items);
                }

            }
        });


    }

    @Override
    public void onItemClick(Object item, int position) {
        // Rows are matched by display text, so these strings must equal the ones added in
        // loadPayPasswordStatus.
        DataViewItem dataViewItem = (DataViewItem) item;
        if (dataViewItem.name.equals("设置支付密码")) {

            Intent intent = new Intent(this, SetPayPasswordActivity.class);
            intent.putExtra("type",0);
            startActivityForResult(intent,8888);

        } else if (dataViewItem.name.equals("修改支付密码")) {

            Intent intent = new Intent(this, SetPayPasswordActivity.class);
            intent.putExtra("type",1);
            startActivityForResult(intent,8888);
        } else if (dataViewItem.name.equals("找回支付密码")) {
            Intent intent = new Intent(this, ForgetPayPasswordStep1Activity.class);
            intent.putExtra("type",2);
            startActivityForResult(intent,8888);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 8888 || resultCode == RESULT_OK){

            // Reloading makes the rows follow the new state; for example, once a password is set,
            // the single set row becomes the change and recover rows.
            loadPayPasswordStatus();

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        finishRefresh();
        // The rows appear only after the first status query returns.
        loadPayPasswordStatus();
    }



}
