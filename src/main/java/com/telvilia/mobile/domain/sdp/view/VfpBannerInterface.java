/*
 * Setters through which a banner view receives styled text lists for its title, description and
 * condition, plus an image URL and a link target.
 */
package com.telvilia.mobile.domain.sdp.view;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;

import java.util.List;

public interface VfpBannerInterface extends SdpView {
    void setTitle(List<TextAttributeVO> title);
    void setDescription(List<TextAttributeVO> description);
    void setCondition(List<TextAttributeVO> condition);
    void setImage(String url);
    void setLink(String link);
}
