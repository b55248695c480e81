/*
 * Declares one request that turns a deep link into an affiliate marketing result, emitted once
 * through an RxJava Single.
 */
package com.telvilia.mobile.domain.sdp.data.datasource;

import com.telvilia.mobile.domain.sdp.dto.ShareContext;
import com.telvilia.mobile.domain.share.common.dto.AffiliateMarketingVO;

import io.reactivex.rxjava3.core.Single;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ShareDataSource {
  /**
   * Only the deep link is required; the header map and share context may each be null.
   */
  @NotNull
  Single<AffiliateMarketingVO> requestMarketingLink(@NotNull final String deepLink, @Nullable final Map<String, String> headerParams, @Nullable final ShareContext shareContext);
}
