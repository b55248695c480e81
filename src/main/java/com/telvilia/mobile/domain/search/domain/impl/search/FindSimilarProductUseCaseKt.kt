/*
 * Resolves the URL for a similar-products request, preferring the caller's URL over a matching
 * asyncRequestInfo entry.
 */
@file:JvmName("FindSimilarProductUseCaseKt")

package com.telvilia.mobile.domain.search.domain.impl.search

import com.telvilia.mobile.common.dto.product.ProductVitaminEntity

/**
 * With no provided URL, asyncRequestInfo supplies one only when its type equals SIMILAR_PRODUCT;
 * otherwise the result is null.
 */
fun ProductVitaminEntity.resolveFspUrl(providedFspUrl: String?): String? =
    providedFspUrl ?: asyncRequestInfo
        ?.takeIf { it.type == FindSimilarProductUseCase.SIMILAR_PRODUCT }?.url
