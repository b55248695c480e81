/*
 * Handles a failed recommend-set load for a thumbnail carousel. It logs the error, copies the
 * carousel's async recommend config with false and null, and hands an updated widget to the view
 * model. The widget is copied before its ui is replaced, so the original entity object stays
 * unchanged unless copying fails.
 */
package com.telvilia.mobile.domain.mlp.main.presenter

import com.telvilia.mobile.domain.mlp.entity.local.ImageCarouselUIVO
import com.telvilia.mobile.domain.mlp.entity.local.MlpGenericLocalWidgetEntity
import com.telvilia.mobile.domain.mlp.entity.local.MlpProductThumbnailCarouselEntity
import com.telvilia.mobile.foundation.util.L
import io.reactivex.rxjava3.functions.Consumer

internal class RecommendSetErrorConsumer(
        private val entity: MlpProductThumbnailCarouselEntity,
        private val model: WidgetListViewModel
) : Consumer<Throwable> {

    override fun accept(it: Throwable) {
        onRecommendSetError(it)
    }

    private fun onRecommendSetError(error: Throwable) {
        L.d("WidgetListViewModel", "Failed to load recommend set", error)
        // A null ui gives null here, and the copy then keeps whatever ui copyFrom took from
        // entity.
        val newUi: ImageCarouselUIVO? = entity.ui?.let { currentUi ->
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
