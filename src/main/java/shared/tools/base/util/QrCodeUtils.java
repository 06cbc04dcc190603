/*
 * Builds a QR bitmap pixel by pixel from zxing's module matrix, then optionally draws a logo over
 * a copy of it. createQrBitmap is the same as createQrCode, and addLogo passes a null code
 * straight through, so the two can be chained.
 */
package shared.tools.base.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws QR codes with zxing.
 */
public class QrCodeUtils {

    /** A black-on-white QR code of the text, or null when the text can't be encoded. */
    public static Bitmap createQrCode(String text, int width, int height) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        // UTF-8 lets text outside ASCII be encoded.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // The high level keeps the code readable under a logo in its middle.
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        // A quiet border one module wide.
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            // The matrix is scaled to the requested size. Empty text or a negative size makes
            // encode throw IllegalArgumentException, which is caught below.
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height, hints);
            // Pixels are stored row by row: (x, y) sits at y * width + x, so (3, 2) in a 200-wide
            // code is index 403.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
    }

    public static Bitmap createQrBitmap(String text, int width, int height) {
        return createQrCode(text, width, height);
    }

    /** The code with the logo drawn over its middle fifth; null when there is no code. */
    public static Bitmap addLogo(Context context, Bitmap code, int logoRes) {
        if (code == null) {
            return null;
        }
        Bitmap logo = BitmapFactory.decodeResource(context.getResources(), logoRes);
        // A mutable copy, so the code passed in is never drawn on.
        Bitmap result = code.copy(Bitmap.Config.ARGB_8888, true);
        // A resource that can't be decoded gives null, and the plain copy is returned.
        if (logo != null) {
            // A 500 by 500 code gives size 100 and left and top 200, so the logo is scaled into
            // the square from 200 to 300 on each axis.
            int size = Math.min(code.getWidth(), code.getHeight()) / 5;
            int left = (code.getWidth() - size) / 2;
            int top = (code.getHeight() - size) / 2;
            new Canvas(result).drawBitmap(logo, null, new Rect(left, top, left + size, top + size), null);
        }
        return result;
    }
}
