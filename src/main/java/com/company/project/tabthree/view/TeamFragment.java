/*
 * Hosts two child fragments in a ViewPager linked to a TabLayout, plus a search button in the
 * action bar. onCreateView binds the views, then onActivityCreated sets the title, builds the
 * pager through setupTabs and shows the search icon. Page and tab listeners keep the search button
 * visible on the first page only. Clicking the button opens SearchAuditTeamActivity.
 */
package com.company.project.tabthree.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.company.project.R;

import app.base.ui.AuthGuardFragment;
import app.base.adapter.BillPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TeamFragment extends AuthGuardFragment {

    @BindView(R.id.ab_right)
    public ImageView rightImgView;
    @BindView(R.id.tabLayout)
    public TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    public ViewPager viewpager;

    /**
     * Created in setupTabs from the two child fragments and the two titles, which pair up by
     * position.
     */
    private BillPagerAdapter pagerAdapter;

    /**
     * The add order fixes page positions: TeamAuditFragment is page 0, the only page that shows
     * the search button, and TeamNoAuditFragment is page 1.
     */
    private List<Fragment> createFragments() {

        List<Fragment> fragments = new ArrayList<>();
        TeamAuditFragment teamAuditFragment    = new TeamAuditFragment();
        TeamNoAuditFragment teamNoAuditFragment = new TeamNoAuditFragment();
        fragments.add(teamAuditFragment);
        fragments.add(teamNoAuditFragment);

        return fragments;
    }

    @OnClick({R.id.ab_right})
    public void onClick(View view) {

        // The binding registers only ab_right for this handler, so the check passes for every call
        // it delivers.
        if (view.getId() == R.id.ab_right) {

            //点击右上角的按钮，进入搜索界面
            Intent intent = new Intent(mActivity, SearchAuditTeamActivity.class);
            mActivity.startActivity(intent);

        }
    }

    private void setupTabs() {
        // Titles line up with createFragments by index, so reordering either list means reordering
        // both.
        List<String> titles = Arrays.asList("已实名", "未实名");
        List<Fragment> fragments = createFragments();

        // The child fragment manager ties the pages' fragments to this fragment's lifecycle rather
        // than the activity's.
        pagerAdapter = new BillPagerAdapter(getChildFragmentManager(), fragments, titles);
        viewpager.setAdapter(pagerAdapter);

        mTabLayout.setupWithViewPager(viewpager);

        //设置页面及Tab切换监听事件，仅第一页显示搜索按钮
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {

                if (i == 0) {

                    rightImgView.setVisibility(View.VISIBLE);

                } else {

                    rightImgView.setVisibility(View.INVISIBLE);
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }
        });

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                if (tab.getPosition() == 0) {

                    rightImgView.setVisibility(View.VISIBLE);

                } else {

                    rightImgView.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding here sets the fields before onActivityCreated and setupTabs use them.
        mRootView = inflater.inflate(com.company.project.R.layout.fragment_team, null);
        ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setTitleText("通讯录");

        setupTabs();

        // A ViewPager starts on page 0, so the icon starts out visible. The back button is hidden
        // on this screen.
        rightImgView.setImageResource(com.company.project.R.mipmap.search);
        rightImgView.setVisibility(View.VISIBLE);
        findView(com.company.project.R.id.ab_back).setVisibility(View.GONE);
    }
}
