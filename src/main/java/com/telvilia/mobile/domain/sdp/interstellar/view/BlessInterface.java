/*
 * View contract for the blessing-message input, adding only focus clearing.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import com.telvilia.mobile.domain.sdp.view.SdpView;

public interface BlessInterface extends SdpView {
    void clearFocus();
}
