/*
 * Presents shop information as three tabbed pages of ShopListFragment, each created with its own
 * type value of 0, 1 or 2. onCreate sets the layout, binds the views and then builds the pager,
 * whose titles pair with the fragments by position. The right action-bar image is shown, and
 * clicking it opens AddShopInfoActivity.
 */
package com.company.project.tabfirst.shop.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.project.common.base.MyBaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.company.project.R;

import app.base.adapter.BillPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShopsInfoActivity extends MyBaseActivity {

    @BindView(R.id.ab_right)   public ImageView rightAddImgView;
    @BindView(R.id.tabLayout)  public TabLayout mTabLayout;
    @BindView(R.id.viewPager)  public ViewPager viewpager;

    private BillPagerAdapter pagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.company.project.R.layout.activity_shops_info);
        ButterKnife.bind(this);
        setTitleText("门店信息");

        rightAddImgView.setVisibility(View.VISIBLE);
        // setupViewPager uses viewpager and mTabLayout, so it must follow the bind call.
        setupViewPager();
    }

    private List<Fragment> createFragments() {
        //分别创建三个fragment
        List<Fragment> fragmentList = new ArrayList<>();

        // The list order fixes the page order: index 0 pairs with the first title, and so on.
        fragmentList.add(ShopListFragment.newInstance(0));
        fragmentList.add(ShopListFragment.newInstance(1));
        fragmentList.add(ShopListFragment.newInstance(2));
        return fragmentList;
    }
    // initialize view pager fragment
    private void setupViewPager(){
        // Three titles match three fragments, so adding a page means adding to both lists.
        List<String> titles = Arrays.asList("全部", "已认证", "审核中");
        pagerAdapter = new BillPagerAdapter(getSupportFragmentManager(), createFragments(), titles);
        viewpager.setAdapter(pagerAdapter);
        // This is called after the pager has its adapter, so the tabs are built from that
        // adapter's pages.
        mTabLayout.setupWithViewPager(viewpager);
    }

    @OnClick(R.id.ab_right)
    public void onClick(View v) {
        // Only the right action-bar image is bound to this handler; a click on it starts the
        // add-shop screen.
        if (v.getId() == R.id.ab_right) {
            openActivity(AddShopInfoActivity.class);
        }
    }

}
