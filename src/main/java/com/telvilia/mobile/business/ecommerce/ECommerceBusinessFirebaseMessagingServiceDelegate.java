/*
 * Empty final class with no fields or methods, so it holds no state and has no behaviour.
 */
package com.telvilia.mobile.business.ecommerce;

public final class ECommerceBusinessFirebaseMessagingServiceDelegate {
}
