/*
 * Declares a void contract that takes an int search type and a GuidedSearchVO, which may be null.
 */
package com.telvilia.mobile.domain.search.domain.contract.guidedsearchbar;

import com.telvilia.mobile.common.dto.search.GuidedSearchVO;
import com.telvilia.mobile.foundation.arch.UseCase;

import org.jetbrains.annotations.Nullable;

public interface UpdateGuidedSearchUseCase extends UseCase {
    void invoke(int searchType, @Nullable GuidedSearchVO info);
}
