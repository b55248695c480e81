/*
 * Lets a caller request the TTI latency logger, which may be null.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.clp;

import com.telvilia.mobile.common.tti.SimpleLatencyLogger;

import org.jetbrains.annotations.Nullable;

public interface SellerCollectionListTtiLoggerOwner {
  @Nullable
  SimpleLatencyLogger getTtiLogger();
}
