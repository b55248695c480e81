/*
 * Binds the accommodation info layout: a LinearLayout root holding a description container, a
 * facility detail view and a location detail view. inflate creates the layout and passes its root
 * to bind. bind resolves the three children by id and reuses the root as linearMain. If any id is
 * not found, it throws and names that id, and no binding is built.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.tdp.widget.FacilityDetailView;
import com.telvilia.mobile.domain.travel.tdp.widget.LocationDetailView;

public final class FragmentTravelDetailInfoAccommodationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout descriptionHolder;

    @NonNull
    public final FacilityDetailView facilityDetail;

    /**
     * This field is not found by id. bind assigns the root itself here, so it is the same
     * LinearLayout that getRoot returns.
     */
    @NonNull
    public final LinearLayout linearMain;

    @NonNull
    public final LocationDetailView locationDetail;

    private FragmentTravelDetailInfoAccommodationBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout descriptionHolder, @NonNull FacilityDetailView facilityDetail,
            @NonNull LinearLayout linearMain, @NonNull LocationDetailView locationDetail) {
        this.rootView = rootView;
        this.descriptionHolder = descriptionHolder;
        this.facilityDetail = facilityDetail;
        this.linearMain = linearMain;
        this.locationDetail = locationDetail;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTravelDetailInfoAccommodationBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching, and is then added to the parent only if the
        // flag is true; a true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_travel_detail_info_accommodation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTravelDetailInfoAccommodationBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the id it
        // searched for, which the error code after the block uses.
        missingId: {
            id = R.id.description_holder;
            LinearLayout descriptionHolder = ViewBindings.findChildViewById(rootView, id);
            if (descriptionHolder == null) {
                break missingId;
            }

            id = R.id.facility_detail;
            FacilityDetailView facilityDetail = ViewBindings.findChildViewById(rootView, id);
            if (facilityDetail == null) {
                break missingId;
            }

            // findChildViewById searches only below the root, so the root is cast directly. This
            // runs after description_holder and facility_detail are found and before
            // location_detail is looked up.
            LinearLayout linearMain = (LinearLayout) rootView;

            id = R.id.location_detail;
            LocationDetailView locationDetail = ViewBindings.findChildViewById(rootView, id);
            if (locationDetail == null) {
                break missingId;
            }

            return new FragmentTravelDetailInfoAccommodationBinding((LinearLayout) rootView, descriptionHolder,
                    facilityDetail, linearMain, locationDetail);
        }
        // Example: if only location_detail is absent, the first two lookups succeed, id is left at
        // location_detail, and that resource name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
