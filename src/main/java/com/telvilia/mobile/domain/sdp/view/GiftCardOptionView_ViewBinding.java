/*
 * Binds GiftCardOptionView's title and list to views in the given source. Construction fails if
 * either id is missing or the view has the wrong type. unbind clears both fields, and a second
 * call throws IllegalStateException.
 */
package com.telvilia.mobile.domain.sdp.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.sdp.R;

public class GiftCardOptionView_ViewBinding implements Unbinder {
    private GiftCardOptionView target;

    public GiftCardOptionView_ViewBinding(GiftCardOptionView target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        GiftCardOptionView target = this.target;
        // A null target means unbind has already run once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.recyclerView = null;
    }
}
