/*
 * Extends the base list binding with click routing for the three entry rows of
 * TerminalManageActivity. All three call the same onClick, which switches on the view id. The
 * inherited list views are left to the base binding.
 */
package com.company.project.tabfirst.terminalManage;

import android.view.View;

import androidx.annotation.UiThread;

import com.company.project.R;
import com.company.project.main.view.MyBaseListActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TerminalManageActivity_ViewBinding extends MyBaseListActivity_ViewBinding
{
    /**
     * Null after unbind; used to reject a second call.
     */
    private TerminalManageActivity target;

    private View viewTerminalQuery;
    private View viewTerminalTransfer;
    private View viewTransactionQuery;

    @UiThread
    public TerminalManageActivity_ViewBinding(TerminalManageActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TerminalManageActivity_ViewBinding(final TerminalManageActivity target, View source)
    {
        // The base views are bound first, so the inherited list fields exist before the entry rows
        // are wired.
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ll_terminal_query, "method 'onClick'");
        viewTerminalQuery = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView)
            {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_terminal_transfer, "method 'onClick'");
        viewTerminalTransfer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView)
            {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_transaction_query, "method 'onClick'");
        viewTransactionQuery = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView)
            {
                target.onClick(clickedView);
            }
        });
    }

    /**
     * Rejects a second call, detaches the three row listeners, then hands over to the base unbind
     * for the inherited fields.
     */
    @Override
    public void unbind()
    {
        if(this.target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        viewTerminalQuery.setOnClickListener(null);
        viewTerminalQuery = null;
        viewTerminalTransfer.setOnClickListener(null);
        viewTerminalTransfer = null;
        viewTransactionQuery.setOnClickListener(null);
        viewTransactionQuery = null;

        super.unbind();
    }
}
