/*
 * A final class with no members and no behavior to call.
 */
package com.telvilia.mobile.domain.cart.mornitoring.logger;

public final class CartAnalyticsLogConvertor {
}
