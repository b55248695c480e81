/*
 * Connects an OosAlternativesView to the views in its inflated layout. The constructor looks up
 * four children by id and stores them in the target's fields, and unbind clears them again. Each
 * lookup is required, so a missing id or a view of the wrong class fails at construction instead
 * of leaving a null field.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.Divider;

public final class OosAlternativesView_ViewBinding implements Unbinder {
    private OosAlternativesView target;

    @UiThread
    public OosAlternativesView_ViewBinding(OosAlternativesView target, View source) {
        this.target = target;

        target.topDivider = Utils.findRequiredViewAsType(source, R.id.topDivider, "field 'topDivider'", Divider.class);
        // bottomDivider is only looked up, not cast, so any View class at this id is accepted.
        target.bottomDivider = Utils.findRequiredView(source, R.id.bottomDivider, "field 'bottomDivider'");
        target.headerContainer = Utils.findRequiredViewAsType(source, R.id.headerContainer, "field 'headerContainer'", FrameLayout.class);
        target.alternativesList = Utils.findRequiredViewAsType(source, R.id.alternativesList, "field 'alternativesList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OosAlternativesView target = this.target;
        // The target reference is cleared before the fields, so a second unbind call reaches this
        // throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topDivider = null;
        target.bottomDivider = null;
        target.headerContainer = null;
        target.alternativesList = null;
    }
}
