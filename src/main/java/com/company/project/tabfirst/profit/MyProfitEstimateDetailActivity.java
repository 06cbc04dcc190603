/*
 * Shows two pages of profit records behind a tab strip. onCreate sets the layout, binds the tab
 * layout and view pager through ButterKnife, and sets the screen title. It then builds the pager,
 * with the incoming-record fragment at index 0 and the estimate fragment at index 1, paired by
 * position with the two tab titles.
 */
package com.company.project.tabfirst.profit;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.project.common.base.MyBaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.company.project.R;

import app.base.adapter.BillPagerAdapter;

import app.profit.ProfitEstimateFragment;
import app.profit.ProfitIncomingFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyProfitEstimateDetailActivity extends MyBaseActivity {

    @BindView(R.id.tabLayout)
    public TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    public ViewPager viewpager;
    private BillPagerAdapter pagerAdapter;

    /**
     * The order here must match the titles list in setupTabs, since the adapter pairs fragments
     * and titles by index.
     */
    private List<Fragment> createFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new ProfitIncomingFragment());
        fragments.add(new ProfitEstimateFragment());
        return fragments;
    }

    private void setupTabs() {
        List<String> titles = Arrays.asList("进账明细", "结算明细");
        pagerAdapter = new BillPagerAdapter(getSupportFragmentManager(), createFragments(), titles);
        viewpager.setAdapter(pagerAdapter);
        // Runs after the adapter is set so the tab strip can take its tabs from the pager's
        // adapter and stay in step with page swipes.
        mTabLayout.setupWithViewPager(viewpager);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.company.project.R.layout.activity_my_profit_estimate_detail);
        // Must follow setContentView and precede setupTabs, because the bound fields stay null
        // until this call.
        ButterKnife.bind(this);//绑定注解
        setTitleText("结算明细");
        setupTabs();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
