/*
 * Walks a bank card through its whole life against the StandIn server: number lookup, binding at a
 * chosen branch, and unbinding from the card manager. setUp logs in and keeps the server's stored
 * "cards" array for account 13800000001, starting from two seeded cards. The add screen hands off
 * to the bind screen, which gets its region and branch from picker screens answered through
 * StandIn.answer. Its bind button is refused until the service agreement is ticked. After binding,
 * the list reloads with three rows, and unbinding the new card brings it back to the original two.
 */
package com.company.project.tabfour.bankcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.company.project.R;
import com.company.project.common.base.MyCommonWebPageActivity;
import com.company.project.main.view.ChooseBankNetActivity;
import com.company.project.main.view.ChooseProvinceActivity;
import com.company.project.tabfour.bankcard.model.MyCard;
import com.company.project.tabfour.bankcard.view.CardManagerActivity;
import com.company.project.tabfour.bankcard.view.MyCardActivity;
import com.company.project.tabfour.bankcard.view.MyCardAdd2Activity;
import com.company.project.tabfour.bankcard.view.MyCardAddActivity;
import com.company.project.testing.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stub.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class BankCardTest {

    private JSONArray stored;

    @Before
    public void setUp() {
        StandInServer server = StandIn.server();
        StandIn.login();
        stored = server.userData("13800000001", "cards");
    }

    /**
     * Waits for exactly rows adapter items, then asserts the count so a mismatch shows both
     * numbers.
     */
    private static ListView list(MyCardActivity screen, int rows) {
        ListView list = screen.findViewById(R.id.listView);
        StandIn.await(() -> list.getAdapter().getCount() == rows);
        assertEquals(rows, list.getAdapter().getCount());
        return list;
    }

    @Test
    public void aCardIsFoundByItsNumberBoundAtABranchAndUnbound() {
        MyCardActivity cards = Robolectric.buildActivity(MyCardActivity.class).setup().get();
        list(cards, 2);
        StandIn.click(cards, R.id.bottomLayout);
        MyCardAddActivity add = StandIn.next(cards, MyCardAddActivity.class);
        // The cardholder name is filled in from the logged-in user, so the user only types the
        // card number.
        assertEquals("张三", ((TextView) add.findViewById(R.id.userNameEt)).getText().toString());

        ((EditText) add.findViewById(R.id.cardNumberEt)).setText("9999990000001111");
        StandIn.click(add, R.id.btnNext);
        // This number is refused after a server lookup, so the test waits for the toast instead of
        // reading it at once.
        StandIn.await(() -> "暂不支持该银行卡".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("暂不支持该银行卡", ShadowToast.getTextOfLatestToast());

        ((EditText) add.findViewById(R.id.cardNumberEt)).setText("6217000000002222");
        StandIn.click(add, R.id.btnNext);
        // A recognised number opens the bind screen, which already shows the bank found for it.
        MyCardAdd2Activity bind = StandIn.next(add, MyCardAdd2Activity.class);
        assertEquals("中国建设银行", ((TextView) bind.findViewById(R.id.bankNameTv)).getText().toString());
        StandIn.settle();
        StandIn.click(bind, R.id.protocolTv);
        // The agreement text opens the shared web page screen with a link ending in the bind-card
        // page.
        assertTrue(StandIn.next(bind, MyCommonWebPageActivity.class).getIntent().getStringExtra(MyCommonWebPageActivity.KEY_LINK_URL).endsWith("/pages/bindCard.html"));
        StandIn.click(bind, R.id.tvOpenCardAddress);
        // StandIn.answer delivers the given intent as the result of the picker the bind screen
        // started, here the province and city of the card's branch.
        StandIn.answer(bind, ChooseProvinceActivity.class, new Intent().putExtra("provinceId", 44).putExtra("cityId", 4403).putExtra("name", "广东省深圳市"));
        StandIn.click(bind, R.id.tvOpenCardBank);
        StandIn.answer(bind, ChooseBankNetActivity.class, new Intent().putExtra("bankName", "中国建设银行深圳科技园支行").putExtra("bankId", "105584000033"));
        StandIn.click(bind, R.id.bindBtn);
        // Binding without ticking the agreement only shows a toast.
        assertEquals("请阅读并同意服务协议", ShadowToast.getTextOfLatestToast());
        StandIn.click(bind, R.id.agreenProtocolLayout);
        StandIn.click(bind, R.id.bindBtn);
        StandIn.await(bind::isFinishing);
        assertEquals("绑卡成功", ShadowToast.getTextOfLatestToast());
        // The new card is stored at index 2, after the two seeded cards.
        assertEquals("6217000000002222", ((JSONObject) stored.get(2)).getString("cardNo"));

        ListView list = list(cards, 3);
        // Row 2 is the new card; its manager screen masks the number down to the last four digits.
        list.performItemClick(null, 2, 2);
        CardManagerActivity manager = StandIn.next(cards, CardManagerActivity.class);
        assertEquals("****  ****  ****  2222", ((TextView) manager.findViewById(R.id.bankCardNumTv)).getText().toString());
        StandIn.click(manager, R.id.llUnBind);
        StandIn.confirm();
        StandIn.await(manager::isFinishing);
        // After unbinding, the list is back to two rows with the seeded 6222… card still first.
        list(cards, 2);
        assertEquals("6222020000001234", ((MyCard) list.getAdapter().getItem(0)).cardNo);
        assertEquals(2, stored.size());
    }
}
