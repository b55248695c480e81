/*
 * Callback through which the presenter makes the view open the home screen.
 */
package com.telvilia.mobile.domain.sdp.view;

public interface GotoHomeView extends SdpView {
    void navigateHome();
}
