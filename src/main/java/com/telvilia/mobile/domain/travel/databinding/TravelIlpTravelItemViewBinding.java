/*
 * Wraps the travel item layout, whose root LinearLayout holds a period text, a rate plan attribute
 * list and an item name text. inflate creates the tree and attaches it on request. bind then casts
 * the root, looks up the three children in a fixed order, and throws a NullPointerException naming
 * the first id it cannot find.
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
import com.telvilia.mobile.domain.travel.widget.TravelMultiListOfTextAttributeListView;
import com.telvilia.mobile.domain.travel.widget.TravelTextView;

/**
 * View binding class for res/layout/travel_ilp_travel_item_view.xml
 */
public final class TravelIlpTravelItemViewBinding implements ViewBinding {
    /**
     * Same object as rootLayout; both come from the single rootView passed to bind.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TravelTextView periodText;

    @NonNull
    public final TravelMultiListOfTextAttributeListView ratePlansTextAttributeList;

    @NonNull
    public final TravelTextView travelItemNameText;

    private TravelIlpTravelItemViewBinding(@NonNull LinearLayout root,
            @NonNull LinearLayout rootLayout, @NonNull TravelTextView periodText,
            @NonNull TravelMultiListOfTextAttributeListView ratePlansTextAttributeList,
            @NonNull TravelTextView travelItemNameText) {
        this.root = root;
        this.rootLayout = rootLayout;
        this.periodText = periodText;
        this.ratePlansTextAttributeList = ratePlansTextAttributeList;
        this.travelItemNameText = travelItemNameText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static TravelIlpTravelItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies only layout parameters here. Attaching is left to the addView call
        // below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.travel_ilp_travel_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TravelIlpTravelItemViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is taken by casting rather than by id, because the lookup helper searches
            // only below rootView. A root of another type throws ClassCastException before any id
            // is checked.
            LinearLayout rootLayout = (LinearLayout) rootView;

            // If period_text is present but rate_plans_text_attribute_list_view is not, id still
            // holds the latter at the break, and that name appears in the exception message.
            id = R.id.period_text;
            TravelTextView periodText = ViewBindings.findChildViewById(rootView, id);
            if (periodText == null) {
                break missingId;
            }

            id = R.id.rate_plans_text_attribute_list_view;
            TravelMultiListOfTextAttributeListView ratePlansTextAttributeList = ViewBindings.findChildViewById(rootView, id);
            if (ratePlansTextAttributeList == null) {
                break missingId;
            }

            id = R.id.travel_item_name_text;
            TravelTextView travelItemNameText = ViewBindings.findChildViewById(rootView, id);
            if (travelItemNameText == null) {
                break missingId;
            }

            return new TravelIlpTravelItemViewBinding((LinearLayout) rootView, rootLayout, periodText, ratePlansTextAttributeList, travelItemNameText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
