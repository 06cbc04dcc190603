/*
 * Tests the sharing screen's invitation poster. ShareSpreadActivity lists two options, and the
 * first opens SpreadQrCodeShareActivity, whose card shows the agent and whose QR image must hold
 * the invitation link built from the server's url. decode reads the QR back with zxing, retrying
 * through read until the image is drawn and a code is found. The test then saves the poster, after
 * granting storage permission, and shares it, checking that the share text is the same link.
 */
package com.company.project.tabfirst.myshare;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.company.project.R;
import com.company.project.testing.StandIn;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import stub.server.StandInServer;

/** Sharing (我要分享): the invitation as a QR poster. */
@RunWith(RobolectricTestRunner.class)
public class InviteTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = StandIn.server();
        StandIn.login();
    }

    /** The text a QR image holds, read back with zxing once the screen has drawn the code. */
    public static String decode(ImageView view) {
        // The one-element array lets the lambda keep the text it read, so the image is not decoded
        // a second time.
        String[] text = new String[1];
        StandIn.await(() -> (text[0] = read(view)) != null);
        return text[0];
    }

    private static String read(ImageView view) {
        // Until the code is drawn, the view holds no drawable or one that is not a bitmap, and
        // null keeps the wait going.
        if (!(view.getDrawable() instanceof BitmapDrawable)) {
            return null;
        }
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // One ARGB int per pixel, copied with the bitmap width as row stride, which is the layout
        // RGBLuminanceSource expects.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        try {
            // The image is the bare code, which PURE_BARCODE reads module by module; the finder search alone misses some texts.
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))),
                    java.util.Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        } catch (NotFoundException e) {
            // No code found yet also gives null, so decode retries instead of failing.
            return null;
        }
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void thePosterHoldsTheAgentsInvitationLinkAndIsSavedOrShared() throws Exception {
        ShareSpreadActivity share = Robolectric.buildActivity(ShareSpreadActivity.class).setup().get();
        RecyclerView options = StandIn.list(share, 2);
        assertEquals("邀请加入", text(StandIn.row(options, 0), R.id.nameTv));
        assertEquals("面对面开通账号", text(StandIn.row(options, 1), R.id.nameTv));

        StandIn.row(options, 0).performClick();
        SpreadQrCodeShareActivity poster = StandIn.next(share, SpreadQrCodeShareActivity.class);
        View card = poster.findViewById(R.id.llShareView);
        assertEquals("优秀创业导师：张三 张三 13800000001", text(card, R.id.tvAccount) + " " + text(card, R.id.tvName) + " " + text(card, R.id.tvPhone));
        // Built from server.url(), so the expected link follows whatever address the server runs
        // on.
        String link = server.url() + "pages/invite.html?inviter=13800000001";
        assertEquals(link, decode(poster.registerCodeIv));

        // Granting storage permission first lets the save go through without a permission request.
        shadowOf(poster.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StandIn.click(poster, R.id.ab_saveImg);
        assertEquals("保存图片成功", ShadowToast.getTextOfLatestToast());
        // Exactly one file appears in the lmp folder of external storage after the save.
        assertEquals(1, new File(Environment.getExternalStorageDirectory(), "lmp").listFiles().length);
        StandIn.click(poster, R.id.ab_right);
        Intent chooser = shadowOf(poster).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the share intent, whose EXTRA_TEXT must be the same link the QR code
        // holds.
        assertEquals(link, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }
}
