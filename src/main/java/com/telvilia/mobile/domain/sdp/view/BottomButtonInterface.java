/*
 * Calls the bottom-button presenter makes on its view. These switch the bar between purchase,
 * subscription, invalid, gift-card and disabled states, and cover favorite and restock updates,
 * toasts and tooltips, clickability, view-config overrides and starting the purchase screen.
 */
package com.telvilia.mobile.domain.sdp.view;

import android.text.SpannableString;

import com.telvilia.mobile.domain.sdp.common.model.dto.SdpViewConfig;

public interface BottomButtonInterface extends SdpView {

    void showDefaultPurchase();

    void showSubscriptionDiscount(int discountRate);

    void showInvalid(boolean isPrime);

    void showGiftCardCheckout(boolean isPrime);

    void showCheckoutError();

    void showDisabled(int restockState);

    void setFavoriteSelected(boolean isFavorite);

    void showFavoriteToast(boolean isSaved);

    void setButtonClickable(boolean isClickable);

    void openPurchaseIntent(String schemeUrl);

    void updateRestockButton(int restockState);

    void showToolTip(SpannableString text);

    void applyViewConfig(SdpViewConfig vo);

    void setHandleBarLabel(String handleBarLabel);
}
