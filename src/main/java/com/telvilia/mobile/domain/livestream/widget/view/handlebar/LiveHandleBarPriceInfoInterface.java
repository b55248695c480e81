/*
 * Methods a price-info view exposes to the handlebar. They show the loading content and the
 * default item name, render price and quantity-based info for a vendor item at a given quantity,
 * hold the current trade-in, and hide the origin price or the price image.
 */
package com.telvilia.mobile.domain.livestream.widget.view.handlebar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpTradeInVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpVendorItemVO;

public interface LiveHandleBarPriceInfoInterface {
    void initLoadingContent(@NonNull final String accountEmail);
    void displayDefaultSelectedItemName(final @Nullable String name);
    void setLoadingLayout(@NonNull final SdpVendorItemVO vendorItemVO);
    void displayPriceInformation(@NonNull final SdpVendorItemVO vendorItemVO, int quantity);
    void displayQuantityBasedInfo(@NonNull final SdpVendorItemVO vendorItemVO, int quantity, int heightSpDp);
    void setCurrentTradeIn(@Nullable final SdpTradeInVO tradeIn);
    SdpTradeInVO getCurrentTradeIn();
    void hideOriginPrice();
    void hidePriceImage();
}
