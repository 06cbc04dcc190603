/*
 * Hosts a two-tab screen: it sets the layout, binds the tab strip and pager, then gives the pager
 * an adapter holding two fragments and their titles so the tabs follow the pages.
 */
package com.company.project.tabfirst.companymaintain;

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
import java.util.Arrays;
import java.util.List;

public class CompanyMaintainActivity extends MyBaseActivity {

    @BindView(R.id.tabLayout)
    public TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    public ViewPager viewpager;

    private BillPagerAdapter   fragmentAdapter;

    private List<Fragment> createFragments() {
        List<Fragment> fragmentList = new ArrayList<>();
        // List order sets tab order and pairs by index with the titles in setupViewPager, so both
        // lists must change together.
        fragmentList.add(new CompanyMaintain1Fragment());
        fragmentList.add(new CompanyMaintain2Fragment());
        return fragmentList;
    }

    private void setupViewPager() {
        // Two titles match the two fragments from createFragments, index for index.
        List<String> mTitles = Arrays.asList("需回访商户", "活跃商户");
        fragmentAdapter = new BillPagerAdapter(getSupportFragmentManager(), createFragments(), mTitles);
        viewpager.setAdapter(fragmentAdapter);
        mTabLayout.setupWithViewPager(viewpager);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.company.project.R.layout.activity_company_maintain);
        // Binding must come after setContentView so the views exist, and before setupViewPager,
        // which uses them.
        ButterKnife.bind(this);
        setTitleText("商户维护");
        setupViewPager();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
