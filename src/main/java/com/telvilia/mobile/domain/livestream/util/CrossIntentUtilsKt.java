/*
 * Empty final class with no members, fields or methods to call.
 */
package com.telvilia.mobile.domain.livestream.util;

public final class CrossIntentUtilsKt {}
