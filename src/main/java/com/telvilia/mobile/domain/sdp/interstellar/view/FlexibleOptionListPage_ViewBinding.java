/*
 * Connects a FlexibleOptionListPage to the views inside its layout. The constructor looks up each
 * required child by id, stores it in the page's fields, and wires the close button to the page's
 * onClick through a debouncing listener. unbind reverses this: it clears the target reference,
 * nulls all seven bound fields and removes the close button's listener, so the page no longer
 * holds views after its layout is gone. The constructor must run before any bound field is read,
 * and unbind may run only once.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.sdp.R;

public class FlexibleOptionListPage_ViewBinding implements Unbinder {
    private FlexibleOptionListPage target;
    private View closeButtonView;

    @UiThread
    public FlexibleOptionListPage_ViewBinding(final FlexibleOptionListPage target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has another type, so a layout
        // lacking any of these children fails at bind time rather than at first use.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.selectedAttributeLayout = Utils.findRequiredViewAsType(source, R.id.selected_attribute, "field 'selectedAttributeLayout'", LinearLayout.class);
        target.selectedAttributeTitleView = Utils.findRequiredViewAsType(source, R.id.selected_attribute_title, "field 'selectedAttributeTitleView'", TextView.class);
        target.selectedAttributeValueView = Utils.findRequiredViewAsType(source, R.id.selected_attribute_value, "field 'selectedAttributeValueView'", TextView.class);
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.button_close, "method 'onClick'");
        // The button is kept only here, because the page has no field for it and unbind still has
        // to detach its listener.
        closeButtonView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap calls
        // target.onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FlexibleOptionListPage target = this.target;
        // A second unbind throws here because the first call already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.selectedAttributeLayout = null;
        target.selectedAttributeTitleView = null;
        target.selectedAttributeValueView = null;
        target.divider = null;
        target.titleView = null;
        target.header = null;

        closeButtonView.setOnClickListener(null);
        closeButtonView = null;
    }
}
