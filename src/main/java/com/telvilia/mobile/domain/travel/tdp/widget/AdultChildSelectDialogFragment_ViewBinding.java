/*
 * Binds an AdultChildSelectDialogFragment to its layout. It stores the date text, the
 * check-in/check-out view and the popup view in target fields, and sends clicks on the
 * check-in/check-out view to clickCheckInCheckOut. unbind nulls all three fields, removes the
 * listener, and throws if called again.
 */
package com.telvilia.mobile.domain.travel.tdp.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.widget.targetdate.TravelTargetDateTimeView;

public class AdultChildSelectDialogFragment_ViewBinding implements Unbinder {
    private AdultChildSelectDialogFragment target;

    /**
     * The View carrying the click listener, held so unbind can detach it directly.
     */
    private View viewCheckInCheckOut;

    @UiThread
    public AdultChildSelectDialogFragment_ViewBinding(AdultChildSelectDialogFragment target, View source) {
        this.target = target;

        View view;
        target.checkInCheckOutText = Utils.findRequiredViewAsType(source, R.id.target_date_time_text, "field 'checkInCheckOutText'", TextView.class);
        // The string names both the field and the handler, so a failed lookup reports everything
        // that depends on this id.
        view = Utils.findRequiredView(source, R.id.check_in_check_out_view, "field 'travelTargetDateTimeView' and method 'clickCheckInCheckOut'");
        target.travelTargetDateTimeView = Utils.castView(view, R.id.check_in_check_out_view, "field 'travelTargetDateTimeView'", TravelTargetDateTimeView.class);
        viewCheckInCheckOut = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickCheckInCheckOut();
            }
        });
        // Expects an AdultChildSelectPopupView under the same id that the accommodation dialog
        // binds to its own popup type.
        target.adultChildSelectView = Utils.findRequiredViewAsType(source, R.id.adult_child_select_poppup_view, "field 'adultChildSelectView'", AdultChildSelectPopupView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdultChildSelectDialogFragment target = this.target;
        // A null target means unbind already ran; this.target is cleared first so that condition
        // holds from here on.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.checkInCheckOutText = null;
        target.travelTargetDateTimeView = null;
        target.adultChildSelectView = null;

        // Removing the listener drops its captured reference to the fragment and ends click
        // delivery.
        viewCheckInCheckOut.setOnClickListener(null);
        viewCheckInCheckOut = null;
    }
}
