/*
 * Opens three kinds of UI over the given Context: the region picker, a help popup over a list, and
 * a small list menu in a PopupWindow. The AreaPicker overload adapts its callback to the
 * RegionPicker listener and ends in the same picker method. The menu path builds a ListView whose
 * item ids are each PopupMenuItem's key, so callers tell items apart by the id argument rather
 * than by position.
 */
package lib.app.core.ui.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.app.common.ui.view.picker.RegionPicker;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

import app.company.fragment.CompanyActionPopup;
import app.core.base.util.ui.picker.AreaPicker;
import app.core.common.ui.widget.popup.PopupMenuItem;

/**
 * Shows the pickers and menus that a screen offers for one of its fields.
 */
public class ListItemClickHelper {

    private final Context context;

    public ListItemClickHelper(Context context) {
        this.context = context;
    }

    /** The same picker, for a callback under AreaPicker's name. */
    public void show(JSONArray regions, AreaPicker.AreaCallback callback) {
        // Adapts the AreaPicker callback: the three JSONObjects go to onSelected and onCancel
        // passes straight through. Null regions still show nothing, as in the other show.
        show(regions, new RegionPicker.RegionPickListener() {
            @Override
            public void onRegionSelected(JSONObject province, JSONObject city, JSONObject district) {
                callback.onSelected(province, city, district);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }
        });
    }

    /**
     * The help overlay over a merchant list: how to act on an entry. Tapping it closes it and
     * tells the listener, so the screen can stop showing it on its own.
     */
    public void attach(ListView list, AdapterView.OnItemClickListener listener) {
        // The listener is passed to the popup and is also used by the content-tap handler below.
        CompanyActionPopup popup = new CompanyActionPopup(context, listener);
        popup.getContentView().setOnClickListener(v -> {
            popup.dismiss();
            // Reports the close with the list as both parent and view, and -1 as both position and
            // id, so the listener can tell it apart from a real row tap.
            listener.onItemClick(list, list, -1, -1);
        });
        popup.showAsDropDown(list);
    }

    /**
     * show and showHelpPopup are plain aliases of attach.
     */
    public void show(ListView list, AdapterView.OnItemClickListener listener) {
        attach(list, listener);
    }

    public void showHelpPopup(ListView list, AdapterView.OnItemClickListener listener) {
        attach(list, listener);
    }

    /** A menu of the items under the anchor, this tall; the listener gets each item's key as the id. */
    public void showPopup(View anchor, int height, List<PopupMenuItem> items, AdapterView.OnItemClickListener listener) {
        // The width wraps the content and the height is in pixels, as PopupWindow takes it.
        popup(anchor, ViewGroup.LayoutParams.WRAP_CONTENT, height, items, listener);
    }

    /** The same menu, this wide. */
    public void showPopupMenu(View anchor, int width, List<PopupMenuItem> items, AdapterView.OnItemClickListener listener) {
        popup(anchor, width, ViewGroup.LayoutParams.WRAP_CONTENT, items, listener);
    }

    private void popup(View anchor, int width, int height, List<PopupMenuItem> items, AdapterView.OnItemClickListener listener) {
        // A fresh ListView and window are built on every call; nothing is reused between menus.
        ListView list = new ListView(context);
        list.setBackgroundColor(Color.WHITE);
        list.setAdapter(new ArrayAdapter<PopupMenuItem>(context, android.R.layout.simple_list_item_1, items) {
            @Override
            public long getItemId(int position) {
                // The id is the item's key, so an item with key 3 at position 0 reports position 0
                // and id 3.
                return getItem(position).key;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // simple_list_item_1 inflates a TextView, so the cast holds; the text comes from
                // title rather than from the item's toString.
                TextView row = (TextView) super.getView(position, convertView, parent);
                row.setText(getItem(position).title);
                return row;
            }
        });
        // focusable is true, so the menu takes key events and the back key closes it.
        PopupWindow window = new PopupWindow(list, width, height, true);
        list.setOnItemClickListener((parent, view, position, id) -> {
            // Dismissed before the listener runs, so the listener can open another popup without
            // this one still on screen.
            window.dismiss();
            listener.onItemClick(parent, view, position, id);
        });
        window.showAsDropDown(anchor);
    }

    /** The region picker over the loaded regions; nothing shows while they are still loading. */
    public void show(JSONArray regions, RegionPicker.RegionPickListener listener) {
        // With null regions nothing shows and the listener is not called, not even onCancel.
        if (regions != null) {
            new RegionPicker(context).show(regions, listener);
        }
    }
}
