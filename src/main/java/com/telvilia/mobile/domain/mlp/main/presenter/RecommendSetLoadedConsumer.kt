/*
 * Applies a loaded recommend set to a thumbnail carousel widget and hands the result to the view
 * model. The first item of the result list is read as a carousel, and its ui's recommendSet, if
 * present, replaces the current one. In both cases the async recommend config is copied with false
 * and null. The widget is then copied and given the new ui, and the original entity is used
 * instead when copying throws.
 */
package com.telvilia.mobile.domain.mlp.main.presenter

import com.telvilia.mobile.domain.mlp.entity.local.ImageCarouselUIVO
import com.telvilia.mobile.domain.mlp.entity.local.MlpGenericLocalWidgetEntity
import com.telvilia.mobile.domain.mlp.entity.local.MlpProductThumbnailCarouselEntity
import com.telvilia.mobile.domain.mlp.main.mvvm.usecase.CommonListUseCase
import com.telvilia.mobile.foundation.util.L
import io.reactivex.rxjava3.functions.Consumer

internal class RecommendSetLoadedConsumer(
        private val entity: MlpProductThumbnailCarouselEntity,
        private val model: WidgetListViewModel
) : Consumer<CommonListUseCase.Result> {

    override fun accept(it: CommonListUseCase.Result) {
        onRecommendSetLoaded(it)
    }

    private fun onRecommendSetLoaded(response: CommonListUseCase.Result) {
        // An empty or null list, or a first item of another type, leaves recommendSet null, so
        // only the config is reset.
        val recommendWidget = response.list?.firstOrNull() as? MlpProductThumbnailCarouselEntity
        val recommendSet = recommendWidget?.ui?.recommendSet
        // With no current ui there is nothing to update, and the view model is not called at all.
        val currentUi: ImageCarouselUIVO = entity.ui ?: return
        val newUi: ImageCarouselUIVO? = if (recommendSet != null) {
            currentUi.copy(
                    recommendSet = recommendSet,
                    asyncRecommendConfig = currentUi.asyncRecommendConfig?.copy(false, null)
            )
        } else {
            currentUi.copy(
                    asyncRecommendConfig = currentUi.asyncRecommendConfig?.copy(false, null)
            )
        }
        // Copies the widget (data class copy() or no-arg constructor); keeps the original if copying fails
        val updated: MlpGenericLocalWidgetEntity<ImageCarouselUIVO> = try {
            val copy: MlpGenericLocalWidgetEntity<ImageCarouselUIVO> = if (entity::class.isData) {
                entity::class.members.first { it.name == "copy" }.call() as MlpGenericLocalWidgetEntity<ImageCarouselUIVO>
            } else {
                entity.javaClass.getDeclaredConstructor().newInstance()
            }
            copy.copyFrom(entity)
            if (newUi != null) {
                copy.ui = newUi
            }
            copy
        } catch (e: Throwable) {
            L.d("extCopy", "Fail to copy $entity")
            entity
        }
        model.updateWidget(updated)
    }
}
