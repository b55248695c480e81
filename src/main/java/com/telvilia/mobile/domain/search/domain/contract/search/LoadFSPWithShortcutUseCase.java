/*
 * Combines a ShowSimilarProductsWidgetVO with a LegoProductEntity into one FspShortcutResult.
 */
package com.telvilia.mobile.domain.search.domain.contract.search;

import com.telvilia.front.datamodel.common.definition.action.ShowSimilarProductsWidgetVO;
import com.telvilia.mobile.common.dto.lego.LegoProductEntity;
import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface LoadFSPWithShortcutUseCase extends UseCase {
    /**
     * The Single ends with exactly one result or an error, never empty.
     */
    @NotNull
    Single<FspShortcutResult> invoke(@NotNull ShowSimilarProductsWidgetVO vo, @NotNull LegoProductEntity entity);
}
