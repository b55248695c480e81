/*
 * Maps each wish-list entry point to three strings: a source type given in the constructor, plus a
 * domain and a page name chosen per constant by switches.
 */
package com.telvilia.mobile.common.dto.action;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ProductWishListSourceType {

    SRP("srp_wishlist"),
    SDP("sdp_wishlist"),
    CART("wishlist_in_cart"),
    MY_COUPANG("mycoupang_wishlist"),
    WISH_DISCOUNT("wishlist_discount_item")
    ;

    @NotNull
    private final String sourceType;

    @NotNull
    public final String getDomain() {
        String str;
        // Every constant has a case, so the default branch is not reached; a new constant left out
        // of this switch would throw instead of returning a value.
        switch (this) {
            case SRP -> str = "srp";
            case SDP -> str = "sdp";
            case CART -> str = "Cart";
            case MY_COUPANG -> str = "MyCoupang";
            case WISH_DISCOUNT -> str = "wishlist_discount_item";
            default -> throw new NoWhenBranchMatchedException();
        }
        return str;
    }
    @NotNull
    public final String getPageName() {
        String str;
        // Page names differ from domains for two constants: CART gives lowercase cart here but
        // Cart as a domain, and WISH_DISCOUNT gives wish here but its full source type as a
        // domain.
        switch (this) {
            case SRP -> str = "srp";
            case SDP -> str = "sdp";
            case CART -> str = "cart";
            case MY_COUPANG -> str = "MyCoupang";
            case WISH_DISCOUNT -> str = "wish";
            default -> throw new NoWhenBranchMatchedException();
        }
        return str;
    }


    @NotNull
    public final String getSourceType() {
        return this.sourceType;
    }

    ProductWishListSourceType(String str) {
        this.sourceType = str;
    }

    @NotNull
    public static EnumEntries<ProductWishListSourceType> getEntries() {
        return $ENTRIES;
    }
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
