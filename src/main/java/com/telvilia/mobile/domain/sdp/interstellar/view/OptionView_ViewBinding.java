/*
 * Binds an OptionView's title, subtitle, recycler view and divider by resource id. Each lookup
 * throws if the view is missing or of the wrong type, and divider is taken as a plain View with no
 * type check.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.sdp.R;

public class OptionView_ViewBinding implements Unbinder {
    private OptionView target;

    public OptionView_ViewBinding(OptionView target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
        target.subTitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    }

    @Override
    public void unbind() {
        OptionView target = this.target;
        // Nulling this.target first makes a second unbind throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.subTitle = null;
        target.recyclerView = null;
        target.divider = null;
    }
}
