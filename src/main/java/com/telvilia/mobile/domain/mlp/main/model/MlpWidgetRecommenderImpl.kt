/*
 * Remembers the last clicked product and, on the next onResume, fetches a recommendation list from
 * that product's recommendWidgetUrlAfterClick through commonListUseCase, then adds the first
 * entity as a widget to the clicked product's group. onProductClick has to come before onResume
 * for anything to be fetched. subscription and recommendWidgetId persist between resumes, so an
 * older request is dropped and the previously added widget is removed before a new one goes in.
 */
package com.telvilia.mobile.domain.mlp.main.model

import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.domain.mlp.extension.disposeIfActive
import com.telvilia.mobile.domain.mlp.extension.getEntityType
import com.telvilia.mobile.domain.mlp.extension.setMixedProductType
import com.telvilia.mobile.domain.mlp.extension.toProductDynamicData
import com.telvilia.mobile.domain.mlp.main.mvvm.usecase.CommonListUseCase
import com.telvilia.mobile.foundation.util.L

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

internal class MlpWidgetRecommenderImpl(
    private val commonListUseCase: CommonListUseCase,
    private val widgetListManager: WidgetListManager?,
) : MlpWidgetRecommender {

    private var subscription: Disposable? = null
    private var recommendWidgetId: String? = null
    private var clickedProduct: ProductVitaminEntity? = null

    override fun onProductClick(product: ProductVitaminEntity) {
        L.debug(TAG, "onProductClick ${product.getEntityType()}")
        clickedProduct = product
    }

    override fun onResume() {

        val recommendWidgetUrlAfterClick = clickedProduct?.toProductDynamicData()
            ?.recommendWidgetUrlAfterClick
            ?: run {
                // A product without a follow-up URL is forgotten here, so a later resume does not
                // look at it again.
                clickedProduct = null
                return
            }

        val groupId = clickedProduct?.getEntityType() ?: return

        L.debug(TAG, "on recommend url: $recommendWidgetUrlAfterClick")

        clickedProduct = null
        // Drops a still-running earlier request, so only the latest click's result can change the
        // list.
        subscription?.disposeIfActive()

        subscription = commonListUseCase(CommonListUseCase.Param(recommendWidgetUrlAfterClick))
            .G(AndroidSchedulers.mainThread())
            .subscribe(
                {

                    // The earlier recommendation is removed first, so this class keeps at most one
                    // added widget; an empty result therefore just removes it.
                    recommendWidgetId?.let {
                        recommendWidgetId = null
                        widgetListManager?.removeWidget(it)
                    }

                    val widgetEntity = it.list?.firstOrNull() ?: return@subscribe

                    // This fixed id is set on the entity and stored, so the next result, or an
                    // error, can remove this widget by the same id.
                    val newRecommendWidgetId = "mlp_recommend_widget_id"
                    widgetEntity.setMixedProductType(newRecommendWidgetId)
                    recommendWidgetId = newRecommendWidgetId

                    widgetListManager?.addWidgets(groupId, listOf(widgetEntity))
                },
                {
                    recommendWidgetId?.let {
                        // 존재한다면 삭제
                        recommendWidgetId = null
                        widgetListManager?.removeWidget(it)
                    }

                    it.printStackTrace()
                }
            )
    }

    override fun clear() {
        subscription?.disposeIfActive()
        subscription = null
    }

    companion object {
        const val TAG = "MlpWidgetRecommenderImpl"
    }
}
