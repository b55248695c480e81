/*
 * Binds the default travel detail contents layout: a LinearLayout root holding an above-the-fold
 * layout and a web view. inflate creates the layout and passes its root to bind. bind looks up
 * both children by id and builds the holder, or throws and names the first id it could not find.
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
import com.telvilia.mobile.domain.travel.tdp.view.TravelDetailDefaultAboveTheFoldLayout;
import com.telvilia.mobile.domain.travel.tdp.widget.TravelCoupangWebView;

public final class FragmentTravelDetailDefaultContentsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This field is looked up by R.id.layout_above_the_fold, the same id name the full contents
     * binding uses, but here it is typed as the default above-the-fold layout.
     */
    @NonNull
    public final TravelDetailDefaultAboveTheFoldLayout layoutAboveTheFold;

    @NonNull
    public final TravelCoupangWebView travelCoupangWebView;

    private FragmentTravelDetailDefaultContentsBinding(@NonNull LinearLayout rootView,
            @NonNull TravelDetailDefaultAboveTheFoldLayout layoutAboveTheFold,
            @NonNull TravelCoupangWebView travelCoupangWebView) {
        this.rootView = rootView;
        this.layoutAboveTheFold = layoutAboveTheFold;
        this.travelCoupangWebView = travelCoupangWebView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTravelDetailDefaultContentsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached, so the parent only provides layout parameters until the
        // flag below decides whether to add it.
        View root = inflater.inflate(R.layout.fragment_travel_detail_default_contents, parent, false);
        // A true flag needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTravelDetailDefaultContentsBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a break out of this block carries the missing view's id to
        // the error code below.
        missingId: {
            id = R.id.layout_above_the_fold;
            TravelDetailDefaultAboveTheFoldLayout layoutAboveTheFold = ViewBindings.findChildViewById(rootView, id);
            if (layoutAboveTheFold == null) {
                break missingId;
            }

            id = R.id.travel_coupang_web_view;
            TravelCoupangWebView travelCoupangWebView = ViewBindings.findChildViewById(rootView, id);
            if (travelCoupangWebView == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, which throws ClassCastException if the inflated
            // root has another type.
            return new FragmentTravelDetailDefaultContentsBinding((LinearLayout) rootView, layoutAboveTheFold,
                    travelCoupangWebView);
        }
        // Example: if the above-the-fold layout is present but the web view is not, id still holds
        // the web view's id and its resource name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
