/*
 * Holds only the callback type: a choice arrives as three JSON objects, or a cancel arrives
 * through onCancel.
 */
package app.core.base.util.ui.picker;

import org.json.JSONObject;

/**
 * The callback of the province, city and district picker.
 */
public class AreaPicker {

    public interface AreaCallback {
        void onSelected(JSONObject province, JSONObject city, JSONObject district);

        void onCancel();
    }
}
