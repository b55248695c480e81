/*
 * Fetches the widget at the request's url, merges its dynamic items into the original under
 * dataMapName, and emits the merged widget as a Result. Before each fetch it flags the owning list
 * to skip restoring its scroll position.
 */
package com.telvilia.mobile.commonui.rds.bussiness.loadnextpage

import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.mobile.common.dto.rds.action.LoadNextPageRequestDataVO
import com.telvilia.mobile.common.dto.uwidget.UWidgetVOMerger
import com.telvilia.mobile.common.dto.uwidget.getWidgetClientData
import com.telvilia.mobile.commonui.rds.bussiness.asyncrequest.AsyncRequestUWidgetRepository
import com.telvilia.mobile.commonui.rds.renderengine.view.list.ListChildRelation
import com.telvilia.mobile.commonui.rds.renderengine.view.list.ListClientDataRetriever
import io.reactivex.rxjava3.core.Maybe
import javax.inject.Inject

class LoadNextUWidgetPageUseCaseImpl @Inject constructor(
    private val repository: AsyncRequestUWidgetRepository,
) : LoadNextUWidgetPageUseCase {

    /**
     * A null or blank url yields an empty Maybe without any request. A retryCount of 2 allows up
     * to three attempts, and a final error completes empty instead of failing.
     */
    override fun invoke(
        request: LoadNextPageRequestDataVO,
        original: UWidgetVO
    ) = request.url?.takeIf { it.isNotBlank() }?.let { url ->
        repository.read(url)
            .singleElement()
            .doOnSubscribe {
                // Sits upstream of retry, so it runs again on every resubscription.
                refreshComponentData(original, request.dataMapName)
            }
            .map { newWidget ->
                LoadNextUWidgetPageUseCase.Result(
                    UWidgetVOMerger.mergeDynamicItems(original, newWidget, request.dataMapName),
                    false
                )
            }.retry(request.retryCount?.toLong() ?: 0L)
            .onErrorComplete()
    } ?: Maybe.empty()

    // Marks the list that owns the given child data so it skips restoring its scroll position.
    private fun refreshComponentData(
        original: UWidgetVO,
        childDataKey: String?
    ) {
        childDataKey ?: return

        // Picks the first list relation whose child data key matches; without a match the method
        // does nothing.
        val listId = ListChildRelation.extractFrom(original)
            .firstOrNull {
                it.childDataKey == childDataKey
            }?.listId ?: return

        // Missing client data at either level leaves the flag unset.
        getWidgetClientData(original)
            ?.getComponentLevelClientData(listId)
            ?.let { ListClientDataRetriever.setSkipScrollPositionRecover(it, true) }
    }
}
