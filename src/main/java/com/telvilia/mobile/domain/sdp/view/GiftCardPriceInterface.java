/*
 * Lets a presenter push one price breakdown into a preloadable gift card price view.
 */
package com.telvilia.mobile.domain.sdp.view;

import com.telvilia.mobile.domain.sdp.common.model.dto.PriceExpressionEntity;

public interface GiftCardPriceInterface extends PreloadView {
    void bindPrice(PriceExpressionEntity priceExpressionEntity);
}
