/*
 * Drives the message centre and the team-message request screen against the StandIn server. setUp
 * logs in and keeps the server's stored "messages" array for account 13800000001. The messages
 * helper finds the list inside the centre's first fragment and waits for an exact count. unread
 * asks the server directly for the unread count, so reading, deleting and clearing can each be
 * checked against the server as well as the screen.
 */
package com.company.project.tabfour.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.company.project.R;
import com.company.project.common.api.RequestClient;
import com.company.project.tabfour.message.model.Message;
import com.company.project.testing.StandIn;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    private StandInServer server;
    private JSONArray stored;

    @Before
    public void setUp() {
        server = StandIn.server();
        StandIn.login();
        stored = server.userData("13800000001", "messages");
    }

    private static ListView messages(MyMessageActivity center, int count) {
        // Takes the list from the first attached fragment, the one shown for the first tab.
        ListView list = center.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.listView);
        StandIn.await(() -> list.getAdapter().getCount() == count);
        assertEquals(count, list.getAdapter().getCount());
        return list;
    }

    private static String unread() {
        // Calls the unread-count API directly, takes the first value of the result, parses its
        // text as JSON and returns its "count" field.
        return JSONObject.parseObject(StandIn.run(RequestClient.getInstance().unReadMessage()).values().get(0).toString()).getString("count");
    }

    @Test
    public void messagesAreReadByTypeThenDeletedAndCleared() {
        MyMessageActivity center = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        TabLayout tabs = center.findViewById(R.id.tabLayout);
        // The tabs come from the server, so the test waits until both exist.
        StandIn.await(() -> tabs.getTabCount() == 2);
        assertEquals("系统消息", tabs.getTabAt(0).getText().toString());
        assertEquals(View.VISIBLE, center.findViewById(R.id.ivEdit).getVisibility());

        ListView list = messages(center, 3);
        assertEquals("系统升级通知", ((Message) list.getAdapter().getItem(0)).title);
        assertEquals("活动上线", ((Message) list.getAdapter().getItem(2)).title);
        // All three seeded messages start unread.
        assertEquals("3", unread());

        list.performItemClick(null, 0, 0);
        MyMessageDetailActivity detail = StandIn.next(center, MyMessageDetailActivity.class);
        StandIn.await(() -> ((TextView) detail.findViewById(R.id.tvContent)).length() > 0);
        assertEquals("系统将于今晚升级维护。", ((TextView) detail.findViewById(R.id.tvContent)).getText().toString());
        // Opening the first message's detail marks it read, so the count drops from 3 to 2.
        assertEquals("2", unread());

        // Calls the long-press listener directly for row 1; after confirming, the list shows two
        // rows while the stored array still holds three entries.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1);
        StandIn.confirm();
        messages(center, 2);
        assertEquals(3, stored.size());

        // Clearing from the action-bar button, once confirmed, empties both the list and the
        // stored array.
        StandIn.click(center, R.id.ab_right);
        StandIn.confirm();
        messages(center, 0);
        assertEquals("清空消息成功", ShadowToast.getTextOfLatestToast());
        assertTrue(stored.isEmpty());
    }

    @Test
    public void aTeamMessageRequestNeedsATitleAndTextAndIsKept() {
        SendMsgActivity page = Robolectric.buildActivity(SendMsgActivity.class).setup().get();
        ((EditText) page.findViewById(R.id.etTitle)).setText("周末培训");
        StandIn.click(page, R.id.ab_right);
        // A title without body text is refused on the screen, and nothing is stored on the server.
        assertEquals("请输入正文", ShadowToast.getTextOfLatestToast());
        assertTrue(server.userData("13800000001", "teamMessageRequests").isEmpty());

        ((EditText) page.findViewById(R.id.etContent)).setText("周六上午十点在公司培训。");
        StandIn.click(page, R.id.ab_right);
        StandIn.await(page::isFinishing);
        assertEquals("申请已提交，请等待审核", ShadowToast.getTextOfLatestToast());
        // A full request is stored under "teamMessageRequests" and the screen finishes.
        assertEquals("周末培训", server.userData("13800000001", "teamMessageRequests").getJSONObject(0).getString("title"));
    }
}
