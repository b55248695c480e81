/*
 * Declares a remote fetch of splash screen data wrapped in RequestResult, so callers receive a
 * result object through a Single. Unlike the other data sources here, it does not extend
 * DataSource.
 */
package com.telvilia.mobile.domain.home.data.datasource;

import com.telvilia.mobile.domain.home.common.dto.SplashScreenData;
import com.telvilia.mobile.domain.home.data.repository.RequestResult;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface SplashScreenRemoteDataSource {
  @NotNull
  public abstract Single<RequestResult<SplashScreenData>> getData();
}
