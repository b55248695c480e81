/*
 * Calls a presenter makes on the credit card section: showing promotion text with an optional card
 * icon, showing benefit text with a flag for a large icon, toggling visibility and clearing the
 * cards.
 */
package com.telvilia.mobile.domain.sdp.view;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;

import java.util.List;

public interface CreditCardInterface extends SdpView {
    void showCreditCards(final List<TextAttributeVO> creditCardPromotionText, final boolean hasCardIcon);

    void showCardBenefits(final List<TextAttributeVO> creditCardBenefitText, final boolean showLargeIcon);

    void setVisible(final boolean isVisible);

    void clearCards();
}
