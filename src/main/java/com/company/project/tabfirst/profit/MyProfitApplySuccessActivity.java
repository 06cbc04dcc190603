/*
 * Confirmation screen shown after a withdrawal is submitted. It reads the amount and card number
 * from the launching intent's "money" and "bankCard" extras and shows them beside a fixed fee. Its
 * back button returns RESULT_OK, so the screen that started it for a result can close as well.
 * loadBankCardTail can also fill the card tail from the profile request.
 */
package com.company.project.tabfirst.profit;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.project.R;
import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.common.base.MyBaseActivity;
import com.company.project.tabfour.login.model.User;

import lib.json.parser.JsonUtils;

public class MyProfitApplySuccessActivity extends MyBaseActivity {

    @BindView(R.id.tvMoney)
    public TextView tvMoney;

    @BindView(R.id.tvRate)
    public TextView tvRate;

    @BindView(R.id.tvBankCard)
    public TextView tvBankCard;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profit_apply_success);

        ButterKnife.bind(this);

        String title = getIntent().getStringExtra("money");
        String title2 = getIntent().getStringExtra("bankCard");
        // The amount is optional; without the extra, the text keeps its layout value.
        if(null != title){
            tvMoney.setText(String.format("¥%s",title));
        }

        // The fee is a fixed 0.5, matching the fee text on the withdrawal screen.
        tvRate.setText(String.format("¥%s","0.5"));
        // Shows only the last four characters, e.g. "6222001234" gives 1234; the extra must be
        // present and at least four characters long.
        tvBankCard.setText(String.format("尾号%s",title2.substring(title2.length()-4,title2.length())));
    }

    /**
     * 获取银行卡信息
     */
    private void loadBankCardTail(boolean isShowProgress) {
        RequestClient.getInstance().getSelfInfo().subscribe(new ProgressSubscriber<Object>(mContext,isShowProgress) {
            @Override
            public void onNext(Object result) {
                if(null != result) {
                    // The response is turned back into JSON text and parsed as a User; only
                    // bankCard is read from it.
                    User user = JsonUtils.fromJson(result.toString(), User.class);

                    // A missing or empty card number leaves the text unchanged; a non-empty one
                    // still needs four characters for the substring.
                    if(null != user.bankCard && !user.bankCard.isEmpty()){
                        int length = user.bankCard.length();
                        tvBankCard.setText(String.format("尾号%s",user.bankCard.substring(length-4,length)));
                    }
                }
            }
        });
    }

    @OnClick({R.id.btnBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                // The caller receives RESULT_OK and can finish itself too.
                setResult(RESULT_OK);
                finish();
                break;
            default:
                break;
        }


    }

}
