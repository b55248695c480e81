/*
 * Binds the detail page activity's single container layout from the given view and clears it on
 * unbind; the class is final, so no subclass can extend the unbinding.
 */
package com.telvilia.mobile.domain.travel.tdp.idp.view;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public final class TravelItemDetailPageActivity_ViewBinding implements Unbinder {

    private TravelItemDetailPageActivity target;

    @UiThread
    public TravelItemDetailPageActivity_ViewBinding(TravelItemDetailPageActivity target, View view) {
        this.target = target;

        target.containerLayout = Utils.findRequiredViewAsType(view, R.id.layout_container, "field 'containerLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        TravelItemDetailPageActivity target = this.target;
        // Throws on a second call because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.containerLayout = null;
    }
}
