/*
 * Declares the navigation callbacks that the seller collection detail page can request, from
 * closing itself to the adult verification and login flows, with every parameter marked non-null.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.cdp;

import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.domain.seller.kotlin.model.dto.SellerCollectionEntity;
import com.telvilia.mobile.domain.seller.kotlin.presentation.ClickedView;

import org.jetbrains.annotations.NotNull;

public interface SellerCollectionDetailPageRouter {
    void finish();
    void moveToSellerStore(@NotNull final SellerCollectionEntity sellerCollection);
    void moveToClp(@NotNull final String url);
    /**
     * Takes the product, the view that was clicked and the tspParam string together in one call.
     */
    void moveToSdp(@NotNull final ProductVitaminEntity productVitaminEntity, @NotNull final ClickedView clickedView, @NotNull final String tspParam);
    void goToAdultAuth();
    void goToAdultLogin();
}
