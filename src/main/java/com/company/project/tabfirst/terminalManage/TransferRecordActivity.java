/*
 * Hosts two tabs of transfer records in a ViewPager. setupViewPager builds one
 * TransferRecordFragment per title and hands the fragments and titles to BillPagerAdapter. It then
 * links the TabLayout to the pager so the tab labels come from the titles.
 */
package com.company.project.tabfirst.terminalManage;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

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

public class TransferRecordActivity extends MyBaseActivity {

    private List<Fragment> fragments;
    @BindView(R.id.ab_right)
    public ImageView mIvRight;
    @BindView(R.id.tabLayout)
    public TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    public ViewPager viewpager;

    /**
     * The order of the titles fixes each fragment's "type" argument: 0 for the first and 1 for the
     * second.
     */
    private String[] titles = new String[]{"拨入记录", "拨出记录"};
    private BillPagerAdapter pagerAdapter;

    private List<Fragment> createFragments() {
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            Fragment fragment = new TransferRecordFragment();
            Bundle args = new Bundle();
            // The index is passed as a string, so the fragments get "0" and "1".
            args.putString("type", i + "");
            fragment.setArguments(args);
            fragments.add(fragment);
        }
        return fragments;
    }

    private void setupViewPager() {
        fragments = createFragments();
        List<String> titlesList = Arrays.asList(titles);
        pagerAdapter = new BillPagerAdapter(getSupportFragmentManager(), fragments, titlesList);
        viewpager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(viewpager);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.company.project.R.layout.activity_terminal_query);
        ButterKnife.bind(this);
        initTitle("划拨记录");
        // The header's right-hand image is hidden on this screen.
        mIvRight.setVisibility(View.GONE);
        setupViewPager();
    }
}
