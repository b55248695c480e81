/*
 * Gathers the wish list use cases behind one interface of twelve getters, so a caller reaches them
 * all from a single object. They cover content loading, wish count, pinning, similar items,
 * discount banners, remote and local deletion, local update and reset, tab removal, add-to-cart
 * and product link lookup.
 */
package com.telvilia.mobile.domain.cart.business.wish.di.provider;

import com.telvilia.mobile.domain.cart.business.wish.domain.addcart.CartWishAddCartUseCase;
import com.telvilia.mobile.domain.cart.business.wish.domain.delete.CartWishListDeleteLocalUseCase;
import com.telvilia.mobile.domain.cart.business.wish.domain.delete.CartWishListDeleteUseCase;
import com.telvilia.mobile.domain.cart.business.wish.domain.loadcontent.CartWishListLoadContentUseCase;
import com.telvilia.mobile.domain.cart.business.wish.domain.pin.CartWishPinUseCase;
import com.telvilia.mobile.domain.cart.business.wish.domain.producturi.ProductLinkUriUseCase;
import com.telvilia.mobile.domain.cart.business.wish.domain.removetab.RemoveTabFromLocalUseCase;
import com.telvilia.mobile.domain.cart.business.wish.domain.reset.CartWishListResetLocalDataUseCase;
import com.telvilia.mobile.domain.cart.business.wish.domain.updatelocal.CartWishListUpdateLocalUseCase;
import com.telvilia.mobile.domain.cart.business.wish.domain.wishcount.CartWishCountUseCase;
import com.telvilia.mobile.domain.cart.business.wish.domain.wishdiscount.CartWishDiscountUseCase;
import com.telvilia.mobile.domain.cart.business.wish.domain.wishsimilar.CartWishSimilarUseCase;

import org.jetbrains.annotations.NotNull;

public interface CartWishListUseCaseProvider {

    @NotNull
    CartWishListLoadContentUseCase getLoadContentUseCase();

    @NotNull
    CartWishCountUseCase getWishCountUseCase();

    @NotNull
    CartWishPinUseCase getWishPinUseCase();

    @NotNull
    CartWishSimilarUseCase getWishSimilarUseCase();

    @NotNull
    CartWishDiscountUseCase getWishDiscountUseCase();

    /**
     * The reset use case is a CompletableUseCase keyed on VoidRequest, so it needs no input and
     * reports only completion or error.
     */
    @NotNull
    CartWishListResetLocalDataUseCase getWishResetLocalDataUseCase();

    /**
     * Deletion is split into two getters with different return types, getDeleteUseCase and
     * getDeleteLocalUseCase; calling one does not run the other.
     */
    @NotNull
    CartWishListDeleteUseCase getDeleteUseCase();

    @NotNull
    CartWishListDeleteLocalUseCase getDeleteLocalUseCase();

    @NotNull
    CartWishListUpdateLocalUseCase getUpdateLocalUseCase();

    @NotNull
    RemoveTabFromLocalUseCase getRemoveTabFromLocalUseCase();

    @NotNull
    CartWishAddCartUseCase getAddCartUseCase();

    @NotNull
    ProductLinkUriUseCase getProductLinkUriUseCase();
}
