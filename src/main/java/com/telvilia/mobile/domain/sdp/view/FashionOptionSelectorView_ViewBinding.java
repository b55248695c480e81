/*
 * Connects the selector's row and divider line to its inflated layout and forwards debounced row
 * taps to onClick, after casting the tapped view to AtomOptionSelectorView. unbind clears both
 * fields and the row's listener, and it throws if called a second time.
 */
package com.telvilia.mobile.domain.sdp.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.sdp.R;

public class FashionOptionSelectorView_ViewBinding implements Unbinder {
    private FashionOptionSelectorView target;
    private View firstAttributeView;

    public FashionOptionSelectorView_ViewBinding(final FashionOptionSelectorView target, View source) {
        this.target = target;
        View view = Utils.findRequiredView(source, R.id.first_attribute, "field 'firstAttributeView' and method 'onClick'");
        target.firstAttributeView = Utils.castView(view, R.id.first_attribute, "field 'firstAttributeView'", AtomOptionSelectorView.class);
        // Stored separately so unbind can remove the listener after the target field is nulled.
        this.firstAttributeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // castParam throws if the tapped view is not an AtomOptionSelectorView, naming the
                // doClick and onClick parameters in its message.
                target.onClick(Utils.castParam(v, "doClick", 0, "onClick", 0, AtomOptionSelectorView.class));
            }
        });
        // The line field is a plain View, so it needs no cast, and it gets no listener.
        target.fixedAttributeLine = Utils.findRequiredView(source, R.id.fixed_attribute_line, "field 'fixedAttributeLine'");
    }

    @Override
    public void unbind() {
        FashionOptionSelectorView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.firstAttributeView = null;
            target.fixedAttributeLine = null;
            this.firstAttributeView.setOnClickListener(null);
            this.firstAttributeView = null;
        }
    }
}
