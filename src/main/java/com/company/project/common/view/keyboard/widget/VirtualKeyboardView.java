/*
 * Inflates its layout into itself and fills the grid through a SimpleAdapter, from a list of
 * one-entry maps whose "name" value is bound to the btn_keys view of item_virtual_key. The view
 * handles no key presses itself. Callers get the grid, the label list and the close bar through
 * the getters and attach their own listeners. A clicked grid position is turned back into a label
 * through getValueList.
 */
package com.company.project.common.view.keyboard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;

import com.company.project.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * A number pad: keys 1 to 9, ".", 0 and delete, in a grid of three columns, under a bar that
 * closes it.
 */
public class VirtualKeyboardView extends RelativeLayout {

    private final ArrayList<Map<String, String>> valueList = new ArrayList<>();
    private final GridView gridView;
    private final View layoutBack;

    public VirtualKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the returned view is this layout and the inflated content
        // becomes its child.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_virtual_keyboard, this, true);
        gridView = view.findViewById(R.id.gv_keybord);
        layoutBack = view.findViewById(R.id.layoutBack);
        // This array order fixes each key's grid position: index 9 is ".", 10 is "0" and 11 is the
        // delete key (删除).
        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", ".", "0", "删除"};
        for (String key : keys) {
            Map<String, String> map = new HashMap<>();
            map.put("name", key);
            valueList.add(map);
        }
        gridView.setAdapter(new SimpleAdapter(context, valueList, R.layout.item_virtual_key, new String[]{"name"}, new int[]{R.id.btn_keys}));
    }

    /** Each key's text under "name", in grid order. */
    public ArrayList<Map<String, String>> getValueList() {
        // Returns the same list the adapter was built from, so a grid position indexes it
        // directly.
        return valueList;
    }

    public View getLayoutBack() {
        return layoutBack;
    }

    public GridView getGridView() {
        return gridView;
    }
}
