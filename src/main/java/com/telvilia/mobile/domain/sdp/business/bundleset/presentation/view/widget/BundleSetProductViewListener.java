/*
 * Callbacks from one bundle product row: info tap, checkbox change, option tap.
 */
package com.telvilia.mobile.domain.sdp.business.bundleset.presentation.view.widget;

public interface BundleSetProductViewListener {
    void onItemProductInfoClick();
    void onItemCheckedChangeListener(boolean checked);
    void onOptionButtonClick();
}
