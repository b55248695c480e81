/*
 * Card OCR contract: one method registers a handler, and the other starts a scan from the given
 * parameters.
 */
package com.telvilia.mobile.payment.common;

import com.telvilia.mobile.payment.vo.data.RocketPayCardOcrParams;

import org.jetbrains.annotations.NotNull;

public interface CardOcrLaunchInterface {
    void launchCardOcr(@NotNull RocketPayCardOcrParams rocketPayCardOcrParams);

    void registerCardOcrHandler();
}
