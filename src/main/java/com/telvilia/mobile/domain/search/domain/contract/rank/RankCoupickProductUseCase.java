/*
 * Receives a non-null list of CommonListEntity or any subtype; the wildcard lets callers pass
 * lists of specific entity subclasses directly.
 */
package com.telvilia.mobile.domain.search.domain.contract.rank;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.foundation.arch.UseCase;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface RankCoupickProductUseCase extends UseCase {
    void invoke(@NotNull List<? extends CommonListEntity> list);
}
