/*
 * Logging hooks for bundle sets: two typed events built from product, vendor item and bundle ids
 * plus a type string, and two pass-throughs for prebuilt LoggingVO payloads.
 */
package com.telvilia.mobile.domain.sdp.business.bundle.monitoring.logger;

import com.telvilia.mobile.common.dto.logging.LoggingVO;

import org.jetbrains.annotations.NotNull;

public interface BundleSetLogInteractor {
  void bundleMaxImpression(long bundleId, long productId, long vendorItemId,
      @NotNull String editType);

  /**
   * The argument order differs from bundleMaxImpression: productId comes first here and bundleId
   * last.
   */
  void bundleOptionRestockClick(long productId, long vendorItemId, long bundleId,
      @NotNull String componentType);

  void impressionLoggingBypass(@NotNull LoggingVO impressionVO);

  void clickLoggingBypass(@NotNull LoggingVO clickVO);
}
