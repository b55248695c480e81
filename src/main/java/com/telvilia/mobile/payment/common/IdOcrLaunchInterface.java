/*
 * Single-method contract that starts ID OCR from a RocketPayIdOcrModel, declared non-null.
 */
package com.telvilia.mobile.payment.common;

import com.telvilia.mobile.payment.vo.data.RocketPayIdOcrModel;

import org.jetbrains.annotations.NotNull;

public interface IdOcrLaunchInterface {
    void launchIdOcr(@NotNull RocketPayIdOcrModel rocketPayIdOcrModel);
}
