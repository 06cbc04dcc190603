/*
 * Builds a four-tab screen in which the tab views and the pages share indexes 0 to 3. showTab
 * marks the matching tab selected and replaces the content area with its page. The tab index comes
 * from the starting intent. A new intent picks a tab again and can also forward to
 * MyOrderActivity.
 */
package com.company.project;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.company.project.common.base.MyBaseActivity;
import com.company.project.tabfirst.view.HomeFragment;
import com.company.project.tabfour.order.MyOrderActivity;
import com.company.project.tabfour.view.MeFragment;
import com.company.project.tabsecond.view.PerformanceFragment;
import com.company.project.tabthree.view.TeamFragment;

/**
 * The main screen: four tabs (home, performance, team, me) in a bottom bar, each showing its page
 * above it; "tab_index" in the starting intent picks the tab to show.
 */
public class MainActivity extends MyBaseActivity {

    /**
     * Bound by ButterKnife, so it is set only after bind in onCreate; the other tabs are looked up
     * by id.
     */
    public View tab4Layout;

    private View[] tabs;
    /** The page of each tab. */
    private final Fragment[] pages = {new HomeFragment(), new PerformanceFragment(), new TeamFragment(), new MeFragment()};
    private int currentTab = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // This order must match pages, because onClick and showTab use the same index for both
        // arrays.
        tabs = new View[]{findViewById(R.id.tab1Layout), findViewById(R.id.tab2Layout), findViewById(R.id.tab3Layout), tab4Layout};
        // Without the extra, the first tab opens.
        showTab(getIntent().getIntExtra("tab_index", 0));
        if ("MyOrderActivity".equals(getIntent().getStringExtra("goView"))) jumpTo(MyOrderActivity.class);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // A new intent without the extra keeps the current tab.
        showTab(intent.getIntExtra("tab_index", currentTab));
        if ("MyOrderActivity".equals(intent.getStringExtra("goView"))) jumpTo(MyOrderActivity.class);
    }

    public void onClick(View view) {
        for (int i = 0; i < tabs.length; i++) {
            // A click on a view that is not one of the tabs changes nothing.
            if (tabs[i] == view) {
                showTab(i);
            }
        }
    }

    private void showTab(int index) {
        currentTab = index;
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
        }
        // replace shows the same fragment instances kept in pages each time their tab is picked.
        getSupportFragmentManager().beginTransaction().replace(R.id.main_content, pages[index]).commit();
    }
}
