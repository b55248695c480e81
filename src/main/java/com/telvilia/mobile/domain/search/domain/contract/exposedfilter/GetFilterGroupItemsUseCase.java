/*
 * Declares a use case that returns a non-null RxJava Observable, where each emission is a whole
 * list of FilterGroupItem rather than a single item.
 */
package com.telvilia.mobile.domain.search.domain.contract.exposedfilter;

import com.telvilia.mobile.common.dto.search.filter.filteritem.FilterGroupItem;
import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface GetFilterGroupItemsUseCase extends UseCase {
    @NotNull
    Observable<List<FilterGroupItem>> invoke();
}
