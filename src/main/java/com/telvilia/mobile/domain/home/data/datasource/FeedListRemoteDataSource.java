/*
 * Remote source for a feed list. Given a category that may be null, it emits one RequestResult
 * wrapping a list of CommonListEntity, or an error.
 */
package com.telvilia.mobile.domain.home.data.datasource;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.domain.home.data.repository.RequestResult;
import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FeedListRemoteDataSource extends DataSource {
    @NotNull
    Single<RequestResult<List<CommonListEntity>>> getFeedList(@Nullable String category);
}
