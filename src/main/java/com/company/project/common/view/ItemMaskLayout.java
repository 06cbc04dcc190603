/*
 * Fills itself from a fixed layout as soon as it is built, so callers only add it over an item.
 */
package com.company.project.common.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.company.project.R;

/**
 * The mask laid over a list item: a ripple background with a "find same" button.
 */
public class ItemMaskLayout extends FrameLayout {

    public ItemMaskLayout(Context context) {
        super(context);
        // Passing this with attachToRoot true puts the inflated views inside this frame as its
        // children.
        LayoutInflater.from(context).inflate(R.layout.view_item_mask, this, true);
    }
}
