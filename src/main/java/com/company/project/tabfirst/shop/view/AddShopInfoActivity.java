/*
 * Shows the screen for entering shop details, with the title set after the layout. The right view
 * of the action bar is made visible as a text button. Clicking it opens a common web page whose
 * title is the same text as the button.
 */
package com.company.project.tabfirst.shop.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.project.common.base.MyBaseActivity;
import com.company.project.common.base.MyCommonWebPageActivity;
import com.company.project.R;

public class AddShopInfoActivity extends MyBaseActivity {

    @BindView(R.id.ab_right) public TextView rightTextView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.company.project.R.layout.activity_add_shop_info);
        setTitleText("填写资料");
        ButterKnife.bind(this);

        // rightTextView is assigned by the bind call above, so this step must follow it.
        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setText("分润说明");
    }

    @OnClick(R.id.ab_right)
    public void onClick(View v) {
        // The binding wires only the right action-bar view to this method, so the id check passes
        // for every click it delivers.
        if (v.getId() == R.id.ab_right) {
            MyCommonWebPageActivity.startWebPage(context, "分润说明", "http://www.baidu.com");
        }
    }
}
