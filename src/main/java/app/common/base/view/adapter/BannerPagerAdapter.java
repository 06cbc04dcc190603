/*
 * Feeds a ViewPager one full-size, centre-cropped ImageView per banner. Each view is built when
 * its page is needed and removed when the pager drops the page. The adapter keeps its own copy of
 * the banners, so changes to the caller's list show only after another setData.
 */
package app.common.base.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.company.project.R;
import com.company.project.tabfirst.model.Banner;

import java.util.ArrayList;
import java.util.List;

import shared.app.base.ui.helper.ImageLoader;

/**
 * The home banners, one picture a page; a banner with no picture shows the placeholder.
 */
public class BannerPagerAdapter extends PagerAdapter {

    private final Context context;
    private final List<Banner> banners = new ArrayList<>();

    public BannerPagerAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<Banner> data) {
        banners.clear();
        // A null list throws here, after the old banners have already been cleared.
        banners.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page object is the ImageView itself, so identity is the match.
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes every page rebuild on notifyDataSetChanged, so new banner pictures
        // replace those on pages the pager has kept.
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.load(banners.get(position).pic, R.mipmap.activity_placeholder, image);
        container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return image;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
