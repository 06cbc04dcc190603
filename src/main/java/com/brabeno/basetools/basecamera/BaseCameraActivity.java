/*
 * Offers the camera or the gallery through PictureSelector and asks for a single image, cropped to
 * 1:1 and compressed. The result comes back through onActivityResult under this class's own
 * request code. That method passes the image's file path to onAvatarSelected, which subclasses
 * override. cameraWidth and cameraHeight only hold the values given to setCameraSize.
 */
package com.brabeno.basetools.basecamera;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.brabeno.basetools.activity.BaseActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import app.core.base.util.helper.GlideImageEngine;

/**
 * Base for screens that take pictures: keeps the picture size that the camera is asked for, and
 * lets the user take or pick a square avatar, which it hands to onAvatarSelected as a file path.
 */
public class BaseCameraActivity extends BaseActivity {

    /**
     * Results under other request codes are left to the base handling only.
     */
    private static final int AVATAR_REQUEST = 909;

    public int cameraWidth;
    public int cameraHeight;

    public void setCameraSize(int width, int height) {
        cameraWidth = width;
        cameraHeight = height;
    }

    /** Offers the camera or the gallery for a new avatar. */
    public void showCameraPopwindow(View anchor) {
        // Item 0 opens the camera; any other item opens the gallery.
        new AlertDialog.Builder(this).setItems(new String[]{"拍照", "从相册选择"}, (dialog, which) -> {
            PictureSelector selector = PictureSelector.create(this);
            (which == 0 ? selector.openCamera(PictureMimeType.ofImage()) : selector.openGallery(PictureMimeType.ofImage()))
                    .imageEngine(GlideImageEngine.createEngine())
                    .selectionMode(PictureConfig.SINGLE)
                    .isEnableCrop(true)
                    .withAspectRatio(1, 1)
                    .isCompress(true)
                    .forResult(AVATAR_REQUEST);
        }).show();
    }

    /** The picture chosen as the new avatar. */
    public void onAvatarSelected(String imagePath) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AVATAR_REQUEST && resultCode == RESULT_OK) {
            // Single selection mode means the first result is the only one.
            LocalMedia media = PictureSelector.obtainMultipleResult(data).get(0);
            // The compressed file is preferred; when there is none, the cropped file is used.
            onAvatarSelected(TextUtils.isEmpty(media.getCompressPath()) ? media.getCutPath() : media.getCompressPath());
        }
    }
}
