/*
 * Declares the contract for a use case that loads a recommendation product list and reports the
 * outcome as an observable result. Callers build a Param carrying the request kind, URL, paging
 * key, a cache of earlier responses, interceptors, tab positions, labels and a search query. The
 * use case answers with one Result variant. On success it returns the list items, paging key,
 * updated cache, tab and label data, and an optional empty-state description.
 */
package com.telvilia.mobile.domain.plp.domain.contract

import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.common.dto.EmptyPageVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.product.LabelDataVO
import com.telvilia.mobile.common.dto.product.LabelVO
import com.telvilia.mobile.common.dto.product.PageInfoVO
import com.telvilia.mobile.common.dto.product.TitleBarInfoVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.EmptyDisplayVO
import com.telvilia.mobile.domain.plp.dto.recommendation.RecomExposeFilterEntity
import com.telvilia.mobile.foundation.arch.ObservableUseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract
import com.telvilia.mobile.network.core.callback.Interceptor

interface LoadRecommendationListUseCase :
    ObservableUseCase<LoadRecommendationListUseCase.Param, LoadRecommendationListUseCase.Result> {

    /**
     * Carries both the selected and the current tab position as separate values, so an
     * implementation can tell a tab change apart from the tab now shown.
     */
    data class Param(
        val requestType: RequestType,
        val requestUrl: String?,
        val nextPageKey: String?,
        val responseCache: Map<String, DealListVO>,
        val interceptors: List<Interceptor<*>>,
        val selectedTabPosition: Int,
        val currentTabPosition: Int,
        val labelList: List<LabelVO>?,
        val searchQuery: String?
    ) : UseCaseContract.Request

    /**
     * A plain interface rather than a sealed one, so a `when` over it needs an `else` branch, and
     * other request kinds can be added outside this file.
     */
    interface RequestType {
        object Initialize : RequestType

        object FilterTabSelected : RequestType
    }

    /**
     * Sealed, so a `when` over a Result can be exhaustive over its three variants without an
     * `else`.
     */
    sealed interface Result : UseCaseContract.Response {

        object Nothing : Result

        object LoadListError : Result

        data class LoadListSuccess(
            val list: List<Any>,
            val entityCount: Int,
            val logging: LoggingVO?,
            val title: String?,
            val nextPageKey: String?,
            val listViewType: CommonViewType,
            val extraDataMap: Map<String, Any>?,
            val responseCache: Map<*, *>,
            val labelData: LabelDataVO?,
            val currentTabPosition: Int,
            val currentTab: LabelVO?,
            val requestUrl: String?,
            val exposeFilterEntity: RecomExposeFilterEntity?,
            val emptyStatus: EmptyStatus?,
            val snackbarInfo: SnackbarVO?,
            val pageInfo: PageInfoVO?,
            val titleBarInfo: TitleBarInfoVO?,
        ) : Result {

            /**
             * Read from the untyped extra map only on first access, then cached. A null map, a
             * missing key or a non-Boolean value such as the string "true" all give false.
             */
            val titleBarScrollable: Boolean by lazy {
                extraDataMap?.get("titleBarScrollable") as? Boolean
                    ?: false
            }

            /**
             * Follows the same rule as titleBarScrollable: only a real Boolean true under this key
             * makes it true.
             */
            val footerViewVisible: Boolean by lazy {
                extraDataMap?.get("footerViewVisible") as? Boolean
                    ?: false
            }

            /**
             * Describes how to render an empty list. Either the default empty display, a
             * server-provided empty page or a custom empty display; a null emptyStatus on the
             * success result means none was given.
             */
            sealed interface EmptyStatus {
                object EmptyDisplay : EmptyStatus
                data class EmptyServerDriven(
                    val emptyPageVO: EmptyPageVO
                ) : EmptyStatus

                data class EmptyDisplayCustom(
                    val emptyDisplay: EmptyDisplayVO
                ) : EmptyStatus
            }
        }
    }
}
