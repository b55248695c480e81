/*
 * Binds a DescriptionDetailView to a title TextView, a LinearLayout that holds descriptions, and a
 * more-read TextView. unbind nulls those three target fields. No click handling is attached here.
 */
package com.telvilia.mobile.domain.travel.tdp.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class DescriptionDetailView_ViewBinding implements Unbinder {
    private DescriptionDetailView target;

    @UiThread
    public DescriptionDetailView_ViewBinding(DescriptionDetailView target, View source) {
        this.target = target;

        // Each id must exist under source with the stated type. The first that does not makes the
        // constructor throw IllegalStateException naming that field.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.descriptionLayout = Utils.findRequiredViewAsType(source, R.id.description_holder, "field 'descriptionLayout'", LinearLayout.class);
        target.moreRead = Utils.findRequiredViewAsType(source, R.id.more_read_text, "field 'moreRead'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DescriptionDetailView target = this.target;
        // Because this.target is nulled right after this check, only the first unbind clears the
        // fields and later ones throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.descriptionLayout = null;
        target.moreRead = null;
    }
}
