/*
 * Drives the POS search screen against the server set up in setUp. A merchant number or a terminal
 * number is typed into the box, or scanned, and searched. Each tab's fragment then shows that
 * number's trade totals by kind. The last test calls the scanner activity's decode directly on a
 * greyscale frame built in the test. Every test logs in first, so the search activity is built
 * with a session already in place.
 */
package com.company.project.tabfirst.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.company.project.R;
import com.company.project.main.view.MyZxingCodeActivity;
import com.company.project.testing.StandIn;
import com.google.android.material.tabs.TabLayout;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchPosTest {

    private SearchPosHomeActivity search;

    @Before
    public void setUp() {
        StandIn.server();
        StandIn.login();
        search = Robolectric.buildActivity(SearchPosHomeActivity.class).setup().get();
    }

    private String totals(int tab) {
        // The fragment list is indexed in tab order, and each tab's fragment has its own tvData.
        // Tab 1's fragment is read only after its tab has been selected.
        TextView data = search.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(R.id.tvData);
        // The totals arrive after the search answer, so the text is polled until it is non-empty.
        // Pending tasks are then settled before it is read.
        StandIn.await(() -> data.getText().length() > 0);
        StandIn.settle();
        return data.getText().toString();
    }

    @Test
    public void aTerminalsAndAMerchantsTradesAreSummedByKind() {
        EditText box = search.findViewById(R.id.etSearch);
        box.setText("M7000000001");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("快捷支付合计:4700.00\n贷记卡交易额:980.50\n", totals(0));

        ((TabLayout) search.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // With the second tab selected, the same box takes a terminal number instead of a merchant
        // number.
        box.setText("898440300000001");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("贷记卡交易额:15600.00\n借记卡交易额:4100.00\n", totals(1));
    }

    @Test
    public void aScannedCodeFillsTheBoxWithoutItsFrame() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        StandIn.click(search, R.id.ivBarCode);
        // The scanner's result carries the code inside a frame. From SN01M70000000019 the screen
        // keeps M7000000001, dropping the leading SN01 and the trailing 9, and then searches it as
        // if it had been typed.
        StandIn.answer(search, MyZxingCodeActivity.class, new Intent().putExtra("code", "SN01M70000000019"));
        assertEquals("M7000000001", ((EditText) search.findViewById(R.id.etSearch)).getText().toString());
        assertEquals("快捷支付合计:4700.00\n贷记卡交易额:980.50\n", totals(0));
    }

    @Test
    public void theScannerDecodesAFrameHoldingACode() throws Exception {
        int size = 240;
        BitMatrix code = new QRCodeWriter().encode("M7000000002", BarcodeFormat.QR_CODE, size, size);
        // One byte per pixel in row-major order at index y * size + x, so a 240 by 240 frame is
        // 57600 bytes.
        byte[] frame = new byte[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // Dark QR modules become 0 and light ones 255 (stored as byte -1), so the code
                // reads as black on white.
                frame[y * size + x] = (byte) (code.get(x, y) ? 0 : 255);
            }
        }
        MyZxingCodeActivity scanner = Robolectric.buildActivity(MyZxingCodeActivity.class).create().get();
        assertEquals("M7000000002", scanner.decode(frame, size, size));
        // A frame of uniformly dark pixels holds no code, and decode answers null for it.
        assertNull(scanner.decode(new byte[size * size], size, size));
    }
}
