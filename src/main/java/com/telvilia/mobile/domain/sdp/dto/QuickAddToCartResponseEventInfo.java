/*
 * Empty final class with no fields or methods, so instances carry only their type.
 */
package com.telvilia.mobile.domain.sdp.dto;

public final class QuickAddToCartResponseEventInfo {
}
