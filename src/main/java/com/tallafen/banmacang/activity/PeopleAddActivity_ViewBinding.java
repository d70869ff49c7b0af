/*
 * Binds a PeopleAddActivity's avatar, name, phone, label and address inputs, together with their
 * row layouts and divider views, from a root view into the activity's fields. Taps on the head
 * row, the save text and the address text are routed to onViewClicked, which switches on the view
 * id. Each required lookup throws if the id is missing or the view has the wrong type. unbind
 * clears every field and the three listeners, and may run only once.
 */
package com.tallafen.banmacang.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallafen.banmacang.R;
import com.tallafen.banmacang.widget.CircleImageView;

//新增联系人/收货人
public class PeopleAddActivity_ViewBinding implements Unbinder {
    private PeopleAddActivity target;

    /**
     * The three clickable views are held so unbind can remove their listeners.
     */
    private View view2131362956;

    private View view2131364394;

    private View view2131364390;

    @UiThread
    public PeopleAddActivity_ViewBinding(PeopleAddActivity target) {
        // Searches from the window's decor view, so the layout must already be inflated into the
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PeopleAddActivity_ViewBinding(final PeopleAddActivity target, View source) {
        this.target = target;

        View view;
        target.circlePeopleHead = Utils.findRequiredViewAsType(source, R.id.circle_people_head, "field 'circlePeopleHead'", CircleImageView.class);
        // The head row is both a field and a click source: one lookup, then a cast to LinearLayout
        // before it is stored.
        view = Utils.findRequiredView(source, R.id.ll_people_head, "field 'llPeopleHead' and method 'onViewClicked'");
        target.llPeopleHead = Utils.castView(view, R.id.ll_people_head, "field 'llPeopleHead'", LinearLayout.class);
        view2131362956 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etPeopleName = Utils.findRequiredViewAsType(source, R.id.et_people_name, "field 'etPeopleName'", EditText.class);
        target.edPeoplePhone = Utils.findRequiredViewAsType(source, R.id.ed_people_phone, "field 'edPeoplePhone'", EditText.class);
        target.edPeopleLabel = Utils.findRequiredViewAsType(source, R.id.ed_people_label, "field 'edPeopleLabel'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_people_save, "field 'tvPeopleSave' and method 'onViewClicked'");
        target.tvPeopleSave = Utils.castView(view, R.id.tv_people_save, "field 'tvPeopleSave'", TextView.class);
        view2131364394 = view;
        // Debounced, so a rapid second tap on any debounced view is ignored until the main thread
        // has run the re-enable step; a quick double tap therefore triggers save once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Divider views are stored as plain View, so no type check is made for them.
        target.viewPeopleLabel = Utils.findRequiredView(source, R.id.view_people_label, "field 'viewPeopleLabel'");
        target.llPeopleLabel = Utils.findRequiredViewAsType(source, R.id.ll_people_label, "field 'llPeopleLabel'", LinearLayout.class);
        target.viewPeopleAddress = Utils.findRequiredView(source, R.id.view_people_address, "field 'viewPeopleAddress'");
        target.viewPeopleAddressDetails = Utils.findRequiredView(source, R.id.view_people_address_details, "field 'viewPeopleAddressDetails'");
        view = Utils.findRequiredView(source, R.id.tv_people_address, "field 'tvPeopleAddress' and method 'onViewClicked'");
        // The address text is cast to TextView because the activity later sets the chosen region
        // on it.
        target.tvPeopleAddress = Utils.castView(view, R.id.tv_people_address, "field 'tvPeopleAddress'", TextView.class);
        view2131364390 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etPeopleAddressDetails = Utils.findRequiredViewAsType(source, R.id.et_people_address_details, "field 'etPeopleAddressDetails'", EditText.class);
        target.llPeopleAddress = Utils.findRequiredViewAsType(source, R.id.ll_people_address, "field 'llPeopleAddress'", LinearLayout.class);
        target.llPeopleAddressDetails = Utils.findRequiredViewAsType(source, R.id.ll_people_address_details, "field 'llPeopleAddressDetails'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PeopleAddActivity target = this.target;
        // Nulling target before the fields makes a second unbind throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.circlePeopleHead = null;
        target.llPeopleHead = null;
        target.etPeopleName = null;
        target.edPeoplePhone = null;
        target.edPeopleLabel = null;
        target.tvPeopleSave = null;
        target.viewPeopleLabel = null;
        target.llPeopleLabel = null;
        target.viewPeopleAddress = null;
        target.viewPeopleAddressDetails = null;
        target.tvPeopleAddress = null;
        target.etPeopleAddressDetails = null;
        target.llPeopleAddress = null;
        target.llPeopleAddressDetails = null;

        // Detaching the listeners removes the anonymous classes' reference to the activity.
        view2131362956.setOnClickListener(null);
        view2131362956 = null;
        view2131364394.setOnClickListener(null);
        view2131364394 = null;
        view2131364390.setOnClickListener(null);
        view2131364390 = null;
    }
}
