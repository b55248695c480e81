/*
 * Lets a presenter remove a divider view from the layout.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import com.telvilia.mobile.domain.sdp.view.SdpView;

public interface SdpDividerViewInterface extends SdpView {
    void hide();
}
