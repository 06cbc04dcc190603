/*
 * Adds the two views that only the audit row has to the base TeamPartnerAdapter row binding. The
 * superclass constructor fills the shared fields first, and then this one adds its own. unbind
 * clears its own fields before handing over to the superclass, so both levels are released.
 */
package com.company.project.tabthree.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.company.project.R;

import butterknife.internal.Utils;

public class TeamPartnerAdapter$ViewHolderAudit_ViewBinding extends TeamPartnerAdapter$ViewHolder_ViewBinding {
    private TeamPartnerAdapter.ViewHolderAudit target;

    @UiThread
    public TeamPartnerAdapter$ViewHolderAudit_ViewBinding(TeamPartnerAdapter.ViewHolderAudit target, View source) {
        super(target, source);

        this.target = target;

        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
        // This is an optional lookup: lvArrow stays null when the layout has no such view, where
        // the required lookup for tvCount would throw.
        target.lvArrow = Utils.findOptionalViewAsType(source, com.company.project.R.id.lvArrow, "field 'lvArrow'", ImageView.class);
    }

    @Override
    public void unbind() {
        TeamPartnerAdapter.ViewHolderAudit target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // This class keeps its own target apart from the superclass's, and super.unbind then
        // checks that one in turn.
        this.target = null;

        target.tvCount = null;
        target.lvArrow = null;

        super.unbind();
    }
}
