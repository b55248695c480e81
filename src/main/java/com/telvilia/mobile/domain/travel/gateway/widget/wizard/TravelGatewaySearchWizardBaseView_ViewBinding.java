package com.telvilia.mobile.domain.travel.gateway.widget.wizard;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.gateway.widget.TravelGatewaySearchWizardRadioScopeView;
import com.telvilia.mobile.domain.travel.gateway.widget.TravelGatewaySearchWizardSearchInputView;
import com.telvilia.mobile.domain.travel.gateway.widget.TravelGatewaySearchWizardSelectButtonView;
import com.telvilia.mobile.domain.travel.gateway.widget.TravelGatewaySearchWizardTopSearchInputView;

/**
 * Binds the parts that all wizard views share: top search input, unfolded search input group,
 * search input, radio scope and select button. Subclass bindings run this constructor first.
 */
public class TravelGatewaySearchWizardBaseView_ViewBinding implements Unbinder {
    private TravelGatewaySearchWizardBaseView boundBaseView;

    @UiThread
    public TravelGatewaySearchWizardBaseView_ViewBinding(TravelGatewaySearchWizardBaseView boundBaseView, View view) {
        this.boundBaseView = boundBaseView;
        boundBaseView.topSearchInputView = Utils.findRequiredViewAsType(view, R.id.top_search_input_layout, "field 'topSearchInputView'", TravelGatewaySearchWizardTopSearchInputView.class);
        // This view is only checked as a ViewGroup, so any container type with this id is
        // accepted.
        boundBaseView.searchInputUnFoldedView = Utils.findRequiredViewAsType(view, R.id.search_input_unfolded_layout, "field 'searchInputUnFoldedView'", ViewGroup.class);
        boundBaseView.searchInputView = Utils.findRequiredViewAsType(view, R.id.search_input_layout, "field 'searchInputView'", TravelGatewaySearchWizardSearchInputView.class);
        boundBaseView.radioScopeView = Utils.findRequiredViewAsType(view, R.id.radio_layout, "field 'radioScopeView'", TravelGatewaySearchWizardRadioScopeView.class);
        boundBaseView.selectButtonView = Utils.findRequiredViewAsType(view, R.id.select_button_layout, "field 'selectButtonView'", TravelGatewaySearchWizardSelectButtonView.class);
    }

    /**
     * Subclasses must call super.unbind(); otherwise these shared fields stay set on the target.
     */
    @Override
    @CallSuper
    public void unbind() {
        TravelGatewaySearchWizardBaseView boundBaseView = this.boundBaseView;
        // Reached through subclass unbind calls as well. Calling it twice throws.
        if (boundBaseView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.boundBaseView = null;
        boundBaseView.topSearchInputView = null;
        boundBaseView.searchInputUnFoldedView = null;
        boundBaseView.searchInputView = null;
        boundBaseView.radioScopeView = null;
        boundBaseView.selectButtonView = null;
    }
}
