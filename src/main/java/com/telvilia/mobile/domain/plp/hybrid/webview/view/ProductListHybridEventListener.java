/*
 * Host callbacks for the hybrid product list: supply the cart session id, open sharing from
 * nullable share info, and quick-add an item to the cart under a category id.
 */
package com.telvilia.mobile.domain.plp.hybrid.webview.view;

import com.telvilia.mobile.common.dto.cart.SduiAddToCart;
import com.telvilia.mobile.common.dto.share.ShareInfoVO;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ProductListHybridEventListener {

    @NotNull
    String getCartSessionId();

    void openShareDialogWithLink(@Nullable ShareInfoVO shareInfo);

    void quickAddToCart(@NotNull SduiAddToCart sduiAddToCart, @NotNull String categoryId);
}
