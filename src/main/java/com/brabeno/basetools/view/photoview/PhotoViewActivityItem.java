/*
 * A single gallery page that inflates its layout into itself, finds the PhotoView in it and loads
 * an image URL into it through Picasso. The two tap-listener setters pass listeners through to
 * that PhotoView. All three constructors run the same inflate-then-find sequence, so the view
 * works the same whether built in code or from XML.
 */
package com.brabeno.basetools.view.photoview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.company.project.R;
import com.squareup.picasso.Picasso;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoViewActivityItem extends RelativeLayout {

    private Context context;
    private PhotoView photoView;
    private Bitmap photoBitmap;

    public PhotoViewActivityItem(Context context) {
        super(context);
        this.context = context;

        // Passing true attaches the inflated layout to this RelativeLayout, which lets initViews
        // find photoView.
        LayoutInflater.from(context).inflate(R.layout.photoview_item, this, true);

        // Must run after the inflate, because the PhotoView only exists once the layout is
        // attached.
        initViews();
        initBitmapOptions();
    }

    public PhotoViewActivityItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        LayoutInflater.from(context).inflate(R.layout.photoview_item, this, true);

        initViews();
        initBitmapOptions();
    }

    public PhotoViewActivityItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;

        LayoutInflater.from(context).inflate(R.layout.photoview_item, this, true);

        initViews();
        initBitmapOptions();
    }

    private void initViews() {
        photoView = findViewById(R.id.photoView);
    }

    private void initBitmapOptions() {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = 8; // 1/8 the original size
    }

    public Bitmap getPhotoBitmap() {
        return photoBitmap;
    }

    public void setImage(String url) {
        // Picasso loads the image asynchronously, and a new load into the same view cancels the
        // earlier one.
        Picasso.get().load(url).into(photoView);
    }

    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
        photoView.setOnPhotoTapListener(listener);
    }

    public void setOnViewTapListener(PhotoViewAttacher.OnViewTapListener listener) {
        photoView.setOnViewTapListener(listener);
    }

}
