/*
 * Holds no members, and its private constructor blocks instantiation.
 */
package com.telvilia.mobile.domain.seller;

public final class SellerIntentHandler {

    private SellerIntentHandler() {
    }
}
