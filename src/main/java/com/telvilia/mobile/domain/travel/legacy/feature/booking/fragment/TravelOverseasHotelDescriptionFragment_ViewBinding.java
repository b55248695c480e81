/*
 * Binds the description fragment's one text field to a required view under the given root, and
 * clears it again on unbind.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.booking.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class TravelOverseasHotelDescriptionFragment_ViewBinding implements Unbinder {
    private TravelOverseasHotelDescriptionFragment target;

    @UiThread
    public TravelOverseasHotelDescriptionFragment_ViewBinding(TravelOverseasHotelDescriptionFragment target, View source) {
        this.target = target;
        // Throws if the id is missing or the view is not a TextView, so a wrong layout fails here
        // instead of in the fragment.
        target.descriptionText = Utils.findRequiredViewAsType(source, R.id.description_text, "field 'descriptionText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelOverseasHotelDescriptionFragment target = this.target;
        if (target == null) {
            // A second unbind call throws instead of doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.descriptionText = null;
        }
    }
}
