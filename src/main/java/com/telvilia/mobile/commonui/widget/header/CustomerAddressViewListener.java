/*
 * Callback that receives the stored entry URL when the address change text is tapped.
 */
package com.telvilia.mobile.commonui.widget.header;

public interface CustomerAddressViewListener {
    void onChangeButtonClick(final String entryUrl);
}
