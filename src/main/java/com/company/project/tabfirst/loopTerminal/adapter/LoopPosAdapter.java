/*
 * Lists products, each with a picture, a name and a line of three counts: exchanged, expired and
 * not yet exchanged. The base adapter asks createViewHolder for a holder built on the item layout
 * and then hands each bean to bindData to fill that holder. A static helper also reports the
 * screen width in pixels.
 */
package com.company.project.tabfirst.loopTerminal.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.company.project.R;
import com.company.project.tabfirst.model.LoopPosBean;

import shared.app.base.ui.helper.ImageLoader;
import common.list.adapter.base.BaseListAdapter2;
import common.list.adapter.base.BaseListViewHolder;
import common.list.adapter.base.ItemPayloads;

public class LoopPosAdapter extends BaseListAdapter2<LoopPosBean> {

    @Override
    public BaseListViewHolder createViewHolder(Context context, ViewGroup parent, int viewType) {
        // Every view type gets the same holder class and the same item layout.
        return new ViewHolder(context, parent, R.layout.adapter_loop_pos_item);
    }

    public class ViewHolder extends BaseListViewHolder<LoopPosBean> {


        @BindView(R.id.iv)
        public ImageView iv;

        @BindView(R.id.tv_name)
        public TextView tvName;

        @BindView(R.id.tv_content)
        public TextView tvContent;

        private Context context;

        public ViewHolder(Context context, ViewGroup parent, int layoutId) {
            super(context, parent, layoutId);
            this.context = context;
        }

        @Override
        public void bindData(LoopPosBean bean, int position, ItemPayloads payloads) {

            ImageLoader.display(bean.getProductPic(),R.mipmap.goods_placeholder,iv);

            tvName.setText(bean.getProductName());
            // With 3 exchanged, 1 expired and 6 remaining, the text reads 已兑换3，已失效1，未兑换6.
            tvContent.setText(String.format(
                    "已兑换%d，已失效%d，未兑换%d",
                    bean.getExchangeNum(),
                    bean.getExpireNum(),
                    bean.getRemainNum()));
        }
    }

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        // Reads the metrics of the default display through the window manager; widthPixels is the
        // current width in pixels, so the value changes with screen rotation.
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

}
