/*
 * Supplies the cart's user-facing strings, such as the add-to-cart success message, delete
 * confirmations, the default popup error and the selection prompts. The two selected-delete
 * methods take the selected item count to build their text.
 */
package com.telvilia.mobile.domain.cart.util;

import org.jetbrains.annotations.NotNull;

public interface CartStringResProvider {  
    @NotNull
    String getAddCartSuccessMessage();
    @NotNull
    String getCartDeletePopupAll();
    @NotNull
    String getCartDeletePopupSelected(int selectedCount);
    @NotNull
    String getCartPopupDefaultError();
    @NotNull
    String getCartPurchaseSelectingOneAndOver();
    @NotNull
    String getMiveLioAlternativeEmpty();
    @NotNull
    String getMiveLioAlternativeNetworkError();
    @NotNull
    String getCartDeleteSelectingEmptyForLandingPage();
    @NotNull
    String getCartDeletePopupSelectedForLandingPage(int selectedCount);
}
