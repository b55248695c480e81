/*
 * Drives a product card's promotion countdown. bindItem replaces the model item, and each
 * updateCountDown call compares the time elapsed since the entity's createTime with the timer's
 * countDownMillis, then tells the view what to show. Once time runs out, the product is marked
 * sold out and the bottom button may be set. applyLoggingExtras writes a tab name and a 1-based
 * rank into the entity's first click schema.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget.horizontallist.item

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.LabelVO
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel

class EatsProductCardTimerViewPresenter: MvpBasePresenterModel<EatsProductCardTimerView, EatsProductCardTimerModelItem>() {
    companion object {
        private val emptyEntity :CommonListEntity? = null

        /**
         * emptyEntity is always null, so the cast yields null and the default item has no entity.
         */
        private val defaultModelItem = EatsProductCardTimerModelItem(DisplayItemData(emptyEntity as? ProductBaseEntity))

    }
    override fun getDefaultModelItem(): EatsProductCardTimerModelItem {
        return defaultModelItem
    }
    fun bindItem(displayItemData: DisplayItemData, entity: CommonListEntity?) {
        modelItem = EatsProductCardTimerModelItem(displayItemData, entity)
    }

    fun updateCountDown(currentTime: Long) {
        // time elapsed since the item was created
        val countDown = currentTime - modelItem.createTime
        modelItem.displayItemData.promotionTimer?.let {
            // A non-empty timerText wins: the static text is shown and countDownMillis is ignored.
            if (it.timerText.isNotEmpty()) {
                view().showStatusText(it.timerText)
                view().hideTicker()
            } else {
                view().hideStatusText()
                val countDownMillis = it.countDownMillis
                if(countDownMillis != null) {
                    val millis = countDownMillis.toLong()
                    // Example: with createTime 1000, currentTime 4000 and millis 5000, countDown
                    // is 3000 and 2000 ms remain. At 7000, countDown is 6000, which exceeds
                    // millis, so the else branch runs.
                    if(countDown <= millis) {
                        val updateTerm = millis - countDown
                        view().setTimerText(PromotionTimerViewState(updateTerm, it.countDownColorRule))
                    } else {
                        view().setTimerText(PromotionTimerViewState(0, it.countDownColorRule))
                        // The sold-out flag is set before updateBottomButton, and both repeat on
                        // every later call after expiry.
                        modelItem.setProductSoldOut(true)
                        updateBottomButton()
                    }
                } else {
                    view().hideTicker()
                }
            }
        } ?: run {
            view().hideTicker()
            view().hideStatusText()
        }
    }
    private fun updateBottomButton() {
        // The button is set only when linkUrl exists, the entity holds a product, and that
        // product's bottom button is not already selected.
        modelItem.displayItemData.linkUrl?.run {
            (modelItem.entity as? ProductVitaminEntity)?.product?.let {
                if(!it.isBottomButtonSelected) {
                    view().setBottomButton(modelItem.displayItemData.linkUrl)
                }
            }
        }

    }

    fun applyLoggingExtras(labelVO: LabelVO?, position: Int) {
        labelVO?: return

        (modelItem.entity as? ProductVitaminEntity)?.let { vo->
            val tabName = labelVO.logging?.loggingBypass?.clickSchemas?.let {
                if (it.isNotEmpty()) {
                    it[0].mandatory["tabName"]
                } else {
                    null
                }
            } ?: "all"

            val linkSchemas = vo.loggingVO?.loggingBypass?.clickSchemas

            linkSchemas?.let { schemas ->
                if (schemas.isNotEmpty()) {
                    // This changes the entity's shared first schema in place; an empty list leaves
                    // it untouched.
                    schemas[0].extra["tabName"] = tabName
                    // The rank is stored 1-based, so position 0 becomes itemRank 1.
                    schemas[0].mandatory["itemRank"] = position + 1
                }
            }

        }
    }
}
