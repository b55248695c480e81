/*
 * Contract for the bottom button bar of the product page: a presenter drives the add-to-cart,
 * purchase and out-of-stock buttons, a shared label, a tooltip and the visibility of the whole bar
 * through these calls.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.sdp.common.model.dto.BottomButtonTooltipVO;
import com.telvilia.mobile.domain.sdp.view.SdpView;

public interface BottomButtonInterface extends SdpView {

    /**
     * Turns clickability of the bar's button on or off.
     */
    void setButtonClickable(boolean flag);

    /**
     * Takes a string resource id, the resource-based counterpart of setLabel.
     */
    void setLabelResId(int resId);

    void setLabel(@NonNull String label);

    void showBottomTooltip(@NonNull BottomButtonTooltipVO bottomTooltipVO);

    /*
      장바구니
     */
    void setAddToCartBtnText(@NonNull String text);

    void setAddToCartBtnTextRes(int resId);

    void hideAddToCartButton();

    void setAddToCartBtnVisible(boolean flag);

    void setAddToCartBtnEnable(boolean flag);

    /*
    구매하기
     */
    void setPurchaseButtonText(int resId);

    void hidePurchaseButton();

    void showPurchaseButton();

    void setPurchaseBtnVisible(boolean flag);

    void setPurchaseBtnEnable(boolean flag);


    /*
     품절 버튼
     */
    void setOosBtnText(String text);

    void setOosBtnTextRes(int stringRes);

    void setOosBtnEnable(boolean flag);

    void showOosButton();

    /*
    하단바 전체 영역
     */
    void hideBottomButtons();

    /**
     * Takes a raw visibility value for the whole bar, while hideBottomButtons hides the buttons
     * without a parameter.
     */
    void setBottomBarVisibility(int visibility);

}
