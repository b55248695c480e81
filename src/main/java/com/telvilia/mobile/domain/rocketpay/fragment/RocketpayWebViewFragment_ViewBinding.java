/*
 * Attaches a web-view fragment to its layout. The constructor finds the web view, a TabMenu and an
 * untyped hint view in the given root and stores them on the fragment, and unbind() nulls those
 * three fields. No listeners are set, so unbind() only clears references, and it throws if run
 * twice.
 */
package com.telvilia.mobile.domain.rocketpay.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.commonui.web.view.CoupangWebView;
import com.telvilia.mobile.domain.rocketpay.R;

public class RocketpayWebViewFragment_ViewBinding implements Unbinder {
    private RocketpayWebViewFragment target;

    public RocketpayWebViewFragment_ViewBinding(RocketpayWebViewFragment target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", CoupangWebView.class);
        target.tabMenu = Utils.findRequiredViewAsType(source, R.id.tab_menu, "field 'tabMenu'", TabMenu.class);
        target.hintView = Utils.findRequiredView(source, R.id.hintView, "field 'hintView'");
    }

    @Override
    public void unbind() {
        RocketpayWebViewFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.tabMenu = null;
        target.hintView = null;
    }
}
