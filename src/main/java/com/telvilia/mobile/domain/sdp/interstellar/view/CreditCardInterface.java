/*
 * Contract for the credit-card promotion row: show or hide the whole row, reset it with hideAll,
 * and bind the discount and installment text lists along with the bUseExtension flag.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.domain.sdp.view.SdpView;

import java.util.List;

public interface CreditCardInterface extends SdpView {
    void setVisible(final boolean visible);
    void hideAll();

    void bindDiscount(final List<TextAttributeVO> discount, final boolean bUseExtension);

    void bindInstallment(final List<TextAttributeVO> installment, final boolean bUseExtension);
}
