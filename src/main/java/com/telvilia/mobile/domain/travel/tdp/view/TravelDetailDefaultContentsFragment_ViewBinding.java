/*
 * Wires the fragment's above-the-fold layout and web view fields to views found by id in source,
 * and sends taps on the back button to the fragment's onClickBackButton. The constructor runs on
 * the UI thread before the fragment reads those fields. unbind clears them and detaches the
 * listener, and can succeed only once.
 */
package com.telvilia.mobile.domain.travel.tdp.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.tdp.widget.TravelCoupangWebView;

public class TravelDetailDefaultContentsFragment_ViewBinding implements Unbinder {
    private TravelDetailDefaultContentsFragment contentsFragment;
    /**
     * Held by this binder rather than the fragment, so unbind can still reach the button to remove
     * its listener after the fragment's fields are cleared.
     */
    private View backButton;

    @UiThread
    public TravelDetailDefaultContentsFragment_ViewBinding(final TravelDetailDefaultContentsFragment contentsFragment, View source) {
        this.contentsFragment = contentsFragment;

        contentsFragment.aboveTheFoldLayout = Utils.findRequiredViewAsType(source, R.id.layout_above_the_fold, "field 'aboveTheFoldLayout'", TravelDetailDefaultAboveTheFoldLayout.class);
        contentsFragment.travelCoupangWebView = Utils.findRequiredViewAsType(source, R.id.travel_coupang_web_view, "field 'travelCoupangWebView'", TravelCoupangWebView.class);
        // The description string only appears in ButterKnife's IllegalStateException if source has
        // no view with this id.
        backButton = Utils.findRequiredView(source, R.id.button_back, "method 'onClickBackButton'");
        backButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                contentsFragment.onClickBackButton();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelDetailDefaultContentsFragment contentsFragment = this.contentsFragment;
        if (contentsFragment == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Clearing the binder's reference first means a repeat unbind fails at the check above,
        // not with a NullPointerException on the already-null backButton.
        this.contentsFragment = null;

        contentsFragment.aboveTheFoldLayout = null;
        contentsFragment.travelCoupangWebView = null;

        this.backButton.setOnClickListener(null);
        this.backButton = null;
    }
}
