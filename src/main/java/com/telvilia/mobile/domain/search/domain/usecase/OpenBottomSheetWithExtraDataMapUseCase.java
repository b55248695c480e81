/*
 * Derives an OpenBottomSheetActionVO from a generic action, with an optional extra data map and an
 * optional product logging context.
 */
package com.telvilia.mobile.domain.search.domain.usecase;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.front.datamodel.common.definition.action.OpenBottomSheetActionVO;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface OpenBottomSheetWithExtraDataMapUseCase {

    final class DefaultImpls {
    }

    /**
     * The result is nullable, so callers must handle the case where no bottom-sheet action is
     * produced.
     */
    @Nullable
    OpenBottomSheetActionVO invoke(@NotNull ActionVO<?> actionVO, @Nullable Map<String, ? extends Object> map, @Nullable SrpProductLoggingContext srpProductLoggingContext);
}
