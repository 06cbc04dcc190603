package lib.app.core.ui.popup;

import android.content.Context;

import com.app.common.ui.view.picker.RegionPicker;

import org.json.JSONArray;

/**
 * Shows the pickers and menus that a screen offers for one of its fields.
 */
public class ListItemClickHelper {

    private final Context context;

    public ListItemClickHelper(Context context) {
        this.context = context;
    }

    /** The region picker over the loaded regions; nothing shows while they are still loading. */
    public void show(JSONArray regions, RegionPicker.RegionPickListener listener) {
        if (regions != null) {
            new RegionPicker(context).show(regions, listener);
        }
    }
}
