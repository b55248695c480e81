/*
 * Callback contract that is signalled once an activity result has been handled.
 */
package com.telvilia.mobile.domain.webview.common.rebuild.view;

public interface WebviewActivityResultObserver {
    void notifyActivityResultHandled();
}
