/*
 * Calls the benefit presenter makes on its view: the header summary with enabled and expanded
 * state, detail items, collapsing or removing them, opening schemes or web links, and the new-item
 * indicator.
 */
package com.telvilia.mobile.domain.sdp.view;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.BenefitVO;

import java.util.List;

public interface BenefitViewInterface extends SdpView {
    void showSummary(List<TextAttributeVO> summary, List<TextAttributeVO> maxBenefit, boolean isEnable, int expanded);

    void showBenefitDetails(BenefitVO benefitVo);

    void hideBenefit();

    void hideDetails();

    void openScheme(String scheme);

    void openWebUrl(String url);

    void setNewIndicatorVisible(boolean isVisible);
}
