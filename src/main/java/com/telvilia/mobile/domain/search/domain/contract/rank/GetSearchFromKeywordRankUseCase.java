/*
 * Builds a Search from a non-null LinkVO and an optional PreSelectedFilter; the result is
 * nullable, so callers must handle the case where no Search is produced.
 */
package com.telvilia.mobile.domain.search.domain.contract.rank;

import com.telvilia.mobile.common.domainmodel.search.PreSelectedFilter;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.domain.search.dto.Search;
import com.telvilia.mobile.foundation.arch.UseCase;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface GetSearchFromKeywordRankUseCase extends UseCase {
    @Nullable
    Search invoke(@NotNull LinkVO linkVO, @Nullable PreSelectedFilter preSelectedFilter);
}
