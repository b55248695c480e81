/*
 * Abstract base type for seller responses with no members; Fail extends it.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.util;

public abstract class SellerResponse<T> {}
