/*
 * Empty marker interface: implementing it only tags a type.
 */
package com.telvilia.mobile.domain.seller.common.marker;

public interface SellerFeedbackActivityMaker {
}
