/*
 * Callback contract for a back action raised inside the activity.
 */
package com.telvilia.mobile.domain.webview.common.rebuild.view;

public interface WebviewBackInActivityListener {
    void onBack();
}
