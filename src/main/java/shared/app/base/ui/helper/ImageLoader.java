/*
 * Every public method ends in one of two loaders: the four-argument load, which the shortcuts call
 * with placeholder 0 and no crop, and loadBitmap. A source starting with "/" is loaded as a File;
 * anything else goes to Picasso as a url string. Picasso loads in the background, so the view
 * changes after the call returns.
 */
package shared.app.base.ui.helper;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.company.project.R;
import com.company.project.common.api.callback.IBaseCallback2;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;

import jp.wasabeef.picasso.transformations.CropCircleTransformation;

/**
 * Loads images into views, from a url or a local file path; an empty url shows the placeholder
 * (0 for none).
 */
public class ImageLoader {

    public static void load(String url, ImageView view) {
        load(url, 0, false, view);
    }

    public static void loadImage(String url, ImageView view) {
        load(url, 0, false, view);
    }

    public static void loadUrl(String url, ImageView view) {
        load(url, 0, false, view);
    }

    public static void loadFile(String path, ImageView view) {
        load(path, 0, false, view);
    }

    public static void loadLocalFile(String path, ImageView view) {
        load(path, 0, false, view);
    }

    public static void loadLocalImage(String path, ImageView view) {
        load(path, 0, false, view);
    }

    public static void load(String url, int placeholder, ImageView view) {
        load(url, placeholder, false, view);
    }

    public static void display(String url, int placeholder, ImageView view) {
        load(url, placeholder, false, view);
    }

    public static void displayImage(int placeholder, String url, ImageView view) {
        load(url, placeholder, false, view);
    }

    /** A user's picture, cut to a circle. */
    public static void displayAvatar(String url, ImageView view) {
        // The only caller that crops to a circle; it uses the default avatar image as its
        // placeholder.
        load(url, R.mipmap.my_default_avatar, true, view);
    }

    /**
     * circle crops the image to a circle, as for avatars.
     */
    public static void load(String url, int placeholder, boolean circle, ImageView view) {
        // For null or "", the placeholder is set directly, and a placeholder of 0 clears the
        // image.
        if (TextUtils.isEmpty(url)) {
            view.setImageResource(placeholder);
            return;
        }
        RequestCreator request = url.startsWith("/") ? Picasso.get().load(new File(url)) : Picasso.get().load(url);
        // 0 means none, so Picasso gets no placeholder or error image.
        if (placeholder != 0) {
            // The same image shows while loading and when the load fails.
            request.placeholder(placeholder).error(placeholder);
        }
        if (circle) {
            request.transform(new CropCircleTransformation());
        }
        // into starts the load, and Picasso drops any earlier request still pending for the same
        // view.
        request.into(view);
    }

    /** Shows the image and then hands its bitmap to the callback. */
    public static void loadBitmap(String url, ImageView view, IBaseCallback2<Bitmap> callback) {
        // For null or "", the view is cleared and the callback is never called.
        if (TextUtils.isEmpty(url)) {
            view.setImageResource(0);
            return;
        }
        RequestCreator request = url.startsWith("/") ? Picasso.get().load(new File(url)) : Picasso.get().load(url);
        // EmptyCallback leaves onError empty, so the callback hears nothing when the load fails.
        request.into(view, new Callback.EmptyCallback() {
            @Override
            public void onSuccess() {
                // The bitmap is read back from the view's drawable, which must then be a
                // BitmapDrawable for the cast to hold.
                callback.onSucceed(((BitmapDrawable) view.getDrawable()).getBitmap());
            }
        });
    }
}
