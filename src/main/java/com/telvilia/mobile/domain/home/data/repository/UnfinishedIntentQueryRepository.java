/*
 * Declares a repository that derives an unfinished intent query from the user's recent search
 * keywords.
 */
package com.telvilia.mobile.domain.home.data.repository;

import com.telvilia.mobile.common.dto.SimpleRecentKeywordVO;
import com.telvilia.mobile.domain.home.dto.unfinishedintentquery.UnfinishedIntentQuery;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface UnfinishedIntentQueryRepository extends Repository {
    /**
     * Takes a non-null list of recent keywords and emits one query or an error.
     */
    @NotNull
    Single<UnfinishedIntentQuery> getQuery(@NotNull List<SimpleRecentKeywordVO> recentKeywords);
}
