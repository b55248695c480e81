/*
 * Describes the purchase actions a player screen can trigger on a Product: buying directly, adding
 * to cart, opening details or the option picker, and tracking checkout. DefaultImpls holds static
 * helpers that fill in a default quantity or flag chosen by a bit mask and then forward to the
 * instance method, so callers can leave those arguments out.
 */
package com.telvilia.mobile.domain.livestream.player.resolver.purchase;

import com.telvilia.mobile.domain.livestream.player.model.PidOptionDto;
import com.telvilia.mobile.domain.livestream.player.model.Product;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Purchase {

    void directPurchase(@NotNull Product product, @NotNull PurchaseCallback callback);

    void directorPurchaseWithoutHandlerBar(@NotNull Product product, int quantity, boolean isSubscribeNow, boolean usePush);

    void gotoDetails(@NotNull Product product, boolean isLimit);

    void addProductToCart(@NotNull Product product, @NotNull PurchaseCallback callback,int quantity);

    void gotoPidPicker(@NotNull Product product, @Nullable PidOptionDto onePlusMore, @NotNull PurchaseCallback callback);

    void trackCheckout(@NotNull Product product, int quantity);

    final class DefaultImpls {

        // Applies default arguments selected by the bit mask before delegating
        public static void addProductToCartDefault(Purchase purchase, Product product, PurchaseCallback callback, int quantity, int mask, Object marker) {
            // A non-null marker is rejected before any delegation, so this helper only serves
            // plain calls.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: addProductToCart");
            }
            // Bit 4 of mask replaces quantity with 1; for example mask 4 with quantity 3 adds 1
            // item, while mask 0 keeps 3.
            purchase.addProductToCart(product, callback, (mask & 4) != 0 ? 1 : quantity);
        }

        // Applies default arguments selected by the bit mask before delegating
        public static void directorPurchaseWithoutHandlerBarDefault(Purchase purchase, Product product, int quantity, boolean isSubscribeNow, boolean usePush, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: directorPurchaseWithoutHandlerBar");
            }
            // Bit 2 forces quantity to 1 and bit 8 forces usePush to false, while isSubscribeNow
            // passes through as given; mask 10 with quantity 5 and usePush true sends 1 and false.
            purchase.directorPurchaseWithoutHandlerBar(product, (mask & 2) != 0 ? 1 : quantity, isSubscribeNow, (mask & 8) != 0 ? false : usePush);
        }
    }

}
