/*
 * Builds four tab pages, reusing fragment instances the fragment manager has restored, and hands
 * them with their titles to a BillPagerAdapter; the TabLayout follows the ViewPager. The four
 * fields hold the very instances shown in the pager. onActivityResult uses them to reload every
 * tab when request 99 returns RESULT_OK.
 */
package com.company.project.tabfirst.company;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.company.project.R;
import com.company.project.common.base.MyBaseActivity;
import com.google.android.material.tabs.TabLayout;

import app.base.adapter.BillPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Traditional-POS (传统POS) application records, one tab per status: submitted ("04"), under
 * review ("00"), opened ("02") and failed ("01").
 */
public class CompanyPos2Activity extends MyBaseActivity {

    public TabLayout mTabLayout;
    public ViewPager viewpager;

    /**
     * Kept as fields so onActivityResult can reach the same fragments the pager shows.
     */
    private CompanyPos21Fragment submittedFragment;
    private CompanyPos22Fragment reviewingFragment;
    private CompanyPos23Fragment openedFragment;
    private CompanyPos24Fragment failedFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_pos2);
        setTitleText("传统POS申请记录");
        mTabLayout = findViewById(R.id.tabLayout);
        viewpager = findViewById(R.id.viewPager);
        // Must run after both views are found, because it sets the pager's adapter and links the
        // tabs.
        initTabs();
    }

    private void initTabs() {
        // After recreation the fragment manager has already restored the pages; reuse them.
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            // Fragments are matched by class, so each field takes the restored instance of its own
            // page.
            if (f instanceof CompanyPos21Fragment) {
                submittedFragment = (CompanyPos21Fragment) f;
            } else if (f instanceof CompanyPos22Fragment) {
                reviewingFragment = (CompanyPos22Fragment) f;
            } else if (f instanceof CompanyPos23Fragment) {
                openedFragment = (CompanyPos23Fragment) f;
            } else if (f instanceof CompanyPos24Fragment) {
                failedFragment = (CompanyPos24Fragment) f;
            }
        }
        // On a first launch nothing is restored, so each page is created here.
        if (submittedFragment == null) {
            submittedFragment = new CompanyPos21Fragment();
        }
        if (reviewingFragment == null) {
            reviewingFragment = new CompanyPos22Fragment();
        }
        if (openedFragment == null) {
            openedFragment = new CompanyPos23Fragment();
        }
        if (failedFragment == null) {
            failedFragment = new CompanyPos24Fragment();
        }

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(submittedFragment);
        fragments.add(reviewingFragment);
        fragments.add(openedFragment);
        fragments.add(failedFragment);
        // Titles pair with the fragments by index; they are the status each one loads.
        List<String> titles = new ArrayList<>();
        // The titles read: submitted, under review, opened, review failed.
        titles.add("已提交");
        titles.add("审核中");
        titles.add("已开通");
        titles.add("审核失败");

        viewpager.setAdapter(new BillPagerAdapter(getSupportFragmentManager(), fragments, titles));
        // Keeps all four pages alive, so each list loads once and a refresh reaches them all.
        viewpager.setOffscreenPageLimit(fragments.size() - 1);
        // Runs after the adapter is set, so the tabs take their text from the adapter's titles.
        mTabLayout.setupWithViewPager(viewpager);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The fragments start the edit flow and (CompanyPos24Fragment) the detail screen through
        // this activity with code 99. An edit, delete or unbind can move an entry to another
        // status, so every tab reloads from its first page.
        if (requestCode == 99 && resultCode == RESULT_OK) {
            // The first two tabs reset the pageCursor field and the last two reset lastCreateTime;
            // each field is set to "" before its tab's loadData runs.
            submittedFragment.pageCursor = "";
            submittedFragment.loadData(true);
            reviewingFragment.pageCursor = "";
            reviewingFragment.loadData(false);
            openedFragment.lastCreateTime = "";
            openedFragment.loadData(false);
            failedFragment.lastCreateTime = "";
            failedFragment.loadData(false);
        }
    }
}
