/*
 * String constants that name product-detail failures for logging. They cover failed landing and
 * add-to-cart requests, a missing landing product ID, missing checkout, add-to-cart, action event
 * and one-click purchase URLs, and an empty bottom button list. They also cover a failed product
 * image load, a bad landing URL build and a missing one-click checkout body.
 */
package com.telvilia.mobile.domain.sdp.monitoring.log.availablelog;

import org.jetbrains.annotations.NotNull;

public final class ErrorName {

    private ErrorName() {
    }

    @NotNull
    public static final String LANDING_REQUEST_FAILED = "landingRequestFailed";

    @NotNull
    public static final String ADD_TO_CART_REQUEST_FAILED = "addToCartRequestFailed";

    @NotNull
    public static final String NO_LANDING_PRODUCTID = "noLandingProductID";

    @NotNull
    public static final String NO_CHECKOUT_URL = "noCheckoutUrl";

    @NotNull
    public static final String NO_ADD_TO_CART_URL = "noAddToCartUrl";

    @NotNull
    public static final String NO_ACTION_EVENT_URL = "noActionEventUrl";

    @NotNull
    public static final String EMPTY_BOTTOM_BUTTON_LIST = "emptyBottomButtonList";

    @NotNull
    public static final String GENERATE_LANDING_URL_ERROR = "generateLandingUrlError";

    @NotNull
    public static final String LOAD_PRODUCT_IMAGE_FAILED = "loadProductImageFailed";

    @NotNull
    public static final String NO_ONECLICK_PURCHASE_URL = "noOneClickPurchaseUrl";

    /**
     * Changing any of these values changes the error name that ends up in the logs.
     */
    @NotNull
    public static final String NO_ONECLICK_CHECKOUT_BODY = "noOneClickCheckoutBody";

    @NotNull
    public static final ErrorName INSTANCE = new ErrorName();
}
