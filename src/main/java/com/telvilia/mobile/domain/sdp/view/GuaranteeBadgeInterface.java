/*
 * Lets a presenter set the badge image from a URL and show or hide the badge.
 */
package com.telvilia.mobile.domain.sdp.view;

public interface GuaranteeBadgeInterface extends SdpView {
    void setImage(String url);
    void setVisible(boolean isShown);
}
