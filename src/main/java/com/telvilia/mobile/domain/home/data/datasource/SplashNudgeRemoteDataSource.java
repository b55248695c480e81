/*
 * Declares a remote lookup that returns a deal list for the splash nudge, keyed by a non-null
 * benefit key and delivered as a single RxJava result.
 */
package com.telvilia.mobile.domain.home.data.datasource;

import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface SplashNudgeRemoteDataSource extends DataSource {
  @NotNull
  public abstract Single<DealListVO> getSplashNudge(@NotNull String benefitKey);
}
