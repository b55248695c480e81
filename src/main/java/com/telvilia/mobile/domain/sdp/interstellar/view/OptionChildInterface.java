/*
 * Marker view contract for OptionChildView and its presenter, adding nothing to SdpView.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import com.telvilia.mobile.domain.sdp.view.SdpView;

public interface OptionChildInterface extends SdpView {
}
