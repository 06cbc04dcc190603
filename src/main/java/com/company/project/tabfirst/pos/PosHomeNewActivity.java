/*
 * Hosts PosHomeFragment pages in a ViewPager linked to a TabLayout. onCreate binds the views
 * before setupPager, because setupPager uses the pager and tab fields.
 */
package com.company.project.tabfirst.pos;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.base.adapter.BillPagerAdapter;

import com.company.project.common.base.MyBaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.company.project.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PosHomeNewActivity extends MyBaseActivity {

    @BindView(R.id.tabLayout)
    public TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    public ViewPager viewpager;

    private BillPagerAdapter pagerAdapter;
    private List<Fragment> fragments;

    /**
     * Passes type through the fragment's arguments, where PosHomeFragment reads it in
     * onCreateView; arguments are kept when the fragment is recreated.
     */
    public static PosHomeFragment newPosFragment(int type) {
        PosHomeFragment fragment = new PosHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.company.project.R.layout.activity_pos_home_new);
        ButterKnife.bind(this);
        setTitleText("终端申领");

        setupPager();
    }

    private void setupPager() {
        List<String> titles = Arrays.asList("MPOS", "大POS");

        fragments = new ArrayList<>();

        // Only the type 0 fragment is added, so the pager has a single page.
        fragments.add(newPosFragment(0));

        pagerAdapter = new BillPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewpager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(viewpager);

        // The tab strip is hidden after it is linked to the pager, so only the single page shows.
        mTabLayout.setVisibility(View.GONE);
    }

}
