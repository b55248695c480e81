/*
 * Binds an AdultChildSelectDialogAccommodationFragment to its view tree. Three target fields are
 * filled from the source view, and a click on the check-in/check-out view calls
 * clickCheckInCheckOut. unbind clears the fields and the listener and can run only once per
 * binding.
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

public class AdultChildSelectDialogAccommodationFragment_ViewBinding implements Unbinder {
    private AdultChildSelectDialogAccommodationFragment target;

    /**
     * Kept only so unbind can remove the click listener without reading a target field, which is
     * nulled first.
     */
    private View viewCheckInCheckOut;

    @UiThread
    public AdultChildSelectDialogAccommodationFragment_ViewBinding(AdultChildSelectDialogAccommodationFragment target, View source) {
        this.target = target;

        View view;
        target.checkInCheckOutText = Utils.findRequiredViewAsType(source, R.id.target_date_time_text, "field 'checkInCheckOutText'", TextView.class);
        // One lookup serves both the field and the click handler. castView checks that this same
        // View is a TravelTargetDateTimeView and throws IllegalStateException if it is not. The
        // uncast View is saved for unbind.
        view = Utils.findRequiredView(source, R.id.check_in_check_out_view, "field 'travelTargetDateTimeView' and method 'clickCheckInCheckOut'");
        target.travelTargetDateTimeView = Utils.castView(view, R.id.check_in_check_out_view, "field 'travelTargetDateTimeView'", TravelTargetDateTimeView.class);
        viewCheckInCheckOut = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickCheckInCheckOut();
            }
        });
        // Must be an AdultChildSelectPopupAccommodationView. A different class under this id makes
        // the constructor throw after the listener above has already been set.
        target.adultChildSelectView = Utils.findRequiredViewAsType(source, R.id.adult_child_select_poppup_view, "field 'adultChildSelectView'", AdultChildSelectPopupAccommodationView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdultChildSelectDialogAccommodationFragment target = this.target;
        // The target is copied to a local and this.target is nulled before the field clears, so a
        // second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.checkInCheckOutText = null;
        target.travelTargetDateTimeView = null;
        target.adultChildSelectView = null;

        // The listener closes over the constructor's target, so it must be detached for clicks to
        // stop reaching the fragment.
        viewCheckInCheckOut.setOnClickListener(null);
        viewCheckInCheckOut = null;
    }
}
