/*
 * Declares a remote query that takes a list of recent keywords and returns an
 * UnfinishedIntentQuery asynchronously as a Single.
 */
package com.telvilia.mobile.domain.home.data.datasource;

import com.telvilia.mobile.common.dto.SimpleRecentKeywordVO;
import com.telvilia.mobile.domain.home.dto.unfinishedintentquery.UnfinishedIntentQuery;
import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface UnfinishedIntentQueryRemoteDataSource extends DataSource {
  /**
   * The list must be non-null. Whether an empty list is still sent is left to the implementation.
   */
  @NotNull
  public abstract Single<UnfinishedIntentQuery> getUnfinishedIntentQuery(
      @NotNull List<SimpleRecentKeywordVO> keywordList);
}
