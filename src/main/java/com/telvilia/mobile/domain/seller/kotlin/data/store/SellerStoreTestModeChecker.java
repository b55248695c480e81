/*
 * Answers whether the store's test mode is on, as a plain boolean.
 */
package com.telvilia.mobile.domain.seller.kotlin.data.store;

public interface SellerStoreTestModeChecker {
  boolean isTestModeOn();
}
