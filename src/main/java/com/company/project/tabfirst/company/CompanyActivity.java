/*
 * Merchant registration screen with two tabs in a ViewPager: a POS registration list and a big POS
 * application record. The search icon is shown only while the first page is selected. The add
 * button opens a popup that starts one of two registration flows for a result. onActivityResult
 * uses the request code to pick which tab fragment to clear and reload. The fragments list built
 * in initTabs is shared state that onActivityResult indexes into, so initTabs must run in onCreate
 * before any result can arrive.
 */
package com.company.project.tabfirst.company;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.project.R;
import com.company.project.common.base.MyBaseActivity;
import com.google.android.material.tabs.TabLayout;

import lib.app.core.ui.popup.ListItemClickHelper;
import app.base.adapter.BillPagerAdapter;
import app.core.common.ui.widget.popup.PopupMenuItem;

import java.util.ArrayList;
import java.util.List;

public class CompanyActivity extends MyBaseActivity {

    @BindView(R.id.layout_ab)
    public View navView;
    @BindView(com.company.project.R.id.ab_right)
    public ImageView rightImgView;
    @BindView(R.id.imgPopAddMenu)
    public ImageView imgPopAddMenu;
    @BindView(com.company.project.R.id.tabLayout)
    public TabLayout mTabLayout;
    @BindView(com.company.project.R.id.viewPager)
    public ViewPager viewpager;

    private BillPagerAdapter adapter;
    /**
     * onActivityResult reaches the tab fragments by index: 0 must be CompanyPos1Fragment and 1
     * must be CompanyPos2Fragment, or its casts fail.
     */
    private List<Fragment> fragments;

    private List<Fragment> createFragments() {
        List<Fragment> fragmentList = new ArrayList<>();

        CompanyPos1Fragment fragment1 = new CompanyPos1Fragment();
        fragmentList.add(fragment1);

        CompanyPos2Fragment fragment2 = new CompanyPos2Fragment();
        fragmentList.add(fragment2);

        return fragmentList;
    }

    private void initTabs() {
        fragments = this.createFragments();
        List<String> tabTitles = new ArrayList<>();
        // Titles are matched to fragments by position, so this list must stay in the same order as
        // createFragments.
        tabTitles.add("POS登记列表");
        tabTitles.add("大POS申请记录");
        adapter = new BillPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewpager.setAdapter(adapter);
        //TabLayout加载viewpager
        mTabLayout.setupWithViewPager(viewpager);

        // This listener covers swipes, and the tab listener below covers taps on tabs; both apply
        // the same rule that only page 0 shows the search icon.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int arg0) {

                if (arg0 == 0) {
                    rightImgView.setVisibility(View.VISIBLE);
                } else {
                    rightImgView.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                if (position == 0) {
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company);
        ButterKnife.bind(this);
        setTitleText("商户登记");
        rightImgView.setImageResource(R.mipmap.search);
        // Visible from the start because the pager opens on page 0, before either listener has
        // fired.
        rightImgView.setVisibility(View.VISIBLE);
        this.initTabs();
    }

    @OnClick({com.company.project.R.id.ab_right, R.id.imgPopAddMenu})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.company.project.R.id.ab_right:
                this.openActivity(SearchCompanyActivity.class);
                break;
            case R.id.imgPopAddMenu:
                // The ids 1 and 2 are not read by the click handler below, which branches on list
                // position instead.
                List<PopupMenuItem> menuItems = new ArrayList<>();
                menuItems.add(new PopupMenuItem(1, "MPOS/碰一碰"));
                menuItems.add(new PopupMenuItem(2, "传统POS"));

                //弹出列表
                ListItemClickHelper helper = new ListItemClickHelper(this);
                // The popup width is a dimension resource converted to pixels and truncated to
                // int.
                int width = (int) getResources().getDimension(R.dimen.dp_100);
                helper.showPopupMenu(imgPopAddMenu, width, menuItems, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Position 0 starts the MPOS flow. Any other position starts the
                        // traditional POS flow with insertType "01". Each request code decides
                        // which tab onActivityResult refreshes.
                        if (position == 0) {
                            Intent intent = new Intent(CompanyActivity.this, AddCompanyActivity.class);
                            CompanyActivity.this.startActivityForResult(intent, 100);
                        } else {
                            Intent intent = new Intent(CompanyActivity.this, AddBigCompanyStep1Activity.class);
                            intent.putExtra("insertType", "01");
                            CompanyActivity.this.startActivityForResult(intent, 99);
                        }

                    }
                });
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful add, the matching tab's search keyword is cleared and its list
        // reloaded, so the new record shows in the unfiltered list. Request 100 refreshes tab 0
        // and request 99 refreshes tab 1.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            CompanyPos1Fragment tab1Fragment = (CompanyPos1Fragment) fragments.get(0);
            tab1Fragment.keyword = "";
            tab1Fragment.refreshList(true);
        } else if (requestCode == 99 && resultCode == RESULT_OK) {
            CompanyPos2Fragment tab2Fragment = (CompanyPos2Fragment) fragments.get(1);
            tab2Fragment.keyword = "";
            tab2Fragment.refreshList(true);
        }
    }

}
