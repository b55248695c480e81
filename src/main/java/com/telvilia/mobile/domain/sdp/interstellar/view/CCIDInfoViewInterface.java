/*
 * Methods the view offers: bind an SdpCCIDInfoVO with a dimmed flag, hide its contents, or show or
 * remove the whole view.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.sdp.common.model.dto.SdpCCIDInfoVO;
import com.telvilia.mobile.domain.sdp.view.SdpView;

public interface CCIDInfoViewInterface extends SdpView {
    void setCcidInfo(@Nullable SdpCCIDInfoVO info, boolean isDimmed);
    void hide();
    void setVisible(boolean visible);
}
