/*
 * Merchant registration home screen. It links to the two record lists and lets the user pick a POS
 * type before adding a merchant. The two type rows act as a radio pair that sets posType and swaps
 * the selected and unselected icons. The add control reads posType to choose between the MPOS
 * registration screen and the traditional POS chooser. All taps go through one onClick, keyed by
 * view id.
 */
package com.company.project.tabfirst.company;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.project.R;
import com.company.project.common.base.MyBaseActivity;

public class CompanyNewActivity extends MyBaseActivity {

    @BindView(R.id.layout_ab)
    public View navView;
    @BindView(com.company.project.R.id.ab_right)
    public ImageView rightImgView;
    @BindView(R.id.imgPopAddMenu)
    public TextView imgPopAddMenu;
    @BindView(R.id.ll_pos_mrecord)
    public LinearLayout llPosMrecord;
    @BindView(R.id.ll_pos_brecord)
    public LinearLayout llPosBrecord;
    @BindView(R.id.iv_postype_mpos)
    public ImageView ivPostypeMpos;
    @BindView(R.id.pos_type_mpos)
    public LinearLayout posTypeMpos;
    @BindView(R.id.iv_postype_bpos)
    public ImageView ivPostypeBpos;
    @BindView(R.id.pos_type_bpos)
    public LinearLayout posTypeBpos;
    @BindView(R.id.ab_back)
    public ImageView abBack;
    @BindView(R.id.ab_title)
    public TextView abTitle;

    /**
     * Empty until the user picks a type, then holds mposCode or bposCode. The add button refuses
     * to continue while it is empty.
     */
    private String posType = "";
    /**
     * These codes are only compared with each other inside this class: "0" leads to
     * AddCompanyActivity and "1" leads to CompanyInsertTypeActivity.
     */
    private String mposCode = "0";
    private String bposCode = "1";

    @OnClick({R.id.ll_pos_mrecord, R.id.ll_pos_brecord, R.id.pos_type_mpos, R.id.pos_type_bpos, R.id.imgPopAddMenu, com.company.project.R.id.ab_right, R.id.ab_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_pos_brecord:
                this.startActivity(new Intent(CompanyNewActivity.this, CompanyPos2Activity.class));
                break;
            case R.id.ll_pos_mrecord:
                this.startActivity(new Intent(CompanyNewActivity.this, CompanyPos1Activity.class));
                break;
            case R.id.pos_type_mpos:
                // Each pick marks its own icon selected and the other unselected, so after any
                // pick exactly one indicator is marked.
                ivPostypeMpos.setImageResource(R.mipmap.pay_selected);
                ivPostypeBpos.setImageResource(R.mipmap.pay_unselect);
                posType = mposCode;
                break;
            case R.id.pos_type_bpos:
                ivPostypeMpos.setImageResource(R.mipmap.pay_unselect);
                ivPostypeBpos.setImageResource(R.mipmap.pay_selected);
                posType = bposCode;
                break;
            case R.id.imgPopAddMenu:
                // With no type chosen, a toast asks for one and nothing is started.
                if (TextUtils.isEmpty(this.posType)) {
                    this.showToast("请选择商户类型");
                    return;
                }
                if (posType.equals(mposCode)) {
                    Intent intent = new Intent(CompanyNewActivity.this, AddCompanyActivity.class);
                    this.startActivityForResult(intent, 100);
                } else {
                    Intent intent = new Intent(CompanyNewActivity.this, CompanyInsertTypeActivity.class);
                    this.startActivityForResult(intent, 99);
                }
                break;
            case com.company.project.R.id.ab_right:
                // The search icon is set to GONE in onCreate, so it must be made visible before
                // this case can run.
                this.openActivity(SearchCompanyActivity.class);
                break;
            case R.id.ab_back:
                CompanyNewActivity.this.finish();
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_new);
        setTitleText("商户登记");
        ButterKnife.bind(this);
        rightImgView.setImageResource(R.mipmap.search);
        // Unlike in CompanyActivity, the search icon starts hidden here.
        rightImgView.setVisibility(View.GONE);
    }

}
