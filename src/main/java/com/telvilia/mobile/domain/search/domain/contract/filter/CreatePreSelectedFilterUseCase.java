/*
 * Declares a contract that takes a keyword, a tag and a chip at once.
 */
package com.telvilia.mobile.domain.search.domain.contract.filter;

import com.telvilia.mobile.common.domainmodel.search.PreSelectedFilter;
import com.telvilia.mobile.common.dto.search.SearchTag;
import com.telvilia.mobile.common.dto.search.SearchbarChipVO;
import com.telvilia.mobile.foundation.arch.UseCase;

import org.jetbrains.annotations.Nullable;

/**
 * CreatePreSelectedFilterUseCase :
 * 검색어/태그/칩으로부터 사전선택 필터를 생성하는 계약.
 */
public interface CreatePreSelectedFilterUseCase extends UseCase {
    /**
     * All three inputs are nullable, so a caller may pass only the source it has, and the result
     * may also be null.
     */
    @Nullable
    PreSelectedFilter invoke(@Nullable String keyword, @Nullable SearchTag searchTag,
                             @Nullable SearchbarChipVO searchbarChip);
}
