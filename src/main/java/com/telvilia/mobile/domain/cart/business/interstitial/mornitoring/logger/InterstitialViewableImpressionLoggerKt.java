/*
 * Empty final class with no members; it declares nothing to call.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.mornitoring.logger;

public final class InterstitialViewableImpressionLoggerKt {}
