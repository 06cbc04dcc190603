/*
 * Builds a full-width popup for picking goods attributes. It inflates a layout, fills two
 * LabelsView groups with fixed colour and size labels, and wires the plus and minus controls to a
 * listener the caller supplies. It dismisses itself when a touch is released above the inner
 * panel.
 */
package app.wallet.client.tabfirst.goods;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.donkingliang.labels.LabelsView;
import com.company.project.R;

import java.util.ArrayList;

/**
 * 类描述：选择商品属性
 */

public class GoodsRulePopup extends PopupWindow {
    private View contentView;
    private Context context;
    private final View addView;
    private final View minusView;
    private final LabelsView colorLabels;
    private final LabelsView sizeLabels;
    public GoodsRulePopup(Context context, View.OnClickListener itemsOnClick) {
        this.contentView = LayoutInflater.from(context).inflate(R.layout.popupwindow_goods_rule, null);
        minusView = contentView.findViewById(R.id.goodsRule_minusRelative);
        addView = contentView.findViewById(R.id.goodsRule_addRelative);
        colorLabels = contentView.findViewById(R.id.labels);
        // Both quantity controls share the caller's listener, so that listener must tell them
        // apart by view id.
        minusView.setOnClickListener(itemsOnClick);
        addView.setOnClickListener(itemsOnClick);

        ArrayList<String> arr = new ArrayList<>();
        arr.add("白色");
        arr.add("黑色");
        arr.add("图片色");
        arr.add("藕粉色");
        arr.add("卡其色");
        arr.add("浅蓝色(比图片较深，介意勿拍)");
        arr.add("粉色");
        colorLabels.setLabels(arr);

        sizeLabels = contentView.findViewById(R.id.labels2);
        ArrayList<String> sizeList = new ArrayList<>();
        sizeList.add("34");
        sizeList.add("35");
        sizeList.add("36(尺码偏小,请拍小一号)");
        sizeList.add("37");
        sizeList.add("38");
        sizeList.add("39");
        sizeList.add("40");
        sizeList.add("41");
        sizeList.add("42");
        sizeLabels.setLabels(sizeList);


        setOutsideTouchable(true);
        // Dismisses only on ACTION_UP above the top edge of pop_layout. For example, with that top
        // at 600 px, a release at y=300 closes the popup and one at y=700 does not. Returning true
        // consumes every touch on the root view.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int height = contentView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });
        this.setContentView(contentView);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setWidth(WindowManager.LayoutParams.FILL_PARENT);
        this.setFocusable(true);
        // A non-null background is set alongside setOutsideTouchable and setFocusable, since
        // PopupWindow on older platform levels relies on a background to dismiss on outside
        // touches.
        this.setBackgroundDrawable(new BitmapDrawable());

    }
}
