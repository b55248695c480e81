/*
 * Final class with no members; it holds no state or behavior.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.util;

public final class SellerResponseKt {
}
