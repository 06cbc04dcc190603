/*
 * Shows a three-tab screen in which each tab is a MyBillListFragment built with type code 0, 1 or
 * 2. onCreate inflates the layout and binds the tab and pager views. setupViewPager then builds
 * the fragments and titles, hands them to a BillPagerAdapter on the pager, and links the TabLayout
 * to that pager so tab taps and swipes stay in step.
 */
package com.company.project.tabfirst.bill.view;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.project.common.base.MyBaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.company.project.R;

import app.base.adapter.BillPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyBillActivity extends MyBaseActivity {

    @BindView(R.id.tabLayout)
    public TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    public ViewPager viewpager;
    private BillPagerAdapter pagerAdapter;

    /**
     * 创建Fragment
     */
    private List<Fragment> createFragments(){
        // Fragment i is created with type i, so list position and type code match.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(MyBillListFragment.newInstance(0));
        fragments.add(MyBillListFragment.newInstance(1));
        fragments.add(MyBillListFragment.newInstance(2));
        return fragments;
    }

    /**
     * 设置vp和tab
     */
    private void setupViewPager(){
        // The titles are listed in the same order as the fragments from createFragments, one per
        // type code 0 to 2.
        List<String> titles = new ArrayList<>();
        titles.add("收款");
        titles.add("分润");
        titles.add("提现");
        pagerAdapter = new BillPagerAdapter(getSupportFragmentManager(), createFragments(), titles);
        viewpager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(viewpager);
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(
                com.company.project.R.layout.activity_my_bill);
        // Binding must run before setupViewPager, which dereferences viewpager and mTabLayout;
        // both stay null until here.
        ButterKnife.bind(this);
        setTitleText("交易明细");

        setupViewPager();
    }
}
