/*
 * Fills three fragment fields from source by id: the facility detail widget, the LinearLayout held
 * as descriptionHolder, and the location detail widget. Each lookup must find its view and match
 * the declared type, or the constructor throws an IllegalStateException. unbind clears the same
 * three fields and fails if called a second time.
 */
package com.telvilia.mobile.domain.travel.tdp.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.tdp.widget.FacilityDetailView;
import com.telvilia.mobile.domain.travel.tdp.widget.LocationDetailView;

public class TravelDetailInfoAccommodationFragment_ViewBinding implements Unbinder {
    private TravelDetailInfoAccommodationFragment fragment;

    @UiThread
    public TravelDetailInfoAccommodationFragment_ViewBinding(TravelDetailInfoAccommodationFragment fragment, View source) {
        this.fragment = fragment;

        // Lookups run top to bottom, so a missing facility_detail throws before descriptionHolder
        // or locationDetailView is assigned, leaving those fields untouched.
        fragment.facilityDetailView = Utils.findRequiredViewAsType(source, R.id.facility_detail, "field 'facilityDetailView'", FacilityDetailView.class);
        fragment.descriptionHolder = Utils.findRequiredViewAsType(source, R.id.description_holder, "field 'descriptionHolder'", LinearLayout.class);
        fragment.locationDetailView = Utils.findRequiredViewAsType(source, R.id.location_detail, "field 'locationDetailView'", LocationDetailView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelDetailInfoAccommodationFragment fragment = this.fragment;
        if (fragment == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;

        fragment.facilityDetailView = null;
        fragment.descriptionHolder = null;
        fragment.locationDetailView = null;
    }
}
