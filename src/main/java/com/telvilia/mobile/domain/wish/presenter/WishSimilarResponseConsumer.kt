/*
 * Handles a similar-items response for a wish list product. When the response succeeds with data,
 * it copies the first group's widget logging onto the product's display item, then shows either a
 * widget or a dialog. The widget path first asks the presenter whether there are enough similar
 * images, then stores the data in the presenter's model before showing it. A failed response or
 * null data does nothing.
 */
package com.telvilia.mobile.domain.wish.presenter

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.domain.wish.vo.JsonWishSimilarDTO

import io.reactivex.rxjava3.functions.Consumer

internal class WishSimilarResponseConsumer(
    private val isWidget: Boolean,
    private val presenter: ProductWishListPresenter,
    private val productEntity: CommonListEntity
) :
    Consumer<JsonWishSimilarDTO> {
    override fun accept(t: JsonWishSimilarDTO) {
        handleSimilarResponse(t)
    }

    private fun handleSimilarResponse(response: JsonWishSimilarDTO) {
        val rData = response.rData
        if (response.isSuccess && rData != null) {
            val firstItem = rData.entityList?.firstOrNull()
            if (firstItem is MixedProductGroupEntity) {
                val loggingVO = firstItem.widgetLogging
                if (loggingVO != null) {
                    (productEntity as ProductVitaminEntity).displayItem?.set("widgetLogging", loggingVO)
                }
            }
            if (isWidget) {
                if (presenter.hasEnoughSimilarImages(productEntity as ProductVitaminEntity, rData, 3, 2)) {
                    presenter.getModel().setSimilarInfo(rData)
                    presenter.getView().showWishSimilarWidget(rData)
                }
            } else {
                presenter.getView().showWishSimilarDialog(rData)
            }
        }
    }
}
