/*
 * Robolectric tests that drive the merchant registration, record and search screens and check what
 * they show and what the server from StandIn.server() then holds. Before each test the server is
 * fetched and StandIn.login() runs. The helpers find a tab's list and wait for its row count, join
 * tab titles, read a row's customer name, type a search, long-press a row and answer its popup
 * menu, look up stored big-POS merchants and read the message of the dialog on screen. Each test
 * reads and changes the server's per-user data through userData, so it can seed or alter records
 * before opening a screen.
 */
package com.company.project.tabfirst.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.company.project.R;
import com.company.project.tabfirst.model.BigPos;
import com.company.project.tabfirst.model.Company;
import com.company.project.testing.StandIn;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.core.common.ui.widget.popup.PopupMenuItem;
import stub.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class CompanyScreensTest {

    /**
     * Replaced before every test; stored() and the tests read and edit the agent's records through
     * it.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = StandIn.server();
        StandIn.login();
    }

    /** The list of the screen's tab (a fragment of the class), once it has the given number of rows. */
    private static ListView tab(FragmentActivity screen, Class<? extends Fragment> kind, int rows) {
        // Takes the first attached fragment of the given class; Optional.get() throws
        // NoSuchElementException when the screen has no such tab.
        Fragment tab = screen.getSupportFragmentManager().getFragments().stream().filter(kind::isInstance).findFirst().get();
        ListView list = tab.getView().findViewById(R.id.listView);
        // Rows arrive asynchronously, so this waits until the adapter is set and holds exactly the
        // expected count; the assertion after it names the fragment class if the count still
        // differs.
        StandIn.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
        assertEquals(kind.getSimpleName(), rows, list.getAdapter().getCount());
        return list;
    }

    private static String titles(Activity screen) {
        TabLayout tabs = screen.findViewById(R.id.tabLayout);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Titles are joined by single spaces with none in front, so two tabs read as "POS登记列表
            // 大POS申请记录".
            titles.append(i == 0 ? "" : " ").append(tabs.getTabAt(i).getText());
        }
        return titles.toString();
    }

    private static String name(ListView list, int row) {
        Object item = list.getAdapter().getItem(row);
        // Rows of the big-POS lists hold BigPos and the others Company; any other item type fails
        // with a ClassCastException.
        return item instanceof BigPos ? ((BigPos) item).customerName : ((Company) item).customerName;
    }

    /** Types into the screen's search box and searches; the list of results. */
    private static ListView search(Activity screen, String text) {
        EditText query = screen.findViewById(R.id.etSearch);
        query.setText(text);
        // Fires the editor action the keyboard's search key would send, so the screen runs its
        // search listener.
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return screen.findViewById(R.id.listView);
    }

    /** Long-presses a row of the list and answers the menu it pops up with the entry of that title. */
    private static String longPress(ListView list, int row, String entry) {
        // The list is measured and laid out at a fixed size so it creates row views; without that
        // getChildAt returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // The child index is the adapter position minus the first visible position; for row 0 with
        // nothing scrolled that is child 0.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(row - list.getFirstVisiblePosition()), row, row);
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        StringBuilder entries = new StringBuilder();
        // Every entry title is collected, even after the match has been clicked, so the result
        // lists the whole menu, e.g. "复制 修改 删除"; if no title matches, nothing is clicked.
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            PopupMenuItem item = (PopupMenuItem) menu.getAdapter().getItem(i);
            entries.append(i == 0 ? "" : " ").append(item.title);
            if (item.title.equals(entry)) {
                menu.performItemClick(null, i, item.key);
            }
        }
        return entries.toString();
    }

    private boolean stored(String customerId) {
        // True while any big-POS merchant stored for the agent has this customerId.
        return server.userData("13800000001", "bposMerchants").stream().anyMatch(m -> customerId.equals(((JSONObject) m).getString("customerId")));
    }

    /** The message of the dialog on screen, if one is. */
    private static String confirmation() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a showing AlertDialog counts; a dismissed dialog or any other kind of dialog reads
        // as null.
        return dialog instanceof AlertDialog && dialog.isShowing() ? ((TextView) dialog.findViewById(android.R.id.message)).getText().toString() : null;
    }

    @Test
    public void theRegistrationScreenListsTheMposMerchants() {
        CompanyActivity screen = Robolectric.buildActivity(CompanyActivity.class).setup().get();
        assertEquals("POS登记列表 大POS申请记录", titles(screen));
        // The MPOS tab starts with the five stored MPOS merchants.
        ListView mpos = tab(screen, CompanyPos1Fragment.class, 5);
        assertEquals("郑家药店", name(mpos, 0));

        StandIn.click(screen, R.id.imgPopAddMenu);
        ((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).performItemClick(null, 1, 2);
        AddBigCompanyStep1Activity step1 = StandIn.next(screen, AddBigCompanyStep1Activity.class);
        ((TextView) step1.findViewById(R.id.tvPhone)).setText("13922220007");
        // Idles a second on the Robolectric clock before tapping the code button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        StandIn.click(step1, R.id.getPhoneCodeBtn);
        // The code is sent to the phone typed in step 1, under the purpose "posGeneral".
        StandIn.await(() -> server.smsCode("13922220007", "posGeneral") != null);
        assertNotNull(server.smsCode("13922220007", "posGeneral"));
    }

    @Test
    public void anEntryAddedMeanwhileShowsOnTopAfterTheReloadAndOpensItsTradesByAnEmptyNumber() {
        CompanyActivity screen = Robolectric.buildActivity(CompanyActivity.class).setup().get();
        ListView mpos = tab(screen, CompanyPos1Fragment.class, 5);
        // The new record is copied from a stored one and given its own id, name, device number and
        // creation time.
        JSONObject added = server.userData("13800000001", "mposMerchants").getJSONObject(0).clone();
        added.put("id", "MP009");
        added.put("customerName", "新开小店");
        added.put("deviceNum", "SN-");
        added.put("createTime", "2026-12-13 10:00:00");
        server.userData("13800000001", "mposMerchants").add(added);
        // Calls the result handler directly with request code 100 and RESULT_OK to make the screen
        // reload its tabs.
        screen.onActivityResult(100, Activity.RESULT_OK, null);
        tab(screen, CompanyPos1Fragment.class, 6);
        assertEquals("新开小店", name(mpos, 0));
        mpos.performItemClick(null, 0, 0);
        // The device number "SN-" has nothing after its '-', and the trade screen is expected to
        // get an empty "lic" extra.
        assertEquals("", shadowOf(screen).getNextStartedActivity().getStringExtra("lic"));
    }

    @Test
    public void aFailedApplicationFoundByTheSearchIsDeletedFromItsLongPressMenuAfterConfirming() {
        MerchantRegActivity merchants = Robolectric.buildActivity(MerchantRegActivity.class).setup().get();
        ((RadioGroup) merchants.findViewById(R.id.radioGroup)).check(R.id.rb2);
        StandIn.click(merchants, R.id.ivSearch);
        SearchPosCompanyActivity search = StandIn.next(merchants, SearchPosCompanyActivity.class);
        ListView found = search(search, "罗志强");
        StandIn.await(() -> found.getAdapter().getCount() == 1);

        assertEquals("复制 修改 删除", longPress(found, 0, "删除"));
        assertEquals("确认删除入件信息？", confirmation());
        StandIn.confirm();
        StandIn.await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // The deleted entry is record BP005, which the server no longer holds.
        assertFalse(stored("BP005"));
    }

    @Test
    public void aRefusedSelfEntryFoundByTheSearchIsModifiedOnTheSelfEntryScreen() {
        // Marks the sixth stored big-POS merchant as refused ("01") so its long-press menu offers
        // modifying it.
        server.userData("13800000001", "bposMerchants").getJSONObject(5).put("status", "01");
        MerchantRegActivity merchants = Robolectric.buildActivity(MerchantRegActivity.class).setup().get();
        ((RadioGroup) merchants.findViewById(R.id.radioGroup)).check(R.id.rb2);
        StandIn.click(merchants, R.id.ivSearch);
        SearchPosCompanyActivity search = StandIn.next(merchants, SearchPosCompanyActivity.class);
        ListView found = search(search, "谢家小卖部");
        StandIn.await(() -> found.getAdapter().getCount() == 1);
        longPress(found, 0, "修改");
        AddBigCompanyBySelfActivity self = StandIn.next(search, AddBigCompanyBySelfActivity.class);
        assertEquals("谢家小卖部", ((TextView) self.findViewById(R.id.etUserName)).getText().toString());
    }

    @Test
    public void anMposMerchantDeletedFromTheSearchLeavesTheSearchAndTheList() {
        MerchantRegActivity merchants = Robolectric.buildActivity(MerchantRegActivity.class).setup().get();
        ListView list = MerchantDetailTest.mpos(merchants);
        StandIn.click(merchants, R.id.ivSearch);
        SearchCompanyActivity search = StandIn.next(merchants, SearchCompanyActivity.class);
        ListView found = search(search, "面馆");
        StandIn.await(() -> found.getAdapter().getCount() == 1);
        longPress(found, 0, "删除");
        // Deleting an MPOS merchant needs an SMS code sent to the agent's own phone under the
        // purpose "mposDelete".
        DeletePosCompanyActivity delete = StandIn.next(search, DeletePosCompanyActivity.class);
        StandIn.click(delete, R.id.getPhoneCodeBtn);
        StandIn.await(() -> server.smsCode("13800000001", "mposDelete") != null);
        StandIn.settle();
        ((TextView) delete.findViewById(R.id.tvVerifyCode)).setText(server.smsCode("13800000001", "mposDelete"));
        StandIn.click(delete, R.id.btSubmit);
        StandIn.confirm();
        StandIn.await(delete::isFinishing);
        // The finished delete screen's result is handed back by hand, since it was built apart
        // from the search screen.
        shadowOf(search).receiveResult(delete.getIntent(), shadowOf(delete).getResultCode(), shadowOf(delete).getResultIntent());
        // Both the search results (1 to 0) and the list screen's MPOS tab (5 to 4) must drop the
        // deleted merchant.
        StandIn.await(() -> found.getAdapter().getCount() == 0 && list.getAdapter().getCount() == 4);
        assertEquals("0 4", found.getAdapter().getCount() + " " + list.getAdapter().getCount());
    }

    @Test
    public void theNewRegistrationScreenOpensTheRecordsOfEachKind() {
        CompanyNewActivity screen = Robolectric.buildActivity(CompanyNewActivity.class).setup().get();
        StandIn.click(screen, R.id.ll_pos_mrecord);
        CompanyPos1Activity mpos = StandIn.next(screen, CompanyPos1Activity.class);
        StandIn.await(() -> ((ListView) mpos.findViewById(R.id.listView)).getAdapter().getCount() == 5);
        assertEquals("数量：5", ((TextView) mpos.findViewById(R.id.tvCount)).getText().toString());

        StandIn.click(screen, R.id.ll_pos_brecord);
        CompanyPos2Activity records = StandIn.next(screen, CompanyPos2Activity.class);
        // The four tabs split the big-POS records by status; each tab's row count is checked
        // below.
        assertEquals("已提交 审核中 已开通 审核失败", titles(records));
        assertEquals("谢家小卖部", name(tab(records, CompanyPos21Fragment.class, 1), 0));
        assertEquals("高敏", name(tab(records, CompanyPos22Fragment.class, 1), 0));
        assertEquals("黄丽", name(tab(records, CompanyPos23Fragment.class, 2), 0));
        assertEquals("罗志强", name(tab(records, CompanyPos24Fragment.class, 1), 0));
    }
}
