/*
 * Lets a presenter pass the list of text attributes this view displays as its invalid message.
 */
package com.telvilia.mobile.domain.sdp.view;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;

import java.util.List;

public interface InvalidMessageInterface extends SdpView {
    void setInvalidData(List<TextAttributeVO> description);
}
