package com.brabeno.basetools.basecamera;

import com.brabeno.basetools.activity.BaseActivity;

/**
 * Base for screens that take pictures: keeps the picture size that the camera is asked for.
 */
public class BaseCameraActivity extends BaseActivity {

    public int cameraWidth;
    public int cameraHeight;

    public void setCameraSize(int width, int height) {
        cameraWidth = width;
        cameraHeight = height;
    }
}
