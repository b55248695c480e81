/*
 * Declares the operations a status block exposes: filling its texts and icon, setting its top
 * margin, and hiding either its contents or the whole block.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpResourceVO;
import com.telvilia.mobile.domain.sdp.view.SdpView;

import java.util.List;

public interface StatusInterface extends SdpView {
    void setAttributeTexts(@Nullable List<TextAttributeVO> messageAttributes, @Nullable List<TextAttributeVO> remainStockAttributes);

    void setStatusIcon(@Nullable SdpResourceVO statusIcon);

    void applyTopMargin();

    /**
     * hideContents hides the children, while setVisible governs the whole block.
     */
    void hideContents();

    void setVisible(boolean isVisible);
}
