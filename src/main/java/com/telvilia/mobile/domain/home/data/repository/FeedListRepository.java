/*
 * Declares a repository that loads a list of CommonListEntity feed items for an optional shop id.
 * The Single's type allows only Success results, so a failure arrives as a Single error.
 */
package com.telvilia.mobile.domain.home.data.repository;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FeedListRepository extends Repository {
  @NotNull
  public abstract Single<RequestResult.Success<List<CommonListEntity>>> getFeedList(@Nullable String shopId);
}
