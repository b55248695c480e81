/*
 * Contract for category tree navigation, exposed as a Kotlin Flow whose items are Result values
 * holding either a DealListVO or a failure.
 */
package com.telvilia.mobile.domain.category.data.repository;

import com.telvilia.mobile.common.dto.product.DealListVO;

import kotlin.Result;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

public interface CategoryTreeNavigationRepository {
    @NotNull
    public Flow<Result<DealListVO>> loadCategoryTreeNavigation();
}
