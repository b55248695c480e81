/*
 * Resume, pause and destroy callbacks, named after the Android lifecycle steps.
 */
package com.telvilia.mobile.domain.webview.common.rebuild;

public interface WebLifeCycle {
    void onResume();

    void onPause();

    void onDestroy();
}
