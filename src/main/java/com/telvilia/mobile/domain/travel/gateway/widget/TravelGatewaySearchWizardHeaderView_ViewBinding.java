/*
 * Binds the header of the search wizard: its product type list, wizard group and top search input
 * views go into TravelGatewaySearchWizardHeaderView fields, and taps on the search input call
 * onClickTopSearchInputView. The tapped view is also kept in this class so that unbind can detach
 * the listener after nulling the fields. unbind works once and throws on any later call.
 */
package com.telvilia.mobile.domain.travel.gateway.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class TravelGatewaySearchWizardHeaderView_ViewBinding implements Unbinder {
    private TravelGatewaySearchWizardHeaderView target;
    /**
     * Same view as topSearchInputView, kept separately because the target field is nulled before
     * the listener is removed.
     */
    private View topSearchInputClickView;

    @UiThread
    public TravelGatewaySearchWizardHeaderView_ViewBinding(final TravelGatewaySearchWizardHeaderView target, View source) {
        this.target = target;
        View view;

      // Both child views are project widgets, so the typed lookup fails with IllegalStateException
      // if the layout declares another type.
      target.searchWizardProductTypeListView = Utils.findRequiredViewAsType(source, R.id.product_type_list_view, "field 'searchWizardProductTypeListView'", TravelGatewaySearchWizardProductTypeListView.class);
        target.searchWizardGroupView = Utils.findRequiredViewAsType(source, R.id.search_wizard_view_group, "field 'searchWizardGroupView'", TravelGatewaySearchWizardGroupView.class);
        // One lookup serves both field and click: the view is found untyped, then cast to
        // TravelGatewayTopSearchInputView.
        view = Utils.findRequiredView(source, R.id.top_search_input_view, "field 'topSearchInputView' and method 'onClickTopSearchInputView'");
        target.topSearchInputView = Utils.castView(view, R.id.top_search_input_view, "field 'topSearchInputView'", TravelGatewayTopSearchInputView.class);
        topSearchInputClickView = view;
        // Debounced, so a burst of taps invokes the handler once until the listener re-arms.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickTopSearchInputView();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelGatewaySearchWizardHeaderView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchWizardProductTypeListView = null;
        target.searchWizardGroupView = null;
        target.topSearchInputView = null;

        // Detaches the listener that captures the target, ending the view's hold on it.
        topSearchInputClickView.setOnClickListener(null);
        topSearchInputClickView = null;
    }
}
