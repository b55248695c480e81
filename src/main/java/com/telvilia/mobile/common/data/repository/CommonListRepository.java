/*
 * Repository contract for a shared list of CommonListEntity items. Callers clear it, insert into
 * it, remove or replace items, or rewrite it with a transform, through Rx Completable and Single
 * results, and read the current snapshot with getCommonList. Changes are observed as a Flowable of
 * whole lists, a LiveData of updated indexes and a Kotlin Flow for single product updates. Both
 * remove operations return a RemoveAndInsertItemsIndice value.
 */
package com.telvilia.mobile.common.data.repository;

import androidx.lifecycle.LiveData;

import com.telvilia.front.datamodel.common.definition.action.UpdateProductEntityDataMapVO;
import com.telvilia.mobile.common.data.datasource.RemoveAndInsertItemsIndice;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.lego.LegoProductEntity;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CommonListRepository extends Repository {
    @NotNull
    Completable clear();

    @NotNull
    List<CommonListEntity> getCommonList();

    @NotNull
    Completable insertNewItems(@NotNull List<? extends CommonListEntity> items);

    @NotNull
    Flowable<List<CommonListEntity>> observeCommonListChange();

    @NotNull
    LiveData<Integer> observeUpdatedIndex();

    /**
     * All three entities and the grid flag are nullable; the Kotlin default for isGridType is
     * false, supplied by DefaultImpls below.
     */
    @NotNull
    Single<RemoveAndInsertItemsIndice> removeAndInsertItems(@Nullable CommonListEntity firstEntity, @Nullable CommonListEntity secondEntity, @Nullable CommonListEntity thirdEntity, @Nullable Boolean isGridType);

    @NotNull
    Single<RemoveAndInsertItemsIndice> removeItem(@NotNull CommonListEntity commonListEntity);

    /**
     * The transform receives the current list and returns the list that replaces it, so an entire
     * rewrite is expressed as one call.
     */
    @NotNull
    Completable updateItems(@NotNull Function1<? super List<CommonListEntity>, ? extends List<CommonListEntity>> transform);

    @NotNull
    Flow<Integer> updateSingleItemFlow(@NotNull LegoProductEntity legoProductEntity, @NotNull UpdateProductEntityDataMapVO updateProductEntityDataMapVO);

    /**
     * Carries the Kotlin default-argument bridge for removeAndInsertItems so Java code can reach
     * the defaulted form.
     */
    public static final class DefaultImpls {
        /**
         * mask flags omitted arguments by position, with bit 8 standing for the fourth,
         * isGridType; a non-null marker means a super call, which is rejected.
         */
        public static Single removeAndInsertItems$default(CommonListRepository commonListRepository, CommonListEntity firstEntity, CommonListEntity secondEntity, CommonListEntity thirdEntity, Boolean isGridType, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: removeAndInsertItems");
            }
            // Example: mask 8 with isGridType true still forwards false, because a set bit
            // overrides whatever value was passed; mask 0 forwards the value unchanged, including
            // null.
            if ((mask & 8) != 0) {
                isGridType = false;
            }
            return commonListRepository.removeAndInsertItems(firstEntity, secondEntity, thirdEntity, isGridType);
        }
    }
}
