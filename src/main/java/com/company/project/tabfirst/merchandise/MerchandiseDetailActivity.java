/*
 * Shows one merchandise item: on creation it requests the item named by the "orderId" extra and
 * the user's address list, then fills the name, price range, freight, a horizontal image strip and
 * an HTML description web view. A bottom dialog, opened in mode 0, 1 or 2, lets the user pick one
 * value per property and a quantity. Each pick looks up the price row whose propertyIds contain
 * every selected id, and confirming adds to the cart or opens order confirmation.
 * selectedPriceIndex, selectedProps and quantity are shared by the load callback, the dialog
 * listeners and the cart request, so the dialog needs detail to have arrived first.
 */
package com.company.project.tabfirst.merchandise;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.project.R;
import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.common.base.MyBaseActivity;
import com.company.project.common.view.ObservableScrollView;
import com.company.project.tabfirst.merchandise.adapter.MerchandiseDetaiImageAdapter;
import com.company.project.tabfirst.merchandise.adapter.MerchandiseDetailAdapter;
import com.company.project.tabfirst.model.MerchandiseDetail;
import com.company.project.tabfour.address.MyAddressActivity;
import com.company.project.tabfour.address.model.Address;
import com.company.project.tabfour.model.body.BodyCommonList;
import com.company.project.tabfour.model.body.BodyId;
import com.company.project.tabfour.order.ConfirmOrderMaterialActivity;
import com.company.project.tabfour.shopping.ShoppingCartNewActivity;
import com.company.project.tabfour.shopping.model.BodyJoinShoppingCart;

import shared.app.base.ui.helper.ImageLoader;
import framework.foundation.base.utils.helper.KeyboardUtils;
import lib.common.core.util.system.StatusBarUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 物料详情
 */
public class MerchandiseDetailActivity extends MyBaseActivity implements ObservableScrollView.OnScrollListener, MerchandiseDetailAdapter.PageChangeListener {
    /**
     * Header bar whose background alpha onScrollChanged moves from 0 to 255 as the page scrolls.
     */
    @BindView(R.id.layout_ab)
    public RelativeLayout mHeaderContent;
    /**
     * Title text, faded with the same alpha as the header background.
     */
    @BindView(R.id.ab_title)
    public TextView abTitle;
    /**
     * Made visible with a cart icon in onCreate; clicking it opens the shopping cart.
     */
    @BindView(R.id.ab_right)
    public ImageView ab_right;
    /**
     * Shows the propDetail text of the price row at selectedPriceIndex, refreshed after loading
     * and after each valid selection.
     */
    @BindView(R.id.propDetail)
    public TextView propDetail;
    //滚动视图
    private ObservableScrollView scrollView;
    //滚动高度
    private int scrollRange;
    //详情数据
    private MerchandiseDetail detail;
    /**
     * Horizontal image strip; its first global layout is also what arms the scroll listener.
     */
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    //图片适配器
    private MerchandiseDetaiImageAdapter imageAdapter;
    @BindView(R.id.tvName)
    public TextView tvName;
    @BindView(R.id.tvPrice)
    public TextView tvPrice;
    @BindView(R.id.tv_freight_value)
    public TextView tvFreightValue;
    /**
     * Holds the confirmed quantity as text; showMaterialDialog parses it back into quantity, so it
     * must contain only an integer when the dialog opens.
     */
    @BindView(R.id.tv_choiced_value)
    public TextView tvChoicedValue;
    @BindView(R.id.tv_send_to_value)
    public TextView tvSendToValue;
    @BindView(R.id.webview)
    public WebView webview;
    //收货地址
    private Address address;
    private String emptyText = "";

    /**
     * Index into detail.mPriceList of the row matching selectedProps; replaced when detail loads
     * and whenever a selection resolves to a row.
     */
    private int selectedPriceIndex = 0;
    //选中的propId 值集合
    private String[] selectedProps = new String[1000];

    /**
     * 购买数量
     */
    public int quantity = 1;

    /**
     * 根据滚动距离设置标题栏透明度
     *
     * @param scrollY scrollY
     */
    @Override
    public void onScrollChanged(int x, int scrollY, int oldx, int oldy) {
        // At or above the top, both header and title are fully transparent.
        if (scrollY <= 0) {
            mHeaderContent.setBackgroundColor(Color.argb((int) 0, 0, 0, 0));
            abTitle.setTextColor(Color.argb((int) 0, 0, 0, 0));
        } else if (scrollY > 0 && scrollY < scrollRange) {
            // Example with scrollRange 280: scrollY 70 gives scale 0.25 and alpha 63.75, cast to
            // 63.
            float scale = (float) scrollY / scrollRange;
            float alpha = (255 * scale);
            // White background and black title share the same alpha, so they fade in together.
            mHeaderContent.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
            abTitle.setTextColor(Color.argb((int) alpha, 0, 0, 0));
        } else {
            // At or past scrollRange, both stay fully opaque.
            mHeaderContent.setBackgroundColor(Color.argb((int) 255, 255, 255, 255));
            abTitle.setTextColor(Color.argb((int) 255, 0, 0, 0));
        }
    }

    /**
     * 初始化
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the status bar translucent before the layout is set, so the header can sit under
        // it.
        StatusBarUtils.setTranslucent(this);
        setContentView(R.layout.activity_merchandise_detail);
        ButterKnife.bind(this);

        setTitleText("物料详情");
        ab_right.setVisibility(View.VISIBLE);
        ab_right.setBackground(getResources().getDrawable(R.mipmap.shopping_cart));
        loadDetail();
        scrollView = (ObservableScrollView) this.findViewById(R.id.sv_main_content);
        // Waits for the first layout pass before enabling the scroll effect.
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removes itself so the setup runs only once, not on every later layout.
                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Fixed fade distance in pixels used by onScrollChanged.
                scrollRange = 280;
                // Registered only after scrollRange is set, so onScrollChanged never divides by
                // zero.
                scrollView.setOnObservableScrollViewListener(MerchandiseDetailActivity.this);
            }
        });

        loadDefaultAddress();
        //图片列表
        imageAdapter = new MerchandiseDetaiImageAdapter();
        recyclerView.setAdapter(imageAdapter);
        // Images run left to right, not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    }

    @OnClick({R.id.ab_right, R.id.buy, R.id.add_shopping, R.id.ll_choiced, R.id.ll_send_to, R.id.back})
    public void onClick(View v) {
        switch (v.getId()) {
            //购物车
            case R.id.ab_right:
                openActivity(ShoppingCartNewActivity.class);
                break;
            //购买
            case R.id.buy:
                // Mode 2 buys, mode 1 adds to the cart, and mode 0 only chooses a property and
                // quantity.
                showMaterialDialog(2);
                break;
            case R.id.add_shopping:
                showMaterialDialog(1);
                break;
            case R.id.ll_choiced:
                showMaterialDialog(0);
                break;
            //发送到
            case R.id.ll_send_to:
                // Opens the address list with flag 1 under request 200; onActivityResult picks up
                // the chosen address.
                Intent intent = new Intent(context, MyAddressActivity.class);
                intent.putExtra("flag", 1);
                startActivityForResult(intent, 200);
                break;
        }
    }


    /**
     * Mode 0 shows the llbottom_mul bar and other modes show llbottom. The submit handler adds to
     * the cart in mode 1, opens order confirmation in mode 2, and in every mode writes quantity
     * back and closes.
     */
    private void showMaterialDialog(final int mode) {
        View view = View.inflate(this, R.layout.dialog_material_layout, null);
        final Dialog dialog = new Dialog(this, R.style.DialogTheme);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        //从底部弹出
        window.setGravity(Gravity.BOTTOM);
        //设置窗口动画
        window.setWindowAnimations(R.style.main_menu_animStyle);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int winHeight = dm.heightPixels; //得到高度
        //获取窗口属性
        android.view.WindowManager.LayoutParams p = window.getAttributes();
        // The window takes three fifths of the screen height, for example 1200 px on a 2000 px
        // screen, and full width.
        p.height = winHeight * 3 / 5;
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        //宽度铺满，高度为屏幕的3/5
        window.setAttributes(p);
        //显示
        dialog.show();
        // Views are looked up only after show(), once the content view is attached.
        ImageView imageView = (ImageView) dialog.findViewById(R.id.iv_top);
        TextView product_name = (TextView) dialog.findViewById(R.id.product_price);
        TextView type = (TextView) dialog.findViewById(R.id.type);
        ListView listView = (ListView) dialog.findViewById(R.id.listView);
        TextView inventoryNum = (TextView) dialog.findViewById(R.id.inventoryNum);
        TextView move = (TextView) dialog.findViewById(R.id.move);
        TextView add = (TextView) dialog.findViewById(R.id.add);
        EditText numEdit = (EditText) dialog.findViewById(R.id.num);
        LinearLayout llbottom = (LinearLayout) dialog.findViewById(R.id.llbottom);
        LinearLayout linearlayout = (LinearLayout) dialog.findViewById(R.id.llbottom_mul);
        TextView tv_info = (TextView) dialog.findViewById(R.id.tv_info);
        if (mode == 0) {
            linearlayout.setVisibility(View.VISIBLE);
            llbottom.setVisibility(View.GONE);
        } else {
            linearlayout.setVisibility(View.GONE);
            llbottom.setVisibility(View.VISIBLE);
        }

        // The out-of-stock notice shows when the selected row's stock is zero or below.
        if (detail.mPriceList.get(selectedPriceIndex).inventoryNum > 0) {
            tv_info.setVisibility(View.GONE);
        } else {
            tv_info.setVisibility(View.VISIBLE);
        }
        // Restores the last confirmed quantity from the page label; text that is not an integer
        // throws NumberFormatException here.
        quantity = Integer.valueOf(getViewText(tvChoicedValue));

        numEdit.setText(quantity + "");

        final MerchandiseDetailAdapter adapter = new MerchandiseDetailAdapter(context, this);
        listView.setAdapter(adapter);

        //选项数据赋值
        adapter.setData(detail.mPropList);
        // The first picture is the dialog header image, so mPicList must not be empty.
        ImageLoader.load(detail.mPicList.get(0).path, R.mipmap.goods_placeholder, imageView);
        inventoryNum.setText("库存" + detail.mPriceList.get(selectedPriceIndex).inventoryNum + "件");
        product_name.setText("¥" + detail.mPriceList.get(selectedPriceIndex).price);
        // The selection listener is attached only when there are properties; without any, the row
        // chosen at load stays selected.
        if (detail.mPropList != null && detail.mPropList.size() > 0) {
            type.setText("已选：" + detail.mPriceList.get(selectedPriceIndex).propDetail);
            //选项被选择监听
            adapter.setValueSelectListener(new MerchandiseDetailAdapter.ValueSelectListener() {
                @Override
                public void onValueSelected(int propIndex, int valueIndex, String propId) {
                    // Clearing focus first lets the focus listener turn an empty field into 1
                    // before the quantity is rewritten.
                    numEdit.clearFocus();
                    numEdit.setText(quantity + "");
                    // The old id is kept so the pick can be rolled back if no price row fits.
                    String previousPropId = selectedProps[propIndex];
                    selectedProps[propIndex] = propId;
                    // The price row is looked up again from the whole selection. Every label, the
                    // stock count and the out-of-stock notice below are then refreshed from that
                    // row. When no row matches, the previous selection is kept.
                    int priceIndex = findPriceIndex(selectedProps);
                    // Example: with color and size chosen, picking a size that no row lists
                    // together with that color restores the old size and shows a toast. Labels and
                    // checked marks stay unchanged.
                    if (priceIndex < 0) {
                        selectedProps[propIndex] = previousPropId;
                        showToast("暂无该规格");
                        return;
                    }
                    selectedPriceIndex = priceIndex;
                    //价格dialog 库存

                    inventoryNum.setText("库存" + detail.mPriceList.get(selectedPriceIndex).inventoryNum + "件");
                    type.setText("已选：" + detail.mPriceList.get(selectedPriceIndex).propDetail);
                    product_name.setText("¥" + detail.mPriceList.get(selectedPriceIndex).price);
                    propDetail.setText(detail.mPriceList.get(selectedPriceIndex).propDetail);
                    // Mirrors the current quantity onto the page label so a reopened dialog starts
                    // from it.
                    tvChoicedValue.setText(quantity + "");
                    if (detail.mPriceList.get(selectedPriceIndex).inventoryNum > 0) {
                        tv_info.setVisibility(View.GONE);
                    } else {
                        tv_info.setVisibility(View.VISIBLE);
                    }
                    //清除选中状态
                    clearPropChecked(propIndex);
                    //设置当前选项checked
                    detail.mPropList.get(propIndex).pValueList.get(valueIndex).checked = true;
                    //刷新adapter
                    adapter.notifyDataSetChanged();
                }
            });
        }

        dialog.findViewById(R.id.move).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The minus button never takes quantity below 1; at 1 it only shows a toast.
                if (quantity == 1) {
                    showToast("最少购买1件哦！");
                    quantity = 1;
                } else {
                    quantity--;
                }
                // Setting the text also runs afterTextChanged, which parses it again into
                // quantity.
                numEdit.setText(quantity + "");
            }
        });
        dialog.findViewById(R.id.buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Zero stock blocks buying. Otherwise ConfirmOrderMaterialActivity gets the row
                // index, the whole detail and the quantity, but no address extra, unlike the
                // submit path.
                if (detail.mPriceList.get(selectedPriceIndex).inventoryNum == 0) {
                    showToast("库存不足");
                } else {
                    Intent intent = new Intent(MerchandiseDetailActivity.this, ConfirmOrderMaterialActivity.class);
                    intent.putExtra("isFromCart", "0");
                    intent.putExtra("position", selectedPriceIndex);
                    intent.putExtra("detail", detail);
                    intent.putExtra("num", Integer.valueOf(quantity));
                    startActivity(intent);
                    tvChoicedValue.setText(quantity + "");
                    dialog.dismiss();
                }
            }
        });
        dialog.findViewById(R.id.add_shopping).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detail.mPriceList.get(selectedPriceIndex).inventoryNum == 0) {
                    showToast("库存不足");
                } else {
                    // The cart request sends the field's text as typed, not the quantity variable.
                    addToCart(getViewText(numEdit));
                    tvChoicedValue.setText(quantity + "");
                    dialog.dismiss();
                }

            }
        });
        //输入框监听事件
        numEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //请求获得焦点
                numEdit.requestFocus();
            }
        });
        //获焦事件
        numEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Leaving the field while it is empty restores the quantity to 1.
                if (TextUtils.isEmpty(numEdit.getText().toString().trim()) && !hasFocus) {
                    quantity = 1;
                    numEdit.setText("1");
                }
            }
        });
        //监听文本变化
        numEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is ignored so the user can clear the field while typing; quantity
                // keeps its earlier value.
                if (s == null || s.length() <= 0) {
                    return;
                }
                // With zero stock the input is not checked and quantity is left unchanged.
                if (detail.mPriceList.get(selectedPriceIndex).inventoryNum == 0) {
                    return;
                }
                // Text starting with 0, such as "0" or "05", resets to 1; the setText call
                // re-enters this watcher with "1", which then passes.
                if (s.toString().startsWith("0") || s.toString().equals(" ")) {
                    quantity = 1;
                    numEdit.setText("1");
                    return;
                }
                // Example with stock 5: typing 8 shows a toast and resets to 1 rather than to 5,
                // while typing 3 sets quantity to 3.
                if (Integer.parseInt(s.toString()) > detail.mPriceList.get(selectedPriceIndex).inventoryNum) {
                    showToast("已达最大库存不能再添加了！");
                    quantity = 1;
                    numEdit.setText("1");
                } else {
                    quantity = Integer.parseInt(s.toString());
                }
            }
        });
        dialog.findViewById(R.id.add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The plus button stops at the stock count. With stock 3 and quantity 3, it shows
                // a toast and rewrites 3.
                if (quantity >= detail.mPriceList.get(selectedPriceIndex).inventoryNum) {
                    showToast("已达最大库存不能再添加了！");
                } else {
                    quantity++;
                }
                numEdit.setText(quantity + "");
            }
        });
        dialog.findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                numEdit.hasFocus();
                numEdit.hasFocusable();
                // When the field is focused and empty, the first submit only drops focus (which
                // resets it to 1) and hides the keyboard; a second tap proceeds.
                if (numEdit.hasFocus() && TextUtils.isEmpty(numEdit.getText().toString().trim())) {
                    numEdit.clearFocus();
                    //隐藏键盘
                    KeyboardUtils.hideKeyboard(MerchandiseDetailActivity.this);
                    return;
                }
                if (mode == 1) {
                    if (detail.mPriceList.get(selectedPriceIndex).inventoryNum == 0) {
                        showToast("库存不足");
                        return;
                    } else {
                        addToCart(getViewText(numEdit));
                    }
                }
                // The address extra is whatever was last shown and may be null when no matching
                // address exists.
                if (mode == 2) {
                    if (detail.mPriceList.get(selectedPriceIndex).inventoryNum == 0) {
                        showToast("库存不足");
                        return;
                    } else {
                        Intent intent = new Intent(MerchandiseDetailActivity.this, ConfirmOrderMaterialActivity.class);
                        intent.putExtra("isFromCart", "0");
                        intent.putExtra("position", selectedPriceIndex);
                        intent.putExtra("detail", detail);
                        intent.putExtra("address", address);
                        intent.putExtra("num", Integer.valueOf(quantity));
                        startActivity(intent);
                    }
                }
                // Runs for every mode that gets here, including mode 0, so the page label keeps
                // the chosen quantity.
                tvChoicedValue.setText(quantity + "");
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result for request 100 closes this screen.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            finish();
        }
        //收货地址选择
        if (requestCode == 200 && resultCode == RESULT_OK && data != null) {
            Address address = (Address) data.getSerializableExtra("address");
            showAddress(address);
        }

    }

    /**
     * Stores the address even when null, so the next order intent carries the latest value. The
     * label ends as region, a space and the detailed address, or the detailed address alone when
     * region is null or empty. The consignee text is always replaced, and a null address leaves
     * the label as it was.
     */
    private void showAddress(Address address) {
        this.address = address;
        if (address != null) {
            tvSendToValue.setText(address.consignee);
            if (address.region == null || address.region.isEmpty()) {
                tvSendToValue.setText(address.detailedAddress);
            } else {
                tvSendToValue.setText(address.region + " " + address.detailedAddress);
            }
        }

    }


    /**
     * Unchecks every value of one property, so only the value checked right after remains marked.
     */
    private void clearPropChecked(int propIndex) {
        int size = detail.mPropList.get(propIndex).pValueList.size();
        for (int i = 0; i < size; i++) {
            detail.mPropList.get(propIndex).pValueList.get(i).checked = false;
        }
    }


    private void loadDefaultAddress() {
        BodyCommonList body = new BodyCommonList("",10);
        RequestClient.getInstance().getAddrList(body).subscribe(new ProgressSubscriber<List<Address>>(context) {
            @Override
            public void onNext(List<Address> address) {
                if (address != null && address.size() > 0) {
                    Address addressEntity = null;
                    // Keeps the last entry whose flg equals "01", ignoring case. If none matches,
                    // showAddress(null) clears the stored address but leaves the label untouched.
                    for (int i = 0; i < address.size(); i++) {
                        if (address.get(i).flg != null && "01".equalsIgnoreCase(address.get(i).flg)) {
                            addressEntity = address.get(i);
                        }
                    }
                    showAddress(addressEntity);
                }
            }
        });
    }

    /**
     * Wraps the description fragment in a full page with a device-width viewport and CSS that
     * scales images down to the page width.
     */
    private String wrapHtml(String body) {
        String css = "<html><head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">" + " " +
                "<style>img{max-width: 100%; width:auto; height:auto!important;}</style>" +
                "</head><body>";
        String end = "</body></html>";
        return css + body + end;
    }

    /**
     * Marks the first value of each property as checked and returns their ids in property order.
     * Every property must have at least one value, or get(0) throws.
     */
    private String[] buildDefaultPropIds() {
        List<String> defaultPropIds = new ArrayList<>();
        String[] propIds;
        int size = detail.mPropList.size();
        propIds = new String[size];
        //默认选中每个属性的第一个值
        for (int i = 0; i < size; i++) {
            detail.mPropList.get(i).pValueList.get(0).checked = true;
            propIds[i] = detail.mPropList.get(i).pValueList.get(0).propId;
            defaultPropIds.add(detail.mPropList.get(i).pValueList.get(0).propId);
        }
        return propIds;
    }

    /**
     * Returns the first row in list order whose propertyIds contain all given ids, or -1. For
     * example, ids 3 and 7 match a row with "3,7,9".
     */
    private int findPriceIndex(String[] propIds) {
        for (int i = 0; i < detail.mPriceList.size(); i++) {
            if (matchesAllPropIds(detail.mPriceList.get(i).propertyIds, propIds)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns true only when every entry of strArray is one of the comma-separated ids in str.
     * Whole ids are compared, so "2" does not match "12". An empty strArray returns true.
     */
    public static boolean matchesAllPropIds(String str, String[] strArray) {
        boolean matchingAll = false;
        for (String subStr : strArray) {
            // The row string is split again for each id. A null entry never matches, so it makes
            // the result false.
            if (!Arrays.asList(str.split(",")).contains(subStr)) {
                System.out.println("字符串不包含：" + subStr);
                // Stops at the first id not found.
                return matchingAll;
            }
        }
        matchingAll = true;
        return matchingAll;

    }

    private void loadDetailWebView() {
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels the load instead of proceeding.
                handler.cancel();
            }
        });
        webview.getSettings().setJavaScriptEnabled(true);
        // With a null base URL, the description HTML is loaded straight from the wrapped string.
        webview.loadDataWithBaseURL(null, wrapHtml(detail.detailCode), "text/html", "utf-8", null);
    }

    /**
     * 获取物料详情
     */
    public void loadDetail() {
        // The "orderId" extra is sent as the id of the item to load.
        String orderId = getIntent().getStringExtra("orderId");
        BodyId body = new BodyId(orderId);
        RequestClient.getInstance().getMerchandiseDetail(body).subscribe(new ProgressSubscriber<MerchandiseDetail>(context) {
            @Override
            public void onNext(MerchandiseDetail detail) {
                super.onNext(detail);
                MerchandiseDetailActivity.this.detail = detail;
                // Resolves the default first-value selection to a row. If no row matches, the
                // index is -1 and the next get throws.
                selectedPriceIndex = findPriceIndex(buildDefaultPropIds());
                // A second call gives a new array holding the same default ids, which the dialog
                // then changes in place.
                selectedProps = buildDefaultPropIds();
                propDetail.setText(detail.mPriceList.get(selectedPriceIndex).propDetail);
                tvName.setText(detail.name);
                tvPrice.setText(detail.priceRegion);
                tvFreightValue.setText("快递" + detail.expressFee + "元");
                //设置图片
                imageAdapter.setData(MerchandiseDetailActivity.this.detail.mPicList);
                loadDetailWebView();
            }
        });
    }

    /**
     * Both page callbacks of the adapter's PageChangeListener are left empty.
     */
    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageUnselected(int position) {

    }

    /**
     * 加入购物车
     */
    public void addToCart(String number) {
        // The merchandise and price ids come from the currently selected row, and number is sent
        // as given.
        BodyJoinShoppingCart body = new BodyJoinShoppingCart(detail.mPriceList.get(selectedPriceIndex).merchandiseId,
                detail.mPriceList.get(selectedPriceIndex).priceId, number);
        RequestClient.getInstance().joinShoppingCart(body).subscribe(new ProgressSubscriber<Object>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(Object result) {
                // Success is reported with a toast only; the dialog was already dismissed by the
                // caller.
                showToast("加入购物车成功");
            }
        });
    }
}
