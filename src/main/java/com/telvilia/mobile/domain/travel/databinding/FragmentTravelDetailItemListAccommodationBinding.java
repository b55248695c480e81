/*
 * Binds the accommodation item list layout: a LinearLayout root holding an included empty-state
 * layout, a list header and a RecyclerView. inflate creates the layout and passes its root to
 * bind. bind looks up the three children in order and wraps the included layout in its own binding
 * type. The holder is built only when all three are found; otherwise bind throws and names the
 * first missing id.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.tdp.widget.ItemListHeaderView;

public final class FragmentTravelDetailItemListAccommodationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This field holds a nested binding for the included empty-state layout, not a plain view. Its
     * root is the view found under R.id.layout_empty.
     */
    @NonNull
    public final TravelItemListEmptyViewBinding layoutEmpty;

    @NonNull
    public final ItemListHeaderView layoutHeader;

    @NonNull
    public final RecyclerView recyclerView;

    private FragmentTravelDetailItemListAccommodationBinding(@NonNull LinearLayout rootView,
            @NonNull TravelItemListEmptyViewBinding layoutEmpty,
            @NonNull ItemListHeaderView layoutHeader, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.layoutEmpty = layoutEmpty;
        this.layoutHeader = layoutHeader;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTravelDetailItemListAccommodationBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached; a true attachToParent then adds it with addView, so it
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_travel_detail_item_list_accommodation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTravelDetailItemListAccommodationBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.layout_empty;
            // The included layout is first found as a plain View, because it is handed to the
            // nested binding rather than stored directly.
            View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
            if (layoutEmpty == null) {
                break missingId;
            }
            // The nested binding's bind runs before layout_header is looked up, so whatever that
            // call does with the included view happens first.
            TravelItemListEmptyViewBinding binding_layoutEmpty = TravelItemListEmptyViewBinding.bind(layoutEmpty);

            id = R.id.layout_header;
            ItemListHeaderView layoutHeader = ViewBindings.findChildViewById(rootView, id);
            if (layoutHeader == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The outer binding stores the nested binding object, so callers reach the empty-state
            // views through layoutEmpty.
            return new FragmentTravelDetailItemListAccommodationBinding((LinearLayout) rootView,
                    binding_layoutEmpty, layoutHeader, recyclerView);
        }
        // Example: if layout_empty is found but recycler_view is not, id ends at recycler_view and
        // the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
