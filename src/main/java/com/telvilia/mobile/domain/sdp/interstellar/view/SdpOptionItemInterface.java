package com.telvilia.mobile.domain.sdp.interstellar.view;

import com.telvilia.mobile.domain.sdp.view.SdpView;

/**
 * Sdp option과 관련된 view 통신 interface
 */
public interface SdpOptionItemInterface extends SdpView {

}
