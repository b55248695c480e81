/*
 * Holds typed references to the close control, divider, list and title inside a bottom sheet
 * layout whose root is a FrameLayout. Both inflate methods create the layout and hand it to bind.
 * bind finds each child by id and either builds the binding or throws an exception naming the
 * first id it could not find. Callers then use the public fields for the children and getRoot for
 * the sheet.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;

/**
 * A view binding for the layout file at {@code layout/common_bottomsheet_simple_single_select.xml}.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public final class CommonBottomsheetSimpleSingleSelectBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final View closeView;

    @NonNull
    public final View dividerView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleView;

    private CommonBottomsheetSimpleSingleSelectBinding(@NonNull final FrameLayout root, @NonNull final View closeView,
            @NonNull final View dividerView, @NonNull final RecyclerView recyclerView,
            @NonNull final TextView titleView) {
        this.root = root;
        this.closeView = closeView;
        this.dividerView = dividerView;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    // Inflates with no parent, so the root gets no layout params from a parent and stays detached
    // until the caller adds it somewhere.
    @NonNull
    public static CommonBottomsheetSimpleSingleSelectBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static CommonBottomsheetSimpleSingleSelectBinding inflateAndAttach(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // parent is passed only so the inflater can build layout params from it; the flag check
        // below decides whether to attach. If attachToParent is true, parent must be non-null
        // because addView is called on it.
        final View view = inflater.inflate(R.layout.common_bottomsheet_simple_single_select, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static CommonBottomsheetSimpleSingleSelectBinding bind(@NonNull final View view) {
        // id holds the identifier currently being looked up. After a break, the exception below
        // uses it to name the exact view that was missing.
        int id;
        // The lookups run in a fixed order and stop at the first null. If both close_view and
        // title_view are absent, the message names close_view.
        missingId: {
            id = R.id.close_view;
            final View closeView = ViewBindings.findChildViewById(view, id);
            if (closeView == null) {
                break missingId;
            }

            id = R.id.divider_view;
            final View dividerView = ViewBindings.findChildViewById(view, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            final RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.title_view;
            final TextView titleView = ViewBindings.findChildViewById(view, id);
            if (titleView == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a FrameLayout; any other type
            // throws ClassCastException here, after all four children were found.
            return new CommonBottomsheetSimpleSingleSelectBinding((FrameLayout) view, closeView, dividerView,
                    recyclerView, titleView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
