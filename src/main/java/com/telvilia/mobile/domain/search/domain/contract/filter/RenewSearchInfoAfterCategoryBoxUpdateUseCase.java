/*
 * Declares a void contract that is called with whether a category box was updated and with an
 * optional PreSelectedFilter.
 */
package com.telvilia.mobile.domain.search.domain.contract.filter;

import com.telvilia.mobile.common.domainmodel.search.PreSelectedFilter;
import com.telvilia.mobile.foundation.arch.UseCase;

import org.jetbrains.annotations.Nullable;

public interface RenewSearchInfoAfterCategoryBoxUpdateUseCase extends UseCase {
    void invoke(boolean isUpdated, @Nullable PreSelectedFilter preSelectedFilter);
}
