/*
 * Declares a repository that exposes the entity list as a Flowable, so callers receive a stream of
 * lists rather than a single result.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.cdp.data;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface EntitiesRepository extends Repository {
    @NotNull
    Flowable<List<CommonListEntity>> getEntityList();
}
