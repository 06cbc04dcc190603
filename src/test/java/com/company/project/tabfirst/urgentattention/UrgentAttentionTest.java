/*
 * Checks the key-attention screen and its detail. A logged-in agent sees three kinds, each with a
 * count and a total, and tapping a kind opens a detail whose cards are read line by line. Helpers
 * flatten a kind's row to "title count | total" and a card to its key and value lines, so each
 * assertion compares a whole row or card.
 */
package com.company.project.tabfirst.urgentattention;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.company.project.R;
import com.company.project.testing.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Key attention (紧急关注): the kinds with their counts, and a kind's entries. */
@RunWith(RobolectricTestRunner.class)
public class UrgentAttentionTest {

    @Before
    public void setUp() {
        // Only the server is set up here; the test logs in itself before opening the screen.
        StandIn.server();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** A kind's row as "title count | total". */
    private static String kind(RecyclerView list, int position) {
        View row = StandIn.row(list, position);
        return text(row, R.id.tvTitle) + " " + text(row, R.id.tvCount) + " | " + text(row, R.id.tvTotalNum);
    }

    /** An entry's card as its "key value" lines. */
    private static List<String> card(RecyclerView list, int position) {
        LinearLayout lines = StandIn.row(list, position).findViewById(R.id.llLines);
        List<String> out = new ArrayList<>();
        // The children of llLines are read in order, so the list keeps the card's line order; each
        // child needs both a tvKey and a tvValue.
        for (int i = 0; i < lines.getChildCount(); i++) {
            out.add(text(lines.getChildAt(i), R.id.tvKey) + " " + text(lines.getChildAt(i), R.id.tvValue));
        }
        return out;
    }

    @Test
    public void theKindsCountTheAgentsEntriesAndOneOpensItsCards() {
        StandIn.login();
        UrgentAttentionActivity attention = Robolectric.buildActivity(UrgentAttentionActivity.class).setup().get();
        RecyclerView kinds = StandIn.list(attention, 3);
        // Count and total differ, two against five, so both values are checked.
        assertEquals("绑定未激活终端 2 | 总数：5", kind(kinds, 0));
        assertEquals("审核失败商户 1 | 总数：6", kind(kinds, 1));
        assertEquals("沉睡商户 1 | 总数：7", kind(kinds, 2));
        assertEquals("30天及以上没有交易的商户", text(StandIn.row(kinds, 2), R.id.tvDesc));

        // Row 0 opens a detail titled with its kind.
        StandIn.row(kinds, 0).performClick();
        UrgentAttentionDetailActivity detail = StandIn.next(attention, UrgentAttentionDetailActivity.class);
        assertEquals("绑定未激活终端", text(detail.getWindow().getDecorView(), R.id.ab_title));
        // The bound-but-inactive kind shows two cards, matching its count.
        RecyclerView cards = StandIn.list(detail, 2);
        assertEquals(List.of("商户名称 吴记水果", "终端号 SN800004", "终端类型 智能POS", "绑定时间 2026-12-05 16:45:00"), card(cards, 0));
        assertEquals("终端号 SN800005", card(cards, 1).get(1));

        // Another kind tapped on the same screen starts a new detail, taken as the next started
        // screen; a sleeping merchant's card has five lines.
        StandIn.row(kinds, 2).performClick();
        UrgentAttentionDetailActivity asleep = StandIn.next(attention, UrgentAttentionDetailActivity.class);
        assertEquals(List.of("商户名称 周氏五金", "联系电话 13912340003", "机具号 SN800003", "最近交易 2026-10-08", "未交易天数 67天"),
                card(StandIn.list(asleep, 1), 0));
    }
}
