/*
 * Binds the cursor and search text of the gateway's top search input view on creation, and
 * releases both on unbind.
 */
package com.telvilia.mobile.domain.travel.gateway.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class TravelGatewayTopSearchInputView_ViewBinding implements Unbinder {
    private TravelGatewayTopSearchInputView boundTopSearchInputView;

    @UiThread
    public TravelGatewayTopSearchInputView_ViewBinding(TravelGatewayTopSearchInputView boundTopSearchInputView, View view) {
        this.boundTopSearchInputView = boundTopSearchInputView;
        // Both ids are resolved among the descendants of the view passed in.
        boundTopSearchInputView.cursorView = Utils.findRequiredView(view, R.id.cursor_view, "field 'cursorView'");
        boundTopSearchInputView.searchText = Utils.findRequiredViewAsType(view, R.id.search_text, "field 'searchText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelGatewayTopSearchInputView boundTopSearchInputView = this.boundTopSearchInputView;
        // Non-null means bound; null means unbind already ran, so a repeat call throws.
        if (boundTopSearchInputView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.boundTopSearchInputView = null;
        boundTopSearchInputView.cursorView = null;
        boundTopSearchInputView.searchText = null;
    }
}
