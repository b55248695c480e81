/*
 * Declares the repository contract for advertisement template data. The Single's type allows only
 * a Success wrapper, so a failure can surface only as a Single error.
 */
package com.telvilia.mobile.domain.home.data.repository;

import com.telvilia.mobile.domain.advertising.dto.DynamicTemplateEntity;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AdvertisementRepository extends Repository {
  /**
   * extraContents is optional and may be null.
   */
  @NotNull
  public abstract Single<RequestResult.Success<DynamicTemplateEntity>> getAdvertisementData(
      @Nullable String extraContents);
}
