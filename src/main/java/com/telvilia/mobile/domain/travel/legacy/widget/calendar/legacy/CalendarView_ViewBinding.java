/*
 * Binds a CalendarView's previous and next buttons and its year and month labels, and sends taps
 * to its two navigation methods. Each arrow button and its surrounding container call the same
 * handler, onPrevButtonClick or onNextButtonClick, so a tap on either one does the same thing. The
 * four tapped views are also kept in this object's own fields. That way unbind can detach their
 * listeners after it clears the target's fields.
 */
package com.telvilia.mobile.domain.travel.legacy.widget.calendar.legacy;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class CalendarView_ViewBinding implements Unbinder {
    private CalendarView target;

    /**
     * The container views have no field on target, so these four fields are the only way unbind
     * can reach every view that holds a listener.
     */
    private View viewPrev;
    private View viewNext;
    private View viewPrevContainer;
    private View viewNextContainer;

    @UiThread
    public CalendarView_ViewBinding(final CalendarView target, View source) {
        this.target = target;

        View view;
        // A single findRequiredView plus castView serves both the field and the click binding. The
        // description string names both uses, so an error for a missing id reports both.
        view = Utils.findRequiredView(source, R.id.prev, "field 'prevButton' and method 'onPrevButtonClick'");
        target.prevButton = Utils.castView(view, R.id.prev, "field 'prevButton'", ImageButton.class);
        viewPrev = view;
        // The debouncing listener ignores a further click until it re-enables itself on the main
        // thread. This keeps a fast double tap from stepping twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPrevButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.next, "field 'nextButton' and method 'onNextButtonClick'");
        target.nextButton = Utils.castView(view, R.id.next, "field 'nextButton'", ImageButton.class);
        viewNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNextButtonClick();
            }
        });
        target.yearText = Utils.findRequiredViewAsType(source, R.id.year, "field 'yearText'", TextView.class);
        target.monthText = Utils.findRequiredViewAsType(source, R.id.month, "field 'monthText'", TextView.class);
        // The container is looked up only for its click and is never cast, so any view type at
        // prev_container is accepted.
        view = Utils.findRequiredView(source, R.id.prev_container, "method 'onPrevButtonClick'");
        viewPrevContainer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPrevButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.next_container, "method 'onNextButtonClick'");
        viewNextContainer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNextButtonClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CalendarView target = this.target;
        // Unbinding twice throws here, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.prevButton = null;
        target.nextButton = null;
        target.yearText = null;
        target.monthText = null;

        // The anonymous listeners hold the constructor's final target. Removing them drops the
        // views' references back to the CalendarView.
        viewPrev.setOnClickListener(null);
        viewPrev = null;
        viewNext.setOnClickListener(null);
        viewNext = null;
        viewPrevContainer.setOnClickListener(null);
        viewPrevContainer = null;
        viewNextContainer.setOnClickListener(null);
        viewNextContainer = null;
    }
}
