/*
 * Binds the facility list layout, whose LinearLayout root holds one ListView. bind looks for that
 * ListView by id and throws if it is absent, so the single public field is always set.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.travel.R;

public final class FragmentTravelDetailFacilityListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView listView;

    private FragmentTravelDetailFacilityListBinding(@NonNull LinearLayout rootView,
            @NonNull ListView listView) {
        this.rootView = rootView;
        this.listView = listView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTravelDetailFacilityListBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached, and it is added to the parent only when the flag is
        // true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_travel_detail_facility_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTravelDetailFacilityListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // With only one lookup, a failure here is the only way to reach the error path, so the
            // message always names list_view.
            id = R.id.list_view;
            ListView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            // The root is cast to LinearLayout; a root of any other type throws
            // ClassCastException.
            return new FragmentTravelDetailFacilityListBinding((LinearLayout) rootView, listView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
