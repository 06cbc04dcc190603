/*
 * Binds the five row views of a fee-rate list item into a MyFeeRateAdapter.ViewHolder and clears
 * them again. The constructor looks up each view by id in the inflated row and assigns it to the
 * holder's public field. unbind nulls the same fields and may be called only once per binding.
 */
package com.company.project.tabfirst.receipt.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.project.R;

public class MyFeeRateAdapter$ViewHolder_ViewBinding implements Unbinder
{
    /**
     * The holder being filled; unbind sets this to null so that a second call can be detected.
     */
    private MyFeeRateAdapter.ViewHolder target;

    @UiThread
    public MyFeeRateAdapter$ViewHolder_ViewBinding(MyFeeRateAdapter.ViewHolder target, View source)
    {
        this.target = target;

        // Each lookup throws if the id is missing from the row or the view has another type; the
        // quoted text names the field in that error.
        target.ivPayType = Utils.findRequiredViewAsType(source, R.id.ivPayType, "field 'ivPayType'", ImageView.class);
        target.tvPayTypeName = Utils.findRequiredViewAsType(source, R.id.tvPayTypeName, "field 'tvPayTypeName'", TextView.class);
        target.tvT0Rate = Utils.findRequiredViewAsType(source, R.id.tvT0Rate, "field 'tvT0Rate'", TextView.class);
        target.tvT0PerFee = Utils.findRequiredViewAsType(source, R.id.tvT0PerFee, "field 'tvT0PerFee'", TextView.class);
        target.tvT0PerLimit = Utils.findRequiredViewAsType(source, R.id.tvT0PerLimit, "field 'tvT0PerLimit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        MyFeeRateAdapter.ViewHolder target = this.target;
        // A second unbind fails at once instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPayType = null;
        target.tvPayTypeName = null;
        target.tvT0Rate = null;
        target.tvT0PerFee = null;
        target.tvT0PerLimit = null;
    }
}
