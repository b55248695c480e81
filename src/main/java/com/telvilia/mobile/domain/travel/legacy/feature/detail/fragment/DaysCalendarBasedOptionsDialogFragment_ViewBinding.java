/*
 * Connects a calendar-based options dialog fragment to its views: the constructor looks up a list
 * view, a total price view and a button by id in the source hierarchy and stores them in the
 * fragment's fields. It also attaches click listeners that call the fragment's handlers for the
 * button and for a top select view. unbind reverses this and may run at most once after
 * construction.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.detail.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.legacy.feature.detail.widget.TravelTotalPriceView;

public class DaysCalendarBasedOptionsDialogFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, and that null is what makes a second unbind throw.
     */
    private DaysCalendarBasedOptionsDialogFragment target;

    /**
     * Held only so unbind can detach the listeners; the top select view has no field on the
     * fragment.
     */
    private View selectCompletedButtonView;
    private View topSelectView;

    @UiThread
    public DaysCalendarBasedOptionsDialogFragment_ViewBinding(final DaysCalendarBasedOptionsDialogFragment target, View source) {
        this.target = target;

        target.contentListView = Utils.findRequiredViewAsType(source, R.id.content_list, "field 'contentListView'", ListView.class);
        target.travelTotalPriceView = Utils.findRequiredViewAsType(source, R.id.travel_total_price_view, "field 'travelTotalPriceView'", TravelTotalPriceView.class);
        View view;
        // Throws if the id is absent from source; the description text only goes into that
        // exception's message.
        view = Utils.findRequiredView(source, R.id.button_select_completed, "field 'selectCompletedButton' and method 'onSelectCompletedButtonClicked'");
        target.selectCompletedButton = Utils.castView(view, R.id.button_select_completed, "field 'selectCompletedButton'", Button.class);
        selectCompletedButtonView = view;
        // The debouncing listener drops clicks that follow an accepted one too quickly, so a
        // double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSelectCompletedButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.top_select_view, "method 'onClickTopSelectView'");
        topSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickTopSelectView();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DaysCalendarBasedOptionsDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentListView = null;
        target.travelTotalPriceView = null;
        target.selectCompletedButton = null;

        selectCompletedButtonView.setOnClickListener(null);
        selectCompletedButtonView = null;
        topSelectView.setOnClickListener(null);
        topSelectView = null;
    }
}
