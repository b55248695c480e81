/*
 * Binds the target's progress bar and web view from its layout into its fields, and unbind nulls
 * both; a second unbind throws.
 */
package com.telvilia.mobile.domain.travel.tdp.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.commonui.widget.progressbar.CoupangProgressBar;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.webview.common.view.CoupangWebView;

public class TravelCoupangWebView_ViewBinding implements Unbinder {
    private TravelCoupangWebView target;

    @UiThread
    public TravelCoupangWebView_ViewBinding(TravelCoupangWebView target, View source) {
        this.target = target;

        // Both lookups are required, so a layout lacking either id, or holding a view of another
        // type, fails here with the quoted field name.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", CoupangProgressBar.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", CoupangWebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelCoupangWebView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressBar = null;
        target.webView = null;
    }
}
