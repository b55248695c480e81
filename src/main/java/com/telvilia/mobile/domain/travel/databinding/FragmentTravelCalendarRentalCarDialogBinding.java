/*
 * Binds the views of the rental-car calendar dialog layout to typed fields so callers can reach
 * them without repeated lookups. Callers either call inflate, which creates the layout and hands
 * its root to bind, or pass an already inflated root straight to bind. bind finds each required
 * child by id and builds the holder only when all of them are present. Otherwise it throws and
 * names the first id it could not find.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.widget.calendar.TravelCalendarLayout;

public final class FragmentTravelCalendarRentalCarDialogBinding implements ViewBinding {
    /**
     * The inflated root that getRoot hands out, so the caller can place or attach the whole
     * dialog.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout layoutBody;

    @NonNull
    public final LinearLayout layoutFooter;

    @NonNull
    public final View layoutFooterDelimiter;

    @NonNull
    public final LinearLayout layoutHeader;

    @NonNull
    public final View layoutTopDelimiter;

    /**
     * This is not a looked-up child: bind fills it with the root itself, so it and getRoot refer
     * to the same RelativeLayout.
     */
    @NonNull
    public final RelativeLayout relativeDialog;

    @NonNull
    public final TravelCalendarLayout travelCalendarLayout;

    private FragmentTravelCalendarRentalCarDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout layoutBody, @NonNull LinearLayout layoutFooter,
            @NonNull View layoutFooterDelimiter, @NonNull LinearLayout layoutHeader,
            @NonNull View layoutTopDelimiter, @NonNull RelativeLayout relativeDialog,
            @NonNull TravelCalendarLayout travelCalendarLayout) {
        this.rootView = rootView;
        this.layoutBody = layoutBody;
        this.layoutFooter = layoutFooter;
        this.layoutFooterDelimiter = layoutFooterDelimiter;
        this.layoutHeader = layoutHeader;
        this.layoutTopDelimiter = layoutTopDelimiter;
        this.relativeDialog = relativeDialog;
        this.travelCalendarLayout = travelCalendarLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTravelCalendarRentalCarDialogBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToRoot false, so a given parent only supplies layout
        // parameters and attaching is left to the flag below.
        View root = inflater.inflate(R.layout.fragment_travel_calendar_rental_car_dialog, parent, false);
        // A true flag needs a non-null parent, because addView is then called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTravelCalendarRentalCarDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the view it
        // was looking for, so the code after the block builds its error from that one variable.
        missingId: {
            id = R.id.layout_body;
            LinearLayout layoutBody = ViewBindings.findChildViewById(rootView, id);
            if (layoutBody == null) {
                break missingId;
            }

            id = R.id.layout_footer;
            LinearLayout layoutFooter = ViewBindings.findChildViewById(rootView, id);
            if (layoutFooter == null) {
                break missingId;
            }

            id = R.id.layout_footer_delimiter;
            View layoutFooterDelimiter = ViewBindings.findChildViewById(rootView, id);
            if (layoutFooterDelimiter == null) {
                break missingId;
            }

            id = R.id.layout_header;
            LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
            if (layoutHeader == null) {
                break missingId;
            }

            id = R.id.layout_top_delimiter;
            View layoutTopDelimiter = ViewBindings.findChildViewById(rootView, id);
            if (layoutTopDelimiter == null) {
                break missingId;
            }

            // findChildViewById searches only below the given view, so the dialog root is taken by
            // casting the root itself. The root must be a RelativeLayout or this line throws
            // ClassCastException.
            RelativeLayout relativeDialog = (RelativeLayout) rootView;

            id = R.id.travel_calendar_layout;
            TravelCalendarLayout travelCalendarLayout = ViewBindings.findChildViewById(rootView, id);
            if (travelCalendarLayout == null) {
                break missingId;
            }

            return new FragmentTravelCalendarRentalCarDialogBinding((RelativeLayout) rootView, layoutBody,
                    layoutFooter, layoutFooterDelimiter, layoutHeader, layoutTopDelimiter, relativeDialog,
                    travelCalendarLayout);
        }
        // Turns the int id into its resource name. For example, if layout_footer is missing, the
        // lookups stop there and the message names layout_footer rather than any later missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
