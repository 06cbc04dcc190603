/*
 * Shows a product's detail page and leads to ordering. onCreate reads the "type" extra: type 1
 * carries a Pos plus a code, and any other value carries a Goods. It fills the header from that
 * extra, then loadDetail fetches the spec list for code into details. The buy button opens a
 * bottom dialog with the specs in a grid. Grid taps update the dialog and selectedIndex, and
 * submit sends the chosen spec to ConfirmOrderActivity. selectedIndex is the state shared by the
 * grid handler, the submit handler and the dialog setup.
 */
package com.company.project.tabfirst.pos;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.project.R;
import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.common.api.callback.IBaseCallback2;
import com.company.project.common.base.MyBaseActivity;
import com.company.project.tabfirst.model.Goods;
import com.company.project.tabfirst.model.Pos;
import com.company.project.tabfirst.model.PosDetail;
import com.company.project.tabfirst.model.body.BodyPListDetail;
import com.company.project.tabfour.order.ConfirmOrderActivity;

import shared.app.base.ui.helper.ImageLoader;
import support.view.base.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailActivity extends MyBaseActivity {

    /**
     * Adapter for the spec grid inside the buy dialog. selectedPosition starts at 0, so the first
     * spec shows checked until another is tapped.
     */
    public class GoodsSpecAdapter extends BaseAdapter {
        public List<PosDetail> items;
        private int selectedPosition;
        public Context context;

        public GoodsSpecAdapter(List<PosDetail> goodsList, Context context1) {

            context = context1;
            items = goodsList;

        }

        public void setSelectedPosition(int position) {
            selectedPosition = position;
            // 记得要通知数据改变
            notifyDataSetChanged();
        }

        @Override
        public PosDetail getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        /**
         * Every call inflates a fresh row. The label joins the name and quantity, so name "A" with
         * quantity 2 becomes "A(2)台".
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.item_dialog_custom_layout, null);
            CheckBox textView = convertView.findViewById(R.id.txt);
            textView.setText(items.get(position).productName + "(" + items.get(position).productQuantity + ")台");
            textView.setChecked(items.get(position).checked);
            // The row's box ends up checked only when this row is at selectedPosition.
            if (selectedPosition == position) {
                textView.setChecked(true);
            } else {
                textView.setChecked(false);
            }
            return convertView;

        }
    }

    /**
     * Key sent with the spec-list request; it is set only in the type 1 branch, from the "code"
     * extra.
     */
    private String code = "";

    /**
     * Position in the dialog's spec list of the current choice. It is reset to 0 when the dialog
     * opens and again after an order is started.
     */
    private int selectedIndex = 0;

    @BindView(R.id.ivIcon)
    public ImageView ivIcon;
    @BindView(com.company.project.R.id.tvName)
    public TextView tvName;
    @BindView(R.id.tvUnit)
    public TextView tvUnit;
    @BindView(R.id.tvPrice)
    public TextView tvPrice;
    @BindView(R.id.ivGoodsDetail)
    public ImageView ivGoodsDetail;

    /**
     * Spec list parsed from the detail response. It is null until the response arrives, and the
     * buy button does nothing while it is null or empty.
     */
    private List<PosDetail> details;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail);
        setTitleText("商品详情");
        ButterKnife.bind(this);
        // Makes the main image a square as wide as the screen, for example 1080 x 1080 on a screen
        // 1080 pixels wide.
        int screenWidth = ScreenUtils.getScreenWidth(this);
        ViewGroup.LayoutParams lps = ivIcon.getLayoutParams();
        lps.width = screenWidth;
        lps.height = screenWidth;
        ivIcon.setLayoutParams(lps);
        String productDetailPic = null;
        Intent intent = getIntent();

        int type = intent.getIntExtra("type", 0);
        if (type == 1) {
            Pos pos = (Pos) intent.getSerializableExtra("detail");
            code = intent.getStringExtra("code");
            if (pos != null) {
                ImageLoader.load(pos.imgPath, R.mipmap.goods_placeholder, ivIcon);
                tvName.setText(pos.codeName);
                // A Pos shows a price range, such as minPrice 99 and maxPrice 199 giving
                // "¥99~199".
                tvPrice.setText("¥" + pos.minPrice + "~" + pos.maxPrice);
            }
        } else {
            Goods goods = (Goods) intent.getSerializableExtra("detail");
            if (goods != null) {
                ImageLoader.load(goods.imgurl, R.mipmap.goods_placeholder, ivIcon);
                tvName.setText(goods.mlmc);
                tvUnit.setText("/" + goods.ggsm);
                tvPrice.setText("¥" + goods.jg);
                productDetailPic = goods.detailimage;
            }

            // Only the Goods branch can show a detail picture here; the Pos branch leaves it to
            // the spec response.
            if (productDetailPic != null && productDetailPic.length() > 0) {
                ivGoodsDetail.setVisibility(View.VISIBLE);
                ImageLoader.loadBitmap(productDetailPic, ivGoodsDetail, new IBaseCallback2<Bitmap>() {
                    @Override
                    public void onSucceed(Bitmap bitmap) {
                        // The image arrives asynchronously, so it is dropped if the activity is
                        // already finishing.
                        if (!isFinishing()) {
                            int bWidth = bitmap.getWidth();
                            int bHeight = bitmap.getHeight();
                            int swidth = ScreenUtils.getScreenWidth(GoodsDetailActivity.this.context);
                            // Keeps the aspect ratio at full screen width. A 800 x 1600 bitmap on
                            // a 1080-wide screen gives 1600*1080/800 = 2160. Multiplying before
                            // dividing avoids integer truncation of the ratio.
                            int sheight = bHeight * swidth / bWidth;

                            ivGoodsDetail.setLayoutParams(new LinearLayout.LayoutParams(swidth, sheight));
                            ivGoodsDetail.setImageBitmap(bitmap);
                            Log.d("ImageManger", "Image Load Success");
                        }
                    }
                });
            } else {
                ivGoodsDetail.setVisibility(View.GONE);
            }
        }
        // This runs for both types. Its response sets ivGoodsDetail's visibility again, so the
        // first spec's picture decides whether the detail image ends up shown.
        loadDetail(productDetailPic);
    }

    private void loadDetail(String productDetailPic) {
        BodyPListDetail body = new BodyPListDetail(code);
        RequestClient.getInstance().
                pListDetail(body).
                subscribe(new ProgressSubscriber<Object>(context) {
                    @Override
                    public void onNext(Object PosDetail) {
                        // fastjson parses the response text as a JSON array of PosDetail. The
                        // result is kept in details for the buy dialog.
                        details = com.alibaba.fastjson.JSON.parseArray(PosDetail.toString(), PosDetail.class);
                        // Only the first spec's productDetailPic is considered, and it must be
                        // non-empty to be shown.
                        if (details != null && !details.isEmpty() && details.get(0).productDetailPic != null && details.get(0).productDetailPic.length() > 0) {
                            ivGoodsDetail.setVisibility(View.VISIBLE);
                            ImageLoader.loadBitmap(details.get(0).productDetailPic, ivGoodsDetail, new IBaseCallback2<Bitmap>() {
                                @Override
                                public void onSucceed(Bitmap bitmap) {
                                    if (!isFinishing()) {
                                        int bWidth = bitmap.getWidth();
                                        int bHeight = bitmap.getHeight();
                                        int swidth = ScreenUtils.getScreenWidth(GoodsDetailActivity.this.context);
                                        int sheight = bHeight * swidth / bWidth;
                                        ivGoodsDetail.setLayoutParams(new LinearLayout.LayoutParams(swidth, sheight));
                                        ivGoodsDetail.setImageBitmap(bitmap);
                                        Log.d("ImageManger", "Image Load Success");
                                    }
                                }
                            });
                        } else {
                            ivGoodsDetail.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Grid tap handler. It rewrites the dialog's price, selection, description and tips from the
     * tapped spec, then moves the adapter's check mark and selectedIndex to that position.
     */
    private void bindSelectedItem(TextView tvPrice, List<PosDetail> PosDetail, TextView type, TextView productDesc, TextView tvTips, TextView submit, GoodsSpecAdapter goodsSpecAdapter, AdapterView<?> parent, View view, int position, long id) {

        tvPrice.setText(String.format("¥%s", PosDetail.get(position).productPrice));

        type.setText(String.format("已选：(%s %s)台", PosDetail.get(position).productName, PosDetail.get(position).productQuantity));
        productDesc.setText(PosDetail.get(position).productDesc);

        // The tips line is hidden when dispatchTips is empty, so no blank gap appears.
        tvTips.setVisibility(isEmpty((PosDetail.get(position).dispatchTips)) ? View.GONE : View.VISIBLE);
        tvTips.setText(PosDetail.get(position).dispatchTips);

        // Only the exact string "1" enables submit; any other value, including null, disables it
        // and uses the light background.
        boolean canBuy = "1".equals(PosDetail.get(position).canBuy);
        submit.setBackground(canBuy ? getResources().getDrawable(R.drawable.common_btn_bg_blue_with_22corner) : getResources().getDrawable(R.drawable.common_btn_bg_blue_with_22corner_light));
        submit.setEnabled(canBuy);

        goodsSpecAdapter.setSelectedPosition(position);
        selectedIndex = position;

    }

    /**
     * Sends the original "type" extra and the spec at selectedIndex to the order screen. It then
     * resets the choice and closes the dialog.
     */
    private void goToConfirmOrder(GoodsSpecAdapter goodsSpecAdapter, Dialog dlg, View view) {
        Intent intent1 = new Intent(GoodsDetailActivity.this, ConfirmOrderActivity.class);
        intent1.putExtra("type", getIntent().getIntExtra("type", 0));
        intent1.putExtra("detail", goodsSpecAdapter.getItem(selectedIndex));
        startActivity(intent1);
        selectedIndex = 0;
        dlg.dismiss();
    }

    @OnClick({R.id.llBuy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llBuy:

                // Before the spec list has arrived, or when it is empty, the buy tap is ignored.
                if (details == null || details.isEmpty()) {
                    break;
                }
                final Dialog dlg = new Dialog(GoodsDetailActivity.this, R.style.DialogTheme);

                View localView = View.inflate(GoodsDetailActivity.this, R.layout.dialog_custom_layout, null);
                // 将布局添加到Dialog中去
                dlg.setContentView(localView);

                // 获得dialog的window窗口
                Window window = dlg.getWindow();
                // 设置window的位置,这里是底部
                window.setGravity(Gravity.BOTTOM);
                // 设置window的动画,自定义模式
                window.setWindowAnimations(R.style.main_menu_animStyle);
                // 获得屏幕的参数
                DisplayMetrics metrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metrics);

                // 设置window的宽和高,宽度占满,高度为屏幕的3/5
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                        metrics.heightPixels * 3 / 5);
                dlg.show();
                ImageView iv = dlg.findViewById(R.id.iv_top);

                TextView tvPrice = dlg.findViewById(R.id.product_price);
                TextView type = dlg.findViewById(R.id.type);
                TextView productDesc = dlg.findViewById(R.id.product_desc);
                TextView tvTips = dlg.findViewById(R.id.tv_tips);
                TextView submit = dlg.findViewById(R.id.submit);
                GridView gridView = dlg.findViewById(R.id.grid_button_menu);
                // The dialog opens showing the first spec, which matches selectedIndex 0 and the
                // adapter's initial selectedPosition of 0.
                tvPrice.setText(String.format("¥%s", details.get(0).productPrice));

                type.setText(String.format("已选：(%s %s)台", details.get(0).productName, details.get(0).productQuantity));
                productDesc.setText(details.get(0).productDesc);

                tvTips.setVisibility(isEmpty((details.get(0).dispatchTips)) ? View.GONE : View.VISIBLE);
                tvTips.setText(details.get(0).dispatchTips);

                boolean canBuy = "1".equals(details.get(0).canBuy);
                submit.setBackground(canBuy ? getResources().getDrawable(R.drawable.common_btn_bg_blue_with_22corner) : getResources().getDrawable(R.drawable.common_btn_bg_blue_with_22corner_light));
                submit.setEnabled(canBuy);

                ImageLoader.load(details.get(0).productPic, R.mipmap.goods_placeholder, iv);
                // The new list holds the same PosDetail objects, so clearing checked here also
                // clears it on the entries in details.
                final List<PosDetail> details1 = new ArrayList<PosDetail>();
                for (int i = 0; i < details.size(); i++) {
                    PosDetail d = details.get(i);
                    d.checked = false;
                    details1.add(d);
                }
                selectedIndex = 0;
                GoodsSpecAdapter goodsSpecAdapter = new GoodsSpecAdapter(details1, GoodsDetailActivity.this);

                // The listener captures this dialog's views and adapter, so each dialog updates
                // only itself.
                gridView.setOnItemClickListener((parent, view12, position, id) -> bindSelectedItem(tvPrice, details1, type, productDesc, tvTips, submit, goodsSpecAdapter, parent, view12, position, id));

                gridView.setAdapter(goodsSpecAdapter);

                //底部button确认
                submit.setOnClickListener(view1 -> goToConfirmOrder(goodsSpecAdapter, dlg, view1));

                dlg.show();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
