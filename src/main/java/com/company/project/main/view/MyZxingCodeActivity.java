/*
 * The SurfaceView's holder callbacks drive the camera: surfaceCreated opens it and starts the
 * preview with this activity as the frame callback, and surfaceDestroyed and onPause release it.
 * Each frame goes through decode, which wraps its bytes in a luminance source and a binarizer for
 * the one shared MultiFormatReader. The first frame that yields text sets the result and finishes.
 * If the camera cannot be opened, a toast is shown and the screen closes.
 */
package com.company.project.main.view;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.company.project.R;
import com.company.project.common.base.MyBaseActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collections;

/**
 * Scans a QR or bar code with the camera: each preview frame is decoded with zxing, and the first
 * text found goes back to the caller as the "code" extra, with RESULT_OK.
 */
public class MyZxingCodeActivity extends MyBaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * One reader serves every frame; its hints are set once, and decode resets it after each
     * attempt.
     */
    private final MultiFormatReader reader = new MultiFormatReader();
    private Camera camera;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zxing_code);
        setTitleText("扫一扫");
        // TRY_HARDER spends more time on each frame to find codes that are harder to read.
        reader.setHints(Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE));
        ((SurfaceView) findViewById(R.id.surfaceView)).getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // With no id, open() picks the first back-facing camera and returns null if there is
            // none; the next call then throws into the catch.
            camera = Camera.open();
            camera.setPreviewDisplay(holder);
            // Rotates only what is shown on screen by 90° for portrait. The bytes passed to
            // onPreviewFrame stay unrotated.
            camera.setDisplayOrientation(90);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            // The toast says "cannot open the camera".
            showToast("无法打开相机");
            finish();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    @Override
    public void onPreviewFrame(byte[] frame, Camera camera) {
        // Reads the preview size again for every frame, so decode always gets the frame's real
        // width and height.
        Camera.Size size = camera.getParameters().getPreviewSize();
        String text = decode(frame, size.width, size.height);
        if (text != null) {
            // The caller reads the text under the "code" extra.
            setResult(RESULT_OK, new Intent().putExtra("code", text));
            // Finishing leads to onPause, which releases the camera and clears this callback, so
            // scanning stops.
            finish();
        }
    }

    /** The text of the code in a camera frame (its brightness bytes come first), or null when there is none. */
    public String decode(byte[] frame, int width, int height) {
        try {
            // Uses the whole frame as the crop, unmirrored. Only the first width×height bytes, the
            // brightness values, are read.
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(new PlanarYUVLuminanceSource(frame, width, height, 0, 0, width, height, false)))).getText();
        } catch (NotFoundException e) {
            // No code in this frame; the next frame tries again.
            return null;
        } finally {
            // In finally, so the reader's state is cleared after both a hit and a miss.
            reader.reset();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing on pause lets other apps use the camera; surfaceCreated opens it again when
        // the surface comes back.
        releaseCamera();
    }

    private void releaseCamera() {
        // Both onPause and surfaceDestroyed call this; the null check and setting camera to null
        // make the second call do nothing.
        if (camera != null) {
            // The callback is removed before the preview stops and the camera is released.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
