/*
 * Declares the operations a subscription price block exposes: attribute texts with a pressed
 * state, an SdpSnsInfoVO with a position and a subscribed flag, a notice string, and hiding either
 * the contents or the whole block.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpSnsInfoVO;
import com.telvilia.mobile.domain.sdp.view.SdpView;

import java.util.List;

public interface SubscribePriceInterface extends SdpView {
    void setAttributes(@Nullable List<TextAttributeVO> attributes, boolean pressed);

    void hideContents();

    void setSnsInfo(@NonNull SdpSnsInfoVO snsInfo, int position, boolean isSubscribed);

    void setNotice(@NonNull String notice);

    void setVisible(boolean isVisible);
}
