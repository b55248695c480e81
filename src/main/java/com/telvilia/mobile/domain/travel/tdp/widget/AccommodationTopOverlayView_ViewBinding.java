/*
 * Connects an AccommodationTopOverlayView to views inside its layout. The constructor stores the
 * header view in a target field and routes clicks on the calendar date layout and the adult/child
 * text to target methods. unbind clears that field and removes both listeners. Construct on the UI
 * thread, and call unbind at most once, because a second call throws.
 */
package com.telvilia.mobile.domain.travel.tdp.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class AccommodationTopOverlayView_ViewBinding implements Unbinder {
    private AccommodationTopOverlayView target;

    /**
     * Holds the exact View that got a listener so unbind can detach it; the target has no field
     * for this view.
     */
    private View viewCalendarDateLayout;

    private View viewAdultChildText;

    @UiThread
    public AccommodationTopOverlayView_ViewBinding(AccommodationTopOverlayView target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException if source has no view with this id or the view is not an
        // ItemListHeaderView; the message names the field given in the string argument.
        target.itemListHeaderView = Utils.findRequiredViewAsType(source, R.id.item_header_view, "field 'itemListHeaderView'", ItemListHeaderView.class);
        view = Utils.findRequiredView(source, R.id.calendar_date_layout, "method 'onClickCalendarButton'");
        viewCalendarDateLayout = view;
        // The debouncing listener drops clicks that arrive before it re-enables itself on the main
        // thread, so a fast double tap reaches onClickCalendarButton only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCalendarButton();
            }
        });
        view = Utils.findRequiredView(source, R.id.adult_child_text, "method 'onClickAdultChildButton'");
        viewAdultChildText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickAdultChildButton();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AccommodationTopOverlayView target = this.target;
        // this.target is the already-unbound flag: it is nulled right below, so a repeated unbind
        // fails here instead of touching cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemListHeaderView = null;

        // The listeners capture the constructor's target parameter, not this.target, so removing
        // them is what stops later clicks from calling into the target.
        viewCalendarDateLayout.setOnClickListener(null);
        viewCalendarDateLayout = null;
        viewAdultChildText.setOnClickListener(null);
        viewAdultChildText = null;
    }
}
