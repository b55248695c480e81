/*
 * Binds the drawer filter view's loading layout, expandable list and clear button, and routes
 * debounced taps on the clear button to clickClearButton. unbind nulls the three fields, then
 * detaches the listener through clearButtonView, and it may run only once.
 */
package com.telvilia.mobile.domain.travel.tlp.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class TravelDrawerFilterView_ViewBinding implements Unbinder {
    private TravelDrawerFilterView target;

    /**
     * The binding's own reference to the clear button, which unbind uses after the target's
     * buttonClear field has been nulled.
     */
    private View clearButtonView;

    @UiThread
    public TravelDrawerFilterView_ViewBinding(final TravelDrawerFilterView target, View source) {
        this.target = target;

        View view;
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingView'", ViewGroup.class);
        target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandable_list_view, "field 'expandableListView'", ExpandableListView.class);
        // The button is found once and cast for the field, and the listener goes on that same
        // view.
        view = Utils.findRequiredView(source, R.id.button_clear, "field 'buttonClear' and method 'clickClearButton'");
        target.buttonClear = Utils.castView(view, R.id.button_clear, "field 'buttonClear'", Button.class);
        clearButtonView = view;
        // Repeated taps before the main thread re-enables clicks are dropped, so clickClearButton
        // runs once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickClearButton();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelDrawerFilterView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loadingView = null;
        target.expandableListView = null;
        target.buttonClear = null;

        // Detaching removes the listener's captured reference to the filter view.
        clearButtonView.setOnClickListener(null);
        clearButtonView = null;
    }
}
