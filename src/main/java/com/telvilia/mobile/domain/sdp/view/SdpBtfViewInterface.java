/*
 * Operations for loading and cancelling page loads, opening offer lists or web pages, sizing and
 * scrolling the lower content view.
 */
package com.telvilia.mobile.domain.sdp.view;

public interface SdpBtfViewInterface extends SdpView {
    void cancelPendingLoads();

    void openOfferList(String vendorItemId, String vendorId, String singlePackItem);

    void openWebPage(String url, String title, boolean hidePageOptions);

    void resetHeight();

    void scrollToTop();

    void applyLayoutFlags(int flags);

    void loadBtfUrl(String url, String key);
}
