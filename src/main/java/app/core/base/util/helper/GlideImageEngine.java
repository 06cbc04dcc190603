/*
 * Adapts PictureSelector's ImageEngine interface to Glide calls, with one shared instance returned
 * by all four factory methods. Plain, folder and grid pictures load straight into the ImageView,
 * the last two centre-cropped, and GIFs load animated. The long-image variant decodes a bitmap
 * into the subsampling view when that view is showing.
 */
package app.core.base.util.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * Loads PictureSelector's pictures with Glide.
 */
public class GlideImageEngine implements ImageEngine {

    /**
     * Holds no state; every factory method returns this same object.
     */
    private static final GlideImageEngine ENGINE = new GlideImageEngine();

    public static GlideImageEngine create() {
        return createEngine();
    }

    public static GlideImageEngine createGlideEngine() {
        return createEngine();
    }

    public static GlideImageEngine getInstance() {
        return createEngine();
    }

    public static GlideImageEngine createEngine() {
        return ENGINE;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        // Glide.with(context) ties the load to that context's lifecycle.
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        loadImage(context, url, imageView, longImageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView) {
        // A visible subsampling view takes the picture as a bitmap; a null or hidden one falls
        // back to the plain ImageView.
        if (longImageView != null && longImageView.getVisibility() == View.VISIBLE) {
            // asBitmap is needed because SubsamplingScaleImageView takes an ImageSource, not an
            // ImageView target.
            Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    longImageView.setImage(ImageSource.cachedBitmap(resource));
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
            });
        } else {
            loadImage(context, url, imageView);
        }
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).centerCrop().into(imageView);
    }

    @Override
    public void loadAsGifImage(Context context, String url, ImageView imageView) {
        Glide.with(context).asGif().load(url).into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).centerCrop().into(imageView);
    }
}
