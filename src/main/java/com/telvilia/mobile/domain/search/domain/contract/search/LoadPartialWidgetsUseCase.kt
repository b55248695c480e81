/*
 * Loads ModularWidgetEntity items for the given Request and delivers them all as one list in a
 * single Single emission.
 */
package com.telvilia.mobile.domain.search.domain.contract.search

import com.telvilia.mobile.common.widgetplatform.datamodel.ModularWidgetEntity
import com.telvilia.mobile.foundation.arch.UseCase

import io.reactivex.rxjava3.core.Single

interface LoadPartialWidgetsUseCase : UseCase {
    operator fun invoke(request: Params.Request): Single<List<ModularWidgetEntity>>

    sealed interface Params {
        data class Request(
            val widgetIds: MutableList<Pair<String, String>>,
            val loadMoreUrl: String?,
            val retryCount: Int,
            val sectionId: String?,
            val targetId: String?
        ) : Params
    }
}
