/*
 * Hosts three pages of the learning screen in a ViewPager under a tab strip, with a two-way
 * segmented control above them, and keeps each page's fragment told which segment and page are
 * current. The segment and page indexes are shared state. Tab and page listeners update pageIndex
 * and push both indexes to the selected fragment through updateFilter, while a segment change
 * resets to the first page and pushes to fragment 0. setupViews must run after setContentView and
 * the view binding, since it uses the bound tab layout and pager.
 */
package com.company.project.tabfirst.union;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.project.common.base.MyBaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.company.project.R;

import app.base.adapter.BillPagerAdapter;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 学习讲堂
 */
public class MyUnionActivity extends MyBaseActivity {

    @BindView(com.company.project.R.id.segmented)
    public SegmentedGroup segmentedGroup;
    @BindView(R.id.rb1)
    public RadioButton rb1;
    @BindView(R.id.tabLayout)
    public TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    public ViewPager viewpager;

    private BillPagerAdapter pagerAdapter;
    private List<Fragment> fragments;

    /**
     * Current segment, 0 for rb1 and 1 for rb2; it starts at 0 to match the default check.
     */
    private int segmentIndex = 0;
    /**
     * Current page, 0 to 2, matching the position in fragments and in titleArr.
     */
    private int pageIndex = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.company.project.R.layout.activity_my_union);
        ButterKnife.bind(this);

        setTitleText("学习讲堂");

        setupViews();
    }

    /**
     * The three pages are the same fragment type and differ only in the filter each one later
     * receives through updateFilter.
     */
    private List<Fragment> createFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new MyUnionFragment());
        fragments.add(new MyUnionFragment());
        fragments.add(new MyUnionFragment());
        return fragments;
    }

    private void setupViews() {
        segmentedGroup = findViewById(com.company.project.R.id.segmented);
        // The listener is set before the default check. That check calls onSegmentChecked with rb1
        // while segmentIndex is already 0, so it returns at once and never touches fragments,
        // which is still null here.
        segmentedGroup.setOnCheckedChangeListener((group, checkedId) -> onSegmentChecked(group, checkedId));
        rb1 = findViewById(R.id.rb1);
        segmentedGroup.check(rb1.getId());   //默认选择左边

        fragments = createFragments();
        String[] titleArr = new String[] {"基础", "专业", "实操"};
        pagerAdapter = new BillPagerAdapter(getSupportFragmentManager(), fragments, Arrays.asList(titleArr));
        viewpager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(viewpager);

        pageIndex = 0;
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                MyUnionFragment fragment = (MyUnionFragment) fragments.get(tab.getPosition());
                pageIndex = tab.getPosition();
                fragment.updateFilter(segmentIndex, pageIndex);
            }
        });

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                pageIndex = position;
                MyUnionFragment fragment = (MyUnionFragment) fragments.get(position);
                fragment.updateFilter(segmentIndex, pageIndex);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * A segment change resets to page 0 and reloads fragment 0 directly, since selecting tab 0
     * when it is already selected does not call onTabSelected. Choosing the current segment again
     * returns early. Only rb1 and rb2 are handled; any other ID does nothing.
     */
    private void onSegmentChecked(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb1:
                if(segmentIndex == 0)
                    return;
                segmentIndex = 0;
                pageIndex = 0;
                mTabLayout.getTabAt(0).select();
                if (fragments != null) {
                    MyUnionFragment fragment = (MyUnionFragment) fragments.get(0);
                    fragment.updateFilter(segmentIndex, pageIndex);
                }
                break;
            case R.id.rb2:
                if(segmentIndex == 1)
                    return;
                segmentIndex = 1;
                pageIndex = 0;
                mTabLayout.getTabAt(0).select();
                if (fragments != null) {
                    MyUnionFragment fragment = (MyUnionFragment) fragments.get(0);
                    fragment.updateFilter(segmentIndex, pageIndex);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
