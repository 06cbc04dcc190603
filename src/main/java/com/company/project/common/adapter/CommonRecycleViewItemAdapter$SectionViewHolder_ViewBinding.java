/*
 * Looks up the section holder's two container views and its title TextView in the item view when
 * constructed, and releases them in unbind. Each lookup is required, so a layout lacking
 * llSectionView, llTitleView or tvTitle fails at construction with an error naming the field.
 */
package com.company.project.common.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.company.project.R;

import butterknife.internal.Utils;

public class CommonRecycleViewItemAdapter$SectionViewHolder_ViewBinding implements Unbinder {
    private CommonRecycleViewItemAdapter.SectionViewHolder target;

    @UiThread
    public CommonRecycleViewItemAdapter$SectionViewHolder_ViewBinding(CommonRecycleViewItemAdapter.SectionViewHolder sectionViewHolder, View view) {
        this.target = sectionViewHolder;
        sectionViewHolder.llSectionView = Utils.findRequiredView(view, R.id.llSectionView, "field 'llSectionView'");
        sectionViewHolder.llTitleView = Utils.findRequiredView(view, R.id.llTitleView, "field 'llTitleView'");
        sectionViewHolder.tvTitle = Utils.findRequiredViewAsType(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        CommonRecycleViewItemAdapter.SectionViewHolder sectionViewHolder = this.target;
        if (sectionViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind call hit the null check and throw instead
        // of clearing twice.
        this.target = null;
        sectionViewHolder.llSectionView = null;
        sectionViewHolder.llTitleView = null;
        sectionViewHolder.tvTitle = null;
    }
}
