/*
 * Connects CompanyPos21Fragment's annotated fields to views in its inflated layout and routes
 * help-icon clicks to the fragment's onClick. The constructor looks up each id in source and fails
 * with the quoted field description if a view is missing or has the wrong type. unbind reverses
 * this once by clearing the fields and the click listener.
 */
package com.company.project.tabfirst.company;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.company.project.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class CompanyPos21Fragment_ViewBinding implements Unbinder {
	private CompanyPos21Fragment target;
	/**
	 * Kept separately from target.ivHelpIcon so unbind can still detach the listener after it
	 * nulls the fragment's fields.
	 */
	private View helpIconView;

	@UiThread
	public CompanyPos21Fragment_ViewBinding(final CompanyPos21Fragment target, View source) {
		this.target = target;

		View view;
		target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
		target.emptyDataView = Utils.findRequiredView(source, R.id.emptyDataView, "field 'emptyDataView'");
		target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
		target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
		target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
		target.tvTips = Utils.findRequiredViewAsType(source, com.company.project.R.id.tvTips, "field 'tvTips'", TextView.class);
		view = Utils.findRequiredView(source, com.company.project.R.id.ivHelpIcon, "field 'ivHelpIcon' and method 'onClick'");
		target.ivHelpIcon = view;
		helpIconView = view;
		// The debouncing listener ignores further clicks until the main thread has finished the
		// current one, then forwards the click to target.onClick.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});

	}

	@Override
	@CallSuper
	public void unbind() {
		CompanyPos21Fragment target = this.target;
		// A second unbind call throws, because the first one clears the target reference.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mRefreshLayout = null;
		target.emptyDataView = null;
		target.listView = null;
		target.tvCount = null;
		target.topView = null;
		target.tvTips = null;
		target.ivHelpIcon = null;

		helpIconView.setOnClickListener(null);
		helpIconView = null;
	}
}
