/*
 * Overlays a logo onto the centre of a QR code bitmap, and separately requests a payment QR link
 * string from the server and passes it to a callback. The bitmap method runs locally and makes no
 * request.
 */
package app.pay.qrcode;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.callback.IBaseCallback2;

import app.base.ui.CryptoHelper;

public class PayQrCodeApi extends CryptoHelper {

    public PayQrCodeApi(Context context) {
        super(context);
    }

    /**
     * Returns a new bitmap with the logo overlaid, or the input itself when there is no logo or
     * the logo has zero size, or null for a null or empty input or a drawing failure; on the
     * overlay path both source bitmaps are recycled, so callers must not reuse the input.
     */
    public Bitmap addLogoToBitmap(Context context, Bitmap bitmap, int logoId) {
        if (bitmap == null) {
            return null;
        }
        if (logoId == 0) { // 没有logo图标
            return bitmap;
        }

        Resources resources = context.getResources();
        Bitmap logoBitmap = BitmapFactory.decodeResource(resources, logoId);

        int bmpWidth = bitmap.getWidth();
        int bmpHeight = bitmap.getHeight();
        int logoWidth = logoBitmap.getWidth();
        int logoHeight = logoBitmap.getHeight();

        if (bmpWidth == 0 || bmpHeight == 0) {
            return null;
        }
        if (logoWidth == 0 || logoHeight == 0) {
            return bitmap;
        }

        // Sizes the logo to one fifth of the code's width: for a 500 px code and a 200 px logo,
        // 100 / 200 gives 0.5, so the logo is drawn 100 px wide.
        float logoScale = (bmpWidth * 1.0f / 5) / logoWidth;

        //创建一个新的和SRC长度宽度一样的位图
        Bitmap newBitmap = Bitmap.createBitmap(bmpWidth, bmpHeight, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(newBitmap);
            canvas.drawBitmap(bitmap, 0, 0, null);

            // Scaling about the centre keeps the logo's centre, drawn at its unscaled centred
            // offset, fixed on the code's centre.
            canvas.scale(logoScale, logoScale, bmpWidth / 2, bmpHeight / 2);
            canvas.drawBitmap(logoBitmap, (bmpWidth - logoWidth) / 2, (bmpHeight - logoHeight) / 2, null);

            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            newBitmap = null;
            e.getStackTrace();
        }
        //回收释放内存
        logoBitmap.recycle();
        bitmap.recycle();

        return newBitmap;
    }

    public void loadPayQrLink(int payType, String merchOrderId, IBaseCallback2<String> listener) {
        requestClient.generatePayQRLink(payType, merchOrderId).subscribe(new ProgressSubscriber<String>(this.context) {
            @Override
            public void onNext(String payLinkData) {
                // The listener must not be null, as it is called without a check.
                listener.onSucceed(payLinkData);
            }
        });
    }

}
