/*
 * Binds a FacilityDetailIconView to an ImageView for its icon and a TextView for its name, and
 * nulls both on unbind.
 */
package com.telvilia.mobile.domain.travel.tdp.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class FacilityDetailIconView_ViewBinding implements Unbinder {
    private FacilityDetailIconView target;

    @UiThread
    public FacilityDetailIconView_ViewBinding(FacilityDetailIconView target, View source) {
        this.target = target;

        // Both lookups cast to the stated type and throw IllegalStateException if the id is absent
        // or the view class differs.
        target.iconImage = Utils.findRequiredViewAsType(source, R.id.icon_image, "field 'iconImage'", ImageView.class);
        target.iconName = Utils.findRequiredViewAsType(source, R.id.icon_name, "field 'iconName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FacilityDetailIconView target = this.target;
        // Only the first unbind gets past this check, because this.target is nulled immediately
        // after it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iconImage = null;
        target.iconName = null;
    }
}
