/*
 * Attaches a debounced click listener to the home button in source that calls the target's
 * onClick, and removes it on unbind. The target has no bound fields, so unbind only checks that it
 * is the first call and detaches the listener.
 */
package com.telvilia.mobile.domain.sdp.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.sdp.R;

public class GotoHomeButton_ViewBinding implements Unbinder {
    private GotoHomeButton target;

    private View viewGotoHome;

    public GotoHomeButton_ViewBinding(final GotoHomeButton target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks btn_goto_home; the view is kept only to detach its listener
        // later.
        view = Utils.findRequiredView(source, R.id.btn_goto_home, "method 'onClick'");
        viewGotoHome = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        GotoHomeButton target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        viewGotoHome.setOnClickListener(null);
        viewGotoHome = null;
    }
}
