/*
 * Runs the popup web view activity with the window's enter transition disabled right after
 * creation.
 */
package com.telvilia.mobile.commonui.web.view;

import android.os.Bundle;

public class PopupWebViewTranslucentActivity extends PopupWebViewActivity {
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(0, 0);
    }
}
