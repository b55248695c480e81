/*
 * Callbacks for loading, showing and closing an option view, and for loading vendor item info by
 * option and vendor item ids.
 */
package com.telvilia.mobile.domain.webview.common;

public interface EasyOptionViewListener {

    void onLoadingEasyOptionView(int[] position);
    void showEasyOption(String vendorItemId, boolean isExternalVendor, String mdItemSelect);
    void closeEasyOption();
    void loadVendorItemInfo(String optionItemId, String vendorItemId);
}
