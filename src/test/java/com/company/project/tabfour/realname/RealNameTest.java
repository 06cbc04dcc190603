package com.company.project.tabfour.realname;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.company.project.R;
import com.company.project.main.view.ChooseBankActivity;
import com.company.project.main.view.ChooseBankNetActivity;
import com.company.project.main.view.ChooseProvinceActivity;
import com.company.project.tabfour.more.ChangeSettlementCardActivity;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import stub.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class RealNameTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = StandIn.server();
        // Every photo slot opens the picture picker, which needs camera and storage permissions;
        // granting them up front keeps permission prompts out of each test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The bank, the region and the branch, each as its picker hands it back. */
    private static void pickBank(Activity page, int bank, int region, int branch) {
        // Each click starts its picker and answer returns the prepared intent as that picker's
        // result; the server later holds the branch picker's bankName, not the bank picker's.
        StandIn.click(page, bank);
        StandIn.answer(page, ChooseBankActivity.class, new Intent().putExtra("bankName", "中国工商银行").putExtra("bankId", "102"));
        StandIn.click(page, region);
        StandIn.answer(page, ChooseProvinceActivity.class, new Intent().putExtra("provinceId", 44).putExtra("cityId", 4403).putExtra("name", "广东省深圳市"));
        StandIn.click(page, branch);
        StandIn.answer(page, ChooseBankNetActivity.class, new Intent().putExtra("bankName", "中国工商银行深圳福田支行").putExtra("bankId", "102584000022"));
    }

    /** Taps a photo slot and hands a picture back as PictureSelector does; the screen uploads it. */
    private static void photo(NewRealNameActivity page, int slot, String uploaded) throws Exception {
        StandIn.pickerReady();
        // ID-card front and back, and bank-card front and back, give the same success toast, so
        // the last toast is cleared first; otherwise the wait below would pass at once on the
        // previous upload's toast.
        ShadowToast.reset();
        StandIn.click(page, slot);
        File picture = File.createTempFile("card", ".jpg");
        // The picture gets seven bytes of content, so this upload sends a file that is not empty.
        Files.write(picture.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        LocalMedia media = new LocalMedia();
        media.setCompressPath(picture.getPath());
        StandIn.answer(page, PictureSelectorWeChatStyleActivity.class, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        StandIn.await(() -> uploaded.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(uploaded, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aProfileWithItsPhotosVerifiesTheAccount() throws Exception {
        // The unverified account logs in before the form is built, so the screen submits for that
        // account.
        StandIn.login("13800000002", "agent456");
        NewRealNameActivity page = Robolectric.buildActivity(NewRealNameActivity.class).setup().get();
        ((EditText) page.findViewById(R.id.tvFullName)).setText("李四");
        ((EditText) page.findViewById(R.id.tvIdCard)).setText("440305198805121237");
        ((EditText) page.findViewById(R.id.tvBankCard)).setText("6222020000005678");
        pickBank(page, R.id.tvBank, R.id.tvBankAddress, R.id.tvBankNet);
        photo(page, R.id.llIDCardFront, "身份证上传成功");
        photo(page, R.id.llIDCardBackground, "身份证上传成功");
        photo(page, R.id.llBankCardFront, "银行卡上传成功");
        StandIn.click(page, R.id.ab_right);
        // Submitting with three of four photos is refused with a toast naming the missing
        // bank-card back.
        assertEquals("请上传银行卡反面照片", ShadowToast.getTextOfLatestToast());
        photo(page, R.id.llBankCardBackground, "银行卡上传成功");

        StandIn.click(page, R.id.ab_right);
        // A complete form finishes the screen; the server then holds status 3, the entered ID
        // number and the branch name as bank name.
        StandIn.await(page::isFinishing);
        JSONObject user = server.user("13800000002");
        assertEquals(3, user.getIntValue("status"));
        assertEquals("440305198805121237", user.getString("idCard"));
        assertEquals("中国工商银行深圳福田支行", user.getString("bankName"));
    }

    @Test
    public void aMalformedIdNumberIsRefused() {
        StandIn.login("13800000002", "agent456");
        NewRealNameActivity page = Robolectric.buildActivity(NewRealNameActivity.class).setup().get();
        ((EditText) page.findViewById(R.id.tvFullName)).setText("李四");
        ((EditText) page.findViewById(R.id.tvIdCard)).setText("440305198805121236");
        StandIn.click(page, R.id.ab_right);
        assertEquals("身份证号校验位有误", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.user("13800000002").getIntValue("status"));
    }

    private static String value(ExpandableListView list, int group, int child) {
        // Builds a detached child row straight from the adapter and reads its tvValue, so values
        // are read whether or not the group is expanded on screen.
        return ((TextView) list.getExpandableListAdapter().getChildView(group, child, false, null, list).findViewById(R.id.tvValue)).getText().toString();
    }

    @Test
    public void theCertificationShowsTheProfileAndTheSettlementCardCanBeChanged() {
        StandIn.login();
        RealNameInfoActivity info = Robolectric.buildActivity(RealNameInfoActivity.class).setup().get();
        ExpandableListView list = info.findViewById(R.id.listView);
        // Both groups load from the server before values are read: group 0 holds name and ID
        // number, group 1 the card masked to its last four digits.
        StandIn.await(() -> list.getExpandableListAdapter().getGroupCount() == 2);
        assertEquals("张三", value(list, 0, 1));
        assertEquals("110101199003074514", value(list, 0, 3));
        assertEquals("**** **** **** 1234", value(list, 1, 0));

        // The packed child position is converted to the list's flat position, so the item click
        // lands on the settlement-card row, which opens the change screen.
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(1, 0)), 0);
        ChangeSettlementCardActivity change = StandIn.next(info, ChangeSettlementCardActivity.class);
        assertEquals("张三", ((TextView) change.findViewById(R.id.tvPersonName)).getText().toString());
        ((EditText) change.findViewById(R.id.tvBankCard)).setText("6222020000009999");
        // This screen uses its icon ids for the three pickers but gets the same answers, so the
        // stored bank name is again the branch name.
        pickBank(change, R.id.ivChooseBank, R.id.ivChooseBankAddress, R.id.ivChooseBankNet);
        StandIn.click(change, R.id.btnSubmit);
        StandIn.await(change::isFinishing);
        assertEquals("更换成功", ShadowToast.getTextOfLatestToast());
        // The change is written to the default user's record: the new card number and the branch
        // name.
        assertEquals("6222020000009999", server.user("13800000001").getString("bankCard"));
        assertEquals("中国工商银行深圳福田支行", server.user("13800000001").getString("bankName"));
    }
}
