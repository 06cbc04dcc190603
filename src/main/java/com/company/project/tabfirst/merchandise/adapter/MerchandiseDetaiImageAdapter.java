/*
 * Shows a merchandise detail's picture list as a column of images. createViewHolder builds a
 * ViewHolder for each item from the item layout. bindData sets each image view's height to the
 * screen width in pixels, then hands the picture path and a placeholder to ImageLoader.
 */
package com.company.project.tabfirst.merchandise.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;

import com.company.project.R;
import com.company.project.tabfirst.model.MerchandiseDetail;

import shared.app.base.ui.helper.ImageLoader;
import common.list.adapter.base.BaseListViewHolder;
import common.list.adapter.base.BaseListAdapter2;
import common.list.adapter.base.ItemPayloads;

public class MerchandiseDetaiImageAdapter extends BaseListAdapter2<MerchandiseDetail.PicList> {


    @Override
    public BaseListViewHolder createViewHolder(Context context, ViewGroup parent, int viewType) {
        return new ViewHolder(context, parent, R.layout.adapter_merchdise_item);
    }

    public class ViewHolder extends BaseListViewHolder<MerchandiseDetail.PicList> {
        @BindView(R.id.iv_top)
        public ImageView iv_top;
        private Context context;

        public ViewHolder(Context context, ViewGroup parent, int layoutId) {
            super(context, parent, layoutId);
            this.context = context;

        }

        @Override
        public void bindData(MerchandiseDetail.PicList data, int position, ItemPayloads payloads) {
            // A null entry changes nothing, so a recycled view keeps whatever image and height it
            // had from an earlier item.
            if (data != null) {
                // square image: height follows the screen width
                int width = getScreenWidth(context);
                ViewGroup.LayoutParams layoutParams = iv_top.getLayoutParams();
                layoutParams.height = width;
                iv_top.setLayoutParams(layoutParams);
                ImageLoader.load(data.path, R.mipmap.goods_placeholder, iv_top);
            }
        }

    }

    /**
     * Reads the default display's width in pixels through WindowManager. On a 1080-pixel-wide
     * screen, each image view gets a height of 1080.
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

}
