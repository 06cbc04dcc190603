/*
 * Hosts two tabs of PerformanceDetailByDateFragment in a ViewPager linked to a TabLayout: the
 * first tab is "by day" with type 0, the second is "by month" with type 1. An optional user id
 * comes in through the launching intent. When the id is non-empty it is passed to both fragments
 * and the title changes; otherwise the fragments get no id. Selecting a page asks that page's
 * fragment to reload if its list is empty. onCreate binds the views, stores the id and only then
 * builds the pager, because createFragments reads the stored id.
 */
package com.company.project.tabsecond.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.common.base.MyBaseActivity;
import com.company.project.tabsecond.model.PerformanceCacheModel;
import com.google.android.material.tabs.TabLayout;
import com.company.project.R;

import app.core.base.AppConstants;
import app.base.adapter.BillPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 业绩详情
 */
public class PerformanceDetailActivity extends MyBaseActivity {

    @BindView(R.id.tabLayout)
    public TabLayout mTabLayout;

    @BindView(R.id.viewPager)
    public ViewPager viewpager;


    private BillPagerAdapter pagerAdapter;
    /**
     * Same list and order as the pager pages, so a page index also indexes this list.
     */
    private List<Fragment> fragments;
    /**
     * Stays null unless the intent carried a non-empty id.
     */
    private String userId;

    /**
     * Each fragment reads its type argument to choose between the monthly request (1) and the
     * other one (0). The userId argument is added only when non-empty, because a fragment with no
     * id falls back to team mode.
     */
    private List<Fragment> createFragments(){
        List<Fragment> fragments2 = new ArrayList<>();
        PerformanceDetailByDateFragment performanceDetailByDateFragment = new PerformanceDetailByDateFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",0);
        if(userId!=null&&!userId.isEmpty()){
            bundle.putString("userId",userId);
        }
        performanceDetailByDateFragment.setArguments(bundle);
        fragments2.add(performanceDetailByDateFragment);
        PerformanceDetailByDateFragment performanceDetailByDateFragment1 = new PerformanceDetailByDateFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("type",1);
        if(userId!=null&&!userId.isEmpty()){
            bundle1.putString("userId",userId);
        }
        performanceDetailByDateFragment1.setArguments(bundle1);
        fragments2.add(performanceDetailByDateFragment1);
        return fragments2;
    }

    /**
     * Puts userId in even when it is null; onCreate treats null and empty the same way.
     */
    public static void start(Context context,String userId){
        Intent intent = new Intent(context,PerformanceDetailActivity.class);
        intent.putExtra("userId",userId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(com.company.project.R.layout.activity_performance_detail);
        ButterKnife.bind(this);

        // A local is read first so that only a non-empty id reaches the field.
        String userId = getIntent().getStringExtra("userId");
        if(userId==null||userId.isEmpty()){
            setTitleText("业绩详情");
        }else{
            this.userId = userId;
            setTitleText("服务商业绩");
        }

        // Must follow the assignment above, because createFragments reads this.userId.
        setupViewPager();
    }

    private void setupViewPager() {
        fragments = createFragments();
        // Both branches give the same two titles, in the same order as the fragments.
        List<String> titles = null;
        if(userId!=null&&!userId.isEmpty()){
            titles = Arrays.asList("按日查询","按月查询");
        }else{
            titles = Arrays.asList("按日查询","按月查询");
        }

        pagerAdapter = new BillPagerAdapter(getSupportFragmentManager(),fragments,titles);
        viewpager.setAdapter(pagerAdapter);
        // Called after setAdapter so the tabs are built from the adapter that now holds the
        // titles.
        mTabLayout.setupWithViewPager(viewpager);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener(){
            @Override
            public void onPageSelected(int i) {
                // The cast holds because createFragments adds only
                // PerformanceDetailByDateFragment, and page i is fragments.get(i).
                PerformanceDetailByDateFragment fragment = (PerformanceDetailByDateFragment) fragments.get(i);
                fragment.reloadIfEmpty();
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }


    /**
     * Requests a cache model with argument 1 and hands the same model to every page through
     * bindCacheModel, which keeps it until the page can show it.
     */
    private void loadDailyData(){
        AppConstants.getInstance().getUser();
        RequestClient.getInstance().getDaiyList(1).subscribe(new ProgressSubscriber<PerformanceCacheModel>(mContext) {
            @Override
            public void onNext(PerformanceCacheModel cacheModel) {
                // Skips the loop when the pages have not been created yet.
                if(fragments!=null&&fragments.size()>0){
                    for(int i = 0;i<fragments.size();i++){
                        ((PerformanceDetailByDateFragment)fragments.get(i)).bindCacheModel(cacheModel);
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                // Only the base error handling runs; the pages keep what they already show.
                super.onError(e);

            }
        });
    }
}
