/*
 * Wires a CommissionDialog to its layout. It looks up the title, content and choose views in the
 * given source view and stores them in the dialog's fields. Clicks on the choose and acknowledge
 * views are routed to onViewClicked through debouncing listeners. Both click views are kept here
 * so unbind() can detach their listeners. unbind() clears everything and can succeed only once.
 */
package com.tallafen.banmacang.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallafen.banmacang.R;

public class CommissionDialog_ViewBinding implements Unbinder {
    private CommissionDialog target;

    private View view7f0a088e;

    private View view7f0a0890;

    public CommissionDialog_ViewBinding(CommissionDialog target) {
        // Binds against the dialog window's decor view. The dialog's content must already be in
        // place, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public CommissionDialog_ViewBinding(final CommissionDialog target, View source) {
        this.target = target;

        View view;
        target.tvDialogCommissionTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_commission_title, "field 'tvDialogCommissionTitle'", TextView.class);
        target.tvDialogCommissionContent = Utils.findRequiredViewAsType(source, R.id.tv_dialog_commission_content, "field 'tvDialogCommissionContent'", TextView.class);
        // The choose view is both a field and a click target. It is found once, cast to TextView
        // for the field, and the same View gets the listener.
        view = Utils.findRequiredView(source, R.id.tv_dialog_commission_choose, "field 'tvDialogCommissionChoose' and method 'onViewClicked'");
        target.tvDialogCommissionChoose = Utils.castView(view, R.id.tv_dialog_commission_choose, "field 'tvDialogCommissionChoose'", TextView.class);
        view7f0a088e = view;
        // The debouncing listener ignores a click that arrives before the previous one has been
        // handled, so a quick double tap does not toggle the choice twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The acknowledge view is only a click target, so no field is set and no cast is needed.
        view = Utils.findRequiredView(source, R.id.tv_dialog_commission_know, "method 'onViewClicked'");
        view7f0a0890 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CommissionDialog target = this.target;
        // target serves as the bound flag. It is null after the first unbind(), so a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDialogCommissionTitle = null;
        target.tvDialogCommissionContent = null;
        target.tvDialogCommissionChoose = null;

        // Removing the listeners drops the views' references to the dialog held by the anonymous
        // listener classes.
        view7f0a088e.setOnClickListener(null);
        view7f0a088e = null;
        view7f0a0890.setOnClickListener(null);
        view7f0a0890 = null;
    }
}
