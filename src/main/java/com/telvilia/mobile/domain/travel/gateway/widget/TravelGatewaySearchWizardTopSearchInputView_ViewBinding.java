/*
 * Binds the cursor and search text of the wizard's top search input view, and releases both on
 * unbind.
 */
package com.telvilia.mobile.domain.travel.gateway.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class TravelGatewaySearchWizardTopSearchInputView_ViewBinding implements Unbinder {
    private TravelGatewaySearchWizardTopSearchInputView boundTopSearchInputView;

    @UiThread
    public TravelGatewaySearchWizardTopSearchInputView_ViewBinding(TravelGatewaySearchWizardTopSearchInputView boundTopSearchInputView, View view) {
        this.boundTopSearchInputView = boundTopSearchInputView;
        // cursorView is looked up untyped, so any View class is accepted at cursor_view. By
        // contrast, search_text must be a TextView.
        boundTopSearchInputView.cursorView = Utils.findRequiredView(view, R.id.cursor_view, "field 'cursorView'");
        boundTopSearchInputView.searchText = Utils.findRequiredViewAsType(view, R.id.search_text, "field 'searchText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelGatewaySearchWizardTopSearchInputView boundTopSearchInputView = this.boundTopSearchInputView;
        // The held reference doubles as the bound flag, so repeating unbind throws here.
        if (boundTopSearchInputView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.boundTopSearchInputView = null;
        boundTopSearchInputView.cursorView = null;
        boundTopSearchInputView.searchText = null;
    }
}
