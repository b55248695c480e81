/*
 * View contract a presenter drives to render a cart timer, covering the timer text, a list of
 * styled status texts, the ticker and the bottom button.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presentation.viewmodels.legacy;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.mvp.MvpView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CartTimerView extends MvpView {
    void disableBottomButton();

    void hideStatusText();

    void hideTicker();

    /**
     * The first string is always required, while the second may be null when there is no extra
     * delivery text.
     */
    void setTimerText(@NotNull String timerString, @Nullable String rocketDeliveryString);

    void showStatusText(@NotNull List<? extends TextAttributeVO> statusTexts);
}
