/*
 * Declares a use case that takes a Kotlin Function1 from one CommonListEntity list to another and
 * returns a Completable signalling completion or error. The wildcards let callers pass functions
 * with broader types.
 */
package com.telvilia.mobile.domain.search.domain.contract.commonlist;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Completable;

import java.util.List;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public interface UpdateCommonListUseCase extends UseCase {
    @NotNull
    Completable invoke(@NotNull Function1<? super List<CommonListEntity>, ? extends List<CommonListEntity>> update) ;
}
