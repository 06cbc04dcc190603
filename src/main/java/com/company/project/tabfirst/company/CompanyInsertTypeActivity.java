/*
 * Chooser for how a traditional POS merchant joins the network. On creation it fetches
 * configuration parameters and shows only the options switched on there. Each option starts its
 * own registration screen for a result. Any successful result broadcasts a refresh of the big POS
 * list and closes this chooser.
 */
package com.company.project.tabfirst.company;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.project.R;
import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.common.base.MyBaseActivity;

import com.alibaba.fastjson.JSONObject;
import shared.util.common.broadcast.BroadcastHelper;

public class CompanyInsertTypeActivity extends MyBaseActivity {
    @BindView(R.id.common_input)
    public RelativeLayout commonInput;
    @BindView(R.id.fast_input)
    public RelativeLayout fastInput;
    @BindView(R.id.self_input)
    public RelativeLayout selfInput;

    private void loadBusinessTypes() {
        RequestClient.getInstance()
                .getConfigureParamList()
                .subscribe(new ProgressSubscriber<Object>(context) {
                    @Override
                    public void onNext(Object o) {
                        // The response is turned into a string with toString and parsed with
                        // fastjson, so o must print as a JSON object.
                        JSONObject jsonNode = com.alibaba.fastjson.JSON.parseObject(o.toString());
                        String generalBusiness = jsonNode.getString("generalBusiness");//普通入网1 开启  0 关闭
                        String fastBusiness = jsonNode.getString("fastBusiness");//快速入网1 开启  0 关闭
                        String selfBusiness = jsonNode.getString("selfBusiness");//自主签约1 开启  0 关闭
                        // Only the string "1" shows an option. "0", a missing key (null) or any
                        // other value hides it with GONE, so it takes no space.
                        commonInput.setVisibility("1".equals(generalBusiness)?View.VISIBLE:View.GONE);
                        fastInput.setVisibility("1".equals(fastBusiness)?View.VISIBLE:View.GONE);
                        selfInput.setVisibility("1".equals(selfBusiness)?View.VISIBLE:View.GONE);
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_insert_type);
        ButterKnife.bind(this);
        setTitleText("传统POS入网方式");

        loadBusinessTypes();
    }

    @OnClick({R.id.common_input, R.id.fast_input,R.id.self_input})
    public void onClick(View view) {
        // One intent serves the first two options; they differ only in insertType and request
        // code.
        Intent intent = new Intent(CompanyInsertTypeActivity.this, AddBigCompanyStep1Activity.class);
        // The request codes 99, 999 and 1 are not checked in onActivityResult, which reacts to any
        // OK result.
        switch (view.getId()) {
            case R.id.common_input:
                // 普通入网
                intent.putExtra("insertType", "01");
                CompanyInsertTypeActivity.this.startActivityForResult(intent,99);
                break;
            case R.id.fast_input:
                // 快速入网
                intent.putExtra("insertType", "02");
                CompanyInsertTypeActivity.this.startActivityForResult(intent,999);
                break;
            case R.id.self_input:
                // 自主签约
                Intent selfIntent = new Intent(CompanyInsertTypeActivity.this, AddBigCompanyBySelfActivity.class);
                CompanyInsertTypeActivity.this.startActivityForResult(selfIntent,1);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result, whatever the request code, sends the refresh broadcast and closes this
        // chooser, so the user returns to the screen that opened it.
        if (resultCode == RESULT_OK) {
            //刷新pos机列表的数据
            BroadcastHelper.sendBroadcast(context,"action_refresh_merchant_big_pos");
            finish();
        }
    }
}
