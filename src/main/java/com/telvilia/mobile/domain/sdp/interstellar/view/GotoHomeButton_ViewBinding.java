/*
 * Wires the home button of GotoHomeButton to its onClick through a debouncing listener, and undoes
 * this in unbind. The lookup throws if the layout lacks the button, and unbind may run once before
 * it throws.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.sdp.R;

public class GotoHomeButton_ViewBinding implements Unbinder {
    private GotoHomeButton target;
    private View homeButtonView;

    @UiThread
    public GotoHomeButton_ViewBinding(final GotoHomeButton target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_goto_home, "method 'onClick'");
        homeButtonView = view;
        // Debouncing drops rapid repeat taps, so one quick double tap does not reach goToHome
        // twice.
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
        GotoHomeButton target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Removing the listener drops the anonymous listener's reference to the target.
        homeButtonView.setOnClickListener(null);
        homeButtonView = null;
    }
}
