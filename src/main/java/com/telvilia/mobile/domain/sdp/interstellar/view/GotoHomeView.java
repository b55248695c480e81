/*
 * View side of the go-home flow: one callback that performs the navigation to home.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import com.telvilia.mobile.domain.sdp.view.SdpView;

public interface GotoHomeView extends SdpView {
    void openHome();
}
