/*
 * Sends impression and click logs for the promotion header, each tagged with the Domain it belongs
 * to.
 */
package com.telvilia.mobile.commonui.promotionheader.interfaces;

import com.telvilia.mobile.common.dto.logging.LoggingVO;

import org.jetbrains.annotations.NotNull;

public interface PromotionHeaderLogger {
    void sendImpressionLog(@NotNull LoggingVO logging, @NotNull Domain domain);

    void sendClickLog(@NotNull LoggingVO logging, @NotNull Domain domain);
}
