/*
 * Offers two update paths: an RxJava Completable over a CommonListEntity and a Kotlin Flow over a
 * LegoProductEntity.
 */
package com.telvilia.mobile.domain.search.domain.contract.search;

import com.telvilia.front.datamodel.common.definition.action.ReplaceProductEntityVO;
import com.telvilia.front.datamodel.common.definition.action.UpdateProductEntityDataMapVO;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.lego.LegoProductEntity;
import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Completable;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

public interface ReplaceProductUnitUseCase extends UseCase {
    /**
     * The Completable signals only success or failure and carries no value.
     */
    @NotNull
    Completable invoke(@NotNull CommonListEntity entity, @NotNull ReplaceProductEntityVO vo);

    /**
     * The Flow can emit several Integer values instead of one completion signal.
     */
    @NotNull
    Flow<Integer> invokeFlow(@NotNull LegoProductEntity entity, @NotNull UpdateProductEntityDataMapVO vo);
}
