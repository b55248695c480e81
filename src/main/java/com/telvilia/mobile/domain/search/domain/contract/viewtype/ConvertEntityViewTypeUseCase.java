/*
 * Contract mapping a list of CommonListEntity subtypes to a non-null CommonListEntity list; the
 * wildcard input lets callers pass a list of any subtype.
 */
package com.telvilia.mobile.domain.search.domain.contract.viewtype;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.foundation.arch.UseCase;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ConvertEntityViewTypeUseCase extends UseCase {
    @NotNull
    List<CommonListEntity> invoke(@NotNull List<? extends CommonListEntity> searchEntityList);
}
