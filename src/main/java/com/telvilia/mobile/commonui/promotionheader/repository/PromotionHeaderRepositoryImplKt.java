/*
 * Empty holder class with no members and nothing to call.
 */
package com.telvilia.mobile.commonui.promotionheader.repository;

public final class PromotionHeaderRepositoryImplKt {
}
