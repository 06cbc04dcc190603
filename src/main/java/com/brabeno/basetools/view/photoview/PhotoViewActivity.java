/*
 * Shows a swipeable full-screen gallery of image URLs passed in through the launching Intent, with
 * a one-based "n/total" counter, a back button and an optional button that saves the shown image
 * to external storage. The launch methods pack the list, start index and download flag into
 * extras, and onCreate reads them, binds the views and then builds the pager. PhotoPagerAdapter
 * creates one PhotoViewActivityItem per page and records it in itemViews, while onPageSelected
 * keeps currentPage and the counter in step. Saving goes through Picasso into one shared
 * DownloadCallback, whose onBitmapLoaded writes the bitmap as a JPEG file, and onDestroy cancels
 * any pending request on that target.
 */
package com.brabeno.basetools.view.photoview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.company.project.R;
import com.brabeno.basetools.activity.BaseActivity;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import app.lib.base.utils.LogUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhotoViewActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * Intent extra keys; neither launch method sets EXTRA_XMPP, so it reads as false unless a
     * caller adds it.
     */
    public static final String EXTRA_PHOTO = "photo";
    public static final String EXTRA_POSITION = "position";
    public static final String EXTRA_XMPP = "xmpp";
    public static final String EXTRA_DOWNLOAD = "download";

    private HackyViewPager viewPager;
    private TextView countView;
    private ImageView downloadView, backView;
    private PhotoPagerAdapter adapter;

    private List<String> photoList;

    private int startPosition;
    private int currentPage;
    private boolean canDownload;

    /**
     * Maps a page index to the item view built for it; instantiateItem fills it and destroyItem
     * leaves entries in place.
     */
    private Map<Integer, PhotoViewActivityItem> itemViews = new HashMap<Integer, PhotoViewActivityItem>();
    private Context context;

    /**
     * Opens the viewer with the download button shown.
     */
    public static void launch(Context context, ArrayList<String> photoList, int position) {
        launchWithDownload(context, photoList, position, true);
    }

    /**
     * The position is the zero-based index of the page shown first.
     */
    public static void launchWithDownload(Context context, ArrayList<String> photoList, int position, boolean canDownload) {
        Intent intent = new Intent();
        intent.setClass(context, PhotoViewActivity.class);
        intent.putStringArrayListExtra(EXTRA_PHOTO, photoList);
        intent.putExtra(EXTRA_POSITION, position);
        intent.putExtra(EXTRA_DOWNLOAD, canDownload);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photoview);
        context = this;

        Intent intent = getIntent();
        photoList = intent.getStringArrayListExtra(EXTRA_PHOTO);
        startPosition = intent.getIntExtra(EXTRA_POSITION, 0);
        // Downloading is enabled when the extra is absent.
        canDownload = intent.getBooleanExtra(EXTRA_DOWNLOAD, true);

        LogUtils.log("PhotoView", "get position:" + startPosition);

        // Order matters: findView reads canDownload, set above, and setupPhotos uses the views
        // that findView binds.
        findView();
        setListener();
        setupPhotos(intent.getBooleanExtra(EXTRA_XMPP, false));
    }

    private void findView() {
        viewPager = findViewById(R.id.vPager);
        countView = findViewById(R.id.count);
        downloadView = findViewById(R.id.xiazai);
        backView = findViewById(R.id.ab_back);

        // GONE rather than INVISIBLE, so the hidden button takes no layout space.
        int code = canDownload ? View.VISIBLE : View.GONE;
        downloadView.setVisibility(code);
    }

    private void setListener() {

        backView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                finish();
            }
        });

    }

    private void setupPhotos(final boolean fromXmpp) {
        // With a null or empty list, no adapter is set and the download button gets no click
        // handler.
        if (photoList != null && photoList.size() > 0) {
            if (!fromXmpp) {
                // For startPosition 2 of 5 photos this shows "3/5"; when fromXmpp is set the
                // counter stays unset until a page is selected.
                countView.setText(startPosition + 1 + "/" + photoList.size());
            }

            adapter = new PhotoPagerAdapter();
            viewPager.setAdapter(adapter);
            viewPager.setCurrentItem(startPosition);
            viewPager.setOnPageChangeListener(this);
            // The listener is attached after setCurrentItem, so it is not told about the start
            // page; currentPage is seeded here instead.
            currentPage = startPosition;

            downloadView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // When fromXmpp is set, the first photo in the list is the one downloaded.
                    if (fromXmpp) {
                        currentPage = 0;
                    }
                    downloadBitmap(photoList.get(currentPage));
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // Cancels a pending save so its callback does not run after the activity is gone.
        Picasso.get().cancelRequest(downloadCallback);
        super.onDestroy();
    }

    /**
     * Kept in a field because Picasso holds targets weakly, and the same instance lets onDestroy
     * cancel the request.
     */
    private Target downloadCallback = new DownloadCallback();


    private void downloadBitmap(String url) {
        // A null or empty URL shows an error message instead of starting a load.
        if (!TextUtils.isEmpty(url)) {
            Picasso.get().load(url).into(downloadCallback);
        } else {
            showMessage("图片地址不存在");
        }
    }

    /**
     * Returns null if the current page's item was never instantiated.
     */
    private PhotoViewActivityItem getCurrentItemView() {
        return itemViews.get(currentPage);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Converts the zero-based position to a one-based counter, e.g. position 0 of 4 shows
        // "1/4".
        countView.setText(position + 1 + "/" + photoList.size());
        currentPage = position;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    public class DownloadCallback implements Target {

        @Override
        public void onBitmapFailed(Exception e, Drawable errorDrawable) {
            showMessage("图片下载失败，请检查网络");
        }

        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            if (bitmap != null) {
                // mkdirs also creates any missing parent folders.
                File temp = new File(Environment.getExternalStorageDirectory().getPath() + "/photoapp/image");
                if (!temp.exists()) {
                    temp.mkdirs();
                }

                try {
                    // file name is the last path segment of the current photo's URL
                    String[] ss = photoList.get(viewPager.getCurrentItem()).split("/");
                    // For a URL ending in "/a/b.png" the file name is "b.png", but the data
                    // written is still JPEG at quality 80.
                    String fileName = ss[ss.length - 1];
                    File f = new File(temp, fileName);
                    BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(f));
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
                    bos.flush();
                    bos.close();

                    // Reached only after the write succeeds.
                    Toast.makeText(PhotoViewActivity.this, "当前图片已保存到文件夹:\"" + temp.getPath() + "\"", Toast.LENGTH_LONG).show();

                } catch (IOException e) {
                    // Write failures are only logged, with no message to the user.
                    e.printStackTrace();
                }

            }

        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
        }

    }

    public class PhotoPagerAdapter extends PagerAdapter {

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            try {
                // Any error while removing the page view is caught and printed.
                container.removeView((View) object);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void finishUpdate(View container) {

        }

        @Override
        public int getCount() {
            return photoList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final PhotoViewActivityItem item = new PhotoViewActivityItem(context);
            String urlString = photoList.get(position);
            item.setImage(urlString);
            container.addView(item, 0);

            // A page built again for the same position replaces the earlier entry.
            itemViews.put(position, item);
            return item;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the item view itself as the page key, so identity comparison
            // is enough.
            return view == object;
        }

        @Override
        public int getItemPosition(final Object object) {
            // POSITION_NONE makes notifyDataSetChanged discard and re-create every page.
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {

        }

        @Override
        public Parcelable saveState() {
            // Returning null keeps no adapter state across recreation.
            return null;
        }

        @Override
        public void startUpdate(View container) {

        }
    }

}
