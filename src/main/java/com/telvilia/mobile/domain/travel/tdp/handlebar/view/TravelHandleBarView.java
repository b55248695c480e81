/*
 * Callbacks a presenter uses to drive a travel handle bar. They show, hide and update the quantity
 * selector and its warning, set the title, description, CTA text, delivery list and nudge, and
 * open a scheme.
 */
package com.telvilia.mobile.domain.travel.tdp.handlebar.view;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpHandleBarNudgeVO;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelSdpHandlebarDeliveryVO;
import com.telvilia.mobile.foundation.mvp.MvpView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TravelHandleBarView extends MvpView {
    void hideQuantityLayout();

    void moveToSchemeHandler(@NotNull String scheme);

    void showPurchaseWarningMessage(int quantity);

    void showQuantityLayout();

    /**
     * Arguments marked nullable may arrive as null, so implementations must handle that case.
     */
    void updateCTAButtonText(@Nullable String text);

    void updateHandleBarList(@Nullable List<TravelSdpHandlebarDeliveryVO> deliveryList);

    void updateHandleBarNudge(@Nullable SdpHandleBarNudgeVO sdpHandleBarNudgeVO);

    void updateQuantity(int quantity);

    void updateQuantityDescription(@Nullable List<? extends TextAttributeVO> description);

    void updateTitle(@Nullable List<? extends TextAttributeVO> title);
}
