/*
 * Wires the view with id ab_right into HomeActivityAreaActivity: it assigns the tvRightText field
 * and sends clicks to its onClick. It extends the base list activity's binding, so the base views
 * are bound first in the constructor and released last in unbind.
 */
package com.company.project.tabfirst.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.company.project.main.view.MyBaseRecycleViewActivity_ViewBinding;
import com.company.project.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HomeActivityAreaActivity_ViewBinding extends MyBaseRecycleViewActivity_ViewBinding {
    /**
     * Holds the bound activity until unbind; null afterwards marks the bindings as cleared.
     */
    private HomeActivityAreaActivity target4;

    private View rightTextView;

    @UiThread
    public HomeActivityAreaActivity_ViewBinding(HomeActivityAreaActivity target) {
        // The activity's decor view is the search root, so the content view must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeActivityAreaActivity_ViewBinding(final HomeActivityAreaActivity target, View source) {
        super(target, source);

        this.target4 = target;

        View view;
        // findRequiredView fails at once with the quoted field and method names if the layout has
        // no ab_right view.
        view = Utils.findRequiredView(source, R.id.ab_right, "field \'tvRightText\' and method \'onClick\'");
        target.tvRightText = Utils.castView(view, R.id.ab_right, "field \'tvRightText\'", TextView.class);
        this.rightTextView = view;
        // ButterKnife's debouncing listener collapses rapid repeated taps into one onClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        HomeActivityAreaActivity target4 = this.target4;
        if (target4 == null) {
            // A second unbind fails here rather than clearing views that are already gone.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target4 = null;

        target4.tvRightText = null;

        // The listener is removed so the view no longer points back to the activity, then the base
        // bindings are released.
        this.rightTextView.setOnClickListener(null);
        this.rightTextView = null;

        super.unbind();
    }
}
