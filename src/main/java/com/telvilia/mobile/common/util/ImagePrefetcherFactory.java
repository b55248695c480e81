/*
 * Creates network Interceptor instances for home, product list (two variants) and search results.
 */
package com.telvilia.mobile.common.util;

import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyTrackerInteractor;
import com.telvilia.mobile.network.core.callback.Interceptor;

import org.jetbrains.annotations.NotNull;

public interface ImagePrefetcherFactory {

  @NotNull
  Interceptor<?> createHomePrefetcher();
  @NotNull
  Interceptor<?> createProductListPrefetcher();
  /**
   * Only the search variant needs a LatencyTrackerInteractor passed in.
   */
  @NotNull
  Interceptor<?> createSearchResultPrefetcher(@NotNull LatencyTrackerInteractor latencyTrackerInteractor);

  @NotNull
  Interceptor<?> createProductListPrefetcherV2();

}
