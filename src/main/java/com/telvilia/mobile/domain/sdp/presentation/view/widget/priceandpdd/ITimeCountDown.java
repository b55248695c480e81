/*
 * Contract for a countdown view. setData takes a nullable item and startCountDownTime a non-null
 * model. updateTicks receives the remaining milliseconds and a nullable style, and
 * handleCountDownFinish is the finish hook.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.priceandpdd;

import com.telvilia.mobile.domain.sdp.dto.CountDownInfoItemDTO;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ITimeCountDown {
    void handleCountDownFinish();

    void setData(@Nullable CountDownInfoItemDTO dto);

    void startCountDownTime(@NotNull CountDownInfoItemDTO model);

    void updateTicks(long millisUntilFinished, @Nullable CountDownInfoItemDTO.CountDownStyle countDownStyle);
}
