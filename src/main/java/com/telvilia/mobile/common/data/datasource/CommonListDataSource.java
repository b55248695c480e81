package com.telvilia.mobile.common.data.datasource;

import androidx.lifecycle.LiveData;

import com.telvilia.front.datamodel.common.definition.action.UpdateProductEntityDataMapVO;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.lego.LegoProductEntity;
import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Contract for a reactive store of common list entities. Writes return a Completable or a Single,
 * and the current list can be read directly. Changes can be watched as a Flowable of whole lists,
 * as LiveData of updated indices, or as a Flow of indices for a single-item update.
 */
public interface CommonListDataSource extends DataSource {

    /**
     * Clear list
     *
     * @return {@link Completable}
     */
    @NotNull
    Completable clear();

    @NotNull
    Completable insertNewItems(@NotNull List<? extends CommonListEntity> list);

    /**
     * Takes a function that maps the current entity list to its replacement.
     */
    @NotNull
    Completable updateItems(@NotNull Function1<? super List<CommonListEntity>, ? extends List<CommonListEntity>> updater);

    /**
     * Emits a single RemoveAndInsertItemsIndice value when the operation ends; every argument,
     * including the flag, may be null.
     */
    @NotNull
    Single<RemoveAndInsertItemsIndice> removeAndInsertItems(@Nullable CommonListEntity firstEntity, @Nullable CommonListEntity secondEntity, @Nullable CommonListEntity thirdEntity, @Nullable Boolean flag);

    /**
     * Get current common list
     *
     * @return current common list
     */
    @NotNull
    List<CommonListEntity> getCurrentCommonList();

    /**
     * Observe CommonList entities flow
     *
     * @return Flowable of CommonListEntity list
     */
    @NotNull
    Flowable<List<CommonListEntity>> observeCommonListChange();

    /**
     * 데이터 변경 시 관찰
     *
     * @return LiveData of Int
     */
    @NotNull
    LiveData<Integer> observeUpdatedIndex();

    /**
     * Emits index values as a Kotlin Flow while one product entity is updated with the given data
     * map.
     */
    @NotNull
    Flow<Integer> updateSingleItemFlow(@NotNull LegoProductEntity legoProductEntity, @NotNull UpdateProductEntityDataMapVO updateProductEntityDataMapVO);

    final class DefaultImpls {
    }
}
