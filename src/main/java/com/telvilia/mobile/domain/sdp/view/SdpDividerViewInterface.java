/*
 * Divider view contract whose only operation is hiding.
 */
package com.telvilia.mobile.domain.sdp.view;

public interface SdpDividerViewInterface extends SdpView {
    void hide();
}
