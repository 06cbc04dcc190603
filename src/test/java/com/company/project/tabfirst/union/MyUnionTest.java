/*
 * Checks the learning-centre screen. setUp logs in and opens it; tab() reaches the grid inside a
 * pager fragment and waits until its first cell shows the expected type and title. The tests
 * switch tabs and segments and then open an article and a video, checking the page title, link and
 * player data. A cell is read as type and title joined, so one string names both.
 */
package com.company.project.tabfirst.union;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.company.project.R;
import com.company.project.common.base.MyCommonWebPageActivity;
import com.company.project.main.view.CommonViewVideoActivity;
import com.company.project.testing.StandIn;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.server.StandInServer;

/** The learning centre (学习讲堂): its segments and tabs list articles and videos, which open their pages. */
@RunWith(RobolectricTestRunner.class)
public class MyUnionTest {

    private StandInServer server;
    /**
     * Built in setUp and shared by tab() and the tests.
     */
    private MyUnionActivity union;

    @Before
    public void setUp() {
        server = StandIn.server();
        StandIn.login();
        union = Robolectric.buildActivity(MyUnionActivity.class).setup().get();
        StandIn.settle();
    }

    /** A tab's grid, once its first item has the given title. */
    private GridView tab(int position, String firstTitle) {
        ViewPager pager = union.findViewById(R.id.viewPager);
        // getView() is null for a fragment never attached, so this depends on getItem returning
        // the fragment the pager holds.
        GridView grid = ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView().findViewById(R.id.gridview);
        // Matching the first title, not only a non-empty grid, lets the same wait tell a reloaded
        // grid from one still showing an earlier segment.
        StandIn.await(() -> grid.getAdapter().getCount() > 0 && firstTitle.equals(cell(grid, 0)));
        StandIn.settle();
        assertEquals(firstTitle, cell(grid, 0));
        return grid;
    }

    private static View view(GridView grid, int position) {
        return grid.getAdapter().getView(position, null, grid);
    }

    private static String cell(GridView grid, int position) {
        View v = view(grid, position);
        // Both texts are joined with one space, giving for example "视频 电签POS入门演示".
        return ((TextView) v.findViewById(R.id.tvType)).getText() + " " + ((TextView) v.findViewById(R.id.tvTitle)).getText();
    }

    @Test
    public void theTabsListArticlesAndVideosOfTheirSegment() {
        TabLayout tabs = union.findViewById(R.id.tabLayout);
        // The three tab titles are read in order and joined for one comparison.
        assertEquals("基础 专业 实操", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText() + " " + tabs.getTabAt(2).getText());
        GridView basics = tab(0, "文章 电签POS开机与签到");
        assertEquals(2, basics.getAdapter().getCount());
        assertEquals("视频 电签POS入门演示", cell(basics, 1));

        // Selecting tab 1 shows the professional items of the same segment.
        tabs.getTabAt(1).select();
        GridView professional = tab(1, "文章 电签POS费率与结算规则");
        assertEquals("视频 激活返现与达标返现讲解", cell(professional, 1));

        // Pressing rb2 changes the segment and returns the selection to the first tab, whose grid
        // then lists the other product's items.
        StandIn.click(union, R.id.rb2);
        assertEquals(0, tabs.getSelectedTabPosition());
        assertEquals("视频 传统POS产品介绍", cell(tab(0, "文章 传统POS入网须知"), 1));
    }

    @Test
    public void anArticleOpensItsPageAndAVideoItsPlayer() {
        GridView basics = tab(0, "文章 电签POS开机与签到");
        // Item 0 is an article: its page gets the title and a link built from the server's base
        // address.
        basics.performItemClick(view(basics, 0), 0, 0);
        MyCommonWebPageActivity page = StandIn.next(union, MyCommonWebPageActivity.class);
        assertEquals("电签POS开机与签到", ((TextView) page.findViewById(R.id.ab_title)).getText().toString());
        assertEquals(server.url() + "pages/study-PX01.html", page.getIntent().getStringExtra(MyCommonWebPageActivity.KEY_LINK_URL));

        // Item 1 is a video: the player's source, the picture and the title all come from the
        // item.
        basics.performItemClick(view(basics, 1), 1, 1);
        CommonViewVideoActivity video = StandIn.next(union, CommonViewVideoActivity.class);
        assertEquals(server.url() + "files/study-PX02.mp4", video.videoPlayer.jzDataSource.getCurrentUrl().toString());
        assertEquals(server.url() + "files/study-video.png", video.getIntent().getStringExtra("picPath"));
        assertEquals("电签POS入门演示", video.getIntent().getStringExtra("videoTitle"));
    }
}
