/*
 * Declares a void contract that takes a list of SchemePresetVO keys and a SchemeSearchFilter, both
 * of them required.
 */
package com.telvilia.mobile.domain.search.domain.contract.filter;

import com.telvilia.mobile.common.domainmodel.search.SchemeSearchFilter;
import com.telvilia.mobile.common.dto.search.SchemePresetVO;
import com.telvilia.mobile.foundation.arch.UseCase;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface UpdateSchemeSupportableFilterUseCase extends UseCase {
    /**
     * The wildcard lets callers pass a list of any SchemePresetVO subtype.
     */
    void invoke(@NotNull List<? extends SchemePresetVO> schemeKeys, @NotNull SchemeSearchFilter filter);
}
