/*
 * Walks down a region tree with one list dialog per level. Picking an entry either opens a dialog
 * of its children or, at the third level or when it has no children, reports the three picks to
 * the listener. The picks live in one array passed down the chain, so each level fills in after
 * the ones above it.
 */
package com.app.common.ui.view.picker;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Picks a province, then one of its cities, then one of that city's districts. Each region is a
 * JSON object with its name under "region" and its sub-regions under "children".
 */
public class RegionPicker {

    public interface RegionPickListener {
        void onRegionSelected(JSONObject province, JSONObject city, JSONObject district);

        void onCancel();
    }

    /**
     * Indexed by level 0 to 2, so the walk must stop before level 3.
     */
    private static final String[] TITLES = {"选择省份", "选择城市", "选择区县"};

    private final Context context;

    public RegionPicker(Context context) {
        this.context = context;
    }

    public void show(JSONArray provinces, RegionPickListener listener) {
        // Levels never picked stay as empty JSON objects, so a province without cities reports an
        // empty city and district, not null.
        pick(provinces, new JSONObject[]{new JSONObject(), new JSONObject(), new JSONObject()}, 0, listener);
    }

    private void pick(JSONArray regions, JSONObject[] picked, int level, RegionPickListener listener) {
        String[] names = new String[regions.length()];
        for (int i = 0; i < names.length; i++) {
            // An entry without a "region" name shows as a blank item.
            names[i] = regions.optJSONObject(i).optString("region", "");
        }
        // Only cancelling the dialog reaches onCancel; picking an item dismisses it without
        // calling the cancel listener.
        new AlertDialog.Builder(context)
                .setTitle(TITLES[level])
                .setItems(names, (dialog, which) -> {
                    picked[level] = regions.optJSONObject(which);
                    JSONArray children = picked[level].optJSONArray("children");
                    // E.g. a province whose children array is empty ends the walk at level 0.
                    if (level < 2 && children != null && children.length() > 0) {
                        pick(children, picked, level + 1, listener);
                    } else {
                        listener.onRegionSelected(picked[0], picked[1], picked[2]);
                    }
                })
                .setOnCancelListener(dialog -> listener.onCancel())
                .show();
    }
}
