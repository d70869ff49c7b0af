/*
 * Binds LeaderBoardDialog to its views in the ButterKnife manner. The constructor looks up each id
 * under the source view, stores the three text views in the dialog's fields and puts debounced
 * click listeners on the button and the close icon. It also keeps its own references to those two
 * clickable views so that unbind can remove their listeners.
 */
package com.tallafen.banmacang.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallafen.banmacang.R;

/**
 * Assigns LeaderBoardDialog's title, content and button views and routes the close icon and the
 * button to onViewClicked. unbind() reverses this and may be called only once.
 */
public class LeaderBoardDialog_ViewBinding implements Unbinder {
    private LeaderBoardDialog target;

    private View viewClose;

    private View viewKnow;

    public LeaderBoardDialog_ViewBinding(LeaderBoardDialog target) {
        // The decor view is the lookup root, so the dialog's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public LeaderBoardDialog_ViewBinding(final LeaderBoardDialog target, View source) {
        this.target = target;

        View view;
        // Required lookups throw when the id is missing or the view has a different type, so a
        // layout mismatch shows up at bind time.
        target.tvDialogOnLeaderBoardTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_leader_board_title, "field 'tvDialogOnLeaderBoardTitle'", TextView.class);
        target.tvDialogOnLeaderBoardContent = Utils.findRequiredViewAsType(source, R.id.tv_dialog_leader_board_content, "field 'tvDialogOnLeaderBoardContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_dialog_leader_board_know, "field 'tvDialogOnLeaderBoardKnow' and method 'onViewClicked'");
        target.tvDialogOnLeaderBoardKnow = Utils.castView(view, R.id.tv_dialog_leader_board_know, "field 'tvDialogOnLeaderBoardKnow'", TextView.class);
        viewKnow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both listeners pass the clicked view, so onViewClicked has to tell the button
                // from the close icon by its id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_dialog_leader_board_close, "method 'onViewClicked'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LeaderBoardDialog target = this.target;
        // Clearing target first makes a second unbind throw instead of touching fields that are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDialogOnLeaderBoardTitle = null;
        target.tvDialogOnLeaderBoardContent = null;
        target.tvDialogOnLeaderBoardKnow = null;

        // Removing the listeners drops the anonymous listeners' hold on the dialog.
        viewKnow.setOnClickListener(null);
        viewKnow = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
