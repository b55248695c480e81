/*
 * Hosts a Rocketpay web view: it inflates the webview layout, attaches a title bar with a visible
 * close button, and builds a RocketpayWebViewFragment from the intent extras. It implements
 * WebViewTitleInterface and WebViewGnbInterface by forwarding each call to that title bar, and
 * logs lifecycle steps under TAG.
 */
package com.telvilia.mobile.domain.rocketpay.activity;

import android.os.Bundle;
import android.view.View;

import com.telvilia.mobile.domain.rocketpay.R;
import com.telvilia.mobile.domain.rocketpay.fragment.RocketpayWebViewFragment;
import com.telvilia.mobile.domain.webview.common.view.WebViewGnbInterface;
import com.telvilia.mobile.domain.webview.common.view.WebViewTitleInterface;
import com.telvilia.mobile.foundation.util.L;

public class RocketpayWebViewActivity extends BaseRocketPayActivity
        implements WebViewTitleInterface, WebViewGnbInterface {
    public static final String TAG = RocketpayWebViewActivity.class.getSimpleName();

    @Override
    public void setTitleBarVisible(boolean isVisible) {
        // Only this method and isTitleBarHidden check for null; the other title bar methods assume
        // initTitleBar already ran in onCreate.
        if (titleBar != null) {
            titleBar.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setWebViewTitle(String title) {
        titleBar.setTitle(title);
    }

    public void initTitleBar() {
        // Null leaves the close button without a click listener set here.
        titleBar = BaseRocketPayActivity.createCloseableTitleBar(this, null);
    }

    @Override
    public void setDimmedForeground(boolean show) {
        titleBar.showDimmedForeground(show);
    }

    @Override
    public void setBackButtonVisible2(boolean visible) {
        // Unlike the inherited setBackButtonVisible, which toggles the logo, this shows or hides
        // the title bar's back button itself.
        titleBar.setBackButtonVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setCloseButtonVisible(boolean visible) {
        titleBar.setCloseButtonVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        L.log(TAG, "onCreate savedInstanceState" + savedInstanceState);

        setContentView(R.layout.rocketpay_activity_webview);

        initTitleBar();

        // getExtras returns null when the intent carries no extras, and fromBundle then receives
        // null.
        RocketpayWebViewFragment webViewFragment = RocketpayWebViewFragment.fromBundle(getIntent().getExtras());

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_frame, webViewFragment)
                .commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        L.log(TAG, "onDestroy");
    }

    @Override
    public void onStart() {
        super.onStart();
        L.log(TAG, "onStart");
    }

    @Override
    public void onStop() {
        super.onStop();
        L.log(TAG, "onStop");
    }

    @Override
    public boolean isTitleBarHidden() {
        // A missing title bar counts as hidden, as does INVISIBLE or GONE.
        return titleBar == null || titleBar.getVisibility() != View.VISIBLE;
    }

    @Override
    public void setShadowLineVisible(boolean isVisible) {
        titleBar.showShadowLine(isVisible);
    }
}
