/*
 * Fetches alternatives for a cart item and, on success, writes the result onto that item in one of
 * two forms. A lone improved-alternative entity is stored as the item's improved product.
 * Otherwise, for the widget view only, images, display items and, behind a feature flag, widget
 * data are filled in through the repository with ALTERNATIVE_SIZE. The bottom-sheet flag picks
 * both the requested view type and which branch can apply.
 */
package com.telvilia.mobile.domain.cart.domain.impl.oosalternative

import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider
import com.telvilia.mobile.domain.cart.abtest.CartFeatureFlag
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartFreshRecoVO
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialDisplayItem
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialProductEntity
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartReminderListModel
import com.telvilia.mobile.domain.cart.common.CartUrlMigrateUtil
import com.telvilia.mobile.domain.cart.data.repository.MiveLioAlternativeRepository
import com.telvilia.mobile.domain.cart.data.repository.MiveLioAlternativeRepository.ViewType
import com.telvilia.mobile.domain.cart.domain.contract.oosalternative.RequestOosAlternativeUseCase
import com.telvilia.mobile.domain.cart.dto.CartProductItem

import io.reactivex.rxjava3.core.Single

class RequestOosAlternativeUseCaseImpl(
    private val repository: MiveLioAlternativeRepository,
    private val cartUrlMigrateUtil: CartUrlMigrateUtil,
    private val commonGsonProvider: CommonGsonProvider
) : RequestOosAlternativeUseCase {

    override fun invoke(item: CartProductItem, isBottomSheet: Boolean): Single<CartFreshRecoVO> {
        val viewType = if(isBottomSheet) ViewType.BOTTOM_SHEET else ViewType.WIDGET
        return repository.getOosAlternative(item, viewType
        ).doOnSuccess { alternative ->
            val model = CartReminderListModel(cartUrlMigrateUtil)
            model.freshReco = alternative

            CartInterstitialDisplayItem.initialize(model, commonGsonProvider)
            val entityList = alternative.entityList
            when {
                // Checked first: the list must hold exactly one entity of type
                // CART_IMPROVED_OOS_ALTERNATIVE, so a list of two such entities falls to the next
                // case. The safe cast leaves improvedAlternativeProduct null when that entity is
                // not a CartInterstitialProductEntity.
                entityList != null && entityList.size == 1 && entityList[0].commonViewType == CommonViewType.CART_IMPROVED_OOS_ALTERNATIVE -> {
                    item.improvedAlternativeProduct = entityList[0] as? CartInterstitialProductEntity

                    if(isBottomSheet) {
                        item.showImprovedAlternativeAnimation = true
                    }
                }

                // Reached only when the improved case did not match; for a bottom sheet nothing
                // further is written to the item.
                isBottomSheet.not() -> {
                    repository.attachImages(
                        alternative,
                        ALTERNATIVE_SIZE,
                        item.alternativeImages
                    )
                    repository.attachImagesDisplayItems(
                        alternative,
                        ALTERNATIVE_SIZE,
                        item.alternativeImagesDisplayItems
                    )
                    // When the flag is off, oosAlternative is not assigned and keeps its earlier
                    // value.
                    if (CartFeatureFlag.isOosAlternativeWidgetEnabled()) item.oosAlternative = repository.getOosAlternativeWidgetData(alternative, ALTERNATIVE_SIZE)
                }
            }
        }
    }

    companion object {
        private const val ALTERNATIVE_SIZE = 3
    }

}
