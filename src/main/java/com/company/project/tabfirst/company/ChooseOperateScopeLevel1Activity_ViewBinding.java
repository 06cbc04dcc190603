/*
 * Butter Knife binding for the level-one picker. The base binding runs first through super, then
 * tvTypeName is looked up in the same view tree, and unbind clears that field before handing over
 * to the base unbind.
 */
package com.company.project.tabfirst.company;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.company.project.R;
import com.company.project.main.view.MyBaseRecycleViewActivity_ViewBinding;

import butterknife.internal.Utils;

public class ChooseOperateScopeLevel1Activity_ViewBinding extends MyBaseRecycleViewActivity_ViewBinding {
    private ChooseOperateScopeLevel1Activity target6;

    @UiThread
    public ChooseOperateScopeLevel1Activity_ViewBinding(ChooseOperateScopeLevel1Activity target6) {
        // Uses the window's decor view as the root for every lookup.
        this(target6, target6.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        ChooseOperateScopeLevel1Activity target = this.target6;
        // A null target means unbind already ran, so a second call throws instead of clearing
        // twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target6 = null;
            target.tvTypeName = null;
            super.unbind();
        }
    }

    @UiThread
    public ChooseOperateScopeLevel1Activity_ViewBinding(ChooseOperateScopeLevel1Activity target, View source) {
        super(target, source);
        this.target6 = target;
        // findRequiredViewAsType throws if the layout has no tvTypeName view of type TextView.
        target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tvTypeName, "field 'tvTypeName'", TextView.class);
    }
}
