/*
 * Robolectric tests of adding and editing merchants, checking what the server from
 * StandIn.server() stores afterwards. MPOS merchants go through AddCompanyActivity;
 * traditional-POS merchants go through the general four-step flow, the fast flow or the self-entry
 * screen. Every tap first idles the main looper a second. Scanner and picture picker results are
 * handed back through StandIn.answer. open() builds the screen another screen started for a
 * result, and back() returns that screen's result to its starter, so a multi-step flow is walked
 * forward with open() and unwound with back() in reverse order. Each test gets a fresh server and
 * a login, with camera and storage permissions granted.
 */
package com.company.project.tabfirst.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.company.project.R;
import com.company.project.main.view.MyZxingCodeActivity;
import com.company.project.testing.StandIn;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorWeChatStyleActivity;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import app.company.fragment.BigPosListFragment;
import app.company.fragment.CompanyPosFragment;
import stub.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MerchantAddTest {

    /**
     * The agent whose stored lists ("mposMerchants", "bposMerchants") the tests read through
     * server.userData.
     */
    private static final String AGENT = "13800000001";
    /** The phone of the traditional-POS merchant applied for, which gets the application's SMS code. */
    private static final String MERCHANT = "13922220007";

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.server();
        StandIn.login();
        // Granted on the shadow application, so permission checks for the camera and storage pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    // ----------------------------------------------------------------- helpers

    /** Taps a view; the screens ignore taps less than half a second (on the Robolectric clock) after the last one. */
    private static void tap(Activity page, int id) {
        // Advances the Robolectric clock a second, past the half-second guard, and runs the tasks
        // due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        StandIn.click(page, id);
    }

    private static void type(Activity page, int id, String text) {
        ((TextView) page.findViewById(id)).setText(text);
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** Taps the scan button and hands back the code as the scanner does. */
    private static void scan(Activity page, String code) {
        tap(page, R.id.ivBarCode);
        // The code goes back in the "code" extra of the scanner's result intent.
        StandIn.answer(page, MyZxingCodeActivity.class, new Intent().putExtra("code", code));
    }

    /** The screen that the page started for a result, started. */
    private static <T extends Activity> T open(Activity from, Class<T> type) {
        // A one-element array lets the lambda keep the intent it peeked, which a plain local could
        // not.
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        StandIn.await(() -> (started[0] = shadowOf(from).peekNextStartedActivityForResult()) != null
                && type.getName().equals(started[0].intent.getComponent().getClassName()));
        assertEquals(type.getName(), started[0].intent.getComponent().getClassName());
        // The start is taken off both queues of started activities, so the next peek or open()
        // sees only later starts.
        shadowOf(from).getNextStartedActivityForResult();
        shadowOf(from).getNextStartedActivity();
        // A new instance is built from the started intent and set up; it has no link to its
        // starter, which is why back() passes results by hand.
        return Robolectric.buildActivity(type, started[0].intent).setup().get();
    }

    /** Hands the result a finished screen set back to the screen that started it. */
    private static void back(Activity done, Activity to) {
        StandIn.await(done::isFinishing);
        // The finished screen's own intent is passed so the starter can match the result to its
        // request; the idle then runs the work that result posts.
        shadowOf(to).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void awaitToast(String text) {
        StandIn.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    private JSONObject newest(String list) {
        JSONArray merchants = server.userData(AGENT, list);
        // The most recently added record is the last element; an empty list would give index -1
        // and throw.
        return merchants.getJSONObject(merchants.size() - 1);
    }

    private static ListView list(MerchantRegActivity merchants, Class<? extends Fragment> tab) {
        for (Fragment fragment : merchants.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) {
                return fragment.getView().findViewById(R.id.listView);
            }
        }
        // Fails naming the fragment class when the screen has no tab of that kind.
        throw new AssertionError(tab.getName());
    }

    private static ListView mposList(MerchantRegActivity merchants) {
        return list(merchants, CompanyPosFragment.class);
    }

    /** Picks a kind of merchant (0 MPOS, 1 traditional POS) in the list screen's add menu. */
    private static void add(MerchantRegActivity merchants, int kind) {
        StandIn.click(merchants, R.id.ivAdd);
        ListView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listview);
        // Position and id are both the kind, so 0 picks MPOS and 1 traditional POS.
        menu.performItemClick(null, kind, kind);
    }

    private static String name(ListView list, int row) {
        // Builds the row view fresh and reads its tvName, so the check covers the text as shown,
        // not only the model.
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(R.id.tvName)).getText().toString();
    }

    private static void rows(ListView list, int count) {
        StandIn.await(() -> list.getAdapter().getCount() == count);
        assertEquals(count, list.getAdapter().getCount());
    }

    // ----------------------------------------------------------------- MPOS

    @Test
    public void anMposMerchantIsAddedWithTheScannedDeviceAndHeadsTheList() {
        MerchantRegActivity merchants = Robolectric.buildActivity(MerchantRegActivity.class).setup().get();
        ListView list = mposList(merchants);
        // The agent starts with five stored MPOS merchants.
        rows(list, 5);
        add(merchants, 0);
        AddCompanyActivity add = StandIn.next(merchants, AddCompanyActivity.class);

        type(add, R.id.etUserName, "何记粮油");
        type(add, R.id.etPhone, "13912340009");
        scan(add, "SN01M70000000019");
        // The screen derives the device number from the scanned code; the test pins the result.
        assertEquals("M7000000001", text(add, R.id.etNo));
        type(add, R.id.etOrderNo, "1001");
        tap(add, R.id.btSubmit);
        StandIn.await(add::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        JSONObject stored = newest("mposMerchants");
        assertEquals("何记粮油", stored.getString("customerName"));
        assertEquals("13912340009", stored.getString("customerPhone"));
        assertEquals("M7000000001", stored.getString("deviceNum"));
        assertEquals("101", stored.getString("posType"));
        // Six rows after the reload, and the new merchant's row comes first.
        rows(list, 6);
        assertEquals("何记粮油", name(list, 0));
    }

    @Test
    public void anMposMerchantIsEditedFromItsDetail() {
        MerchantRegActivity merchants = Robolectric.buildActivity(MerchantRegActivity.class).setup().get();
        ListView list = mposList(merchants);
        rows(list, 5);
        list.performItemClick(null, 2, 2);
        // The third row's detail opens for a result, so the edit can later reach the list through
        // it.
        CompanyPos1DetailActivity detail = open(merchants, CompanyPos1DetailActivity.class);
        assertEquals("陈家面馆", text(detail, R.id.tvName));

        tap(detail, R.id.modify);
        AddCompanyActivity edit = open(detail, AddCompanyActivity.class);
        assertEquals("SN800002", text(edit, R.id.etNo));
        // The device number is shown but cannot be edited.
        assertFalse(edit.findViewById(R.id.etNo).isEnabled());
        type(edit, R.id.etUserName, "陈家拉面");
        type(edit, R.id.etPhone, "13912340012");
        tap(edit, R.id.btSubmit);
        back(edit, detail);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // The edited record is the second one stored (MP002), although its row is the list's
        // third: list order is not storage order.
        JSONObject stored = server.userData(AGENT, "mposMerchants").getJSONObject(1);
        assertEquals("MP002", stored.getString("id"));
        assertEquals("陈家拉面", stored.getString("customerName"));
        assertEquals("13912340012", stored.getString("customerPhone"));
        StandIn.await(() -> "陈家拉面".equals(name(list, 2)));
        assertEquals("陈家拉面", name(list, 2));
    }

    @Test
    public void anMposMerchantWithAnEmptyFieldIsRefused() {
        AddCompanyActivity add = Robolectric.buildActivity(AddCompanyActivity.class).setup().get();
        type(add, R.id.etUserName, "何记粮油");
        type(add, R.id.etNo, "M7000000001");
        type(add, R.id.etOrderNo, "1001");
        tap(add, R.id.btSubmit);
        // No phone was typed, so the form stops at the phone prompt and nothing is sent.
        assertEquals("请输入客户手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertEquals(5, server.userData(AGENT, "mposMerchants").size());
    }

    @Test
    public void aDeviceThatAlreadyHasAnMposMerchantIsRefused() {
        AddCompanyActivity add = Robolectric.buildActivity(AddCompanyActivity.class).setup().get();
        type(add, R.id.etUserName, "何记粮油");
        type(add, R.id.etPhone, "13912340009");
        type(add, R.id.etNo, "SN800003");
        type(add, R.id.etOrderNo, "1001");
        tap(add, R.id.btSubmit);
        // The server refuses a device already registered; its answer is asynchronous, so the toast
        // is awaited.
        awaitToast("该机器已登记商户");
        assertFalse(add.isFinishing());
        assertEquals(5, server.userData(AGENT, "mposMerchants").size());
    }

    // ----------------------------------------------------------------- traditional POS

    /** Taps a photo slot and hands a picture back as PictureSelector does; the screen uploads it. */
    private static void photo(Activity page, int slot, String uploaded) throws Exception {
        // The picker is readied and old toasts cleared, so the wait below can only be met by this
        // upload's toast.
        StandIn.pickerReady();
        ShadowToast.reset();
        tap(page, slot);
        File picture = File.createTempFile("photo", ".jpg");
        // Writes a few bytes into a temp file that stands as the chosen picture's compressed file.
        Files.write(picture.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        LocalMedia media = new LocalMedia();
        media.setCompressPath(picture.getPath());
        // The picked media goes back in the result intent PictureSelector.putIntentResult builds,
        // as the picker's own result would.
        StandIn.answer(page, PictureSelectorWeChatStyleActivity.class, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        awaitToast(uploaded);
    }

    /** Step 1: the applicant with the photos of the ID card; answers the code then sent to the merchant's phone. */
    private String applicant(AddBigCompanyStep1Activity step1, String purpose) throws Exception {
        type(step1, R.id.tvFullName, "何志明");
        type(step1, R.id.tvPhone, MERCHANT);
        type(step1, R.id.tvIdCard, "440306199306154529");
        photo(step1, R.id.llIDCardFront, "身份证正面上传成功");
        photo(step1, R.id.llIDCardBackground, "身份证背面上传成功");
        photo(step1, R.id.llBankCardAndUser, "手持照片上传成功");
        tap(step1, R.id.getPhoneCodeBtn);
        // Waits for the code sent to the merchant's phone under the flow's purpose, then lets
        // pending work settle before reading it.
        StandIn.await(() -> server.smsCode(MERCHANT, purpose) != null);
        StandIn.settle();
        return server.smsCode(MERCHANT, purpose);
    }

    private static void nextWithCode(AddBigCompanyStep1Activity step1, String code) {
        type(step1, R.id.tvVerifyCode, code);
        // ab_right is each step's "next" button; step 1 checks the code before starting step 2.
        tap(step1, R.id.ab_right);
    }

    /** Step 2's region, picked in the area dialogs, and the shop's address; then on to step 3. */
    private static void shop(AddBigCompanyStep2Activity step2) {
        StandIn.settle();
        tap(step2, R.id.tvAddress);
        // The area picker asks three levels; taking the first entry of each gives the region
        // asserted below.
        for (int level = 0; level < 3; level++) {
            StandIn.pick(ShadowDialog.getLatestDialog(), 0);
        }
        assertEquals("广东省 深圳市 南山区", text(step2, R.id.tvAddress));
        type(step2, R.id.tvZjdz, "南山大道1号");
        tap(step2, R.id.ab_right);
    }

    /** Steps 3 and 4: the settlement card with its photos, the scanned terminal with its photo; then submitted. */
    private static void cardAndTerminal(AddBigCompanyStep3Activity step3) throws Exception {
        // Step 3 carries over the applicant's name from step 1.
        assertEquals("何志明", text(step3, R.id.tvFullName));
        type(step3, R.id.tvBankCard, "6222020000007777");
        type(step3, R.id.tvOpenBankAddress, "中国工商银行深圳南山支行");
        photo(step3, R.id.llBankCardFront, "银行卡正面上传成功");
        photo(step3, R.id.llBankCardBackground, "银行卡反面上传成功");
        tap(step3, R.id.ab_right);
        AddBigCompanyStep4Activity step4 = open(step3, AddBigCompanyStep4Activity.class);
        scan(step4, "B6200000007");
        assertEquals("B6200000007", text(step4, R.id.tvManchineSN));
        photo(step4, R.id.llTusnCode, "机器编码上传成功");
        tap(step4, R.id.ab_right);
        // Step 4 submits the application and finishes; its result then goes back to step 3.
        StandIn.await(step4::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        back(step4, step3);
    }

    /** The screen a way of entering the merchant opens from the list of ways. */
    private static <T extends Activity> T entry(int way, Class<T> screen) {
        CompanyInsertTypeActivity types = Robolectric.buildActivity(CompanyInsertTypeActivity.class).setup().get();
        StandIn.settle();
        // way is the id of the button for that way of entering.
        tap(types, way);
        return open(types, screen);
    }

    @Test
    public void aTraditionalMerchantIsAppliedForTheGeneralWayInFourSteps() throws Exception {
        MerchantRegActivity merchants = Robolectric.buildActivity(MerchantRegActivity.class).setup().get();
        add(merchants, 1);
        CompanyInsertTypeActivity types = StandIn.next(merchants, CompanyInsertTypeActivity.class);
        StandIn.settle();
        tap(types, R.id.common_input);
        // The general way starts at step 1, with the code sent for the purpose "posGeneral".
        AddBigCompanyStep1Activity step1 = open(types, AddBigCompanyStep1Activity.class);
        nextWithCode(step1, applicant(step1, "posGeneral"));

        AddBigCompanyStep2Activity step2 = open(step1, AddBigCompanyStep2Activity.class);
        type(step2, R.id.tvShmc, "何记粮油");
        photo(step2, R.id.llBusinessLicense, "营业执照上传成功");
        photo(step2, R.id.llMenTouPicOut, "门头照片上传成功");
        photo(step2, R.id.llShouYinTaiPicOut, "收银台照片上传成功");
        photo(step2, R.id.llZYYeWuPicOut, "主营业务照片上传成功");
        shop(step2);
        AddBigCompanyStep3Activity step3 = open(step2, AddBigCompanyStep3Activity.class);
        cardAndTerminal(step3);
        // Results are unwound step by step back to the list of ways, which finishes too.
        back(step3, step2);
        back(step2, step1);
        back(step1, types);
        assertTrue(types.isFinishing());

        JSONObject stored = newest("bposMerchants");
        assertEquals("01", stored.getString("insertType"));
        // A new application is stored with status "04", which the big-POS detail screen treats as
        // submitted and still editable.
        assertEquals("04", stored.getString("status"));
        assertEquals("何志明", stored.getString("customerName"));
        assertEquals(MERCHANT, stored.getString("phone"));
        assertEquals("440306199306154529", stored.getString("identityCard"));
        assertEquals("何记粮油", stored.getString("businessName"));
        assertEquals("广东省 深圳市 南山区", stored.getString("region"));
        assertEquals("南山大道1号", stored.getString("detailAddress"));
        assertEquals("6222020000007777", stored.getString("bankCard"));
        assertEquals("B6200000007", stored.getString("machineSerialNumber"));
        // Every uploaded picture must have left a non-empty value in the stored record.
        for (String picture : new String[]{"identityCardzm", "identityCardbm", "scidentityCardzm", "businessLicensePicture",
                "doorPhoto", "cashDeskPhoto", "workPhoto", "bankPicturezm", "bankPicturebm", "machineSerialNumberPicture"}) {
            assertFalse(picture, stored.getString(picture).isEmpty());
        }
        ListView applications = list(merchants, BigPosListFragment.class);
        // Six stored applications plus the new one, which heads the list.
        rows(applications, 7);
        assertEquals("何志明", name(applications, 0));
    }

    @Test
    public void theFastWayAsksForTheCategoryInsteadOfTheShopName() throws Exception {
        AddBigCompanyStep1Activity step1 = entry(R.id.fast_input, AddBigCompanyStep1Activity.class);
        nextWithCode(step1, applicant(step1, "posFast"));
        AddBigCompanyStep2Activity step2 = open(step1, AddBigCompanyStep2Activity.class);
        // The fast way hides the shop name row.
        assertEquals(View.GONE, step2.findViewById(R.id.rrShmcTitle).getVisibility());
        tap(step2, R.id.rr_TypeCode);
        ChoiceBusynessTypeActivity categories = open(step2, ChoiceBusynessTypeActivity.class);
        ListView choices = categories.findViewById(R.id.listView);
        StandIn.await(() -> choices.getAdapter().getCount() == 3);
        // Two taps: the first fixes the category shown in tvTypeCode, the second the entry shown
        // in tvMCC.
        choices.performItemClick(null, 1, 1);
        choices.performItemClick(null, 2, 2);
        back(categories, step2);
        assertEquals("零售批发", text(step2, R.id.tvTypeCode));
        assertEquals("药店", text(step2, R.id.tvMCC));
        ChoiceBusynessTypeActivity.start(step2, null);
        // The chooser's static start opens it for a result under request code 10000, even with a
        // null second argument.
        assertEquals(10000, shadowOf(step2).getNextStartedActivityForResult().requestCode);
        shop(step2);
        cardAndTerminal(open(step2, AddBigCompanyStep3Activity.class));

        JSONObject stored = newest("bposMerchants");
        assertEquals("02", stored.getString("insertType"));
        assertEquals("02", stored.getString("typeCode"));
        assertEquals("5912", stored.getString("mccCode"));
        assertEquals("何志明", stored.getString("customerName"));
        assertEquals("B6200000007", stored.getString("machineSerialNumber"));
    }

    @Test
    public void aWrongSmsCodeKeepsTheApplicationAtStepOne() throws Exception {
        AddBigCompanyStep1Activity step1 = entry(R.id.common_input, AddBigCompanyStep1Activity.class);
        String code = applicant(step1, "posGeneral");
        // The wrong code is chosen to differ from the real one: "111111" when the real code is
        // "000000", else "000000".
        String wrong = code.equals("000000") ? "111111" : "000000";
        nextWithCode(step1, wrong);
        awaitToast("验证码错误");
        // No step 2 is started after a wrong code; the right code then lets the flow go on.
        assertNull(shadowOf(step1).peekNextStartedActivityForResult());

        nextWithCode(step1, code);
        open(step1, AddBigCompanyStep2Activity.class);
    }

    @Test
    public void aSelfSignedMerchantIsEnteredWithItsScannedTerminalAndOrder() {
        CompanyInsertTypeActivity types = Robolectric.buildActivity(CompanyInsertTypeActivity.class).setup().get();
        StandIn.settle();
        tap(types, R.id.self_input);
        AddBigCompanyBySelfActivity self = open(types, AddBigCompanyBySelfActivity.class);
        type(self, R.id.etUserName, "何记粮油");
        type(self, R.id.etPhone, MERCHANT);
        scan(self, "B6200000007");
        type(self, R.id.etOrderNo, "1001");
        tap(self, R.id.btSubmit);
        back(self, types);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(types.isFinishing());

        JSONObject stored = newest("bposMerchants");
        // A self-entered merchant is stored with insertType "03", which the detail screen sends
        // back to the self-entry screen for editing.
        assertEquals("03", stored.getString("insertType"));
        assertEquals("04", stored.getString("status"));
        assertEquals("何记粮油", stored.getString("customerName"));
        assertEquals(MERCHANT, stored.getString("phone"));
        assertEquals("B6200000007", stored.getString("machineSerialNumber"));
        assertEquals("1001", stored.getString("orderNum"));
    }

    @Test
    public void aSelfSignedMerchantNeedsAPaidTerminalOrder() {
        AddBigCompanyBySelfActivity self = Robolectric.buildActivity(AddBigCompanyBySelfActivity.class).setup().get();
        type(self, R.id.etUserName, "何记粮油");
        type(self, R.id.etPhone, MERCHANT);
        type(self, R.id.etNo, "B6200000007");
        type(self, R.id.etOrderNo, "1003");
        tap(self, R.id.btSubmit);
        // The server refuses order "1003", and the screen stays open.
        awaitToast("订单号有误，请核对后重新输入");
        assertFalse(self.isFinishing());
        // The stored list keeps its six records.
        assertEquals(6, server.userData(AGENT, "bposMerchants").size());
    }
}
