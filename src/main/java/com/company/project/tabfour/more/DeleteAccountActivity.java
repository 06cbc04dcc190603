/*
 * Shows an account-deletion screen: after the layout is set and its views are bound, the confirm
 * text sends a delete request to the server. The cleanup runs only inside the success callback. It
 * calls clearUserData, logs out of the Unicorn customer-service SDK, clears that SDK's cache and
 * the session helper, and then closes the activity.
 */
package com.company.project.tabfour.more;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.project.R;
import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.common.base.MyBaseActivity;
import com.qiyukf.unicorn.api.Unicorn;

import shared.core.base.util.helper.SessionHelper;

public class DeleteAccountActivity extends MyBaseActivity {

    @BindView(R.id.ab_back)
    public ImageView abBack;
    @BindView(R.id.ab_title)
    public TextView abTitle;
    @BindView(com.company.project.R.id.ab_right)
    public ImageView abRight;
    @BindView(R.id.layout_ab)
    public RelativeLayout layoutAb;
    @BindView(R.id.tvConfirm)
    public TextView tvConfirm;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delete_account);
        // Binding must come after setContentView so the ids can be found; initView then uses the
        // bound fields, which are null until this call.
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        abTitle.setText("注销账号");
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteAccount2();
            }
        });

    }

    private void deleteAccount2() {
        RequestClient.getInstance()
                .deleteAccount()
                .subscribe(new ProgressSubscriber<Object>(activity) {
                    @Override
                    public void onNext(Object object) {
                        // Each step below runs only when the server emits a result, so a request
                        // that never emits leaves the account data and session in place.
                        showToast("操作成功");
                        clearUserData();
                        //调用客服接口方法Unicorn.logout 注销客服用户，同时调用Unicorn.clearCache清除本地的云信帐号缓存信息
                        Unicorn.logout();
                        Unicorn.clearCache();
                        SessionHelper.clear();
                        // The screen is closed only after the session is cleared.
                        activity.finish();
                    }
                });
    }
}
